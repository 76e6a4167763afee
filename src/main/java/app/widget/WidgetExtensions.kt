// The helpers of ImageViewsKt and TextFieldsKt as the Kotlin extension functions the .kt screens call.
package app.widget

import android.widget.EditText
import android.widget.ImageView

fun EditText.addTextChangedCallback(action: () -> Unit) = TextFieldsKt.addTextChangedCallback(this) { action() }

fun EditText.textValue(): String = TextFieldsKt.getTextString(this)

fun ImageView.loadResourceAsBitmap(resource: Int) = ImageViewsKt.loadResourceAsBitmap(this, resource)

fun ImageView.tintFromResource(colorRes: Int) = ImageViewsKt.tintFromResource(this, colorRes)
