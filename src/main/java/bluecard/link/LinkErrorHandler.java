/*
 * Error callback for the user-info request sent by fetchUserInfo. It posts the BaseError to the
 * view model's errorEvent, where the fragment's type-1 LinkResultObserver shows it and clears the
 * loading dialog.
 */
package bluecard.link;

import com.or.cafe_amazon.model.base.BaseError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LinkErrorHandler extends Lambda implements Function1 {
    public final LinkBluecardViewModel viewModel;

    public LinkErrorHandler(LinkBluecardViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        BaseError baseError = (BaseError) obj;
        viewModel.errorEvent.postValue(baseError);
        return Unit.INSTANCE;
    }
}
