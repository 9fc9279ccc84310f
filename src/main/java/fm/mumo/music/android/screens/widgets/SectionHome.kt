/*
 * Builds a home-screen section by inflating a fixed layout into this ConstraintLayout and
 * configuring it from XML attributes: a header with an optional icon and call-to-action, a shimmer
 * loading area that can inflate a custom layout into a stub, an empty-state placeholder in plain
 * or card form, and a RecyclerView that can get a dots decoration and page snapping. The init
 * block inflates first because every setup step looks views up by id, and it reads the card flag
 * before setting up the placeholder because visibility toggling branches on that flag. Callers
 * then set an adapter, switch between states and may register a snap listener.
 */
package fm.mumo.music.android.screens.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.facebook.shimmer.ShimmerFrameLayout
import fm.mumo.music.R
import fm.mumo.music.android.parcelables.ParcelHighlight
import fm.mumo.music.android.screens.adapter.AdapterGeneric
import fm.mumo.music.android.screens.commons.DelegatedAdapter
import fm.mumo.music.android.screens.home.HomeActivity

/**
 *
 * This component will create a section for the app, by default create a widget with a header,
 * a loading placeholder, an empty placeholder and a recyclerview
 * */
class SectionHome @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the adapter position of the page the snap helper settled on; it is only called when
     * that position differs from the last one reported.
     */
    fun interface OnSnapPositionChangeListener {
        fun onSnapPositionChange(currentPosition: Int)
    }

    /**
     * Sentinel for absent resource attributes: it is the default passed to getResourceId, so an
     * unset icon or loading layout comes back as -1 and the matching setup step skips it.
     */
    private val iconResourceNone = -1

    //General
    private lateinit var imgHeaderSection: AppCompatImageView
    private lateinit var txtHeaderSection: TextView
    /**
     * Internal so code in the same module can attach click handling; it only becomes visible when
     * the call-to-action attribute is enabled.
     */
    internal lateinit var btnCallToActionHeaderSection: TextView
    private lateinit var shimerLoadingSection: ShimmerFrameLayout
    private lateinit var rcSection: RecyclerView
    private lateinit var imgPlaceholderSection: AppCompatImageView
    private lateinit var txtTitlePlaceholderSection: TextView
    private lateinit var txtMessagePlaceholderSection: TextView
    private lateinit var llContentPlaceholderSection: LinearLayout

    //Card Placeholder
    private lateinit var clCardPlaceholderSection: ConstraintLayout
    private lateinit var llCardContentPlaceholderSection: LinearLayout
    private lateinit var progressCardPlaceholderSection: ProgressBar
    private lateinit var txtTitleCardPlaceholderSection: TextView
    private lateinit var txtMessageCardPlaceholderSection: TextView
    /**
     * Internal for click handling in the module; changeStateCardPlaceholder shows or hides it and
     * showCardPlaceholder always hides it.
     */
    internal lateinit var btnCardPlaceholderSection: AppCompatButton

    //Pager
    private var pagerSnapHelper: SnapHelper? = null
    private var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
    /**
     * Last position reported to the listener; starting at NO_POSITION means the first settled
     * scroll onto any item counts as a change.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    /**
     * Chooses which placeholder group setShowPlaceholder toggles: the card views when true, the
     * plain content layout when false.
     */
    private var isCardPlaceholder = false


    init {
        // Inflation has to come first, because every setup call below resolves its views with
        // findViewById against the inflated children.
        init(context)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SectionHome)
        try {
            // Header
            setupHeaderSection(
                iconHeaderResource = typedArray.getResourceId(
                    1,
                    iconResourceNone
                ),
                textHeader = typedArray.getString(9),
                textButtonCallToAction = typedArray.getString(8),
                isButtonCallToActionEnabled = typedArray.getBoolean(
                    0,
                    false
                )
            )

            setupLoadingPlaceholder(
                typedArray.getResourceId(
                    4,
                    iconResourceNone
                )
            )

            // Placeholder
            val showPlaceholder =
                typedArray.getBoolean(7, false)
            val iconPlaceholderResource = typedArray.getResourceId(
                2,
                iconResourceNone
            )
            val textTitlePlaceholder = typedArray.getString(11)
            val textMessagePlaceholder =
                typedArray.getString(10)

            // Read before setupPlaceholderSection, which calls setShowPlaceholder; that method
            // branches on this flag, so reading it later would toggle the plain placeholder
            // instead of the card.
            isCardPlaceholder = typedArray.getBoolean(3, false)

            setupPlaceholderSection(
                showPlaceholder,
                iconPlaceholderResource,
                textTitlePlaceholder,
                textMessagePlaceholder
            )

            // RecyclerView
            setupRecyclerSection(
                typedArray.getBoolean(
                    5,
                    false
                ), typedArray.getBoolean(
                    6,
                    false
                )
            )
        } finally {
            // Recycled in finally so the styled attribute array is returned even if a setup step
            // throws.
            typedArray.recycle()
        }
    }

    /*Initialize the view*/
    private fun init(context: Context) {
        inflate(
            context,
            R.layout.layout_section_home,
            this
        )
    }

    /*Setup the header*/
    private fun setupHeaderSection(
        iconHeaderResource: Int,
        textHeader: String?,
        textButtonCallToAction: String?,
        isButtonCallToActionEnabled: Boolean
    ) {
        // Lookup and binding errors are caught and printed, so a mismatch with the layout does not
        // abort construction.
        try {
            imgHeaderSection = findViewById(R.id.img_header_section)
            txtHeaderSection = findViewById(R.id.txt_header_section)
            btnCallToActionHeaderSection = findViewById(R.id.btn_call_to_action_header_section)

            //Image header
            if (iconHeaderResource != iconResourceNone) {
                imgHeaderSection.setImageResource(iconHeaderResource)
            }
            txtHeaderSection.text = textHeader

            //Button call to action
            if (isButtonCallToActionEnabled) {
                // When the flag is false, the button's text and visibility are left as the layout
                // defines them.
                btnCallToActionHeaderSection.text = textButtonCallToAction
                btnCallToActionHeaderSection.visibility = View.VISIBLE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun setupPlaceholderSection(
        showPlaceholder: Boolean,
        iconPlaceholderResource: Int,
        textTitlePlaceholder: String?,
        textMessagePlaceholder: String? = null
    ) {
        try {
            llContentPlaceholderSection = findViewById(R.id.ll_content_placeholder_section)
            imgPlaceholderSection = findViewById(R.id.img_placeholder_section)
            txtTitlePlaceholderSection = findViewById(R.id.txt_title_placeholder_section)
            txtMessagePlaceholderSection = findViewById(R.id.txt_message_placeholder_section)

            //Card
            clCardPlaceholderSection = findViewById(
                R.id.cl_content_card_placeholder_section
            )
            progressCardPlaceholderSection = findViewById(
                R.id.progress_card_placeholder
            )
            llCardContentPlaceholderSection = findViewById(
                R.id.ll_card_content_placeholder_section
            )
            txtTitleCardPlaceholderSection = findViewById(
                R.id.txt_title_card_placeholder_section
            )
            txtMessageCardPlaceholderSection = findViewById(
                R.id.txt_message_card_placeholder_section
            )
            btnCardPlaceholderSection = findViewById(
                R.id.button_placeholder_section
            )

            //Visibility
            setShowPlaceholder(showPlaceholder)

            //Image placeholder
            if (iconPlaceholderResource != iconResourceNone) {
                imgPlaceholderSection.setImageResource(iconPlaceholderResource)
            }
            txtTitlePlaceholderSection.text = textTitlePlaceholder
            txtMessagePlaceholderSection.text = textMessagePlaceholder
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The argument is a layout resource checked against the same -1 sentinel; when set, the
     * ViewStub inside the shimmer is pointed at it and inflated, which replaces the stub, so this
     * is meant to run once during init.
     */
    private fun setupLoadingPlaceholder(layoutLoadingPLaceholderResource: Int) {
        shimerLoadingSection = findViewById(R.id.shimer_loading_section)
        //validate resource
        if (layoutLoadingPLaceholderResource != iconResourceNone) {
            val vsLayoutLoadingSection =
                shimerLoadingSection.findViewById<ViewStub>(R.id.vs_layout_loading_section)
            vsLayoutLoadingSection.apply {
                layoutResource = layoutLoadingPLaceholderResource
                inflate()
            }
        }
    }

    private fun setupRecyclerSection(
        isDotsIndicatorEnabled: Boolean,
        isPagerSnapHelperEnabled: Boolean
    ) {
        // Bound outside the try so the recycler is assigned even if adding the decoration or snap
        // helper fails; setAdapter and showLoadingSection rely on it.
        rcSection = findViewById(R.id.rc_section)
        try {
            //Dots indicator
            if (isDotsIndicatorEnabled) {
                rcSection.addItemDecoration(DotsIndicatorDecoration(context))
            }

            //Pager
            if (isPagerSnapHelperEnabled) {
                setupPagerSnapHelper()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun setupPagerSnapHelper() {
        pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper?.let {
            // Notifications come from the scroll listener below and only when scrolling reaches
            // IDLE, so one fling leads to at most one check.
            it.attachToRecyclerView(rcSection)
            rcSection.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        maybeNotifySnapPositionChange(recyclerView)
                    }
                }
            })
        }
    }

    /**
     * Asks the helper for its target with zero velocity, that is, where it would snap right now.
     * Example: snapPosition is NO_POSITION, the user settles on page 2, so the stored value
     * becomes 2 and the listener gets 2; settling on page 2 again reports nothing. The stored
     * value is updated even when no listener is registered.
     */
    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val snapPosition: Int? =
            pagerSnapHelper?.findTargetSnapPosition(recyclerView.layoutManager, 0, 0)
        val snapPositionChanged = snapPosition != null && this.snapPosition != snapPosition
        if (snapPositionChanged) {
            this.snapPosition = snapPosition!!
            onSnapPositionChangeListener?.onSnapPositionChange(this.snapPosition)
        }
    }

    /**
     * Both overloads simply replace the recycler's adapter; they must be called after
     * construction, once rcSection is bound.
     */
    fun setAdapter(adapter: DelegatedAdapter<ParcelHighlight, HomeActivity.HighlightViewHolder>) {
        rcSection.adapter = adapter
    }

    fun <T> setAdapter(adapter: AdapterGeneric<T>) {
        rcSection.adapter = adapter
    }

    /**
     * Only one group is touched: with the card flag the card container and its content switch
     * together, otherwise the plain layout; the other group keeps its current visibility.
     */
    fun setShowPlaceholder(showPlaceholder: Boolean) {
        val visibility: Int = if (showPlaceholder) {
            VISIBLE
        } else {
            GONE
        }
        if (isCardPlaceholder) {
            clCardPlaceholderSection.visibility = visibility
            llCardContentPlaceholderSection.visibility = visibility
        } else {
            llContentPlaceholderSection.visibility = visibility
        }
    }

    /**
     * Arguments are string resource ids passed to setText; a null message or button text keeps the
     * current text, while a null or false showButton hides the button.
     */
    fun changeStateCardPlaceholder(
        messageResource: Int?,
        showButton: Boolean?,
        textResourceButton: Int?
    ) {
        try {
            messageResource?.let { txtMessageCardPlaceholderSection.setText(it) }
            btnCardPlaceholderSection.run {
                visibility =
                    if (showButton == true) View.VISIBLE else View.GONE
                textResourceButton?.let { setText(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * While loading, the list becomes INVISIBLE rather than GONE so it keeps its space in the
     * layout; when loading ends the shimmer is GONE and the list VISIBLE.
     */
    fun showLoadingSection(showLoading: Boolean) {
        val loading: Int
        val content: Int
        if (showLoading) {
            loading = View.VISIBLE
            content = View.INVISIBLE
        } else {
            loading = View.GONE
            content = View.VISIBLE
        }
        shimerLoadingSection.visibility = loading
        rcSection.visibility = content
    }

    /**
     * Whatever the flag, the card content turns INVISIBLE and its button GONE, so callers restore
     * them afterwards, for example setShowPlaceholder(true) brings the content back and
     * changeStateCardPlaceholder decides the button.
     */
    fun showCardPlaceholder(showLoading: Boolean) {
        shimerLoadingSection.visibility = if (showLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
        llCardContentPlaceholderSection.visibility = View.INVISIBLE
        btnCardPlaceholderSection.visibility = View.GONE
    }

    /**
     * Replaces any earlier listener; it only fires when page snapping was enabled by attribute,
     * since otherwise no scroll listener is installed.
     */
    fun onListSnapPositionChanged(onSnapPositionChangeListener: OnSnapPositionChangeListener) {
        this.onSnapPositionChangeListener = onSnapPositionChangeListener
    }


}
