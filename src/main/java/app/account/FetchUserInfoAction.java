/*
 * The retry handler for fetchUserInfo. Invoking it starts a new user-info request for the held
 * view model, and that request again uses this class as its retry.
 */
package app.account;

public final class FetchUserInfoAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AuthViewModel authViewModel;

    public FetchUserInfoAction(AuthViewModel authViewModel) {
        super(0);
        this.authViewModel = authViewModel;
    }

    @Override // xf.a_2
    public Object invoke() {
        AuthViewModel.fetchUserInfo(this.authViewModel);
        return kotlin.Unit.INSTANCE;
    }

}
