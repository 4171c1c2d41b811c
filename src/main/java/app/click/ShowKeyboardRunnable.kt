/*
 * Raises the soft keyboard for the preview activity's text field when run. The field is read from
 * the shared ObjectRef only at that moment, so whatever it holds then is used.
 */
package app.click

import android.content.Context
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.PreviewActivity
import kotlin.jvm.internal.Ref

class ShowKeyboardRunnable(val activity: PreviewActivity, val editText: Ref.ObjectRef<EditText>) : Runnable {

    override fun run() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText.element, InputMethodManager.SHOW_IMPLICIT)
        // The window's soft input state is also set to visible, in addition to the input method
        // manager request above.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }
}
