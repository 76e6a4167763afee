/*
 * Dialog confirm handler that opens LinkToBluecardActivity from the given BaseActivity, but only
 * when cardHelper.value equals the Bluecard membership value. Confirming with any other value,
 * including null, does nothing.
 */
package app.home;

import android.content.Intent;

import response.ApiResponseData;
import app.dialog.DecideDialog;
import app.cafe.model.MembershipType;
import app.permission.BaseActivity;

import com.or.cafe_amazon.feature.link_to_bluecard.LinkToBluecardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BluecardAction extends DecideDialog.DecideListener {
    public final ApiResponseData cardHelper;
    public final BaseActivity navigator;

    public BluecardAction(ApiResponseData cardHelper, BaseActivity navigator) {
        super();
        this.cardHelper = cardHelper;
        this.navigator = navigator;
    }

    @Override
    public void onConfirm() {
        // areEqual is a null-safe equals check, so a null value simply fails the match.
        if (Intrinsics.areEqual(this.cardHelper.value, MembershipType.Bluecard.getValue())) {
            navigator.startActivity(new Intent(navigator, LinkToBluecardActivity.class));
        }
    }
}
