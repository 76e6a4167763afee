// The view helpers of app.login3.Helpers under the package some .kt screens import them from.
package app.extension

import android.view.View
import app.login3.Helpers

fun View.gone() = Helpers.gone(this)

fun View.visible() = Helpers.visible(this)

fun View.setDebouncedClickListener(action: () -> Unit) = Helpers.setDebouncedClickListener(this) { action() }
