/*
 * Shows a full-screen error built from intent extras: resource ids for the header, message and
 * image, an optional carrier name, and an optional marker that sends the dismissal to
 * goFirstActivity. The companion starters fill those extras for each error case and start the
 * activity, and some clear the task first. onCreate picks the TV or phone theme and layout, then
 * the setup methods read the extras, where a missing key reads as 0 or null and leaves the
 * layout's own content. The dismiss action chosen during setup is stored in onBackPressedFunction,
 * and both the back key and the OK control run it.
 */
package fm.mumo.music.android.screens.commons

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import fm.mumo.music.R
import fm.mumo.music.utils.extensions.isTv
import fm.mumo.music.utils.extensions.spanFormat
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class GenericErrorActivity : BaseActivity() {

    /**
     * Assigned during onCreate by setupButton on phones or setupOkLayout on TV, and only when the
     * intent has extras. onBackPressed runs it.
     */
    private lateinit var onBackPressedFunction: () -> Unit

    private val okButton by lazy { findViewById(R.id.ok_button) as Button }
    private val okLayout by lazy { findViewById(R.id.ok_layout) as View }
    private val message by lazy { findViewById(R.id.error_message) as TextView }
    private val header by lazy { findViewById(R.id.error_header) as TextView }
    private val errorImage by lazy { findViewById(R.id.error_image) as ImageView }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setTheme comes before setContentView so the chosen layout inflates with the TV or phone
        // theme. The TV layout gets no header text and uses a clickable layout instead of a
        // button.
        if (isTv()) {
            setTheme(R.style.AppTheme_TV)
            setContentView(R.layout.activity_tv_generic_errors)
            setupOkLayout()
        } else {
            setTheme(R.style.AppTheme)
            setContentView(R.layout.activity_generic_errors)
            setupHeaderMessage()
            setupButton()
        }
        setupImage()
        setupErrorMessage()
    }

    private fun setupErrorMessage() {
        if (intent.extras != null) {
            // getIntExtra returns 0 when the key is absent, and the > 0 check then keeps the
            // layout's default text. The header and image follow the same pattern.
            val messageId = intent.getIntExtra(MESSAGE_KEY, 0)
            val carrierName = intent.getStringExtra(CARRIER_NAME_KEY)
            if (messageId > 0) {
                // startInvalidCredentials is the only starter that sets a carrier name. When one
                // is present, the message resource is formatted with it through spanFormat instead
                // of being loaded as it is.
                if (carrierName.isNullOrBlank()) {
                    message.text = getText(messageId)
                } else {
                    message.text = spanFormat(messageId, carrierName)
                }
                // Lets links inside the message text respond to taps.
                message.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }


    private fun setupHeaderMessage() {
        if (intent.extras != null) {
            val headerId = intent.getIntExtra(HEADER_KEY, 0)
            if (headerId > 0) {
                header.text = getText(headerId)
            }
        }
    }

    private fun setupImage() {
        if (intent.extras != null) {
            val imageId = intent.getIntExtra(IMAGE_KEY, 0)
            if (imageId > 0) {
                errorImage.setImageDrawable((getDrawable(imageId)))
            }
        }
    }

    private fun setupButton() {
        if (intent.extras != null) {
            val otherActivity = intent.getStringExtra(GO_TO_OTHER_ACTIVITY_KEY)
            // The else branch calls super.onBackPressed so the inherited back behaviour runs.
            // Calling onBackPressed here would re-enter the override below and run this same
            // lambda again.
            onBackPressedFunction = if (otherActivity == LOGIN_ACTIVITY_VALUE) {
                { goFirstActivity() }
            } else {
                { super.onBackPressed() }
            }
            // The button goes through onBackPressed, so a tap and the back key take the same path.
            okButton.setOnClickListener { onBackPressed() }
        }
    }

    private fun setupOkLayout() {
        if (intent.extras != null) {
            val otherActivity = intent.getStringExtra(GO_TO_OTHER_ACTIVITY_KEY)
            // Makes the same choice as setupButton, but binds it to the TV layout's clickable
            // container.
            onBackPressedFunction = if (otherActivity == LOGIN_ACTIVITY_VALUE) {
                { goFirstActivity() }
            } else {
                { super.onBackPressed() }
            }
            okLayout.setOnClickListener { onBackPressed() }
        }
    }

    override fun onBackPressed() {
        onBackPressedFunction()
    }

    /**
     * These are the extra keys that onCreate reads. LOGIN_ACTIVITY_VALUE is the only value of
     * GO_TO_OTHER_ACTIVITY_KEY that selects goFirstActivity, and any other value or none keeps the
     * inherited back behaviour.
     */
    companion object {
        private const val MESSAGE_KEY = "message_key"
        private const val HEADER_KEY = "header_key"
        private const val IMAGE_KEY = "image_key"
        private const val GO_TO_OTHER_ACTIVITY_KEY = "go_to_other_activity"
        private const val LOGIN_ACTIVITY_VALUE = "login"
        private const val CARRIER_NAME_KEY = "carrier_name_key"


        fun startCodeSmsExpired(context: Context) {
            context.startActivity<GenericErrorActivity>(
                    MESSAGE_KEY to R.string.error_message_code_expired,
                    HEADER_KEY to R.string.error_header_code_expired,
                    IMAGE_KEY to R.drawable.ic_error_coupon_expired)
        }

        fun startNumberBlockedByFirebase(context: Context) {
            context.startActivity<GenericErrorActivity>(
                    MESSAGE_KEY to R.string.error_message_phone_number_blocked,
                    HEADER_KEY to R.string.error_phone_number_blocked,
                    IMAGE_KEY to R.drawable.ic_error_number_not_active)
        }

        fun startExpiredToken(context: Context) {
            // Sets no image, so the layout's default image stays.
            val intent = context.intentFor<GenericErrorActivity>(
                    MESSAGE_KEY to R.string.message_error_expired_session,
                    HEADER_KEY to R.string.access_denied,
                    GO_TO_OTHER_ACTIVITY_KEY to LOGIN_ACTIVITY_VALUE
            ).apply {
                // NEW_TASK together with CLEAR_TASK removes every activity already in the task
                // before this one shows, and lets a non-activity context start it.
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Dismissal leads to goFirstActivity, but unlike the starters that build an Intent this
         * one adds no flags, so the earlier activities stay in the task.
         */
        fun startExpiredCoupon(context: Context) {
            context.startActivity<GenericErrorActivity>(
                    MESSAGE_KEY to R.string.error_message_expired_coupon,
                    HEADER_KEY to R.string.error_header_expired_coupon,
                    IMAGE_KEY to R.drawable.ic_error_coupon_expired,
                    GO_TO_OTHER_ACTIVITY_KEY to LOGIN_ACTIVITY_VALUE)
        }

        fun startInvalidCredentials(context: Context, carrierName: String) {
            context.startActivity<GenericErrorActivity>(
                    MESSAGE_KEY to R.string.error_message_credentials,
                    CARRIER_NAME_KEY to carrierName,
                    HEADER_KEY to R.string.error_header_credentials,
                    IMAGE_KEY to R.drawable.ic_error_credentials)
        }


        /**
         * Shows exactly the same screen as startPhoneDoesNotExist.
         */
        fun startCantValidatePhone(context: Context) = startPhoneDoesNotExist(context)

        fun startPhoneDoesNotExist(context: Context) {
            val intent = context.intentFor<GenericErrorActivity>(
                    MESSAGE_KEY to R.string.error_message_number_does_not_exist,
                    HEADER_KEY to R.string.error_header_number_does_not_exist,
                    IMAGE_KEY to R.drawable.ic_error_number_not_active,
                    GO_TO_OTHER_ACTIVITY_KEY to LOGIN_ACTIVITY_VALUE
            ).apply {
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        }

        fun startSuspendedAccount(context: Context) {
            val intent = context.intentFor<GenericErrorActivity>(
                    MESSAGE_KEY to R.string.error_message_suspended_account,
                    HEADER_KEY to R.string.error_header_suspended_account,
                    IMAGE_KEY to R.drawable.ic_error_number_not_active,
                    GO_TO_OTHER_ACTIVITY_KEY to LOGIN_ACTIVITY_VALUE
            ).apply {
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Left empty, since this activity takes everything it shows from its intent.
     */
    override fun assignDependencies() {
    }

}
