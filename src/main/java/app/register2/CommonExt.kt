// CommonKt.fragmentViewModel as the Kotlin extension function the .kt screens call.
package app.register2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

@Suppress("UNCHECKED_CAST")
fun <T : ViewModel> Fragment.fragmentViewModel(modelClass: Class<T>): T = CommonKt.fragmentViewModel(this, modelClass, null, 2) as T
