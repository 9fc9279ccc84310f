/*
 * Shows a loading view with a message. onCreateView picks the TV or phone layout and onViewCreated
 * fills in the text. newInstance stores the message in the arguments, and the message getter reads
 * it back from there.
 */
package fm.mumo.music.android.screens.commons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import fm.mumo.music.R
import fm.mumo.music.utils.extensions.isTv

class LoadingFragment : Fragment() {

    /**
     * Kept in the arguments by newInstance, so a fragment the system recreates shows it too. A null
     * message shows as empty text.
     */
    private val message: String?
        get() = arguments?.getString(MESSAGE_KEY)

    /**
     * Uses view!! lazily, so the first read must come after onCreateView has returned a view, as
     * it does in onViewCreated.
     */
    private val textView by lazy { view!!.findViewById<TextView>(R.id.message_text) }

    /**
     * A null context counts as not TV and gets the phone layout. attachToRoot is false because the
     * fragment manager adds the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(
            if (context?.isTv() == true) R.layout.tv_layout_loading else R.layout.fragment_loading,
            container,
            false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textView.text = message ?: ""
    }

    companion object {
        fun newInstance(message: String): LoadingFragment =
                LoadingFragment().apply { arguments = Bundle().apply { putString(MESSAGE_KEY, message) } }

        private const val MESSAGE_KEY = "message"
    }
}
