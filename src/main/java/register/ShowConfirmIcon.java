/*
 * A zero-argument function object that sets the ic_eye drawable on the fragment's confirm-password
 * toggle and returns Unit. It is the counterpart of HideConfirmIcon and reads the binding each
 * time it runs.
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

public final class ShowConfirmIcon extends Lambda implements Function0 {
  public final SetupPasswordFragment fragment;

  public ShowConfirmIcon(SetupPasswordFragment $this_apply) {
    super(0);
    fragment = $this_apply;
  }

  @Override
  public Object invoke()
        {
            SetupPasswordBinding binding = fragment.binding;
            // A null binding means onCreateView has not run yet. The helper always throws, so
            // throw null is never reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }ImageView btnToggleConfirmPassword = binding.btnToggleConfirmPassword;
    Intrinsics.checkNotNullExpressionValue(btnToggleConfirmPassword, "binding.btnToggleConfirmPassword");
    ImageViewsKt.loadResourceCropped(btnToggleConfirmPassword, R.drawable.ic_eye);
    return Unit.INSTANCE;
  }
}
