/*
 * Base for activities that share screen setup, permission checks and dialogs. onCreate sets the
 * enter transition, wires keyboard-dismiss touch handling and builds requestPermissionDialog.
 * checkPermission runs a Dexter request whose listener calls showPermissionDialog on denial, and
 * that dialog's confirm opens app settings. onResume records the activity in
 * ActivityHolder.activity, and onDestroy clears it only if it is still this one, so the holder
 * tracks the last resumed activity.
 */
package app.permission;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.karumi.dexter.Dexter;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import app.dialog.ErrorDetailDialog;
import base.ActivityContext;
import kotlin.Unit;
import preference.ActivityHolder;
import preference.KeyboardDismissListener;
import preference.StringUtils;
import preference.TouchListenerBinder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public abstract class BaseActivity extends ActivityContext {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_CODE = DEFAULT_VALUE;

    public ErrorDetailDialog requestPermissionDialog;

    /**
     * Needs onCreate to have built requestPermissionDialog first. The isAdded check stops a second
     * copy being added while one is showing, and cancelable false keeps back and outside taps from
     * dismissing it. ErrorDetailDialog.listener is static and shared, so it is set again right
     * before showing to make confirm open settings for this activity.
     */
    public static final void showPermissionDialog(BaseActivity activity) {
        if (!activity.requestPermissionDialog.isAdded()) {
            activity.requestPermissionDialog.setCancelable(false);
            ErrorDetailDialog.listener = new AppSettingsAction(activity);
            PermissionDialog permissionDialog = activity.requestPermissionDialog;
            FragmentManager manager = activity.getSupportFragmentManager();
            permissionDialog.showDialog(manager);
        }
    }

    public void showErrorDialog(BaseError errorData) {
        ErrorDetail detail = null;
        if (errorData != null) {
            detail = errorData.errorDetail;
        }
        PermissionDialog dialog = ErrorDetailDialog.Companion.newInstance(detail, null);
        FragmentManager manager = getSupportFragmentManager();
        dialog.show(manager, null);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int animIn = R.anim.slide_right_to_left;
        int animExit = android.R.anim.fade_out;
        overridePendingTransition(animIn, animExit);

        View view = getWindow().getDecorView().getRootView();
        if (!(view instanceof EditText) && view != null) {
            view.setOnTouchListener(new KeyboardDismissListener(this));
        }
        // Only the root's direct children are passed to TouchListenerBinder; deeper descendants
        // are not visited here.
        if (view instanceof ViewGroup) {
            int len = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < len; i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                new TouchListenerBinder(this, child);
            }
        }

        String description = getString(R.string.need_permissions_description);
        ErrorDetail detail = new ErrorDetail(null, null, 3);
        // A missing description string falls back to "-".
        ErrorDisplay display = new ErrorDisplay(description == null ? "-" : description, null, null, null, 14);
        detail.message = display;
        BaseError errorData = new BaseError(null, null, detail, 3);

        this.requestPermissionDialog = ErrorDetailDialog.Companion.newInstance(errorData.errorDetail, new AppSettingsAction(this));
    }

    public void onDestroy() {
        // Clears the holder only if it still points here: if activity A starts B and B resumes
        // first, the holder is B, and A's later destroy leaves it alone.
        if (Intrinsics.areEqual(this, ActivityHolder.activity)) {
            ActivityHolder.activity = null;
        }
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
        // The exit slide runs only when the activity is finishing, not when another activity
        // merely covers it.
        if (isFinishing()) {
            overridePendingTransition(0, R.anim.slide_left_to_right);
        }
    }

    public void onResume() {
        super.onResume();
        ActivityHolder.activity = this;
    }

    public void openActivity(Class<? extends AppCompatActivity> nextActivity) {
        StringUtils utils = StringUtils.instance;
        Intent intent = new Intent(this, nextActivity);
        intent.addFlags(safetyFlag);
        startActivity(intent);
    }

    public void showToast2(Object message) {
        // A null message shows an empty toast instead of the text "null".
        String text = message == null ? null : message.toString();
        if (text == null) {
            text = "";
        }
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void checkPermission(String permission, Function0<Unit> success) {
        Dexter
                .withContext(this)
                .withPermissions(permission)
                .withListener(new ActivityPermissionListener(success, this))
                .check();
    }

    // starts the activity as the only one in a new task
    private final static int safetyFlag = (
            Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
}
