/*
 * Routes LiveData updates on the web page screen to one of three static handlers. The kind number
 * passed at construction picks the handler, and the value is cast to that handler's type.
 */
package webpage.view;

import androidx.lifecycle.Observer;

import app.message.PaymentMethodStatusMessage;

import com.or.cafe_amazon.model.base.BaseError;

// One observer class for the three observers set up in WebPageActivity.setupUI, picked by kind.
public final class ResultObserver implements Observer {
    public final WebPageActivity owner;
    public final int kind;

    public ResultObserver(WebPageActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        // 0 is the page URL, 1 is an error event, and anything else is payment status.
        switch (kind) {
            case 0:
                WebPageActivity.setupUI$lambda$0(owner, (String) t);
                return;
            case 1:
                WebPageActivity.setupUI$lambda$1(owner, (BaseError) t);
                return;
            default:
                // A kind other than 0 or 1 falls here, so a value of the wrong type fails the
                // cast.
                WebPageActivity.setupUI$lambda$2(owner, (PaymentMethodStatusMessage) t);
        }
    }
}
