/*
 * Extension functions on Android views for value animation, hiding the keyboard, finding the
 * hosting Activity, toasts placed beside a view, bottom and top snackbars, Glide image loading,
 * and small visibility and text-style helpers. toast finds the Activity with getActivity, then
 * uses the window's visible frame to turn the view's window position into gravity offsets. The
 * snackbar and topSnackbar overloads that take a resource id resolve it through getString and pass
 * the text to the CharSequence overloads. hideKeyboardOnFocus calls hideKeyboard each time the
 * view gains focus.
 */
package fm.mumo.music.utils.extensions

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Paint
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar

import fm.mumo.music.R
import fm.mumo.music.android.screens.widgets.MaskInput

import org.jetbrains.anko.displayMetrics

/**
 * The values go straight to ValueAnimator.ofInt, so action reads the current value from the
 * animator it receives on every frame; duration is in milliseconds.
 */
fun View.doActionWithAnimation(action: (ValueAnimator) -> Unit, duration: Long = 200, vararg values: Int) {
    ValueAnimator.ofInt(*values).apply {
        addUpdateListener {
            action(it)
        }
        setDuration(duration)
        start()
    }
}

/**
 * setOnFocusChangeListener replaces any focus listener already set on this view.
 */
fun View.hideKeyboardOnFocus() {
    setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            hideKeyboard()
        }
    }
}

/**
 * Unwraps ContextWrapper layers through baseContext until one is an Activity, and returns null
 * when the chain ends without finding one.
 */
fun View.getActivity(): Activity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

// Shows the toast placed next to this view on the given side
fun View.toast(@StringRes message: Int, position: ToastPosition = ToastPosition.BOTTOM){

    // The toast is created before the Activity check, so when getActivity returns null the
    // function returns without showing it.
    val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)

    val activity = getActivity() ?: return

    val window = activity.window

    val viewFrame = Rect()

    window.decorView.getWindowVisibleDisplayFrame(viewFrame)

    val viewLocation = IntArray(2)
    getLocationInWindow(viewLocation)

    // Offsets of the view from the top-left of the visible frame; for example, a view at window
    // (40, 300) with a frame top of 75 gives (40, 225).
    val leftMarginError = viewLocation[0] - viewFrame.left
    val topMarginError = viewLocation[1] - viewFrame.top

    val displayMetrics = context.displayMetrics
    val deviceWidth =  displayMetrics.widthPixels
    val deviceHeight = displayMetrics.heightPixels

    // UNSPECIFIED lets the toast view measure to its natural size, so the device size is only a
    // hint.
    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.UNSPECIFIED)
    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceHeight, View.MeasureSpec.UNSPECIFIED)

    val view = toast.view
    // When toast.view is null, measuring and gravity are skipped and the toast shows in its
    // default place.
    view?.let {
        view.measure(widthMeasureSpec, heightMeasureSpec)

        val toastWidth = view.measuredWidth
        val toastHeight = view.measuredHeight

        // The gap between view and toast is a screen width divided by 80 in integer arithmetic, so
        // 1080 px gives 13.
        val paddingWidth = displayMetrics.widthPixels/80

        // Here measuredWidth and measuredHeight belong to the anchor view, and toastWidth and
        // toastHeight to the toast. With TOP or LEFT gravity, BOTTOM and an anchor at (40, 225)
        // sized 200×50, plus a toast 300 wide, gives x = 40 + 100 − 150 = −10 and y = 225 + 50 +
        // 13 = 288.
        when(position){
            ToastPosition.RIGHT ->{
                toast.setGravity(Gravity.TOP or Gravity.LEFT, leftMarginError+measuredWidth+paddingWidth, topMarginError)
            }
            ToastPosition.LEFT ->{
                toast.setGravity(Gravity.TOP or Gravity.LEFT, leftMarginError-toastWidth-paddingWidth, topMarginError)
            }
            ToastPosition.TOP ->{
                toast.setGravity(Gravity.TOP or Gravity.LEFT, (leftMarginError + (measuredWidth/2)) - (toastWidth/2), topMarginError-toastHeight-paddingWidth)
            }
            ToastPosition.BOTTOM ->{
                toast.setGravity(Gravity.TOP or Gravity.LEFT, (leftMarginError + (measuredWidth/2)) - (toastWidth/2), topMarginError+measuredHeight+paddingWidth)
            }
            // LEFT_ variants put the toast's right edge on the view's left edge with no gap, and
            // RIGHT_ variants align the left edges.
            ToastPosition.LEFT_BOTTOM -> {
                toast.setGravity(Gravity.TOP or Gravity.LEFT, leftMarginError-toastWidth, topMarginError+measuredHeight+paddingWidth)
            }
            ToastPosition.LEFT_TOP -> {
                toast.setGravity(Gravity.TOP or Gravity.LEFT, leftMarginError-toastWidth, topMarginError-toastHeight-paddingWidth)
            }
            ToastPosition.RIGHT_BOTTOM -> {
                toast.setGravity(Gravity.TOP or Gravity.LEFT, leftMarginError, topMarginError+measuredHeight+paddingWidth)
            }
            ToastPosition.RIGHT_TOP -> {
                toast.setGravity(Gravity.TOP or Gravity.LEFT, leftMarginError, topMarginError-toastHeight-paddingWidth)
            }
        }
    }
    toast.show()
}

