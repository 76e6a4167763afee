package app.account;

/**
 * Retry handler for fetchUserInfo; each run starts a brand new user-info request.
 */
public final class FetchUserInfoAction extends yf.i_2 implements xf.a_2 {
    public final AuthViewModel authViewModel;

    public FetchUserInfoAction(AuthViewModel authViewModel) {
        super(0);
        this.authViewModel = authViewModel;
    }

    @Override // xf.a_2
    public Object invoke() {
        AuthViewModel.fetchUserInfo(this.authViewModel);
        return pf.m_2.a;
    }

}
