/*
 * Toggles the checkbox of a QR code or Blue Connect row on each tap and reports the new state to
 * the PaymentMethodListener. The state is kept in the checkbox view's tag, which is compared with
 * the unchecked drawable id. An equal tag means the box is unchecked, so the tap checks it. Any
 * other tag value, including null, counts as checked, so the tap unchecks it. The adapter resets
 * the tag to unchecked on each bind, so every freshly bound row starts unchecked.
 */
package payment.ui;

import android.view.View;
import android.widget.ImageView;

import app.widget.ImageViewsKt;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.payment.PaymentMethod;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodClickListener implements View.OnClickListener {

    // 0: blue connect row, otherwise QR code row
    public final int mode;
    public final PaymentMethodViewHolder holder;
    public final PaymentMethod paymentMethod;
    public final PaymentMethodAdapter.PaymentMethodListener listener;

    public PaymentMethodClickListener(PaymentMethodViewHolder holder, PaymentMethodAdapter.PaymentMethodListener listener,
            PaymentMethod paymentMethod, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.listener = listener;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final void onClick(View view) {
        Integer uncheckDrawable = Integer.valueOf(R.drawable.ic_checkbox);
        Integer checkedDrawable = Integer.valueOf(R.drawable.ic_checkbox_selected);
        switch (mode) {
            case 0: {
                // The tag is changed before the image and the callback, so the next tap sees the
                // new state. Example: tag ic_checkbox becomes ic_checkbox_selected, the selected
                // image loads, and onMethodChecked fires.
                if (Intrinsics.areEqual(((ImageView) holder.binding.ivSelected).getTag(), uncheckDrawable)) {
                    ((ImageView) holder.binding.ivSelected).setTag(checkedDrawable);
                    ImageView imageView = (ImageView) holder.binding.ivSelected;
                    ImageViewsKt.loadResource(imageView, R.drawable.ic_checkbox_selected);
                    listener.onMethodChecked(paymentMethod);
                    return;
                }
                ((ImageView) holder.binding.ivSelected).setTag(uncheckDrawable);
                ImageView imageView = (ImageView) holder.binding.ivSelected;
                ImageViewsKt.loadResource(imageView, R.drawable.ic_checkbox);
                listener.onMethodUnchecked(paymentMethod);
                return;
            }
            default: {
                // Same toggle for every mode other than 0, reporting through onQrCodeChecked and
                // onQrCodeUnchecked.
                if (Intrinsics.areEqual(((ImageView) holder.binding.ivSelected).getTag(), uncheckDrawable)) {
                    ((ImageView) holder.binding.ivSelected).setTag(checkedDrawable);
                    ImageView imageView = (ImageView) holder.binding.ivSelected;
                    ImageViewsKt.loadResource(imageView, R.drawable.ic_checkbox_selected);
                    listener.onQrCodeChecked(paymentMethod);
                    return;
                }
                ((ImageView) holder.binding.ivSelected).setTag(uncheckDrawable);
                ImageView imageView = (ImageView) holder.binding.ivSelected;
                ImageViewsKt.loadResource(imageView, R.drawable.ic_checkbox);
                listener.onQrCodeUnchecked(paymentMethod);
                return;
            }
        }
    }
}
