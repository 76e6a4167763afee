/*
 * Callback for TimePickerDialogFragment. A chosen time is written into the order-receive-time
 * view, which is then restyled with the gold colour and the themed frame background. The time is
 * saved as the fragment's riderRemark before updatePaymentButton runs, and ConfirmOrderAction
 * later prints that riderRemark in the pickup footer. Cancelling instead builds a BaseError
 * carrying the internal-server-error string and passes it to the fragment's showErrorDialog.
 */
package checkout;

import androidx.core.content.ContextCompat;

import app.binding.CheckoutBinding;
import app.dialog.TimePickerDialogFragment;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDisplayListener implements TimePickerDialogFragment.TimeSelectionCallback {

    public final CheckoutFragment fragment;


    public ErrorDisplayListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        String errorText = fragment.getString(R.string.internal_server_error);
        ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
        // A null string becomes "-" so the ErrorDisplay always has a message.
        ErrorDisplay errorDisplay = new ErrorDisplay(errorText == null ? "-" : errorText, null, null, null, 14);
        errorDetail.message = errorDisplay;
        BaseError baseError = new BaseError(null, null, errorDetail, 3);
        fragment.showErrorDialog(baseError);
    }

    @Override
    public void onTimeSelected(String callValue) {
        CheckoutFragment fragment = this.fragment;
        // A null selection becomes "", so riderRemark is never set to null from here.
        if (callValue == null) {
            callValue = "";
        }

        CheckoutBinding checkoutBinding = fragment.binding;
        if (checkoutBinding != null) {
            checkoutBinding.tvOrderReceiveTime.setText(callValue);

            CheckoutBinding checkoutBinding2 = fragment.binding;
            if (checkoutBinding2 != null) {
                checkoutBinding2.tvOrderReceiveTime.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.gold));

                CheckoutBinding checkoutBinding3 = fragment.binding;
                if (checkoutBinding3 != null) {
                    checkoutBinding3.tvOrderReceiveTime.setBackgroundResource(R.drawable.shape_frame_theme);

                    // riderRemark is stored only after all three view updates succeed. If binding
                    // is null at any read, the method throws and the remark and payment button are
                    // left unchanged.
                    fragment.riderRemark = callValue;
                    fragment.updatePaymentButton();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

    }
}
