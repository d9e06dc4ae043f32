/*
 * Fetches a ViewModel from a provider by reified type, with no Class argument.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> ViewModelProvider.getViewModel() = this[VM::class.java]
