package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.R;

/**
 * View binding of {@code activity_base}, the bare activity frame without toolbar: a
 * ConstraintLayout whose {@code contentContainer} receives the screen's fragment (welcome, lucky
 * draw).
 */
public final class ImageViewerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout contentContainer;

    private ImageViewerBinding(ConstraintLayout root, FrameLayout contentContainer) {
        this.root = root;
        this.contentContainer = contentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImageViewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageViewerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_base, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Finds each view by id under rootView; the first one missing is named in the exception. */
    public static ImageViewerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.contentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            return new ImageViewerBinding((ConstraintLayout) rootView, contentContainer);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
