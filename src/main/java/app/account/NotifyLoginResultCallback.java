/*
 * Fourth handler of fetchUserInfo. It casts its argument to ApiResponseData and, only when that
 * data is non-null with success equal to TRUE, posts an ErrorDialogRunnable for it to the UI
 * thread of the activity held in ActivityHolder.
 */
package app.account;

import app.home.ErrorDialogRunnable;
import app.permission.BaseActivity;
import preference.ActivityHolder;
import response.ApiResponseData;

public final class NotifyLoginResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AuthViewModel authViewModel;

    public NotifyLoginResultCallback(AuthViewModel authViewModel) {
        super(1);
        this.authViewModel = authViewModel;
    }

    @Override // xf.l_2
    public Object invoke(Object result) {
        ApiResponseData data = (ApiResponseData) result;
        boolean succeeded;
        if (data != null) {
            // Comparing with areEqual against Boolean.TRUE treats a null success like false, so no
            // dialog is shown.
            if (kotlin.jvm.internal.Intrinsics.areEqual(data.success, Boolean.TRUE)) {
                succeeded = true;
            } else {
                succeeded = false;
            }
        } else {
            succeeded = false;
        }

        if (succeeded) {

            BaseActivity activity = ActivityHolder.activity;
            // When no activity is held, the result is dropped without any dialog.
            if (activity != null)
            activity.runOnUiThread(new ErrorDialogRunnable(activity, data, 1));
        }



        return kotlin.Unit.INSTANCE;
    }
}
