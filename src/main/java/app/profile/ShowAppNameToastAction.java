package app.profile;

import androidx.fragment.app.Fragment;

import pl.aprilapps.easyphotopicker.EasyImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This is the callback handed to checkPermission by the photo button. It only shows the app_name
 * string as a toast and returns Unit.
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
        EasyImage.openChooserWithGallery(fragment, fragment.getString(com.karumi.dexter.R.string.app_name), 0);
        return Unit.INSTANCE;
    }
}
