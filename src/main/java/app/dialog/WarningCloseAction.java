/*
 * Zero-argument callback that dismisses the MaterialDialog it was built with; WarningDialog's
 * close button uses it, and the dismissal then reaches WarningDialog.onDismiss.
 */
package app.dialog;

public final class WarningCloseAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.afollestad.materialdialogs.MaterialDialog $dialog;

    public WarningCloseAction(com.afollestad.materialdialogs.MaterialDialog dialog) {
        super(0);
        this.$dialog = dialog;
    }

    @Override
    public Object invoke() {
        this.$dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
