/*
 * Close callback for TermsDialog's cancel button. It dismisses the dialog and, unlike
 * TermsConfirmAction, calls no TermsListener method.
 */
package app.dialog;

public final class TermsCloseAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.afollestad.materialdialogs.MaterialDialog $dialog;

    public TermsCloseAction(com.afollestad.materialdialogs.MaterialDialog dialog) {
        super(0);
        this.$dialog = dialog;
    }

    @Override
    public Object invoke() {
        TermsDialog.TermsListener termsListener = TermsDialog.listener;
        this.$dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
