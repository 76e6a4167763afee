package app.viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseImage;

import app.permission.BaseFragment;
import app.binding.FragmentImageViewerBinding;
import app.widget.ImageViewsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Fragment that displays a high-resolution image, loaded with Glide into the layout's ImageView.
 * The image is passed through arguments with the key "image".
 *
 * UI Initialization:
 * - Inflates the layout using ViewBinding.
 * - Loads the provided high-resolution image URL into the ImageView.
 *
 * Fragment Lifecycle:
 * - onCreateView: Inflates and binds the layout.
 * - setupUI: Extracts image data from arguments and loads it into the viewer.
 *
 * @property binding ViewBinding for the fragment layout
 */

public final class ImageViewerFragment extends BaseFragment {

    // View Binding
    public FragmentImageViewerBinding binding;

    // Layout Setup
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_image_viewer, container, false);
        // The layout's root view is the ImageView itself, so it serves as both the root and the
        // image view of the binding.
        ImageView imageView = (ImageView) Objects.requireNonNull(inflate, "rootView");
        this.binding = new FragmentImageViewerBinding(imageView, imageView);
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        return binding.getRoot();
    }

    @Override
    public void setupUI(Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        // A missing bundle, a missing "image" key or a value that isn't a BaseImage all give a
        // null URL.
        BaseImage data = (BaseImage)
                (arguments == null ? null : arguments.getParcelable("image"));

        Object argImage;
        if (data instanceof BaseImage) {
            argImage = data;
        } else {
            argImage = null;
        }

        String imageUrl = ((BaseImage) argImage == null ? null : ((BaseImage) argImage).getHighImageUrl());
        FragmentImageViewerBinding viewBinding = this.binding;
        // The binding is set in onCreateView, so running setupUI before that throws the
        // uninitialized-property exception.
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // A null or blank URL leaves the layout's placeholder image.
            ImageViewsKt.loadUrl(viewBinding.imageView, imageUrl);
        }
    }
}
