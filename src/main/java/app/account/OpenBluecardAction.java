/*
 * A confirm listener for a DecideDialog. On confirm it opens LinkToBluecardActivity from the given
 * activity, but only when the login result's membershipType equals MembershipType.Bluecard's
 * value.
 */
package app.account;

import android.content.Intent;

import app.dialog.DecideDialog;
import app.permission.BaseActivity;
import com.or.cafe_amazon.feature.link_to_bluecard.LinkToBluecardActivity;
import app.cafe.model.MembershipType;
import response.ApiResponseData;

public final class OpenBluecardAction extends DecideDialog.DecideListener {
    public final ApiResponseData loginResult;
    public final BaseActivity activity;

    public OpenBluecardAction(ApiResponseData loginResult, BaseActivity activity) {
        this.loginResult = loginResult;
        this.activity = activity;
    }

    @Override // app.dialog.DecideDialog.DecideListener
    public void onConfirm() {
        // areEqual is null-safe, so a null membershipType does not throw. Any other membership
        // type makes confirm do nothing.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.loginResult.membershipType, MembershipType.Bluecard.getValue())) {
            this.activity.startActivity(new Intent(this.activity, LinkToBluecardActivity.class));
        }
    }
}
