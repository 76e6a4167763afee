/*
 * Handles taps on the two visibility toggles of the password setup screen. Mode 0 toggles the
 * password field and every other mode toggles the confirm field. Each case passes
 * togglePasswordVisibility show and hide callbacks built on the owning fragment, and throws if the
 * fragment's binding is not yet set.
 */
package register;

import android.view.View;
import android.widget.EditText;

import app.binding.SetupPasswordBinding;
import kotlin.jvm.internal.Intrinsics;
import app.widget.TextFieldsKt;

public final class PasswordClickListener implements View.OnClickListener {
    public final int mode;
    public final SetupPasswordFragment owner;

    @Override
    public final void onClick(View view) {
        // Only 0 selects the password field; 1, or any other value, selects the confirm field.
        switch (mode) {
            case 0:
                SetupPasswordFragment passwordFragment = owner;
                int no_flags = SetupPasswordFragment.NO_FLAGS;
                // Fails fast when no owner fragment was given, before the binding is read.
                Intrinsics.checkNotNullParameter(passwordFragment, "this$0");
                SetupPasswordBinding groups = passwordFragment.binding;
                if (groups != null) {
                    EditText etPassword = groups.etPassword;
                    Intrinsics.checkNotNullExpressionValue(etPassword, "binding.etPassword");
                    // Each field gets its own pair of icon callbacks, so the two toggles stay
                    // independent.
                    TextFieldsKt.togglePasswordVisibility(etPassword, new ShowPasswordIcon(passwordFragment), new HidePasswordIcon(passwordFragment));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                SetupPasswordFragment confirmFragment = owner;
                int no_flags2 = SetupPasswordFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(confirmFragment, "this$0");
                SetupPasswordBinding groups2 = confirmFragment.binding;
                if (groups2 != null) {
                    EditText etConfirmPassword = groups2.etConfirmPassword;
                    Intrinsics.checkNotNullExpressionValue(etConfirmPassword, "binding.etConfirmPassword");
                    TextFieldsKt.togglePasswordVisibility(etConfirmPassword, new ShowConfirmIcon(confirmFragment), new HideConfirmIcon(confirmFragment));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    /**
     * The fragment comes first and the mode second; the fields are final, so one instance always
     * serves the same field.
     */
    public PasswordClickListener(SetupPasswordFragment setupPasswordFragment, int i) {
        this.mode = i;
        this.owner = setupPasswordFragment;
    }
}
