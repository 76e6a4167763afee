/*
 * DialogFragment whose show adds itself in its own transaction and swallows IllegalStateException;
 * showDialog and show(manager) both forward with a null tag.
 */
package app.permission;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class PermissionDialog extends DialogFragment {
    @Override
    public void show(FragmentManager manager, String s) {
        // commit throws IllegalStateException once the host has saved its state; in that case the
        // trace is printed and the dialog is simply not shown.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            int containerViewId = 0;
            transaction.add(containerViewId, this, s);
            transaction.commit();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    public final void showDialog(FragmentManager manager) {
        show(manager, null);
    }

    /** The same as showDialog: shows this dialog with no tag. */
    public final void show(FragmentManager manager) {
        show(manager, null);
    }

    public PermissionDialog() {
        super();
    }
}
