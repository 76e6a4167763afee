package coupon.search;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** The app's text-colour helper, which R8 placed in this package: colours a text from a colour resource. */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static void setTextColorRes(TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }

    public static void applyTextColor(TextView textView, int colorRes) {
        setTextColorRes(textView, colorRes);
    }
}
