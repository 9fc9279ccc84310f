/*
 * Builds a focusable, clickable sign-in option card for TV. The merged layout is inflated straight
 * into this FrameLayout. mainImageView and titleText expose that binding's image and title to
 * callers. On a focus change the card scales up or down through AbstractCardPresenter and swaps a
 * border drawable on its inner frame, so D-pad movement shows which option is selected.
 */
package fm.mumo.music.android.screens.tv.auth

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import fm.mumo.music.R
import fm.mumo.music.android.screens.widgets.AbstractCardPresenter
import fm.mumo.music.databinding.ImagecardviewSigninoptionsBinding

/**
 * Focusable sign-in option card (image + title) of activity_tv_sign_in; its content is the
 * <merge> layout imagecardview_signinoptions.
 */
class SignInOptionsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With this view as parent, the merged views become direct children of the card, with no extra
     * wrapper.
     */
    private val binding = ImagecardviewSigninoptionsBinding.inflate(LayoutInflater.from(context), this)

    val mainImageView: ImageView
        get() = binding.mainImage

    var titleText: String?
        get() = binding.titleText.text?.toString()
        set(value) {
            binding.titleText.text = value
        }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        // Same focus feedback as the carrier cards in SelectCarrierActivity.
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                AbstractCardPresenter.animateScaleUp(this)
                binding.frameLayout.background = AppCompatResources.getDrawable(context, R.drawable.card_border)
            } else {
                AbstractCardPresenter.animateScaleDown(this)
                // Clearing the background removes the border, so only the focused card shows one.
                binding.frameLayout.background = null
            }
        }
    }
}
