package app.dialog;

public final class TermsConfirmAction extends yf.i_2 implements xf.a_2 {
    public final o1.g_2 $dialog;

    public TermsConfirmAction(o1.g_2 dialog) {
        super(0);
        this.$dialog = dialog;
    }

    @Override
    public Object invoke() {
        // The listener runs before the dismiss, and the dialog closes whether or not a listener is
        // set.
        TermsDialog.TermsListener termsListener = TermsDialog.listener;
        if (termsListener != null) {
            termsListener.onConfirm();
        }
        this.$dialog.dismiss();
        return pf.m_2.a;
    }
}
