// Text colouring as the Kotlin extension function the .kt screens call.
package app.text

import android.widget.TextView
import coupon.search.ArrayHelper

fun TextView.tintText(colorRes: Int) = ArrayHelper.setTextColorRes(this, colorRes)
