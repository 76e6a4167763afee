/*
 * Handles taps on the two gender choices of the profile edit screen. One listener class serves
 * both buttons, and the case number fixed at construction decides which of the owning fragment's
 * two codes is used.
 */
package app.profile;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    // 0 selects the male code, any other value the female code
    public final int caseId;
    public final EditProfileFragment owner;

    public ClickListener(EditProfileFragment editProfileFragment, int caseId) {
        this.caseId = caseId;
        this.owner = editProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                EditProfileFragment fragment = this.owner;
                int emptyId = EditProfileFragment.EMPTY_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The on-screen selection and the customer info get the same code, so the view and
                // the held request stay in step. Nothing is sent from here; the code only sits in
                // the fragment's customer info.
                fragment.updateGenderSelection(fragment.getMaleCode());
                fragment.getCustomerInfo().setGender(fragment.getMaleCode());
                return;
            }
            default: {
                EditProfileFragment fragment = this.owner;
                int emptyId = EditProfileFragment.EMPTY_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateGenderSelection(fragment.getFemaleCode());
                fragment.getCustomerInfo().setGender(fragment.getFemaleCode());
                return;
            }
        }
    }
}
