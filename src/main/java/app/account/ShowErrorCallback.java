package app.account;

import com.or.cafe_amazon.model.base.BaseError;

/**
 * Error handler of fetchUserInfo; forwards the BaseError to errorEvent like the other request
 * error handlers.
 */
public final class ShowErrorCallback extends yf.i_2 implements xf.l_2 {
    public final AuthViewModel authViewModel;

    public ShowErrorCallback(AuthViewModel authViewModel) {
        super(1);
        this.authViewModel = authViewModel;
    }

    @Override // xf.l_2
    public Object invoke(Object result) {
        BaseError error = (BaseError) result;
        this.authViewModel.errorEvent.l(error);
        return pf.m_2.a;
    }

}
