package app.dialog;

public final class TermsCloseAction extends yf.i_2 implements xf.a_2 {
    public final o1.g_2 $dialog;

    public TermsCloseAction(o1.g_2 dialog) {
        super(0);
        this.$dialog = dialog;
    }

    /**
     * Closing never calls the listener, so declining the terms is not reported.
     */
    @Override
    public Object invoke() {
        TermsDialog.TermsListener termsListener = TermsDialog.listener;
        this.$dialog.dismiss();
        return pf.m_2.a;
    }
}
