/*
 * Retry action for the user-info request: running it calls LanguageViewModel.loadUserInfo again
 * for the stored view model, which issues a new request.
 */
package language;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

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
