/*
 * Builds and shows an AlertDialog from string resource ids and confirm or cancel callbacks held in
 * a single shared object. Callers chain builder, setTextLabels and setTextButtons, then call show.
 * Because the object is a singleton, labels and button texts stay from the previous dialog unless
 * set again, while builder replaces both callbacks, clearing any that are not passed.
 */
package fm.mumo.music.android.screens

import android.content.Context
import androidx.appcompat.app.AlertDialog

object AlertDialogCustom {
    private var onClickConfirm: (() -> Unit)? = null
    /**
     * Runs on the negative button and also when showing the dialog throws.
     */
    private var onclickCancel: (() -> Unit)? = null

    private var textButtonConfirmResource: Int? = null
    private var textButtonCancelResource: Int? = null

    private var textTitleResource: Int? = null
    private var textBodyResource: Int? = null
    private var alertDialog: AlertDialog? = null

    fun builder(
        _onClickConfirm: (() -> Unit)? = null,
        _onclickCancel: (() -> Unit)? = null
    ): AlertDialogCustom {
        this.onClickConfirm = _onClickConfirm
        this.onclickCancel = _onclickCancel

        return this
    }

    fun setTextLabels(titleResource: Int, bodyResource: Int): AlertDialogCustom {
        this.textTitleResource = titleResource
        this.textBodyResource = bodyResource

        return this
    }

    fun setTextButtons(buttonConfirmResource: Int, buttonCancelResource: Int): AlertDialogCustom {
        this.textButtonConfirmResource = buttonConfirmResource
        this.textButtonCancelResource = buttonCancelResource

        return this
    }

    fun show(context: Context?) {
        // A null context shows nothing and runs neither callback.
        context ?: return

        val alertBuilder = AlertDialog.Builder(context)

        setupButtons(alertBuilder)
        setupLabels(alertBuilder, context)

        // Keeps the last created dialog, replacing any earlier one.
        alertDialog = alertBuilder.create()

        try {
            alertDialog?.show()
        } catch (e: Exception) {
            // Treats a failed show as a cancel, so the caller still gets a result.
            onclickCancel?.invoke()
        }
    }

    private fun setupLabels(alertBuilder: AlertDialog.Builder, context: Context) {
        alertBuilder.setTitle(textTitleResource?.let { context.getString(it) })
            .setMessage(textBodyResource?.let { context.getString(it) })
    }

    private fun setupButtons(alertBuilder: AlertDialog.Builder) {
        alertBuilder.setPositiveButton(textButtonConfirmResource ?: 0) { _, _ ->
            onClickConfirm?.invoke()
        }
            .setNegativeButton(textButtonCancelResource ?: 0) { _, _ -> onclickCancel?.invoke() }
    }
}
