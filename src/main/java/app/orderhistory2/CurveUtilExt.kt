// CurveUtil's helpers as the Kotlin extension functions the .kt screens call.
package app.orderhistory2

import android.view.View
import app.login3.Helpers

fun Int?.orZero(): Int = CurveUtil.unboxOrZero(this)

fun View.gone() = Helpers.gone(this)
