package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code fragment_bluecard_pin_code}, the Blue Card PIN pad: ten digit buttons and
 * a backspace, four PIN dots, a hint and a detail text. PinCodeFragment builds it.
 */
public final class PinCodeBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button btn0;
    public final Button btn1;
    public final Button btn2;
    public final Button btn3;
    public final Button btn4;
    public final Button btn5;
    public final Button btn6;
    public final Button btn7;
    public final Button btn8;
    public final Button btn9;
    public final ImageView btnBackSpace;
    public final ImageView ivPin1;
    public final ImageView ivPin2;
    public final ImageView ivPin3;
    public final ImageView ivPin4;
    public final TextView tvDetail;
    public final TextView tvHint;

    /**
     * Arguments follow the view ids in alphabetical order; groupPinCode, groupPinNumber, header and
     * imageView9 are not kept.
     */
    public PinCodeBinding(ConstraintLayout root, Button btn0, Button btn1, Button btn2,
            Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8,
            Button btn9, ImageView btnBackSpace, LinearLayout groupPinCode,
            LinearLayout groupPinNumber, ImageView header, ImageView imageView9, ImageView ivPin1,
            ImageView ivPin2, ImageView ivPin3, ImageView ivPin4, TextView tvDetail,
            TextView tvHint) {
        this.root = root;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnBackSpace = btnBackSpace;
        this.ivPin1 = ivPin1;
        this.ivPin2 = ivPin2;
        this.ivPin3 = ivPin3;
        this.ivPin4 = ivPin4;
        this.tvDetail = tvDetail;
        this.tvHint = tvHint;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
