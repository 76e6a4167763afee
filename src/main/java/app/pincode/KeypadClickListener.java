/*
 * Turns a keypad tap into an edit of the pin held by the fragment's view model. Each instance is
 * bound to one fragment and one action code. On every tap, onClick gets the view model through the
 * fragment and either appends one digit or deletes the last one. The view model then publishes the
 * new pin for the fragment's observers to redraw.
 */
package app.pincode;

import android.view.View;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the pin keypad; the action selects the digit to append,
 * or (3) removes the last entered digit.
 */
public final class KeypadClickListener implements View.OnClickListener {
    /**
     * Action code the fragment chooses when it wires a button, and it is not the digit itself: 0,
     * 1 and 2 give 7, 8 and 9, 3 is backspace, and 4 through 9 give 0 through 5. Any other value,
     * such as the 10 used for btn6, gives 6.
     */
    public final int action;
    /**
     * The fragment whose view model receives the edits; onClick's null check throws
     * NullPointerException if it is null.
     */
    public final PinCodeFragment fragment;

    public KeypadClickListener(PinCodeFragment pinCodeFragment, int i) {
        this.action = i;
        this.fragment = pinCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PinCodeFragment pinCodeFragment = this.fragment;
                int i = PinCodeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pinCodeFragment, "this$0");
                pinCodeFragment.getViewModel().appendDigit("7");
                return;
            case 1:
                PinCodeFragment pinCodeFragment2 = this.fragment;
                int i2 = PinCodeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pinCodeFragment2, "this$0");
                pinCodeFragment2.getViewModel().appendDigit("8");
                return;
            case 2:
                PinCodeFragment pinCodeFragment3 = this.fragment;
                int i3 = PinCodeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pinCodeFragment3, "this$0");
                pinCodeFragment3.getViewModel().appendDigit("9");
                return;
            case 3:
                PinCodeFragment pinCodeFragment4 = this.fragment;
                int i4 = PinCodeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pinCodeFragment4, "this$0");
                PinCodeViewModel viewModel = pinCodeFragment4.getViewModel();
                // isBlank is true for the empty pin, so backspace on an empty pin changes nothing;
                // without this guard substring(0, -1) would throw StringIndexOutOfBoundsException.
                if (!StringsKt.isBlank(viewModel.pinCode)) {
                    String str = viewModel.pinCode;
                    String substring = str.substring(0, str.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    viewModel.pinCode = substring;
                }
                // Posted even when nothing was removed, so the dots are redrawn on every
                // backspace. Backspace never posts to pinCompleteData. Example: "12" becomes "1",
                // and the observer fills dot one and clears dot two.
                viewModel.pinCodeData.postValue(viewModel.pinCode);
                return;
            case 4:
                PinCodeFragment pinCodeFragment5 = this.fragment;
                int i5 = PinCodeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pinCodeFragment5, "this$0");
                pinCodeFragment5.getViewModel().appendDigit("0");
                return;
            case 5:
                PinCodeFragment pinCodeFragment6 = this.fragment;
                int i6 = PinCodeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pinCodeFragment6, "this$0");
                pinCodeFragment6.getViewModel().appendDigit("1");
                return;
            case 6:
                PinCodeFragment pinCodeFragment7 = this.fragment;
                int i7 = PinCodeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pinCodeFragment7, "this$0");
                pinCodeFragment7.getViewModel().appendDigit("2");
                return;
            case 7:
                PinCodeFragment pinCodeFragment8 = this.fragment;
                int i8 = PinCodeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pinCodeFragment8, "this$0");
                pinCodeFragment8.getViewModel().appendDigit("3");
                return;
            case 8:
                PinCodeFragment pinCodeFragment9 = this.fragment;
                int i9 = PinCodeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pinCodeFragment9, "this$0");
                pinCodeFragment9.getViewModel().appendDigit("4");
                return;
            case 9:
                PinCodeFragment pinCodeFragment10 = this.fragment;
                int i10 = PinCodeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pinCodeFragment10, "this$0");
                pinCodeFragment10.getViewModel().appendDigit("5");
                return;
            // Reached by code 10 and by any code with no case of its own, so all of them append 6.
            default:
                PinCodeFragment pinCodeFragment11 = this.fragment;
                int i11 = PinCodeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pinCodeFragment11, "this$0");
                pinCodeFragment11.getViewModel().appendDigit("6");
                return;
        }
    }
}
