/*
 * Wraps Android logging so every tag passes through createTag, which combines it with a
 * "TransportRuntime." prefix, and formats messages before logging. Also blends colors, builds a
 * fixed-locale date-time format from two style codes, and reads theme attributes through
 * Material's attribute resolution.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Simple Ui util methods */
public class UiUtils {

    public static String createTag(String str) {
        return Strings.concat("TransportRuntime.", str);
    }

    /**
     * The message is formatted with String.format before Log.d is reached, so the formatting cost
     * is paid whether or not the tag is loggable.
     */
    public static void logDebugArgs(String tag, String format, Object... values) {
        Log.d(createTag(tag), String.format(format, values));
    }

    public static void logDebug(String tag, String format, Object value) {
        Log.d(createTag(tag), String.format(format, value));
    }

    public static void logError(String content, String message, Throwable tr) {
        Log.e(createTag(content), message, tr);
    }

    public static void logInfo(String tag, String format) {
        Log.i(createTag(tag), format);
    }

    /**
     * The foreground's own alpha is scaled and then composited over the background. For example, a
     * foreground alpha of 200 with foregroundAlpha 0.5 rounds to 100 before compositing.
     */
    public static int blendColors(int background, int foreground, float foregroundAlpha) {
        int blended =
            androidx.core.graphics.ColorUtils.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * foregroundAlpha));
        return androidx.core.graphics.ColorUtils.compositeColors(blended, background);
    }

    /**
     * fromValue selects the date part and toValue the time part. Styles 0 and 1 share the zoned
     * time pattern, so (2, 3) yields "MMM d, yyyy h:mm a". The date code is validated first, and
     * any code outside 0 to 3 throws. Locale.US is fixed, so month and day names are always
     * English.
     */
    public static DateFormat getDateFormat(int fromValue, int toValue) {
        String toPattern;
        String timePattern;
        switch (fromValue) {
            case 0:
                toPattern = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                toPattern = "MMMM d, yyyy";
                break;
            case 2:
                toPattern = "MMM d, yyyy";
                break;
            case 3:
                toPattern = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException(
                    IntStrings.concat("Unknown DateFormat style: ", fromValue));
        }

        final StringBuilder pattern = new StringBuilder();
        pattern.append(toPattern).append(" ");

        switch (toValue) {
            case 0:
            case 1:
                timePattern = "h:mm:ss a z";
                break;
            case 2:
                timePattern = "h:mm:ss a";
                break;
            case 3:
                timePattern = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException(
                    IntStrings.concat("Unknown DateFormat style: ", toValue));
        }
        pattern.append(timePattern);
        return new SimpleDateFormat(pattern.toString(), Locale.US);
    }

    public static int getAttrColor(View view, int attr) {
        // Throws when the view's theme does not define attr, naming the view's class in the
        // message.
        return com.google.android.material.resources.MaterialAttributes.resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    public static int getAttrValue(Context context, int id, int def) {
        TypedValue value = com.google.android.material.resources.MaterialAttributes.resolve(context, id);
        // value.data is the raw resolved word, and def is returned only when resolution finds
        // nothing.
        return value != null ? value.data:def;
    }
}
