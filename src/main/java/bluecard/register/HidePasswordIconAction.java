/*
 * Loads the ic_eye_close drawable into the password-toggle image of the fragment's binding when
 * invoked, as a Kotlin no-argument function object that returns Unit.
 */
package bluecard.register;

import android.widget.ImageView;

import app.binding.FormBinding;
import app.widget.ImageViewsKt;
import com.or.cafe_amazon.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HidePasswordIconAction extends Lambda implements Function0 {

    public final RegisterWithBluecardFragment owner;

    public HidePasswordIconAction(RegisterWithBluecardFragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public Object invoke() {
        // The binding is read at call time, so invoking this before the fragment's onCreateView
        // has assigned it throws an uninitialized-property exception instead of loading the icon.
        FormBinding binding2 = owner.binding;
        if (binding2 != null) {
            ImageView imageView = binding2.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnTogglePassword");
            ImageViewsKt.loadResourceCropped(imageView, R.drawable.ic_eye_close);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
