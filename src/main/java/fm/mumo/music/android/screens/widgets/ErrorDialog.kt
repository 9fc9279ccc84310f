/*
 * Sets up the generic TV dialog as a buttonless error notice that closes on click, and fills in a
 * default icon and message only when the caller left them unset.
 */
package fm.mumo.music.android.screens.widgets

import android.content.Context
import android.os.Bundle

import fm.mumo.music.R

class ErrorDialog constructor(context: Context) :
        GenericTVDialog(context) {


    override fun onCreate(savedInstanceState: Bundle?) {
        showOkButton = false
        showCancelButton = false
        dismissOnClick = true

        if (icon == null) {
            icon = R.drawable.generic_error_icon
        }
        if (message == null) {
            message = R.string.message_error_generic
        }

        // These fields are set before super.onCreate because that method reads them.
        super.onCreate(savedInstanceState)
    }
}
