/*
 * Zero-argument callback that dismisses the MaterialDialog given at construction and returns Unit;
 * ReceivedOrderDialog attaches it to its close button.
 */
package app.dialog;

public final class DismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.afollestad.materialdialogs.MaterialDialog $dialog;

    public DismissAction(com.afollestad.materialdialogs.MaterialDialog dialog) {
        super(0);
        this.$dialog = dialog;
    }

    @Override
    public Object invoke() {
        this.$dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
