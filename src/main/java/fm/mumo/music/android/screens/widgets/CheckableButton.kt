/*
 * An image button that keeps a checked flag, flips it on click, shows it to drawables as the
 * checked state and keeps it when view state is saved. A click calls toggle before the normal
 * click handling. toggle goes through setChecked, which updates the flag, refreshes the drawable
 * state so onCreateDrawableState can add the checked attribute, and then notifies the one
 * registered listener. setState changes the flag without notifying anyone. SavedState carries the
 * flag through a Parcel, and restoring it goes back through setChecked.
 */
package fm.mumo.music.android.screens.widgets

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatImageButton

class CheckableButton : AppCompatImageButton, Checkable {

    companion object {
        /**
         * Merged into the drawable state while checked, so selectors keyed on state_checked pick
         * their checked item.
         */
        val CHECKED_STATE_SET = intArrayOf(
                android.R.attr.state_checked
        )
    }

    private var checkedState: Boolean = false
    /**
     * Re-entry guard: if a listener calls setChecked from inside onCheckedChanged, the flag and
     * drawables update but no nested callback fires.
     */
    private var executing: Boolean = false
    private var onCheckedChangeListener: CheckableButtonOnCheckedChangeListener? = null

    private var attrs: AttributeSet? = null

    constructor(context: Context) : super(context) {
        // The attrs field is still null here, so no layout attribute is read and the button starts
        // from the fallback of false.
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.checked))
        isChecked = ta.getBoolean(0, false)
        ta.recycle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.checked))
        isChecked = ta.getBoolean(0, false)
        ta.recycle()
        this.attrs = attrs
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.checked))
        isChecked = ta.getBoolean(0, false)
        ta.recycle()
        this.attrs = attrs
    }

    override fun performClick(): Boolean {
        toggle()
        // By the time click listeners run, the flag is already flipped and the checked listener
        // has already been called.
        return super.performClick()
    }

    override fun toggle() {
        isChecked = !checkedState
    }

    override fun isChecked(): Boolean {
        return this.checkedState
    }

    /**
     * Unlike setChecked, this sets the flag even when it is unchanged and never calls the
     * listener.
     */
    fun setState(checked: Boolean) {
        checkedState = checked
        refreshDrawableState()
    }

    override fun setChecked(checked: Boolean) {
        if (checkedState != checked) {
            checkedState = checked
            refreshDrawableState()

            if (!executing) {
                executing = true

                onCheckedChangeListener?.onCheckedChanged(this, checkedState)

                executing = false
            }
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so mergeDrawableStates has room for the checked attribute.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    fun setOnCheckedChangeListener(listener: CheckableButtonOnCheckedChangeListener) {
        onCheckedChangeListener = listener
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        this.invalidate()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()!!

        val state = SavedState(superState)

        state.checked = isChecked
        return state
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.getSuperState())
            // Goes through setChecked, so a registered listener is notified when the restored
            // value differs.
            isChecked = state.checked
            requestLayout()
        } else {
            super.onRestoreInstanceState(state)
        }

    }

    /**
     * Persistence
     */
    open class SavedState : View.BaseSavedState {
        var checked: Boolean = false

        constructor(parcelable: Parcelable) : super(parcelable) {}

        constructor(parcel: Parcel) : super(parcel) {
            // Reads in the same order that writeToParcel writes: superclass state first, then the
            // boxed Boolean.
            this.checked = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        }

        override fun writeToParcel(out: Parcel?, flags: Int) {
            super.writeToParcel(out, flags)
            out?.writeValue(checked)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
