/*
 * Zero-argument callback that sets the fragment's password toggle image to the ic_eye_close
 * drawable. It reads the fragment's binding, so it must not run before onCreateView has set it.
 */
package bluecard.link;

import android.widget.ImageView;

import app.binding.FormBinding;
import app.widget.ImageViewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.or.cafe_amazon.R;

public final class HideEyeIconAction extends Lambda implements Function0 {
    public final LinkBluecardFragment fragment;

    public HideEyeIconAction(LinkBluecardFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        FormBinding formBinding = this.fragment.binding;
        if (formBinding != null) {
            ImageView imageView = formBinding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnTogglePassword");
            ImageViewsKt.loadResourceCropped(imageView, R.drawable.ic_eye_close);
            return Unit.INSTANCE;
        }
        // Reached only when binding is still null: this call throws an uninitialized-property
        // exception naming binding, so the throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
