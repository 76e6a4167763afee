package app.register;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import pl.aprilapps.easyphotopicker.EasyImage;

public final class ShowAppToast extends Lambda implements Function0 {
    public final RegisterInfoFragment fragment;

    public ShowAppToast(RegisterInfoFragment registerInfoFragment) {
        super(0);
        this.fragment = registerInfoFragment;
    }

    /**
     * Runs once camera and storage are granted: opens the image chooser (camera or gallery) titled
     * with the app's name. An IllegalArgumentException is caught and printed, so the lambda still
     * returns Unit.
     */
    @Override
    public final Object invoke() {
        try {
            Fragment targetFragment = this.fragment;
            EasyImage.openChooserWithGallery(targetFragment, targetFragment.getString(com.or.cafe_amazon.R.string.app_name), 0);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
