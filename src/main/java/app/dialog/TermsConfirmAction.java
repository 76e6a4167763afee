/*
 * Confirm callback for TermsDialog. It calls onConfirm on the static TermsDialog.listener when one
 * is set, then dismisses the dialog, so the listener runs while the dialog is still showing.
 */
package app.dialog;

public final class TermsConfirmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.afollestad.materialdialogs.MaterialDialog $dialog;

    public TermsConfirmAction(com.afollestad.materialdialogs.MaterialDialog dialog) {
        super(0);
        this.$dialog = dialog;
    }

    @Override
    public Object invoke() {
        TermsDialog.TermsListener termsListener = TermsDialog.listener;
        if (termsListener != null) {
            termsListener.onConfirm();
        }
        this.$dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