fun View.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.snackbar(messageId: Int, duration: Int = Snackbar.LENGTH_SHORT, showActionDismiss: Boolean = false) {
    snackbar(getString(messageId), duration, showActionDismiss)
}

fun View.snackbar(message: CharSequence, duration: Int = Snackbar.LENGTH_SHORT, showActionDismiss: Boolean = false) {
    val snackbar = Snackbar.make(this, message, duration)
    if (showActionDismiss) {
        // The action dismisses the same snackbar, so the user can close it before its duration
        // ends.
        snackbar.setAction(R.string.button_snackbar_dismiss) { snackbar.dismiss() }
    }
    snackbar.show()
}

fun View.topSnackbar(messageId: Int, duration: Int = TSnackbar.LENGTH_LONG) {
    topSnackbar(getString(messageId), duration)
}

fun View.topSnackbar(message: CharSequence, duration: Int = TSnackbar.LENGTH_LONG) {
    val snackbar = TSnackbar.make(this, message, duration)
    val snackbarView = snackbar.view
    snackbarView.setBackgroundResource(R.color.mini_player_bg)
    // If the layout has no view with this id, only the background is changed.
    val tvMessage = snackbarView.findViewById<TextView>(R.id.snackbar_text)
    // setLines reserves three lines of height even for short messages.
    tvMessage?.setLines(3)
    tvMessage?.maxLines = 3
    tvMessage?.setTextColor(ResourcesCompat.getColor(resources, R.color.mini_player_text, context.theme))
    snackbar.show()
}

fun View.getString(@StringRes resId: Int): String {
    return context.getString(resId)
}

/**
 * The placeholder defaults to the error drawable, so one resource covers both unless a placeholder
 * is passed.
 */
fun ImageView.loadImageUrl(imageUrl: String? = null, @DrawableRes errorImageRes: Int? = null, @DrawableRes placeholderRes: Int? = errorImageRes) {
    val options = RequestOptions().apply {
        errorImageRes?.let { error(errorImageRes) }
        placeholderRes?.let { placeholder(placeholderRes) }
    }

    // A null or empty URL becomes a fixed string, so Glide always gets a non-null model, and the
    // error drawable from options applies when loading fails.
    val url = if (imageUrl.isNullOrEmpty()) "url_empty" else imageUrl

    Glide.with(this)
        .load(url)
        .apply(options)
        .into(this)
}

fun View.startRotationVertically(){
    val animation = AnimationUtils.loadAnimation(context, R.anim.rotate_vertically) as RotateAnimation
    // fillAfter keeps the view in its final rotated state after the animation ends.
    animation.fillAfter = true
    setAnimation(animation)
}

fun View.isShowing(show : Boolean) {
    // GONE also removes the view from layout, unlike INVISIBLE.
    visibility = if (show) View.VISIBLE else View.GONE
}

fun TextView.setUnderline(){
    // The OR keeps the existing paint flags and adds underline.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun EditText.addPhoneNumberMask() {
    val mask = MaskInput.insert(MaskInput.MaskType.CEL, this)
    // Each call adds another watcher, so calling it twice masks the same edits twice.
    addTextChangedListener(mask)
}
