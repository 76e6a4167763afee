/*
 * Keeps the accept button's enabled state in step with two checkboxes. Each listener instance
 * watches one box and, when it changes, enables accept only if that box's new state and the other
 * box's current state are both checked. The type field picks which box counts as the other one:
 * TermsFragment sets type 0 on the option box and type 1 on the icon box.
 */
package app.terms;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.binding.MainScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TermsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;

    public final TermsFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int listenerType = this.type;
        TermsFragment termsFragment = this.fragment;
        // Worked case: the option box becomes checked while icon is unchecked, so checked is true,
        // isChecked is false and accept is disabled. Checking icon afterwards runs type 1, which
        // reads option as checked and enables accept.
        switch (listenerType) {
            case 0:
                int unsetValue = TermsFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(termsFragment, "this$0");
                MainScreenBinding mainScreenBinding = termsFragment.binding;
                if (mainScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean isChecked = ((CheckBox) mainScreenBinding.icon).isChecked();
                boolean enabled = checked && isChecked;
                termsFragment.setAcceptEnabled(enabled);
                return;
            default:
                int defaultUnsetValue = TermsFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(termsFragment, "this$0");
                MainScreenBinding mainScreenBinding2 = termsFragment.binding;
                if (mainScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean isChecked2 = ((CheckBox) mainScreenBinding2.option).isChecked();
                boolean enabled2 = checked && isChecked2;
                termsFragment.setAcceptEnabled(enabled2);
                return;
        }
    }

    public TermsCheckListener(TermsFragment termsFragment, int type) {
        this.type = type;
        this.fragment = termsFragment;
    }
}
