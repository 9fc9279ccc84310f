/*
 * A themed dialog that shows an optional icon and message with OK and Cancel buttons, all
 * configured through public fields. onCreate reads those fields once, so they have to be set
 * before the dialog is first shown. Both buttons call dismiss by default. Replacing an action
 * replaces that behaviour, so a custom action must dismiss the dialog itself if it should close.
 */
package fm.mumo.music.android.screens.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import fm.mumo.music.R

open class GenericTVDialog constructor(context: Context)
    : Dialog(context, R.style.AppTheme_TV_Dialog) {

    var dismissOnClick = false

    var icon: Int? = null
    var message: Int? = null

    private val defaultAction: (Dialog) -> Unit = { dialog ->
        dialog.dismiss()
    }

    var buttonCancelAction: (Dialog) -> Unit = defaultAction
    var buttonOkAction: (Dialog) -> Unit = defaultAction

    var showOkButton = true
    var showCancelButton = true


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tv_generic)

        val iconView = findViewById<ImageView>(R.id.icon)!!
        icon?.let {
            iconView.setImageDrawable(iconView.resources.getDrawable(it, iconView.context.theme))
        }

        val messageView = findViewById<TextView>(R.id.message)!!
        message?.let {
            messageView.setText(it)
        }

        val okButton = findViewById<Button?>(R.id.ok_button)!!.apply {
            setOnClickListener {
                buttonOkAction(this@GenericTVDialog)
            }
            visibility = if (showOkButton) View.VISIBLE else View.GONE
        }

        val cancelButton = findViewById<Button?>(R.id.cancel_button)!!.apply {
            setOnClickListener {
                buttonCancelAction(this@GenericTVDialog)
            }
            visibility = if (showCancelButton) View.VISIBLE else View.GONE
        }
        // The focus request is posted so it runs once the view is attached and laid out.
        cancelButton.post {
            cancelButton.requestFocus()
        }

        val layout = findViewById<LinearLayout?>(R.id.error_layout)!!

        // With no visible buttons, the layout takes focus so a remote's select key reaches its
        // click listener and dismisses the dialog.
        if (!showOkButton && !showCancelButton && dismissOnClick) {
            layout.post {
               layout.requestFocus()
            }
        }

        if (dismissOnClick) {
            layout.setOnClickListener {
               dismiss()
            }
        }
    }
}
