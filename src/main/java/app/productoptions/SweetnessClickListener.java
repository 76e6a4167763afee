/*
 * Passes the tapped Sweetness to SweetnessListener.onSweetnessSelected. The adapter sets $type to
 * 0, 1 or 2 depending on the row layout, but every branch makes the same call, so the outcome does
 * not depend on it.
 */
package app.productoptions;

import android.view.View;

import com.or.cafe_amazon.model.product.Sweetness;
import kotlin.jvm.internal.Intrinsics;

public final class SweetnessClickListener implements View.OnClickListener {
    /**
     * Checked by onClick, but no value changes what happens.
     */
    public final int $type;
    public final SweetnessAdapter.SweetnessListener listener;
    public final Sweetness sweetness;

    public SweetnessClickListener(SweetnessAdapter.SweetnessListener sweetnessListener, Sweetness sweetness, int i) {
        this.$type = i;
        this.listener = sweetnessListener;
        this.sweetness = sweetness;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$type;
        SweetnessAdapter.SweetnessListener sweetnessListener = this.listener;
        Sweetness sweetness = this.sweetness;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(sweetnessListener, "$listener");
                sweetnessListener.onSweetnessSelected(sweetness);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(sweetnessListener, "$listener");
                sweetnessListener.onSweetnessSelected(sweetness);
                break;
            default:
                Intrinsics.checkNotNullParameter(sweetnessListener, "$listener");
                sweetnessListener.onSweetnessSelected(sweetness);
                break;
        }
    }
}
