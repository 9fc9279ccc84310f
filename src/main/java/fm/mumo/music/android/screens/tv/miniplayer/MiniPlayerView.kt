/*
 * Builds the TV mini player: a LinearLayout that inflates its own layout in every constructor and
 * finds its children lazily. Its owner calls one handle*State method for each player state. Each
 * one sets the info container's visibility, artwork, texts, play-button enablement and wave
 * animation. Toggles of the play button reach OnPlayChangeListener only while broadcasting is
 * true. changePlayButtonWithoutBroadcast clears that flag, so state refreshes that come from the
 * player are not reported back to the listener as user actions.
 */
package fm.mumo.music.android.screens.tv.miniplayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import fm.mumo.music.R
import fm.mumo.music.android.screens.widgets.CheckableButton
import fm.mumo.music.android.screens.widgets.CheckableButtonOnCheckedChangeListener
import fm.mumo.music.android.screens.widgets.WaveAnimationState
import fm.mumo.music.android.screens.widgets.WaveAnimationView
import fm.mumo.music.infra.player.PlayerModel
import fm.mumo.music.utils.extensions.normalizeHtml
import fm.mumo.music.utils.extensions.weeklyCached

class MiniPlayerView : LinearLayout, CheckableButtonOnCheckedChangeListener {
    private var onPlayChangeListener: OnPlayChangeListener? = null

    /**
     * These lookups are lazy because the children exist only after the constructor inflates the
     * layout. Each one resolves on first use.
     */
    val playButton: CheckableButton by lazy { findViewById<View>(R.id.play_stop_button) as CheckableButton }
    private val stationImage by lazy { findViewById<View>(R.id.station_art_image) as ImageView }
    private val stationNameTextView by lazy { findViewById<View>(R.id.station_name_text) as TextView }
    private val musicNameTextView by lazy { findViewById<View>(R.id.music_title_text) as TextView }
    private val containerView by lazy { findViewById<View>(R.id.container) }
    private val infoContainer by lazy { findViewById<ConstraintLayout>(R.id.info_container) }
    /**
     * The gate checked by onCheckedChanged. It is false only inside
     * changePlayButtonWithoutBroadcast.
     */
    private var broadcasting = true

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_tv_mini_player, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_tv_mini_player, this, true)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_tv_mini_player, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Attaches this view as the button's listener once the view has finished inflating from
        // XML.
        playButton.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(view: CheckableButton, checked: Boolean) {
        if (broadcasting) {
            onPlayChangeListener?.onChange(checked)
        }
    }

    fun setOnPlayChangeListener(listener: OnPlayChangeListener?) {
        this.onPlayChangeListener = listener
    }

    /**
     * Clicks go to the inner container view instead of this LinearLayout.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        containerView.setOnClickListener(l)
    }

    fun handleEnableState(playerModel: PlayerModel, toPlay: Boolean) {
        infoContainer.visibility = View.VISIBLE
        Glide.with(this).load(playerModel.artWork).weeklyCached().into(stationImage)
        // When the player is not playing, or has no current track, the top line shows the generic
        // station label and the lower line shows the station name. For example, toPlay true with
        // currentPlayingMusic null still takes this branch. Otherwise the lower line shows the
        // track title after normalizeHtml.
        if (!toPlay || playerModel.currentPlayingMusic == null) {
            stationNameTextView.setText(R.string.station)
            musicNameTextView.text = playerModel.name
        } else {
            stationNameTextView.text = playerModel.name
            musicNameTextView.text = playerModel.currentPlayingMusic.normalizeHtml()
        }
        musicNameTextView.isSelected = true
        playButton.isEnabled = true
        stationNameTextView.visibility = View.VISIBLE
        // Syncing silently keeps the listener from being told about a change that came from the
        // player itself, which could start or stop playback again.
        changePlayButtonWithoutBroadcast(toPlay)
        if (toPlay) {
            findViewById<WaveAnimationView>(R.id.wave_animation)
                .changeStateAnimation(WaveAnimationState.PLAYING)
        } else {
            findViewById<WaveAnimationView>(R.id.wave_animation)
                .changeStateAnimation(WaveAnimationState.STOPPED)
        }
    }

    /**
     * The button stays disabled while loading, so the user cannot toggle playback before the
     * stream is ready.
     */
    fun handleLoadingState(playerModel: PlayerModel) {
        infoContainer.visibility = View.VISIBLE
        Glide.with(this).load(playerModel.artWork).weeklyCached().into(stationImage)
        musicNameTextView.setText(R.string.loading_station)
        musicNameTextView.isSelected = true
        playButton.isEnabled = false
        stationNameTextView.visibility = View.GONE
        findViewById<WaveAnimationView>(R.id.wave_animation)
            .changeStateAnimation(WaveAnimationState.LOADING)
    }

    fun handleNoneState() {
        // INVISIBLE keeps the container's space in the layout. Text and artwork from the previous
        // state are left unchanged.
        infoContainer.visibility = View.INVISIBLE
        playButton.isEnabled = false
    }

    /**
     * Like the loading state, this hides the station name line and disables the button, but it
     * stops the wave animation.
     */
    fun handleErrorState(playerModel: PlayerModel) {
        infoContainer.visibility = View.VISIBLE
        Glide.with(this).load(playerModel.artWork).weeklyCached().into(stationImage)
        playButton.isEnabled = false
        musicNameTextView.setText(R.string.message_error_cant_play)
        musicNameTextView.isSelected = true
        stationNameTextView.visibility = View.GONE
        findViewById<WaveAnimationView>(R.id.wave_animation)
            .changeStateAnimation(WaveAnimationState.STOPPED)
    }

    // Updates the button state without notifying onPlayChangeListener
    fun changePlayButtonWithoutBroadcast(toPlaying: Boolean) {
        // Any onCheckedChanged call made while isChecked is being set sees this false value, so
        // the listener is skipped. The flag is then restored for user toggles.
        broadcasting = false
        playButton.isChecked = toPlaying
        broadcasting = true
    }

    /**
     * Receives the new checked state of the play button, but only for changes made outside
     * changePlayButtonWithoutBroadcast.
     */
    interface OnPlayChangeListener {
        fun onChange(toPlay: Boolean)
    }
}
