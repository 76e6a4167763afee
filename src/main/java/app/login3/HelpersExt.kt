// The view helpers of Helpers.java as the Kotlin extension functions the .kt screens call.
package app.login3

import android.view.View
import app.orderhistory2.CurveUtil

fun View.gone() = Helpers.gone(this)

fun View.visible() = Helpers.visible(this)

fun View.invisible() = Helpers.invisible(this)

fun View.setDebouncedClickListener(action: () -> Unit) = Helpers.setDebouncedClickListener(this) { action() }

fun Int?.unboxOrZero(): Int = CurveUtil.unboxOrZero(this)
