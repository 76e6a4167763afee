/*
 * Helpers for ripple colors built from ColorStateLists: picking a state's color with doubled
 * alpha, replacing a null list, and testing whether a state set is both enabled and active.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import app.graphics.ColorHelper;

public class RippleColors {
    public static final int[] STATE_PRESSED_SET = {16842919};
    public static final int[] STATE_SELECTED_PRESSED_SET = {16842913, 16842919};
    public static final int[] STATE_SELECTED_SET = {16842913};
    public static final int[] STATE_ENABLED_PRESSED_SET = {16842910, 16842919};
    public static final String TAG = RippleColors.class.getSimpleName();

    public static int withDoubledAlpha(ColorStateList colorStateList, int[] stateSet) {
        int color;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
        } else {
            color = 0;
        }
        // Alpha doubles and is capped at 255, so alpha 100 gives 200 and alpha 200 gives 255; a
        // null list gives color 0, so alpha 0.
        return ColorHelper.withAlpha(color, Math.min(Color.alpha(color) * 2, 255));
    }

    public static ColorStateList sanitizeColorStateList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            // Only warns, on SDK 27 and lower, when the default color is fully transparent but the
            // enabled-pressed color is not; the list is returned unchanged either way.
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(STATE_ENABLED_PRESSED_SET, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return colorStateList;
        }
        // A null list becomes a single-color list of 0.
        return ColorStateList.valueOf(0);
    }

    public static boolean isEnabledAndActive(int[] stateSet) {
        boolean enabled = false;
        boolean active = false;
        for (int state : stateSet) {
            if (state == 16842910) {
                enabled = true;
            } else if (state == 16842908 || state == 16842919 || state == 16843623) {
                active = true;
            }
        }
        // Both kinds must appear. A set holding only the value that STATE_ENABLED_PRESSED_SET
        // starts with, or only one of the three others, gives false, and so does an empty set.
        if (!enabled || !active) {
            return false;
        }
        return true;
    }
}
