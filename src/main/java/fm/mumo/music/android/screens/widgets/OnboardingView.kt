/*
 * A ConstraintLayout that acts as its own bottom sheet for an onboarding panel with title,
 * subtitle, message, a confirm button and two looping Lottie animations. Construction inflates the
 * layout and binds the button and labels, while the bottom sheet behavior and animations are bound
 * in onAttachedToWindow, since BottomSheetBehavior.from needs the layout params a
 * CoordinatorLayout parent provides. Callers drive the panel through updateViewState: a visible
 * state expands the sheet after a delay, a hidden one collapses it at once, and non-null string
 * resources replace the label texts. Confirm clicks go to the listener registered with
 * onClickConfirmButton.
 */
package fm.mumo.music.android.screens.widgets

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fm.mumo.music.R
import org.jetbrains.anko.onClick

class OnboardingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until the view is attached; state changes made before that are skipped by the safe
     * calls.
     */
    private var bottomSheetOnboardingView: BottomSheetBehavior<View>? = null

    private var onConfirmButtonListener: OnConfirmButtonListener? = null

    private lateinit var btnConfirm: CardView

    private lateinit var txtBtnConfirm: TextView
    private lateinit var txtTitle: TextView
    private lateinit var txtSubTitle: TextView
    private lateinit var txtMessage: TextView

    internal lateinit var lottieAnimationFirst : LottieAnimationView
    internal lateinit var lottieAnimationSecond : LottieAnimationView

    /**
     * The same handler and runnable are used both to post and to remove, so removeCallbacks can
     * find and cancel a pending expand.
     */
    private val expandHandler = Handler(Looper.getMainLooper())
    private val expandOnboarding = Runnable {
        bottomSheetOnboardingView?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    init {
        init(context)
        setupConfirmButton()
        setupLabels()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupBottomSheetMiniPlayer()
        // The guard stops a reattach from binding the animations again and stacking a second pair
        // of listeners; the bottom sheet setup above still reruns on each attach.
        if (!::lottieAnimationFirst.isInitialized) setupAnimations()
    }

    private fun init(context: Context) {
        inflate(context, R.layout.layout_onboarding, this)
    }

    private fun setupBottomSheetMiniPlayer() {
        bottomSheetOnboardingView = BottomSheetBehavior.from(this)
        bottomSheetOnboardingView?.isDraggable = false
        bottomSheetOnboardingView?.isHideable = false
        // A peek height of 0 in the collapsed state keeps the sheet fully off-screen until
        // expanded, and the user can neither drag nor hide it.
        bottomSheetOnboardingView?.peekHeight = 0
        bottomSheetOnboardingView?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun setupConfirmButton() {
        btnConfirm = findViewById(R.id.btn_confirm_onboarding)
        btnConfirm.onClick {
            // The listener is read at click time, so one registered later still receives clicks.
            onConfirmButtonListener?.invoke()
        }
        txtBtnConfirm = btnConfirm.findViewById(R.id.txt_btn_confirm_onboarding)
    }

    private fun setupLabels() {
        txtTitle = findViewById(R.id.txt_title_onboarding)
        txtSubTitle = findViewById(R.id.txt_sub_title_onboarding)
        txtMessage = findViewById(R.id.txt_message_onboarding)
    }

    private fun setupAnimations() {
        lottieAnimationFirst = findViewById(R.id.animation_onboarding_first)
        setupAnimationFirst()

        lottieAnimationSecond = findViewById(R.id.animation_onboarding_second)
        setupSecondAnimation()
    }

    private fun changeVisibility(isVisible: Boolean) {
        if (isVisible) showOnboarding()
        else closeOnboarding()
    }

    /**
     * The expand runs 500 ms later on the main thread. A close inside that delay cancels
     * the expand.
     */
    private fun showOnboarding() {
        // Removing any pending expand first means repeated show calls restart the 500 ms delay
        // instead of queueing several expands.
        expandHandler.removeCallbacks(expandOnboarding)
        expandHandler.postDelayed(expandOnboarding, 500)
    }

    private fun setupAnimationFirst() {
        val handler = Handler(Looper.getMainLooper())
        // Only the first animation starts by itself, 500 ms after setup; the second starts when
        // the first ends.
        handler.postDelayed({
            lottieAnimationFirst.playAnimation()
        }, 500)
        lottieAnimationFirst.speed = SPEED_ANIMATION
        // Playback stops at frame 18 at 0.6 speed, and that end fires onAnimationEnd, which passes
        // control to the other animation.
        lottieAnimationFirst.setMaxFrame(MAX_FRAME_ANIMATION)
        // The two animations hand over to each other in a loop
        lottieAnimationFirst.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                lottieAnimationFirst.visibility = GONE
                lottieAnimationSecond.visibility = VISIBLE
                lottieAnimationSecond.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
    }

    private fun setupSecondAnimation() {
        lottieAnimationSecond.speed = SPEED_ANIMATION
        lottieAnimationSecond.setMaxFrame(MAX_FRAME_ANIMATION)

        lottieAnimationSecond.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            // Hiding this view and restarting the first animation closes the loop begun by the
            // first listener.
            override fun onAnimationEnd(animation: Animator?) {
                lottieAnimationSecond.visibility = GONE
                lottieAnimationFirst.visibility = VISIBLE
                lottieAnimationFirst.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
    }


    private fun closeOnboarding() {
        expandHandler.removeCallbacks(expandOnboarding)
        bottomSheetOnboardingView?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * A null state is ignored entirely; within a state, visibility is always applied, while a null
     * text resource leaves that label's current text unchanged.
     */
    fun updateViewState(onboardingViewState: OnboardingViewState?) {
        onboardingViewState?.let{
            changeVisibility(onboardingViewState.isVisible)

            onboardingViewState.textTitleResource?.let {
                txtTitle.setText(it)
            }

            onboardingViewState.textSubTitleResource?.let {
                txtSubTitle.setText(it)
            }

            onboardingViewState.textMessageResource?.let {
                txtMessage.setText(it)
            }

            onboardingViewState.textConfirmButtonResource?.let {
                txtBtnConfirm.setText(it)
            }
        }
    }

    fun onClickConfirmButton(onConfirmButtonListener: OnConfirmButtonListener) {
        this.onConfirmButtonListener = onConfirmButtonListener
    }

    /**
     * The operator invoke lets the click handler call the listener like a function.
     */
    interface OnConfirmButtonListener {
        operator fun invoke()
    }

    companion object {
        const val MAX_FRAME_ANIMATION = 18
        const val SPEED_ANIMATION = 0.6F
    }
}
