/*
 * The error handler for fetchUserInfo. It casts the result to BaseError and posts it to the view
 * model's errorEvent, as each request's inline error handler does.
 */
package app.account;

import com.or.cafe_amazon.model.base.BaseError;

public final class ShowErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AuthViewModel authViewModel;

    public ShowErrorCallback(AuthViewModel authViewModel) {
        super(1);
        this.authViewModel = authViewModel;
    }

    @Override // xf.l_2
    public Object invoke(Object result) {
        BaseError error = (BaseError) result;
        this.authViewModel.errorEvent.postValue(error);
        return kotlin.Unit.INSTANCE;
    }

}
