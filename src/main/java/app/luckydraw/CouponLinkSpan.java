/*
 * Makes a span of text act as an underlined gold link that opens the coupon screen through the
 * owning fragment's couponLauncher, so the coupon screen's result returns to that fragment.
 */
package app.luckydraw;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.coupon.MainCouponActivity;

public final class CouponLinkSpan extends ClickableSpan {
    public final LuckyDrawFragment fragment;

    public CouponLinkSpan(LuckyDrawFragment luckyDrawFragment) {
        this.fragment = luckyDrawFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.requireContext(), MainCouponActivity.class);
        this.fragment.couponLauncher.launch(intent, null);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super applies the paint's default link colour first, and the gold colour set after it
        // overrides that; requireContext throws if the fragment is no longer attached.
        super.updateDrawState((TextPaint)textPaint);
        textPaint.setUnderlineText(true);
        Context context = this.fragment.requireContext();
        textPaint.setColor(ContextCompat.getColor((Context)context, (int)R.color.gold));
    }
}
