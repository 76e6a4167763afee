/*
 * Handles NumberPicker value changes by storing the string at the new index of values into a
 * shared ObjectRef, so the code that owns that holder can read the latest pick once the picker is
 * done. A null values array or null entry stores defaultTime. The kind field selects among three
 * branches that do the same lookup, with one difference: only the default branch catches
 * exceptions from the array access. Constructor arguments come in a different order from the
 * fields, with kind last.
 */
package app.dialog;

import android.widget.NumberPicker;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    /**
     * Shared with whoever created the listener; each value change overwrites its element.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<String> minute;
    public final String[] values;
    public final String defaultTime;

    public PickerValueListener(kotlin.jvm.internal.Ref.ObjectRef minute, String[] values, String defaultTime, int kind) {
        this.kind = kind;
        this.minute = minute;
        this.values = values;
        this.defaultTime = defaultTime;
    }

    // Stores the picked value, falling back to the default time when there is none.
    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        String str;
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Ref.ObjectRef<String> minuteRef = this.minute;
                String[] strArr = this.values;
                String str2 = this.defaultTime;
                TimePickerDialogFragment.Companion companion = TimePickerDialogFragment.Companion;
                // For example values {"00", "15", "30"} with newVal 2 stores "30"; a null array or
                // null entry keeps defaultTime.
                if (strArr != null && (str = strArr[newVal]) != null) {
                    str2 = str;
                }
                minuteRef.element = str2;
                return;
            case 1:
                kotlin.jvm.internal.Ref.ObjectRef<String> minuteRef2 = this.minute;
                String[] strArr2 = this.values;
                String str3 = this.defaultTime;
                TimePickerDialogFragment.Companion companion2 = TimePickerDialogFragment.Companion;
                if (strArr2 != null && (str = strArr2[newVal]) != null) {
                    str3 = str;
                }
                minuteRef2.element = str3;
                return;
            default:
                kotlin.jvm.internal.Ref.ObjectRef<String> minuteRef3 = this.minute;
                String[] strArr3 = this.values;
                String str4 = this.defaultTime;
                TimePickerDialogFragment.Companion companion3 = TimePickerDialogFragment.Companion;
                if (strArr3 != null) {
                    // Only this branch catches an exception from the lookup, such as an index past
                    // the array's end; the catch then stores defaultTime.
                    try {
                        str = strArr3[newVal];
                        if (str != null) {
                            str4 = str;
                        }
                    } catch (Exception unused) {
                    }
                }
                minuteRef3.element = str4;
                return;
        }
    }
}
