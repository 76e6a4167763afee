/*
 * Switches the fragment's confirm-password eye button to the open-eye drawable;
 * ResetPasswordFragment hands it to togglePasswordVisibility as the partner of
 * HideConfirmPasswordIconUpdater.
 */
package app.resetpassword;

import android.widget.ImageView;

import com.or.cafe_amazon.R;

import app.widget.ImageViewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowConfirmPasswordIconUpdater extends Lambda<Unit> implements Function0<Unit> {
    public final ResetPasswordFragment $fragment;

    @Override
    public Unit invoke() {
        // The binding is read when the callback runs, not when it is built, so onCreateView must
        // already have assigned it.
        ImageView btnToggleConfirmPassword = $fragment.binding.btnToggleConfirmPassword;
        ImageViewsKt.setImage(btnToggleConfirmPassword, R.drawable.ic_eye);
        return Unit.INSTANCE;
    }

    public ShowConfirmPasswordIconUpdater(ResetPasswordFragment fragment) {
        super(0);
        $fragment = fragment;
    }
}
