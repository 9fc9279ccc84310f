/*
 * Concrete binding for the phone-number sign-in layout. It collects the layout's views into an
 * array and passes them to the abstract parent's constructor. The static id table tells
 * mapBindings which slot each view with an id fills, while the root and the frame container take
 * slots that have no table entry. The layout binds no variables or expressions. The dirty flag
 * therefore only records that a first pass is due, and executeBindings has nothing to evaluate
 * beyond clearing it.
 */
package fm.mumo.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.mumo.music.R;

public class ActivityAuthPhoneNumberBindingImpl extends ActivityAuthPhoneNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 have no entry because the
     * root and the frame container are found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_card_phone_number_auth_phone, 2);
        sViewsWithIds.put(R.id.tb_auth_phone_number, 3);
        sViewsWithIds.put(R.id.ll_bran_auth_phone_number, 4);
        sViewsWithIds.put(R.id.img_brand_auth_phone_number, 5);
        sViewsWithIds.put(R.id.btn_change_carrier, 6);
        sViewsWithIds.put(R.id.txt_label_header_auth_phone_number, 7);
        sViewsWithIds.put(R.id.txt_label_body_auth_phone_number, 8);
        sViewsWithIds.put(R.id.ll_content_re_sent_sms_code, 9);
        sViewsWithIds.put(R.id.txt_label_sms_code_sent_auth_phone_number, 10);
        sViewsWithIds.put(R.id.txt_label_not_received_code, 11);
        sViewsWithIds.put(R.id.btn_re_send_code, 12);
        sViewsWithIds.put(R.id.txt_remaining_time_re_send_code, 13);
        sViewsWithIds.put(R.id.txt_input_phone_number, 14);
        sViewsWithIds.put(R.id.edt_input_phone_number, 15);
        sViewsWithIds.put(R.id.edtInputCodeReceived, 16);
        sViewsWithIds.put(R.id.progress_bar_loading, 17);
        sViewsWithIds.put(R.id.btn_confirm_auth_phone_number, 18);
        sViewsWithIds.put(R.id.txt_btn_confirm_auth_phone_number, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAuthPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, one more than the highest index used (19).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAuthPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence 0. Each slot index here must agree with the id
        // table above, or a view lands in the wrong field or a cast fails. The included card in
        // slot 2 is wrapped in its own binding when found and left null otherwise.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , bindings[2] != null ? fm.mumo.music.databinding.LayoutCardPhoneNumberAuthBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Clears the tags that mapBindings used to find slot 1 and the root.
        this.flIncludeCardPhoneAuthPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup from the view finds it.
        setRootTag(root);
        // Schedules the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables; any nonzero value means a
                // pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; the call stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there are no expressions and no views to
            // update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
