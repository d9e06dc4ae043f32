/*
 * Opens and closes the soft keyboard for an EditText; closing is delegated to the hideKeyboard
 * extension.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object SearchInputHelper {
    fun showKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT makes a soft request that the system may ignore when the view lacks focus.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(editText: EditText) {
        editText.hideKeyboard()
    }
}
