/*
 * Builds a bottom-aligned dialog that the user cannot cancel and that offers a time from the
 * "available_time" argument, where each entry holds an hour and its minutes. The selected hour and
 * minute live in Ref holders that start at the first entry and are updated by HourChangeListener
 * and PickerValueListener. Confirming joins them as "hour:minute" and hands the result to the
 * companion callback, so that callback must be set before the dialog is shown. Hour and minute
 * each use a NumberPicker only when there is more than one choice, and a TextView otherwise.
 */
package app.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import app.login3.gone
import app.login3.setDebouncedClickListener
import app.login3.visible
import app.orderhistory2.orZero
import app.permission.PermissionDialog
import com.or.cafe_amazon.R
import com.or.cafe_amazon.model.order.AvailableTime
import kotlin.jvm.internal.Ref

class TimePickerDialogFragment : PermissionDialog() {

    interface TimeSelectionCallback {
        fun onTimeSelected(slot: String)
        fun onCancel()
    }

    /**
     * The callback is static, so every instance of the dialog reports to the same receiver.
     */
    companion object {
        @JvmField
        var callback: TimeSelectionCallback? = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val availableTimes = arguments?.getParcelableArrayList<AvailableTime>("available_time")

        // With no attached activity the dialog stays null, and every step below is skipped through
        // safe calls.
        val dialog = activity?.let {
            val builder = com.afollestad.materialdialogs.MaterialDialog.Builder(it)
            builder.customView(R.layout.dialog_available_time, false)
            builder.cancelable(false)
            builder.build()
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM

        val view = dialog?.customView
        val npHour = view?.findViewById<NumberPicker>(R.id.npHour)
        val npMinute = view?.findViewById<NumberPicker>(R.id.npMinute)

        val tvHour = view?.findViewById<TextView>(R.id.tvHour)
        val tvMinute = view?.findViewById<TextView>(R.id.tvMinute)
        val btnConfirm = view?.findViewById<Button>(R.id.btnConfirm)



        // Ref holders let the listeners change the selection that the confirm click reads.
        val selectedHour = Ref.ObjectRef<String>()
        selectedHour.element = availableTimes?.firstOrNull()?.hour ?: "00"

        val selectedMinute = Ref.ObjectRef<String>()
        selectedMinute.element = availableTimes?.firstOrNull()?.minutes?.firstOrNull() ?: "00"

        // Pickers are built only when the first hour string is longer than one character, for
        // example "09". Otherwise the defaults are shown as plain text.
        if (availableTimes?.firstOrNull()?.hour?.length.orZero() > 1) {


            if (availableTimes.isNullOrEmpty()) {
                callback?.onCancel()
                dialog?.dismiss()
            } else {
                try {
                    val hours = availableTimes.map { it.hour }

                    // For example, four hours give a top index of 3.
                    val maxHourIndex = if (hours.size - 1 > 0) hours.size - 1 else 1

                    if (hours.size > 1) {
                        npHour?.value = 0
                        npHour?.minValue = 0
                        npHour?.maxValue = maxHourIndex
                        npHour?.displayedValues = hours.toTypedArray()
                        npHour?.wrapSelectorWheel = false
                        npHour?.setOnValueChangedListener(
                                HourChangeListener(
                                    selectedHour,
                                    hours,
                                    selectedMinute,
                                    availableTimes,
                                    "00",
                                    npMinute,
                                    tvMinute
                                )
                            )
                        //HOUR CHANGE
                    } else {
                        tvHour?.text = selectedHour.element
                        npHour?.gone()
                        tvHour?.visible()
                    }


                    // The initial minutes come from the first entry, which matches the default
                    // selected hour.
                    val minutes = try {
                        availableTimes.firstOrNull()?.minutes?.toTypedArray()
                    } catch (e: Exception) {
                        arrayOf("00")
                    }
                    if ((availableTimes.firstOrNull()?.minutes?.size ?: 0) > 1) {
                        val maxMinuteIndex = if ((minutes?.size ?: 0) - 1 > 0) (minutes?.size ?: 0) - 1 else 1
                        npMinute?.minValue = 0
                        npMinute?.maxValue = maxMinuteIndex
                        npMinute?.displayedValues = minutes // set all minutes for selected hour
                        npMinute?.wrapSelectorWheel = false

                        // The last argument is 1 when the hour picker is in use and 0 otherwise.
                        npMinute?.setOnValueChangedListener(
                            PickerValueListener(selectedMinute, minutes, "00", if (hours.size > 1) 1 else 0)
                        )



                        npMinute?.visible()
                        tvMinute?.gone()
                    } else {
                        // With one minute or none, the text shows the first minute or else the
                        // default selection.
                        tvMinute?.text = minutes?.firstOrNull() ?: selectedMinute.element
                        npMinute?.gone()
                        tvMinute?.visible()
                    }


                    // Showing the hour picker after the minute setup leaves a single-hour list
                    // with its text view instead.
                    if (hours.size > 1) {
                        npHour?.visible()
                        tvHour?.gone()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback?.onCancel()
                    dialog?.dismiss()
                }
            }
        } else {
            tvHour?.text = selectedHour.element
            tvMinute?.text = selectedMinute.element
            npHour?.gone()
            npMinute?.gone()
            tvHour?.visible()
            tvMinute?.visible()
        }



        // Sends whatever the listeners last stored, so hour "10" and minute "30" give "10:30".
        btnConfirm?.setDebouncedClickListener {
            callback?.onTimeSelected("${selectedHour.element}:${selectedMinute.element}")
            dialog?.dismiss()
        }



        // Falls back to the base dialog when no activity was available to build one.
        return dialog ?: super.onCreateDialog(savedInstanceState)
    }
}
