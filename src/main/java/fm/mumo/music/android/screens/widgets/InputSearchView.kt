/*
 * A LinearLayout that inflates a layout holding a SearchView, styles the SearchView's inner text
 * field and passes its focus and text changes to optional callbacks. Construction inflates first,
 * then reads the hint from the InputSearchView styled attributes and hands it to setupSearchView,
 * which looks up the views and installs the listeners. The focus and text listeners read the
 * callback fields when each event happens, so callbacks set after construction still take effect,
 * and events before that are dropped. Pressing the keyboard's Done action clears focus without
 * consuming the event.
 */
package fm.mumo.music.android.screens.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import fm.mumo.music.R

class InputSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in setupSearchView; if that setup throws, the exception is swallowed and reading
     * this property later throws UninitializedPropertyAccessException.
     */
    lateinit var searchView : SearchView
        private set
    private var searchViewText : TextView? = null

    private var onInputFocusChangeListener: OnInputFocusChangeListener? = null
    private var onInputTextChange: OnInputTextChange? = null

    init {
        // Inflation must come before setupSearchView, because its findViewById calls search the
        // inflated children.
        init(context)

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.InputSearchView,
            defStyleAttr,
            0
        )

        try {
            // Index 0 of the styled attribute array is used as the hint; getString gives null when
            // it is unset, leaving no hint.
            setupSearchView(
                a.getString(0)
            )
        } finally {
            a.recycle()
        }

    }

    private fun init(context: Context) {
        inflate(context, R.layout.layout_input_search_custom, this)
    }

    private fun setupSearchView(searchHintText: String?) {
        try {

            searchView = findViewById(R.id.search_view_input_search)

            val font = ResourcesCompat.getFont(context, R.font.roboto_medium)

            // search_src_text is the id of the SearchView's internal text field, so the font,
            // colors and listeners go on the field the user actually types in.
            searchViewText = searchView.findViewById<TextView>(R.id.search_src_text)
            searchViewText?.apply {
                typeface = font
                textSize = 14f
                setTextColor(resources.getColor(R.color.input_search_text_color))
                hint = searchHintText
                setHintTextColor(resources.getColor(R.color.input_search_hint_color))

                setOnFocusChangeListener { _, hasFocus ->
                    Log.d("TAG_SEARCH", "$hasFocus")
                    onInputFocusChangeListener?.onChange(hasFocus)
                }

                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        onInputTextChange?.onTextChanged(s)
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }

                addTextChangedListener(textWatcher)

                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        clearFocus()
                    }
                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling still runs after focus is cleared.
                    false
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setOnInputFocusChangeListener(onInputFocusChangeListener: OnInputFocusChangeListener) {
        this.onInputFocusChangeListener = onInputFocusChangeListener
    }

    /**
     * Only registers the callback; the change itself is reported from the text watcher.
     */
    fun onTextChanged(onInputTextChange: OnInputTextChange) {
        this.onInputTextChange = onInputTextChange
    }


    fun interface OnInputFocusChangeListener {
        fun onChange(hasFocus: Boolean)
    }

    fun interface OnInputTextChange {
        fun onTextChanged(text: CharSequence?)
    }

}
