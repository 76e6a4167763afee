/*
 * Sets a TextView's text to the given string followed by the value as formatted by PriceFormatter,
 * so the string serves as a prefix.
 */
package checkout;

import android.widget.TextView;

import bluecard.register.PriceFormatter;

public final class PriceTextBinder {

    public static void setPriceText(double value, String string, TextView view) {
        view.setText(string + PriceFormatter.format(Double.valueOf(value)));
    }
}
