/*
 * Callback that sets the login fragment's password-toggle image to the closed-eye drawable, loaded
 * through loadResourceCropped. The fragment's binding is read only when the callback is invoked,
 * so it must run after onCreateView has set the binding. Otherwise it throws an
 * uninitialized-property exception instead of touching any view.
 */
package login;

import android.widget.ImageView;

import com.or.cafe_amazon.R;
import app.binding.CardBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.widget.ImageViewsKt;

public final class HideEyeIconAction extends Lambda implements Function0 {
    public final LoginFragment loginFragment;

    @Override
    public Object invoke() {
        CardBinding binding = loginFragment.binding;
        if (binding != null) {
            ImageView imageView = binding.imageA;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnTogglePassword");
            ImageViewsKt.loadResourceCropped(imageView, R.drawable.ic_eye_close);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public HideEyeIconAction(LoginFragment loginFragment) {
        super(0);
        this.loginFragment = loginFragment;
    }
}
