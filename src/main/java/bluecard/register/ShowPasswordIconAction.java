/*
 * Loads the ic_eye drawable into the password-toggle image of the fragment's binding when invoked,
 * the counterpart of HidePasswordIconAction, which loads ic_eye_close.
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

public final class ShowPasswordIconAction extends Lambda implements Function0 {

    public final RegisterWithBluecardFragment owner;

    public ShowPasswordIconAction(RegisterWithBluecardFragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public Object invoke() {
        // Reads the binding at call time, so invoking this before onCreateView has assigned it
        // throws an uninitialized-property exception.
        FormBinding binding2 = owner.binding;
        if (binding2 != null) {
            ImageView imageView = binding2.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnTogglePassword");
            ImageViewsKt.loadResourceCropped(imageView, R.drawable.ic_eye);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
