package app.dialog;

/**
 * Close-button action. Its dismiss reaches WarningDialog.onDismiss and so the dismiss listener.
 */
public final class WarningCloseAction extends yf.i_2 implements xf.a_2 {
    public final o1.g_2 $dialog;

    public WarningCloseAction(o1.g_2 dialog) {
        super(0);
        this.$dialog = dialog;
    }

    @Override
    public Object invoke() {
        this.$dialog.dismiss();
        return pf.m_2.a;
    }
}
