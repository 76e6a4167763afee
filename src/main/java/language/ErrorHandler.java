/*
 * Failure callback for the user-info request: it posts the BaseError to the view model's
 * errorEvent, where the fragment's type-1 ResultObserver shows an error dialog.
 */
package language;

import com.or.cafe_amazon.model.base.BaseError;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ErrorHandler
extends Lambda
implements Function1 {
    public final LanguageViewModel viewModel;

    public ErrorHandler(LanguageViewModel languageViewModel) {
        super(1);
        this.viewModel = languageViewModel;
    }

    @Override
    public Object invoke(Object object) {
        BaseError baseError = (BaseError)object;
        this.viewModel.errorEvent.postValue(baseError);
        return Unit.INSTANCE;
    }
}
