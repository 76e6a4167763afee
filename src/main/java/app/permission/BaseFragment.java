/*
 * Base for fragments that share touch handling, permission checks and dialogs, much as
 * BaseActivity does. onViewCreated wires keyboard-dismiss listeners, calls the subclass's setupUI,
 * then builds requestPermissionDialog. Both checkPermission overloads ask Dexter and, on denial,
 * call showRequestPermissionsDialog, whose confirm opens the system app settings through
 * openSettings. Because ErrorDetailDialog.listener is one static field,
 * showRequestPermissionsDialog re-assigns this fragment's listener before showing, and
 * showErrorDialog clears it.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import java.util.List;

import app.dialog.ErrorDetailDialog;
import preference.KeyboardDismissListener;
import preference.StringUtils;
import preference.TouchListenerBinder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public abstract class BaseFragment extends Fragment {
    /**
     * Built in onViewCreated and null until then; showRequestPermissionsDialog dereferences it.
     */
    private ErrorDetailDialog requestPermissionDialog;
    /**
     * Kept so the static ErrorDetailDialog.listener can be pointed back at this fragment's
     * settings action each time the dialog is shown.
     */
    private ErrorDetailDialog.ErrorDetailListener requestPermissionListener;

    public abstract void setupUI(Bundle bundle);

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        FragmentActivity activity = getActivity();

        // The root of the whole window is used, not the fragment's own view, and touch wiring is
        // skipped when the fragment has no activity.
        View viewForTouch = view.getRootView();
        if (activity != null) {
            if (!(viewForTouch instanceof EditText) && viewForTouch != null) {
                viewForTouch.setOnTouchListener(new KeyboardDismissListener(activity));
            }

            if (viewForTouch instanceof ViewGroup) {
                int len = ((ViewGroup) viewForTouch).getChildCount();
                for (int i = 0; i < len; i++) {
                    View child = ((ViewGroup) viewForTouch).getChildAt(i);
                    new TouchListenerBinder(activity, child);
                }
            }
        }

        // Subclass setup runs first; requestPermissionDialog is built only after it returns.
        setupUI(savedInstanceState);

        setupRequestPermissionDialog();
        super.onViewCreated(view, savedInstanceState);
    }

    public void replaceActivity(Class<? extends AppCompatActivity> into) {
        Intrinsics.checkNotNullParameter(into, "aClass");

        StringUtils utils = StringUtils.instance;

        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while attached.
        Context context = this.requireContext();
        Intent intent = new Intent(context, into);
        intent.addFlags(safetyFlag);

        Context target = context;
        if (context != null) {
            target.startActivity(intent);
        }
    }

    public void showErrorDialog(BaseError errorData) {
        ErrorDetail detail = null;
        if (errorData != null) {
            detail = errorData.errorDetail;
        }
        // The error detail travels as the "error" Parcelable argument, so it lives in the
        // fragment's arguments bundle rather than in a field.
        ErrorDetailDialog dialog = new ErrorDetailDialog();
        // listener is static and shared by every ErrorDetailDialog. Setting it to null here leaves
        // confirm with no action until another assignment replaces it.
        ErrorDetailDialog.listener = null;
        Bundle arguments = new Bundle();
        arguments.putParcelable("error", detail);
        dialog.setArguments(arguments);
        // Shown in the child fragment manager, so the dialog is tied to this fragment's lifecycle.
        FragmentManager manager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
        dialog.show(manager, null);
    }

    /**
     * Turns a Dexter error into the shared error dialog: the error's String.valueOf text becomes
     * the message, so a null error reads "null".
     */
    public static final void handlePermissionError(BaseFragment receiver, DexterError error) {
        Intrinsics.checkNotNullParameter(receiver, "this$0");
        String description = String.valueOf(error);
        ErrorDetail detail = new ErrorDetail(null, null, 3);
        ErrorDisplay display = new ErrorDisplay(description, null, null, null, 14);
        detail.message = display;
        BaseError baseError = new BaseError(null, null, detail, 3);
        receiver.showErrorDialog(baseError);
    }

    /**
     * Builds the dialog but does not show it. Assigning the static listener here also replaces
     * whatever listener another dialog had set.
     */
    private final void setupRequestPermissionDialog() {
        String description = this.getString(R.string.need_permissions_description);
        ErrorDetail detail = new ErrorDetail(null, null, 3);
        // A missing description string falls back to "-".
        ErrorDisplay display = new ErrorDisplay(description == null ? "-" : description, null, null, null, 14);
        detail.message = display;
        BaseError baseError = new BaseError(null, null, detail, 3);
        ErrorDetailDialog.ErrorDetailListener listener = new ErrorDetailDialog.ErrorDetailListener() {
            @Override
            public void onConfirm() {
                openSettings();
            }
        };

        ErrorDetailDialog dialog = new ErrorDetailDialog();
        ErrorDetailDialog.listener = listener;
        requestPermissionListener = listener;
        Bundle arguments = new Bundle();
        // Uses the same "error" argument key as showErrorDialog.
        arguments.putParcelable("error", baseError.errorDetail);
        dialog.setArguments(arguments);

        requestPermissionDialog = dialog;
    }

    private final void openSettings() {
        Activity host = this.getActivity();
        // A detached fragment does nothing, since the package name comes from the host activity.
        if (host != null) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", host.getPackageName(), null);
            intent.setData(uri);
            this.startActivity(intent);
        }
    }

    /**
     * Package-private so FragmentPermissionListener and the list overload can call it on denial.
     * The isAdded check avoids adding the dialog twice while it is already showing, and cancelable
     * false keeps it up until the user confirms.
     */
    final void showRequestPermissionsDialog() {
        if (!this.requestPermissionDialog.isAdded()) {
            this.requestPermissionDialog.setCancelable(false);
            ErrorDetailDialog.listener = requestPermissionListener;
            PermissionDialog permissionDialog = this.requestPermissionDialog;
            FragmentManager manager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
            permissionDialog.showDialog(manager);
        }
    }

    public void back() {
        // Does nothing when the fragment has no activity.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public void checkPermission(String permission, Function0<Unit> success) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        Intrinsics.checkNotNullParameter(success, "success");

        // With no context nothing is requested and success is never called.
        Context context = getContext();

        if (context != null) {
            Dexter
                    .withContext(context)
                    .withPermissions(permission)
                    .withListener(new FragmentPermissionListener(success, this))
                    .check();
        }
    }

    /**
     * Unlike the single-permission overload, this one also routes Dexter errors to
     * handlePermissionError.
     */
    public void checkPermission(List<String> permissions, Function0<Unit> success) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(success, "success");

        Context context = getContext();

        if (context != null) {
            Dexter
                    .withContext(context)
                    .withPermissions(permissions)
                    .withListener(new MultiplePermissionsListener() {

                        // A null report is ignored and neither branch runs.
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report != null) {
                                BaseFragment context = BaseFragment.this;
                                Function0<Unit> callback = success;
                                if (report.areAllPermissionsGranted()) {
                                    // A dialog still showing from an earlier denial is closed once
                                    // everything is granted; a failure to dismiss is printed, and
                                    // success still runs.
                                    if (context.requestPermissionDialog.isAdded()) {
                                        try {
                                            context.requestPermissionDialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    callback.invoke();
                                } else {
                                    // Any permission not granted leads to the settings dialog.
                                    context.showRequestPermissionsDialog();
                                }
                            }

                        }

                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequest, PermissionToken permissionToken) {
                            // Continuing the token lets the system prompt go ahead without a
                            // custom rationale.
                            if (permissionToken != null) {
                                permissionToken.continuePermissionRequest();
                            }

                        }
                    })
                    .withErrorListener(error -> handlePermissionError(this, error))
                    .check();
        }
    }

    public void showToast(Object message) {
        // Throws IllegalStateException if the fragment is detached; a null message shows as an
        // empty toast.
        Context context = this.requireContext();
        String text = message == null ? null : message.toString();
        if (text == null) {
            text = "";
        }

        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    // starts the activity as the only one in a new task
    private final static int safetyFlag = (
            Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);

    public static void onPermissionError(BaseFragment receiver, DexterError error) {
        // Delegates unchanged to handlePermissionError.
        handlePermissionError(receiver, error);
    }
}
