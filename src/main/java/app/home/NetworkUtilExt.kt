// NetworkUtilKt.ifNullOrEmpty as the Kotlin extension function the .kt screens call.
package app.home

fun String?.ifNullOrEmpty(fallback: String): String = NetworkUtilKt.ifNullOrEmpty(this, fallback)
