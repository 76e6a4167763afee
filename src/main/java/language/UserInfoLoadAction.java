package language;

import stdlib.Unit;

import lambdas.Lambda;

import functions.Function0;

/**
 * Passed along with the user info request. Calling it issues the same request again through
 * loadUserInfo.
 */
public final class UserInfoLoadAction
extends Lambda
implements Function0 {
    public final LanguageViewModel viewModel;

    public UserInfoLoadAction(LanguageViewModel languageViewModel) {
        super(0);
        this.viewModel = languageViewModel;
    }

    @Override
    public Object invoke() {
        LanguageViewModel.loadUserInfo(this.viewModel);
        return Unit.INSTANCE;
    }
}
