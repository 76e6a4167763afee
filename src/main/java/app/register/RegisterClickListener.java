/*
 * Click handler for the two gender options of the register screen: it asks the fragment to
 * highlight the chosen gender and records the same value in customerInfo.gender. One class serves
 * both buttons, told apart by the type given at construction.
 */
package app.register;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterClickListener implements View.OnClickListener {
    // 0 selects the male option, any other value the female one
    public final int type;
    public final RegisterInfoFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = RegisterInfoFragment.DEFAULT_INDEX;
                RegisterInfoFragment registerInfoFragment = this.fragment;
                Intrinsics.checkNotNullParameter(registerInfoFragment, "this$0");
                // Highlighting comes first and storing second, and both use the same field, so the
                // screen and the saved value agree; for example a listener built with type 0 sets
                // genderMale in both places.
                registerInfoFragment.selectGender(registerInfoFragment.genderMale);
                registerInfoFragment.customerInfo.gender = registerInfoFragment.genderMale;
                return;
            default:
                int i2 = RegisterInfoFragment.DEFAULT_INDEX;
                RegisterInfoFragment registerInfoFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(registerInfoFragment2, "this$0");
                registerInfoFragment2.selectGender(registerInfoFragment2.genderFemale);
                registerInfoFragment2.customerInfo.gender = registerInfoFragment2.genderFemale;
                return;
        }
    }

    public RegisterClickListener(RegisterInfoFragment registerInfoFragment, int type) {
        this.type = type;
        this.fragment = registerInfoFragment;
    }
}
