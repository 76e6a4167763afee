/*
 * Observer for the fragment's two LiveData fields, choosing its branch by type. Both branches
 * dismiss the shared loading dialog if it is added and clear LoadingDialogManager's static field,
 * so the next Link click starts from no stored dialog. A non-null link result opens a
 * WarningDialog whose dismissal goes through FinishActivityCallback. An error is passed to the
 * fragment's showErrorDialog.
 */
package bluecard.link;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;

import app.dialog.LoadingDialogManager;
import app.dialog.WarningDialog;
import app.permission.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LinkResultObserver implements Observer {
    // 0 observes the link result, any other value the error event
    public final int type;
    public final LinkBluecardFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                LinkBluecardFragment b1 = fragment;
                Unit result = (Unit) value;
                int i = LinkBluecardFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(b1, "this$0");
                DialogFragment b2 = LoadingDialogManager.loadingDialog;
                if (b2 != null && b2.isAdded()) {
                    b2.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                // A null value comes from FinishActivityCallback's reset, so a value redelivered
                // after that dismissal opens no second success dialog.
                if (result != null) {
                    String title = b1.getString(R.string.link_to_bluecard);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.link_to_bluecard)");
                    String content = b1.getString(R.string.link_to_bluecard_success);
                    Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.link_to_bluecard_success)");
                    FinishActivityCallback callback = new FinishActivityCallback(b1);
                    WarningDialog dialog = new WarningDialog();
                    // dismissListener is set through the class name, so it is shared by all
                    // WarningDialog instances and the last assignment wins.
                    WarningDialog.dismissListener = callback;
                    Bundle bundle = new Bundle();
                    bundle.putInt("icon", R.drawable.ic_popup_accept);
                    bundle.putString("title", title);
                    bundle.putString("content", content);
                    bundle.putString("action_label", null);
                    dialog.setArguments(bundle);
                    FragmentManager childFragmentManager = b1.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    dialog.show(childFragmentManager, null);
                }
                return;
            }
            default: {
                BaseFragment b1 = fragment;
                BaseError e = (BaseError) value;
                int i = LinkBluecardFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(b1, "this$0");
                // The error dialog is shown first, then the loading dialog is torn down the same
                // way as in the success branch.
                b1.showErrorDialog(e);
                DialogFragment b2 = LoadingDialogManager.loadingDialog;
                if (b2 != null && b2.isAdded()) {
                    b2.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            }
        }
    }

    public LinkResultObserver(LinkBluecardFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

}
