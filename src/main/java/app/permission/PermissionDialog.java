package app.permission;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class PermissionDialog extends DialogFragment {
    @Override
    public void h(FragmentManager manager, String s) {
        try {
            BackStackRecord transaction = new BackStackRecord(manager);
            // 0 means the dialog is not placed into any container view.
            int containerViewId = 0;
            transaction.f(containerViewId, this, s, 1);
            transaction.d();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    public final void showDialog(FragmentManager manager) {
        h(manager, null);
    }

    public PermissionDialog() {
        super();
    }
}
