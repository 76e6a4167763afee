/*
 * A zero-argument function object that sets the ic_eye_close drawable on the fragment's password
 * toggle and returns Unit. It needs the binding that onCreateView creates.
 */
package register;

import android.widget.ImageView;

import app.binding.SetupPasswordBinding;
import app.widget.ImageViewsKt;

import com.or.cafe_amazon.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HidePasswordIcon extends Lambda implements Function0 {
  public final SetupPasswordFragment fragment;

  public HidePasswordIcon(SetupPasswordFragment $this_apply) {
    super(0);
    fragment = $this_apply;
  }

  @Override
  public Object invoke()
        {
            SetupPasswordBinding binding = fragment.binding;
            // The binding is still null before onCreateView, and the helper throws
            // UninitializedPropertyAccessException naming it.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }ImageView btnTogglePassword = binding.btnTogglePassword;
    Intrinsics.checkNotNullExpressionValue(btnTogglePassword, "binding.btnTogglePassword");
    ImageViewsKt.loadResourceCropped(btnTogglePassword, R.drawable.ic_eye_close);
    return Unit.INSTANCE;
  }
}
