/*
 * Receives the birth date string chosen in the date picker. It stores the string in the owning
 * fragment's customerInfo.birthDate and shows the same text on the birth-date button, so the
 * request and the screen stay in step.
 */
package app.profile;

import app.binding.RegisterBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BirthDateSelectedHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final EditProfileFragment owner;

    public BirthDateSelectedHandler(EditProfileFragment editProfileFragment) {
        super(1);
        this.owner = editProfileFragment;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "birthDate");
        EditProfileFragment editProfileFragment = this.owner;
        editProfileFragment.customerInfo.birthDate = str;
        RegisterBinding registerBinding = editProfileFragment.binding;
        // The fragment's binding is null until its view is created; reading it earlier throws
        // UninitializedPropertyAccessException naming "binding", so this handler must only fire
        // after onCreateView.
        if (registerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding = null;
        }
        registerBinding.btnBirthDate.setText(str);
        return Unit.INSTANCE;
    }
}
