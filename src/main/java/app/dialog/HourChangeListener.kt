/*
 * Records the hour chosen on the hour picker and resets the minute to that hour's first available
 * minute, falling back to "00". The chosen hour and minute sit in shared Ref holders that the
 * dialog's confirm button reads later. If the new hour offers more than one minute, the minute
 * picker is refilled and gets a fresh PickerValueListener. Otherwise a plain text view shows the
 * single minute.
 */
package app.dialog

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import app.login3.gone
import com.or.cafe_amazon.model.order.AvailableTime
import kotlin.jvm.internal.Ref

class HourChangeListener(
    private val selectedHour: Ref.ObjectRef<String>,
    private val hours: List<String?>,
    private val selectedMinute: Ref.ObjectRef<String>,
    private val availableTimes: ArrayList<AvailableTime>,
    s: String,
    private val minutePicker: NumberPicker?,
    private val minuteView: TextView?,
) : NumberPicker.OnValueChangeListener {


    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        val callback = TimePickerDialogFragment.callback
        // The picker index indexes both hours and availableTimes, so the two lists must line up
        // entry for entry.
        selectedHour.element = hours[newVal].toString()
        // Update minutes based on selected hour
        val minute = try {
            availableTimes[newVal].minutes?.firstOrNull() ?: "00"
        } catch (e: Exception) {
            "00"
        }
        selectedMinute.element = minute
        if ((availableTimes[newVal].minutes?.size ?: 0) > 1) {
            // The old labels are cleared and the range shrunk before the new labels go in, so the
            // previous array never has to cover a range it does not fit.
            minutePicker?.minValue = 0
            minutePicker?.maxValue = 1
            minutePicker?.displayedValues = null

            val minutes = try {
                availableTimes[newVal].minutes?.toTypedArray()
            } catch (e: Exception) {
                arrayOf("00")
            }
            // For example, three minutes give a top index of 2.
            val maxMinuteIndex = if ((minutes?.size ?: 0) - 1 > 0) (minutes?.size ?: 0) - 1 else 1
            minutePicker?.value = 0
            minutePicker?.minValue = 0
            minutePicker?.maxValue = maxMinuteIndex
            minutePicker?.displayedValues = minutes
            minutePicker?.wrapSelectorWheel = false

            minutePicker?.setOnValueChangedListener(
                PickerValueListener(selectedMinute, minutes, "00", 2)
            )
            minutePicker?.visibility = View.VISIBLE
            minuteView?.gone()
        } else {
            minuteView?.text = selectedMinute.element
            minutePicker?.gone()
            minuteView?.visibility = View.VISIBLE
        }
    }
}
