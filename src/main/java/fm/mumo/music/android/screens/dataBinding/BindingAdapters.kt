/*
 * Data-binding adapters that let layout XML attributes push values into views: remote images with
 * a placeholder, constraints, visibility, alpha, backgrounds, card strokes, tints, text and custom
 * widget states. The binding framework calls the matching adapter whenever a bound expression
 * changes, and each adapter works alone with no shared state. Most adapters return early on a null
 * value, which leaves the view as it was. Most also wrap the view update in a try/catch that
 * prints the stack trace instead of letting the exception reach the binding code.
 */
package fm.mumo.music.android.screens.dataBinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import fm.mumo.music.R
import fm.mumo.music.android.screens.widgets.OnboardingView
import fm.mumo.music.android.screens.widgets.OnboardingViewState
import fm.mumo.music.android.screens.widgets.WaveAnimationState
import fm.mumo.music.android.screens.widgets.WaveAnimationView
import fm.mumo.music.utils.extensions.loadImageUrl
import fm.mumo.music.utils.extensions.startRotationVertically

/**
 * With requireAll = false a layout may set only the URL; the missing placeholder then arrives as
 * null and falls back to big_placeholder.
 */
@BindingAdapter(value = ["app:loadImageUrl", "app:loadImagePlaceholderResource"], requireAll = false)
fun loadImageUrl(imageView: ImageView, imageUrl: String?, loadImagePlaceholderResource: Int?) {
    imageView.loadImageUrl(imageUrl, loadImagePlaceholderResource ?: R.drawable.big_placeholder)
}

@BindingAdapter(value = ["app:startToStartBinding"], requireAll = false)
fun View.setConstraintsBinding(startToStartId: Int) {
    try {
        (parent as? ConstraintLayout) ?: return
        with((layoutParams as ConstraintLayout.LayoutParams)) {
            startToStart = startToStartId
            // Assigning layoutParams back makes the view request a new layout, so the changed
            // start constraint takes effect.
            this@setConstraintsBinding.layoutParams = this
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:visibilityBinding")
fun View.setVisibilityBinding(isVisibility: Boolean?) {
    // A null binding value keeps the current visibility rather than hiding the view.
    isVisibility ?: return

    try {
        visibility = if (isVisibility) {
            View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
            View.GONE
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:alphaBinding")
fun View.setAlphaBinding(alphaValue: Double?) {
    alphaValue ?: return

    try {
        // The Double from the binding expression is narrowed to the Float that View.alpha takes,
        // so 0.5 becomes 0.5f.
        alpha = alphaValue.toFloat()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:srcCompatBinding")
fun ImageView.setImageResourceBinding(resource: Int?) {
    resource ?: return

    try {
        setImageResource(resource)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:backgroundBinding")
fun ImageView.setBackgroundResourceBinding(resource: Int?) {
    try {
        // Unlike the other resource adapters, a null resource clears the background instead of
        // being ignored.
        resource?.let { setBackgroundResource(resource) } ?: run {
            background = null
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:backgroundColorBinding")
fun View.setBackgroundColor(colorResource: Int?) {
    colorResource ?: return

    try {
        // The colour resource id is resolved to a colour int first; an unknown id throws, and the
        // catch below prints it.
        setBackgroundColor(context.resources.getColor(colorResource))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:startShimmerBinding")
fun ShimmerFrameLayout.setVisibilityLoadingShimmer(startAnimation: Boolean?) {
    startAnimation ?: return

    try {
        // Only visibility is toggled; the shimmer animation is not started or stopped here.
        visibility = if (startAnimation) View.VISIBLE else View.GONE
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:cardColorBinding")
fun CardView.setCardBackgroundBinding(colorRes: Int) {
    try {
        setCardBackgroundColor(context.resources.getColor(colorRes))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:strokeColorBinding")
fun MaterialCardView.setStrokeColorButton(colorRes: Int?) {
    colorRes ?: return

    try {
        // ContextCompat resolves the colour against the view's context; invalidate makes the card
        // redraw its stroke.
        strokeColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:strokeWidthBinding")
fun MaterialCardView.setStrokeWidthCardView(resourceDimen: Int?) {
    resourceDimen ?: return

    try {
        // The dimension resource is converted to whole pixels for the current screen density.
        strokeWidth = context.resources.getDimensionPixelSize(resourceDimen)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:textColorBinding")
fun TextView.setCardBackgroundBinding(colorRes: Int) {
    try {
        setTextColor(context.resources.getColor(colorRes))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:tintBinding")
fun AppCompatImageView.setImageTintBinding(colorRes: Int) {
    try {
        // The colour filter tints the drawn image with the resolved colour.
        setColorFilter(context.resources.getColor(colorRes))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * This uses the same attribute name as the AppCompatImageView adapter above; the binding chooses
 * between them by the view's type.
 */
@BindingAdapter("app:tintBinding")
fun AppCompatImageButton.setImageButtonTintBinding(colorRes: Int) {
    try {
        setColorFilter(context.resources.getColor(colorRes))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter(value = ["app:textResBinding", "app:textValueBinding"], requireAll = false)
fun TextView.setImageTintBinding(textRes: Int?, textValue: String?) {
    try {
        // When textRes is null this yields an empty string, so the text is cleared rather than
        // left as it was.
        val textString: String = textRes?.let { context.resources.getString(textRes) }.orEmpty()
        // A non-null textValue wins over textRes: with both set, textValue is shown, and with
        // neither set the text becomes "".
        text = textValue ?: textString
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:stateAnimationBinding")
fun WaveAnimationView.setStateWaveAnimation(waveAnimationState: WaveAnimationState?) {
    waveAnimationState ?: return

    try {
        changeStateAnimation(waveAnimationState)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:rotationVerticallyBinding")
fun TextView.setRotationVerticallyTextView(mustRotate: Boolean) {
    // False does nothing here, so a rotation already started is not undone.
    if (!mustRotate) return

    try {
        startRotationVertically()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:viewStateBinding")
fun OnboardingView.setOnboardingViewState(onboardingViewState: OnboardingViewState?) {
    // Unlike the other adapters, a null state is passed on to updateViewState, and exceptions are
    // not caught.
    updateViewState(onboardingViewState)
}
