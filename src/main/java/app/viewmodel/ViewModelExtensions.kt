// The view-model lookup the .kt screens call: the fragment's own ViewModelProvider.
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun <T : ViewModel> Fragment.obtainViewModel(modelClass: Class<T>): T = ViewModelProvider(this).get(modelClass)
