/*
 * Animates the heights of four bar views from an inflated layout, driven by a WaveAnimationState.
 * Construction reads two styled attributes, one choosing the idle colour and one the height
 * ceiling, then sizes the root row. Callers switch modes only through changeStateAnimation. It
 * stores the state first, because the animator builders read it for their random durations and
 * heights, then starts or ends the animators and recolours the bars. Loading and playing animators
 * live in separate lists; each list is built lazily, reused, and cleared when the other mode
 * starts.
 */
package fm.mumo.music.android.screens.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import fm.mumo.music.R
import fm.mumo.music.utils.extensions.dp

class WaveAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Bars found in the inflated layout; assigned in init before anything else touches them.
     */
    private lateinit var waveAnimationFirst: CardView
    private lateinit var waveAnimationSecond: CardView
    private lateinit var waveAnimationThird: CardView
    private lateinit var waveAnimationFourth: CardView

    private var colorPlaying: Int = 0
    private var colorStop: Int = 0
    /**
     * Step between candidate peak heights while playing; replaced by setupHeightAnimationMax
     * during construction.
     */
    private var heightIncrease: Int = 5
    private var heightMax: Int = 40
    /**
     * Animators for the loading and playing modes; after any start at most one list is filled,
     * because each start routine clears the other.
     */
    private val waveLoadingAnimators: ArrayList<ValueAnimator> = arrayListOf()
    private val wavePlayingAnimators: ArrayList<ValueAnimator> = arrayListOf()
    private var animationState: WaveAnimationState = WaveAnimationState.LOADING

    init {
        // Inflation must come first so the root row exists when setupHeightRoot looks it up.
        init(context)
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.WaveAnimationView, defStyleAttr, 0)
        try {
            setupColors(
                styledAttrs.getBoolean(0, false)
            )
            setupHeightAnimationMax(
                styledAttrs.getInt(1, 30)
            )
            setupHeightRoot()
        } finally {
            // The TypedArray is recycled even if reading an attribute throws.
            styledAttrs.recycle()
        }
    }

    private fun init(context: Context) {
        LinearLayout.inflate(context, R.layout.layout_wave_animation_custom, this)
        waveAnimationFirst = findViewById(R.id.wave_first)
        waveAnimationSecond = findViewById(R.id.wave_second)
        waveAnimationThird = findViewById(R.id.wave_third)
        waveAnimationFourth = findViewById(R.id.wave_fourth)
    }

    /**
     * The playing colour is fixed; the flag from the first styled attribute only chooses the
     * colour used while loading or stopped.
     */
    private fun setupColors(onMakeLive: Boolean) {
        colorPlaying = ResourcesCompat.getColor(resources, R.color.colorPrimary, context.theme)
        colorStop = when (onMakeLive) {
            false -> ResourcesCompat.getColor(resources, R.color.now_playing_status, context.theme)
            else -> ResourcesCompat.getColor(resources, R.color.mini_player_text, context.theme)
        }
    }

    private fun setupHeightAnimationMax(heightAnimMax: Int) {
        heightMax = heightAnimMax
        // Larger ceilings get wider steps: 40 gives a step of 5, while the default 30 gives 3.
        heightIncrease = if (heightAnimMax >= 35) 5 else 3
    }

    private fun setupHeightRoot() {
        val linearLayout = findViewById<LinearLayout>(R.id.ll_root_wave_animation_custom)
        (linearLayout?.layoutParams as LinearLayout.LayoutParams?)?.apply {
            // Applied only when the root row has LinearLayout params; otherwise the safe calls
            // make this do nothing.
            height = heightMax.dp
        }
    }

    private fun setupPlayingAnimations() {
        // One animator per bar, each with its own random duration and peak, so the bars move out
        // of step.
        val listAnimations = arrayListOf(
            animateHeightFromTo(waveAnimationFourth),
            animateHeightFromTo(waveAnimationSecond),
            animateHeightFromTo(waveAnimationThird),
            animateHeightFromTo(waveAnimationFirst)
        )

        // The target list follows the current state; in STOPPED neither list receives the new
        // animators.
        if (animationState == WaveAnimationState.LOADING) {
            waveLoadingAnimators.addAll(listAnimations)
        } else if (animationState == WaveAnimationState.PLAYING) {
            wavePlayingAnimators.addAll(listAnimations)
        }
    }

    private fun animateHeightFromTo(view: View): ValueAnimator {

        val durationInMillis = generateDuration()
        // Height grows from 0 to a state-dependent peak and, with REVERSE and INFINITE, bounces
        // back and forth until ended.
        val valueAnimator = ValueAnimator.ofInt(0, generateHeight())
        valueAnimator.duration = durationInMillis
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.repeatMode = ValueAnimator.REVERSE

        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Int
            val layoutParams = view.layoutParams
            // Params are reassigned rather than only mutated, so the view requests a new layout
            // with the new height.
            layoutParams.height = value
            view.layoutParams = layoutParams
        }

        // Guard so the end listener is attached once, on the first repeat, rather than on every
        // cycle; an animator ended before its first repeat never gets it, and its bar keeps
        // whatever height end() leaves.
        var endListenerAdded = false
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                if (endListenerAdded) return
                endListenerAdded = true
                animation.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        val layoutParams = view.layoutParams
                        // Rests the bar at a height of 4 once the animator ends, as it does when
                        // stopAnimations calls end().
                        layoutParams.height = 4
                        view.layoutParams = layoutParams
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }
        })

        return valueAnimator
    }

    private fun generateDuration() : Long {
        val startDuration = when (animationState) {
            WaveAnimationState.LOADING -> 10
            WaveAnimationState.PLAYING -> 30
            else -> 0
        }

        // Picks a multiple of 5 from start to start + 25 and scales by 10: loading gives 100 to
        // 350 ms per pass, playing 300 to 550 ms.
        return (startDuration..(startDuration + 25) step 5).toList().random() * 10L
    }

    private fun generateHeight() : Int {
        return when (animationState) {
            WaveAnimationState.LOADING -> 10
            // With the default ceiling 30 and step 3, the peak is one of 30, 33, 36, 39 or 42.
            WaveAnimationState.PLAYING -> (heightMax..(heightMax + heightIncrease * 4) step heightIncrease).toList().random()
            WaveAnimationState.STOPPED -> 4
        }
    }

    fun changeStateAnimation(animationState: WaveAnimationState) {
        // Stored before dispatch because setupPlayingAnimations, generateDuration and
        // generateHeight all read it.
        this.animationState = animationState

        when (animationState) {
            WaveAnimationState.LOADING -> startLoading()
            WaveAnimationState.PLAYING -> startPlaying()
            WaveAnimationState.STOPPED -> stopAnimations()
        }

        changeColorAnimation()
    }

    private fun startLoading() {
        stopAnimations()
        // Dropping the playing animators forces fresh random values the next time playing starts;
        // loading animators are reused if already built.
        wavePlayingAnimators.clear()

        if (waveLoadingAnimators.isEmpty())
            setupPlayingAnimations()

        startAnimation(waveLoadingAnimators)
    }

    private fun startPlaying() {
        stopAnimations()
        // Same as startLoading with the two lists swapped.
        waveLoadingAnimators.clear()

        if (wavePlayingAnimators.isEmpty())
            setupPlayingAnimations()

        startAnimation(wavePlayingAnimators)
    }

    private fun changeColorAnimation() {
        // Only PLAYING uses the primary colour; LOADING and STOPPED share the colour chosen at
        // construction.
        val colorAnim = if (animationState == WaveAnimationState.PLAYING) colorPlaying else colorStop

        waveAnimationFirst.setCardBackgroundColor(colorAnim)
        waveAnimationSecond.setCardBackgroundColor(colorAnim)
        waveAnimationThird.setCardBackgroundColor(colorAnim)
        waveAnimationFourth.setCardBackgroundColor(colorAnim)
    }

    private fun startAnimation(animations: ArrayList<ValueAnimator>) {
        for (animation in animations) {
            animation.start()
        }
    }

    /**
     * Ends every animator in both lists; ending fires onAnimationEnd, so bars whose animator has
     * already repeated drop to height 4.
     */
    private fun stopAnimations() {
        for (loadingAnimation in waveLoadingAnimators) {
            loadingAnimation.end()
        }

        for (playingAnimation in wavePlayingAnimators) {
            playingAnimation.end()
        }
    }
}
