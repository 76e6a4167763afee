/*
 * Opens the platform date picker on today moved by dayOffset days, bounded by the optional minimum
 * and maximum calendars. A chosen date is formatted as dd/MM/yyyy; when a minimum exists and the
 * chosen day is not after it, the minimum's day is used instead. selectDate then passes the string
 * to onDateSelected and the whole days from today to that date, as a string, to onDayDifference. A
 * restore through the no-argument constructor leaves the callbacks null, so onCreate dismisses the
 * fragment.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import app.orderhistory2.CurveUtil;
import app.permission.PermissionDialog;
import com.or.cafe_amazon.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DatePickerDialogFragment extends PermissionDialog implements DatePickerDialog.OnDateSetListener {

    /**
     * Lower bound for the picker and for the clamp in onDateSet; null means neither applies.
     */
    public final Calendar minDate;

    /**
     * Only bounds the picker; a chosen date is not compared with it.
     */
    public final Calendar maxDate;

    /**
     * Days added to today to choose the date the picker opens on.
     */
    public final Integer dayOffset;

    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onDateSelected;

    /**
     * Receives the day count that selectDate computes, as a decimal string.
     */
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onDayDifference;

    // The bits of mask choose the defaults of the optional arguments.
    public DatePickerDialogFragment(Calendar calendar, Calendar calendar2, Integer num, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, int mask) {
        super();
        // Bit 2 forces maxDate to null and bit 4 forces dayOffset to 0, so mask 6 does both; other
        // bits have no effect and the remaining arguments are kept as given.
        calendar2 = (mask & 2) != 0 ? null : calendar2;
        num = (mask & 4) != 0 ? Integer.valueOf(0) : num;
        this.minDate = calendar;
        this.maxDate = calendar2;
        this.dayOffset = num;
        this.onDateSelected = function1;
        this.onDayDifference = function12;
    }

    /**
     * The framework's constructor for a restore. The callbacks are not kept, so the picker closes
     * (onCreate).
     */
    public DatePickerDialogFragment() {
        this(null, null, null, null, null, 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.onDateSelected == null) {
            dismiss();
        }
    }

    /**
     * Throws ParseException when the argument does not match dd/MM/yyyy; onDateSelected has
     * already been skipped in that case since parsing comes first.
     */
    public final void selectDate(String str) throws ParseException {
        Integer num = 0;
        Calendar calendar = Calendar.getInstance();
        // The offset is a fixed 0, so the base is the current day, not dayOffset.
        calendar.add(6, CurveUtil.orZero(num));
        int day = calendar.get(5);
        int month = calendar.get(2) + 1;
        int year = calendar.get(1);
        Object[] objArr = new Object[3];
        objArr[0] = Integer.valueOf(day);
        objArr[1] = Integer.valueOf(month);
        objArr[2] = Integer.valueOf(year);
        // Formatting and reparsing drops the time of day, so both dates sit at midnight and their
        // difference is whole days; three days ahead gives 259200000 ms, which converts to 3.
        String format = String.format("%02d/%02d/%04d", Arrays.copyOf(objArr, 3));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Date parse = simpleDateFormat.parse(format);
        Date parse2 = simpleDateFormat.parse(str);
        long timeInMillis = (parse2 == null ? 0L : parse2.getTime()) - (parse != null ? parse.getTime() : 0L);
        long days = TimeUnit.DAYS.convert(timeInMillis, TimeUnit.MILLISECONDS);
        this.onDateSelected.invoke(str);
        this.onDayDifference.invoke(String.valueOf(days));
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        try {
            kotlin.Unit result;
            // The picker's month is zero-based, so it gets +1 to match the MM field.
            String format = String.format("%02d/%02d/%04d", Arrays.copyOf(new Object[]{Integer.valueOf(dayOfMonth), Integer.valueOf(month + 1), Integer.valueOf(year)}, 3));
            Calendar calendar = this.minDate;
            if (calendar == null) {
                result = null;
            } else {
                Integer num = 0;
                if (calendar != null) {
                    // Adding zero days leaves minDate unchanged.
                    calendar.add(6, CurveUtil.orZero(num));
                }
                Integer minYear = num;
                Integer minDay = calendar == null ? null : Integer.valueOf(calendar.get(5));
                Integer minMonth = calendar != null ? Integer.valueOf(calendar.get(2) + 1) : null;
                if (calendar != null) {
                    minYear = Integer.valueOf(calendar.get(1));
                }
                String format2 = String.format("%02d/%02d/%04d", Arrays.copyOf(new Object[]{minDay, minMonth, minYear}, 3));
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                Date parse = simpleDateFormat.parse(format);
                Date parse2 = simpleDateFormat.parse(format2);
                // Selected date minus minimum in milliseconds; picking the minimum's own day gives
                // 0, so the branch below still goes through the minimum's string.
                long timeInMillis = (parse == null ? 0L : parse.getTime()) - (parse2 == null ? 0L : parse2.getTime());
                // A date not after the minimum date is replaced by the minimum date.
                if (TimeUnit.DAYS.convert(timeInMillis, TimeUnit.MILLISECONDS) <= 0) {
                    selectDate(format2);
                } else {
                    selectDate(format);
                }
                result = kotlin.Unit.INSTANCE;
            }
            // With no minimum date, the picked date is reported unchanged.
            if (result == null) {
                selectDate(format);
            }
        } catch (Throwable thrown) {
            // ParseException is checked and onDateSet cannot declare it, so it leaves through
            // rethrow unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Calendar calendar = Calendar.getInstance();
        // dayOffset goes through CurveUtil.orZero before being added as days to today.
        calendar.add(6, CurveUtil.orZero(this.dayOffset));
        int day = calendar.get(5);
        int month = calendar.get(2);
        int year = calendar.get(1);
        Context context = getContext();
        // Without a context no picker is built and the superclass dialog is returned.
        DatePickerDialog datePickerDialog = context == null ? null : new DatePickerDialog(context, R.style.Calendar, this, year, month, day);
        Calendar minCalendar = this.minDate;
        if (minCalendar != null && datePickerDialog != null) {
            // setMinDate and setMaxDate take epoch milliseconds, hence getTime().getTime().
            datePickerDialog.getDatePicker().setMinDate(minCalendar.getTime().getTime());
        }
        Calendar maxCalendar = this.maxDate;
        if (maxCalendar != null && datePickerDialog != null) {
            datePickerDialog.getDatePicker().setMaxDate(maxCalendar.getTime().getTime());
        }
        return datePickerDialog == null ? super.onCreateDialog(bundle) : datePickerDialog;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
