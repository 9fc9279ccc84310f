package fm.mumo.music.android.screens.widgets

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import java.lang.ref.WeakReference

/**
 * Formats a Brazilian phone number while it is typed: "(11) 1234-5678" up to 10 digits,
 * "(11) 9 1234-5678" with 11. Holds the field weakly and ignores the changes it makes itself.
 */
class BRPhoneFormatter(private val editText: WeakReference<EditText>) : TextWatcher {

    private var isFormatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (isFormatting || s == null) return

        val digits = s.toString().replace("[^0-9]".toRegex(), "")
        val mask = if (digits.length > 10) MaskInput.MaskType.CEL else MaskInput.MaskType.TEL
        // Trailing literals are dropped so that deleting never gets stuck on one of them.
        val formatted = (MaskInput.mask(mask, digits) ?: "").trimEnd { !it.isDigit() }
        if (formatted == s.toString()) return

        isFormatting = true
        s.replace(0, s.length, formatted)
        isFormatting = false
        editText.get()?.let { it.setSelection(it.length()) }
    }
}
