/*
 * A card-styled mini player that shows a station's artwork, name and now-playing text, and
 * switches between enabled, loading, retrying and error displays as callers invoke the handle
 * methods. Each constructor inflates the same layout and clears the card background and elevation,
 * and onFinishInflate then wires the play toggle and reload button to one OnPlayChangeListener.
 * User toggles reach the listener as onChange(checked), while reload always sends onChange(true).
 * The broadcasting flag, shared by onCheckedChanged and changePlayButtonWithoutBroadcast, keeps
 * state set from code from echoing back to the listener.
 */
package fm.mumo.music.android.screens.miniplayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import fm.mumo.music.R
import fm.mumo.music.android.screens.widgets.CheckableButton
import fm.mumo.music.android.screens.widgets.CheckableButtonOnCheckedChangeListener
import fm.mumo.music.android.screens.widgets.WaveAnimationState
import fm.mumo.music.android.screens.widgets.WaveAnimationView
import fm.mumo.music.infra.player.PlayerModel
import fm.mumo.music.utils.extensions.normalizeHtml
import fm.mumo.music.utils.extensions.weeklyCached

class MiniPlayerView : CardView, CheckableButtonOnCheckedChangeListener {
    private var onPlayChangeListener: OnPlayChangeListener? = null

    /**
     * These lookups resolve on first access, which only works once the constructor has inflated
     * view_mini_player into this card.
     */
    private val playButton: CheckableButton by lazy {
        findViewById<View>(R.id.play_stop_button) as CheckableButton
    }
    private val stationImage: ImageView by lazy {
        findViewById<View>(R.id.station_art_image) as ImageView
    }
    private val stationTextView: TextView by lazy {
        findViewById<View>(R.id.station_name) as TextView
    }
    private val musicTextView: TextView by lazy {
        findViewById<View>(R.id.music_name) as TextView
    }
    private val containerView: View by lazy {
        findViewById<View>(R.id.container)
    }
    private val reloadButton: ImageView by lazy {
        findViewById<ImageView>(R.id.reload_button)
    }

    /**
     * Stays true except for the span of changePlayButtonWithoutBroadcast.
     */
    private var broadcasting: Boolean = true

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_mini_player, this, true)
        setCardBackgroundColor(null)
        elevation = 0f
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_mini_player, this, true)
        setCardBackgroundColor(null)
        elevation = 0f
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.view_mini_player, this, true)
        setCardBackgroundColor(null)
        elevation = 0f
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        playButton.setOnCheckedChangeListener(this)
        // Reload asks to play regardless of the play button's checked state.
        reloadButton.setOnClickListener { onPlayChangeListener?.onChange(true) }
        preventCornerOverlap = false
        useCompatPadding = false
    }


    /**
     * Only user-driven or other external check changes get here with broadcasting true.
     */
    override fun onCheckedChanged(view: CheckableButton, checked: Boolean) {
        if (broadcasting) onPlayChangeListener?.onChange(checked)
    }

    fun setOnPlayChangeListener(listener: OnPlayChangeListener?) {
        onPlayChangeListener = listener
    }

    /**
     * Clicks are attached to the inner container rather than the card itself.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        containerView.setOnClickListener(l)
    }

    fun handleEnableState(playerModel: PlayerModel, toPlay: Boolean) {
        Glide.with(this)
            .load(playerModel.artWork)
            .weeklyCached()
            .placeholder(R.drawable.big_placeholder).into(stationImage)
        // Falls back to the station description when no track is known; for example, an empty
        // currentPlayingMusic with toPlay true still takes the first branch below and shows the
        // description, while null shows "-".
        val description =
            if (playerModel.currentPlayingMusic.isNullOrEmpty()) playerModel.description else playerModel.currentPlayingMusic
        if (toPlay && playerModel.currentPlayingMusic != null) {
            stationTextView.text = playerModel.name
            musicTextView.text = description.normalizeHtml()
        } else {
            stationTextView.text = playerModel.name
            musicTextView.text = "-"
        }
        musicTextView.isSelected = true
        musicTextView.visibility = View.VISIBLE
        playButton.isEnabled = true
        playButton.visibility = View.VISIBLE
        reloadButton.visibility = View.GONE
        stationTextView.visibility = View.VISIBLE
        // The caller already knows the new play state, so the listener is not told again.
        changePlayButtonWithoutBroadcast(toPlay)
        // The wave animation mirrors toPlay: PLAYING when true, STOPPED otherwise.
        if (toPlay) {
            findViewById<WaveAnimationView>(R.id.wave_animation).changeStateAnimation(WaveAnimationState.PLAYING)
        } else {
            findViewById<WaveAnimationView>(R.id.wave_animation).changeStateAnimation(WaveAnimationState.STOPPED)
        }
    }

    fun handleLoadingState(playerModel: PlayerModel) {
        Glide.with(this)
            .load(playerModel.artWork)
            .weeklyCached()
            .placeholder(R.drawable.big_placeholder).into(stationImage)
        // The track text is hidden but not cleared, so it still holds whatever the last enabled
        // state set.
        stationTextView.setText(R.string.loading_station)
        playButton.isEnabled = false
        playButton.visibility = View.VISIBLE
        reloadButton.visibility = View.GONE
        stationTextView.visibility = View.VISIBLE
        musicTextView.visibility = View.INVISIBLE
        findViewById<WaveAnimationView>(R.id.wave_animation).changeStateAnimation(WaveAnimationState.LOADING)
    }

    /**
     * Leaves the artwork and the play button's enabled flag as they were; only the message and
     * button swap change.
     */
    fun handleRetryingState(messageText: String) {
        stationTextView.text = messageText
        playButton.visibility = View.INVISIBLE
        reloadButton.visibility = View.VISIBLE
        musicTextView.visibility = View.INVISIBLE
        findViewById<WaveAnimationView>(R.id.wave_animation).changeStateAnimation(WaveAnimationState.LOADING)
    }

   /**
    * Swaps the play button for reload, as in the retrying state, but shows the fixed error string
    * and a stopped animation.
    */
   fun handleErrorState(playerModel: PlayerModel) {
        Glide.with(this)
            .load(playerModel.artWork)
            .placeholder(R.drawable.big_placeholder).into(stationImage)
        playButton.visibility = View.INVISIBLE
        reloadButton.visibility = View.VISIBLE
        stationTextView.setText(R.string.message_error_cant_play_new)
        stationTextView.visibility = View.VISIBLE
        findViewById<WaveAnimationView>(R.id.wave_animation).changeStateAnimation(WaveAnimationState.STOPPED)
    }

    // Updates the play button without notifying the play change listener.
    private fun changePlayButtonWithoutBroadcast(toPlaying: Boolean) {
        // Any onCheckedChanged call made while isChecked is being set sees broadcasting false and
        // is dropped.
        broadcasting = false
        playButton.isChecked = toPlaying
        broadcasting = true
    }

    fun setStateButtonPlayResource(stateButtonResource: Int) {
        playButton.setImageResource(stateButtonResource)
    }

    /**
     * true means start playing (also sent by reload), false means stop.
     */
    interface OnPlayChangeListener {
        fun onChange(toPlay: Boolean)
    }
}
