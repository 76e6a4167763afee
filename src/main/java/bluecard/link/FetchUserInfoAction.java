/*
 * Zero-argument callback that calls LinkBluecardViewModel.fetchUserInfo again for the view model
 * it holds. fetchUserInfo passes it to enqueueRequest ahead of the success and error handlers.
 */
package bluecard.link;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FetchUserInfoAction extends Lambda implements Function0 {
    public final LinkBluecardViewModel viewModel;

    public FetchUserInfoAction(LinkBluecardViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        LinkBluecardViewModel.fetchUserInfo(this.viewModel);
        return Unit.INSTANCE;
    }
}
