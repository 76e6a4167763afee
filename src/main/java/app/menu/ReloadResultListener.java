/*
 * Reloads the menu of a ProductListFragment in response to an activity result or a
 * swipe-to-refresh gesture. The result code chooses the path. RESULT_OK reloads and posts
 * STATUS_RELOAD to the shared status code. Code 1 shows a loading dialog before reloading.
 */
package app.menu;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import status.ResultCodes;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import preference.LiveDataHolder;

public final class ReloadResultListener implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {

    public final ProductListFragment fragment;

    /**
     * type is accepted but not stored, so every instance behaves the same.
     */
    public ReloadResultListener(ProductListFragment fragment, int type) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult activityResult = (ActivityResult) o;

        // RESULT_OK is -1 and the next branch checks 1, so at most one branch runs per result.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            fragment.getViewModel().loadMenu();
            LiveDataHolder.statusCode.postValue(ResultCodes.STATUS_RELOAD);
        }

        // 1 is the value of Activity.RESULT_FIRST_USER, the first result code an app defines for
        // itself.
        if (activityResult.getResultCode() == 1) {
            FragmentManager manager = fragment.getChildFragmentManager();
            if (manager != null) {
                // Reuse the loading dialog when possible, otherwise replace it with a new one
                ProgressDialog loader = LoadingDialogManager.loadingDialog;
                // When loader.isAdded() is false the stored dialog is reused. Otherwise it is
                // replaced by a fresh instance stored in LoadingDialogManager.
                if (loader != null) {
                    boolean showing = loader.isAdded();
                    if (!showing) {
                        loader.show(manager, "Loading");
                    } else {
                        loader.dismiss();
                        LoadingDialogManager.loadingDialog = null;
                        ProgressDialog newLoader = new ProgressDialog();
                        w0_2.a("content", null, newLoader);
                        LoadingDialogManager.loadingDialog = newLoader;
                        newLoader.show(manager, "Loading");
                    }
                } else {
                    ProgressDialog newLoader = new ProgressDialog();
                    w0_2.a("content", null, newLoader);
                    LoadingDialogManager.loadingDialog = newLoader;
                    newLoader.show(manager, "Loading");
                }
            }
            // The reload runs after the dialog step, outside the manager check, and its result
            // reaches the fragment through the view model's LiveData.
            fragment.getViewModel().loadMenu();
        }

    }

    @Override
    public void onRefresh() {
        // Only starts the load; this listener does not change the refresh indicator itself.
        fragment.getViewModel().loadMenu();
    }
}
