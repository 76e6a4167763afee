package app.dialog;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;

/**
 * Holds one ProgressDialog reference in a static field, reused across show calls.
 */
public final class LoadingDialogManager {
    public static final LoadingDialogManager INSTANCE = new LoadingDialogManager();
    public static ProgressDialog loadingDialog;

    /*
     * Other names callers use. show and dismiss are static, so they are called both as
     * LoadingDialogManager.show(...) (as on a Kotlin object) and through INSTANCE.
     */
    public static void showLoading(FragmentManager fragmentManager, String str) {
        show(fragmentManager, str);
    }

    public static void showDialog(FragmentManager fragmentManager, String str) {
        show(fragmentManager, str);
    }

    public static void hideLoading() {
        dismiss();
    }

    public static void hide() {
        dismiss();
    }

    public static void dismiss() {
        ProgressDialog progressDialog = loadingDialog;
        if (progressDialog != null && (progressDialog.isAdded() || progressDialog.getFragmentManager() != null)) {
            progressDialog.dismiss();
        }
        // Cleared even when isAdded() is false, so the next show builds a new dialog.
        loadingDialog = null;
    }

    public static void show(FragmentManager fragmentManager, String str) {
        if (fragmentManager != null) {
            kotlin.Unit unit = null;
            ProgressDialog progressDialog = loadingDialog;
            if (progressDialog != null) {
                // A dialog that is already flagged is replaced by a fresh one.
                if (progressDialog.isAdded() || progressDialog.getFragmentManager() != null) {
                    INSTANCE.dismiss();
                    // This does not recurse again: dismiss has just set loadingDialog to null, so
                    // this call takes the creation path.
                    INSTANCE.show(fragmentManager, str);
                } else {
                    progressDialog.show(fragmentManager, "Loading");
                }
                unit = kotlin.Unit.INSTANCE;
            }
            if (unit == null) {
                ProgressDialog progressDialog2 = new ProgressDialog();
                w0_2.a("content", str, progressDialog2);
                loadingDialog = progressDialog2;
                progressDialog2.show(fragmentManager, "Loading");
            }
        }
    }
}
