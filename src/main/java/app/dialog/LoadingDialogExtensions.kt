// Showing the shared loading dialog, as the Kotlin extension function the .kt screens call.
package app.dialog

import androidx.fragment.app.FragmentManager

fun FragmentManager.showLoadingDialog() = LoadingDialogManager.show(this, null)
