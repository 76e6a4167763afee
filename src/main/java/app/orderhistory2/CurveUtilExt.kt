// CurveUtil's helper as the Kotlin extension function the .kt screens call.
package app.orderhistory2

fun Int?.orZero(): Int = CurveUtil.unboxOrZero(this)
