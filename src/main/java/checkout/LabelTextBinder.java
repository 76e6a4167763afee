/*
 * Sets a TextView's text to the prefix, then one character, then a string.
 */
package checkout;

import android.widget.TextView;

public final class LabelTextBinder {

    public static void setLabelText(String prefix, char character, String string, TextView view) {
        view.setText(prefix + character + string);
    }
}
