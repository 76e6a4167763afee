package app.profile;

import androidx.fragment.app.Fragment;

import pl.aprilapps.easyphotopicker.EasyImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This is the callback handed to checkPermission by the photo button: once camera and storage are
 * granted, it opens the image chooser (camera or gallery) titled with the app's name.
 */
public final class ShowAppNameToastAction extends Lambda<Unit> implements Function0<Unit> {
    public final EditProfileFragment owner;

    public ShowAppNameToastAction(EditProfileFragment editProfileFragment) {
        super(0);
        this.owner = editProfileFragment;
    }

    @Override
    public Unit invoke() {
        Fragment fragment = this.owner;
        EasyImage.openChooserWithGallery(fragment, fragment.getString(com.or.cafe_amazon.R.string.app_name), 0);
        return Unit.INSTANCE;
    }
}
