// Stand-in for EasyImage (pl.aprilapps.easyphotopicker.DefaultCallback): callbacks with no-op error and cancel handling.
package pl.aprilapps.easyphotopicker;

/** Callbacks for {@link EasyImage#handleActivityResult}; errors and cancels are ignored unless overridden. */
public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
