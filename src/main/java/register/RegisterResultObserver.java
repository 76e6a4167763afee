/*
 * Reacts to the results of the password setup fragment. Mode 0 gets the activity class to open on
 * success: it closes the shared loading dialog and shows a success WarningDialog whose action
 * hands that class to ReplaceActivityCallback. Any other mode gets a BaseError, closes the loading
 * dialog and shows the fragment's error dialog.
 */
package register;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.permission.BaseFragment;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import app.dialog.LoadingDialogManager;
import app.dialog.WarningDialog;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterResultObserver implements Observer {
    public final int mode;
    public final SetupPasswordFragment owner;

    @Override
    public final void onChanged(Object it) {
        switch (mode) {
            case 0:
                SetupPasswordFragment fragment = owner;
                // An unchecked cast; in mode 0 a value that is not a Class throws
                // ClassCastException here.
                Class<? extends androidx.appcompat.app.AppCompatActivity> destinationPage = (Class) it;
                int no_flags = SetupPasswordFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DialogFragment shownDialog = LoadingDialogManager.loadingDialog;
                // Dismisses only a dialog that is still attached; the static field is cleared
                // either way, so a later loading dialog starts from null.
                if (shownDialog != null && shownDialog.isAdded()) {
                    shownDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                Intrinsics.checkNotNullExpressionValue(destinationPage, "destinationPage");
                String string = fragment.getString(R.string.register_success_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.register_success_title)");
                String string2 = fragment.getString(R.string.register_success_description);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.register_success_description)");
                ReplaceActivityCallback callback = new ReplaceActivityCallback(fragment, destinationPage);
                WarningDialog warningDialog = new WarningDialog();
                // onAction is static, so this callback is shared by every WarningDialog instance
                // and the most recent assignment is the one used.
                WarningDialog.onAction = callback;
                Bundle bundle = new Bundle();
                // The dialog reads its icon, title, content and action label from these argument
                // keys.
                bundle.putInt("icon", R.drawable.ic_popup_accept);
                bundle.putString("title", string);
                bundle.putString("content", string2);
                bundle.putString("action_label", null);
                warningDialog.setArguments(bundle);
                // Showing through the child fragment manager ties the dialog to this fragment
                // rather than to its activity.
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                warningDialog.show(childFragmentManager, null);
                return;
            default:
                // Typed as BaseFragment because only the base class's showErrorDialog is needed
                // here.
                BaseFragment baseFragment = owner;
                BaseError result = (BaseError) it;
                int no_flags2 = SetupPasswordFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                DialogFragment shownDialog2 = LoadingDialogManager.loadingDialog;
                if (shownDialog2 != null && shownDialog2.isAdded()) {
                    shownDialog2.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                // The loading dialog is closed first, so the error dialog does not appear behind
                // it.
                baseFragment.showErrorDialog(result);
                return;
        }
    }

    public RegisterResultObserver(SetupPasswordFragment setupPasswordFragment, int i) {
        this.mode = i;
        this.owner = setupPasswordFragment;
    }
}
