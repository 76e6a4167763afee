package com.or.cafe_amazon.feature.viewer;

import com.or.cafe_amazon.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Runs once the test page's camera and storage permissions are granted: opens the gallery-or-camera
 * chooser, whose pick comes back to TestWebActivity.onActivityResult.
 */
public final class PermissionSuccessCallback extends Lambda<Unit> implements Function0<Unit> {
    public final TestWebActivity activity;

    public PermissionSuccessCallback(TestWebActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        EasyImage.openChooserWithGallery(activity, activity.getString(R.string.app_name), 0);
        return Unit.INSTANCE;
    }
}
