package app.dialog;

/**
 * Click action that only dismisses the dialog it was built with. The dialog must be non-null.
 */
public final class DismissAction extends yf.i_2 implements xf.a_2 {
    public final o1.g_2 $dialog;

    public DismissAction(o1.g_2 dialog) {
        super(0);
        this.$dialog = dialog;
    }

    @Override
    public Object invoke() {
        this.$dialog.dismiss();
        return pf.m_2.a;
    }
}
