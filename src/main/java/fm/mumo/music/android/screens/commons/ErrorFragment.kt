/*
 * Shows an error message with an optional retry button. newInstance stores the message and the
 * callback as plain fields, not in the arguments bundle. onViewCreated fills the text and shows
 * the button only when a callback is present.
 */
package fm.mumo.music.android.screens.commons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import fm.mumo.music.R
import org.jetbrains.anko.onClick

class ErrorFragment : Fragment() {

    /**
     * Valid only after onCreateView has returned a view. Reading it earlier throws on view!!. Both
     * are looked up each time, so a rebuilt view gets the message and the click.
     */
    private val textView
        get() = view!!.findViewById<TextView>(R.id.message_text)

    private val tryAgainButton
        get() = view!!.findViewById<TextView>(R.id.try_again_button)

    private var message: String? = null
    var onClickTryAgain: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null message shows an empty text.
        textView.text = message ?: ""
        if (onClickTryAgain != null) {
            tryAgainButton.visibility = View.VISIBLE
            // The callback is read at click time, so assigning onClickTryAgain later still takes
            // effect.
            tryAgainButton.onClick { onClickTryAgain?.invoke() }
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            tryAgainButton.visibility = View.INVISIBLE
        }
    }

    companion object {
        fun newInstance(message: String, onClickTryAgain: (() -> Unit)? = null): ErrorFragment {
            return ErrorFragment().also {
                it.message = message
                it.onClickTryAgain = onClickTryAgain
            }
        }
    }
}
