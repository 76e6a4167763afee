/*
 * Callback that takes a chosen birth date string, stores it in the fragment's customerInfo, writes
 * it on the birth date button and tints the button gold. The binding is read twice, and each read
 * throws the uninitialized-property exception if it is null, so this must run only while the
 * fragment's view binding is set.
 */
package app.register;

import app.binding.FragmentRegisterInfoBinding;

import kotlin.Unit;

import com.or.cafe_amazon.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class BirthDateBinder extends Lambda implements Function1 {
    public final RegisterInfoFragment fragment;

    public BirthDateBinder(RegisterInfoFragment registerInfoFragment) {
        super(1);
        this.fragment = registerInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null date fails here, before customerInfo is touched.
        Intrinsics.checkNotNullParameter(str, "birthDate");
        RegisterInfoFragment registerInfoFragment = this.fragment;
        // The date is stored before the binding check, so it is kept even if the view is gone and
        // the call then throws.
        registerInfoFragment.customerInfo.birthDate = str;
        FragmentRegisterInfoBinding fragmentRegisterInfoBinding = registerInfoFragment.binding;
        if (fragmentRegisterInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentRegisterInfoBinding.btnBirthDate.setText(str);
        RegisterInfoFragment registerInfoFragment2 = this.fragment;
        FragmentRegisterInfoBinding fragmentRegisterInfoBinding2 = registerInfoFragment2.binding;
        if (fragmentRegisterInfoBinding2 != null) {
            fragmentRegisterInfoBinding2.btnBirthDate.setTextColor(ContextCompat.getColor(registerInfoFragment2.requireContext(), R.color.gold));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
