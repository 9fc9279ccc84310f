/*
 * Binds the now-playing screen's views to three nullable state objects: a seek bar state, a screen
 * state and an onboarding state. Each setter stores its object, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under a lock and reads only
 * the states whose bits are set. It pushes the values into the views through binding adapters. A
 * fourth bit, set by invalidateAll, is included in every mask, so it forces all groups to rebind;
 * the constructor relies on it for the first full pass.
 */
package fm.mumo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.mumo.music.R;

public class ActivityNowPlayingBindingImpl extends ActivityNowPlayingBinding {

    /**
     * Stays null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry an id but no bound expression are mapped to the last three slots, 15 to
        // 16 to 17. They still become fields of the base class, but nothing in executeBindings
        // writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_now_playing, 15);
        sViewsWithIds.put(R.id.rc_stations_skip, 16);
        sViewsWithIds.put(R.id.view_card_position_fake, 17);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and fills an 18-slot array. Slot 0 is the root, slots 1
     * to 14 are the tagged bound views, and 15 to 17 come from the id table above.
     */
    public ActivityNowPlayingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityNowPlayingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The casts must follow
        // the base constructor's parameter order, not slot order; for example, the toolbar sits in
        // slot 15 but is the eighth view argument.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (fm.mumo.music.android.screens.widgets.OnboardingView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[10]
                , (androidx.appcompat.widget.Toolbar) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.view.View) bindings[17]
                , (fm.mumo.music.android.screens.widgets.WaveAnimationView) bindings[6]
        );
        // Each bound view's tag is cleared once the view has been mapped. The three views found by
        // id (toolbar, recycler and placeholder view) keep their tags.
        this.btnHeart.setTag(null);
        this.btnPlayerActionNowPlayer.setTag(null);
        this.btnSkipBackward.setTag(null);
        this.btnSkipForward.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onboardingSkipStations.setTag(null);
        this.seekBarNowPlaying.setTag(null);
        this.txtCurrentTimeNowPlaying.setTag(null);
        this.txtDescriptionMediaNowPlaying.setTag(null);
        this.txtRemainingTimeNowPlaying.setTag(null);
        this.txtRetryCountStatePlayerNowPlaying.setTag(null);
        this.txtStatePlayerNowPlaying.setTag(null);
        this.txtSubTitleNowPlaying.setTag(null);
        this.txtTitleNowPlaying.setTag(null);
        this.waveAnimationNowPlaying.setTag(null);
        // Stores this binding on the root view, so later binding lookups on the same view return
        // this instance.
        setRootTag(root);
        // Replaces the field's initial all-ones value with bit 3 alone. Every mask in
        // executeBindings includes bit 3, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, which drops any pending bits. This loses
            // nothing, because bit 3 alone already selects every group.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including bit 3 from invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids matched here are the same numbers each setter passes to notifyPropertyChanged.
        // An unknown id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        if (5 == variableId) {
            setSeekBarViewState((fm.mumo.music.android.screens.playing.viewState.SeekBarViewState) variable);
        } else if (6 == variableId) {
            setViewState((fm.mumo.music.android.screens.playing.viewState.NowPlayingViewState) variable);
        } else if (3 == variableId) {
            setOnboardingSkipStationsViewState((fm.mumo.music.android.screens.widgets.OnboardingViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSeekBarViewState(@Nullable fm.mumo.music.android.screens.playing.viewState.SeekBarViewState SeekBarViewState) {
        // The field is written outside the lock and only the flag OR happens inside it. Setting
        // bit 0 makes the next pass run just the 0x9 groups: seek bar max, progress and both time
        // labels. It does not touch seek bar visibility, which comes from the screen state.
        this.mSeekBarViewState = SeekBarViewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable fm.mumo.music.android.screens.playing.viewState.NowPlayingViewState ViewState) {
        // Bit 1 makes the next pass rebuild everything read from the screen state. That includes
        // seek bar visibility, but not seek bar progress or duration.
        this.mViewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setOnboardingSkipStationsViewState(@Nullable fm.mumo.music.android.screens.widgets.OnboardingViewState OnboardingSkipStationsViewState) {
        // Bit 2 only reaches the onboarding widget in the 0xc group.
        this.mOnboardingSkipStationsViewState = OnboardingSkipStationsViewState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and zeroed under the lock. A setter that runs during this pass
        // re-marks its bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local. The defaults declared below are what the views
        // receive when a state, or one of its nested parts, is null.
        fm.mumo.music.android.screens.playing.viewState.SeekBarViewState seekBarViewState = mSeekBarViewState;
        fm.mumo.music.android.screens.playing.viewState.NowPlayingViewState viewState = mViewState;
        fm.mumo.music.android.screens.widgets.OnboardingViewState onboardingSkipStationsViewState = mOnboardingSkipStationsViewState;
        double viewStateHeartButtonAlphaValue = 0.0;
        fm.mumo.music.android.screens.playing.viewState.ToolbarViewState viewStateToolbarNowPlayingViewState = null;
        fm.mumo.music.android.screens.playing.viewState.HearButtonViewState viewStateHeartButton = null;
        fm.mumo.music.android.screens.playing.viewState.SkipActionButton viewStateSkipForwardButton = null;
        fm.mumo.music.android.screens.playing.viewState.SkipActionButton viewStateSkipBackwardButton = null;
        fm.mumo.music.android.screens.playing.viewState.SeekBarViewState viewStateSeekBarViewState = null;
        fm.mumo.music.android.screens.widgets.WaveAnimationViewState viewStateWaveAnimationViewState = null;
        boolean viewStateTxtTitleVisible = false;
        java.lang.String viewStateDescriptionNowPlaying = null;
        int seekBarViewStateDuration = 0;
        int seekBarViewStateCurrentProgress = 0;
        int viewStateHeartButtonIconButton = 0;
        java.lang.String viewStateWaveAnimationViewStateTextRetryCount = null;
        fm.mumo.music.android.screens.playing.viewState.PlayerActionButtonViewState viewStatePlayerActionButton = null;
        boolean seekBarViewStateVisible = false;
        java.lang.String seekBarViewStateRemainingTimeLabel = null;
        java.lang.String seekBarViewStateCurrentTimeLabel = null;
        java.lang.String viewStateToolbarNowPlayingViewStateSubTitle = null;
        boolean viewStateBtnSkipForwardVisible = false;
        java.lang.Integer viewStatePlayerActionButtonBackgroundRes = null;
        boolean viewStateHeartButtonVisible = false;
        java.lang.Integer viewStatePlayerActionButtonTintIconButton = null;
        int viewStatePlayerActionButtonTintIconButtonViewDataBindingSafeUnbox = 0;
        int viewStatePlayerActionButtonIconButton = 0;
        boolean viewStateBtnSkipBackwardVisible = false;
        boolean viewStatePlayerActionButtonVisible = false;
        fm.mumo.music.android.screens.widgets.WaveAnimationState viewStateWaveAnimationViewStateAnimationState = null;
        int viewStateWaveAnimationViewStateTextStateResource = 0;
        int viewStateTxtSubTitle = 0;
        int viewStateWaveAnimationViewStateTextColorResource = 0;

        // 0x9 is bit 0 (seek bar state) or bit 3 (full invalidation). With a null seek bar state,
        // duration and progress stay 0 and both labels stay null.
        if ((dirtyFlags & 0x9L) != 0) {


                if (seekBarViewState != null) {
                    // read seekBarViewState.remainingTimeLabel
                    seekBarViewStateRemainingTimeLabel = seekBarViewState.getRemainingTimeLabel();
                    // read seekBarViewState.duration
                    seekBarViewStateDuration = seekBarViewState.getDuration();
                    // read seekBarViewState.currentTimeLabel
                    seekBarViewStateCurrentTimeLabel = seekBarViewState.getCurrentTimeLabel();
                    // read seekBarViewState.currentProgress
                    seekBarViewStateCurrentProgress = seekBarViewState.getCurrentProgress();
                }
        }
        // 0xa is bit 1 (screen state) or bit 3. Every nested part is null-checked separately, so a
        // missing part leaves only its own values at their defaults.
        if ((dirtyFlags & 0xaL) != 0) {



                if (viewState != null) {
                    // read viewState.toolbarNowPlayingViewState
                    viewStateToolbarNowPlayingViewState = viewState.getToolbarNowPlayingViewState();
                    // read viewState.heartButton
                    viewStateHeartButton = viewState.getHeartButton();
                    // read viewState.skipForwardButton
                    viewStateSkipForwardButton = viewState.getSkipForwardButton();
                    // read viewState.playerActionButton
                    viewStatePlayerActionButton = viewState.getPlayerActionButton();
                    // read viewState.skipBackwardButton
                    viewStateSkipBackwardButton = viewState.getSkipBackwardButton();
                    // read viewState.descriptionNowPlaying
                    viewStateDescriptionNowPlaying = viewState.getDescriptionNowPlaying();
                    // read viewState.seekBarViewState
                    viewStateSeekBarViewState = viewState.getSeekBarViewState();
                    // read viewState.waveAnimationViewState
                    viewStateWaveAnimationViewState = viewState.getWaveAnimationViewState();
                }


                // The showSubTitle flag is stored under the title-visible name and later drives
                // the subtitle's visibility. titleRes goes to the title view.
                if (viewStateToolbarNowPlayingViewState != null) {
                    // read viewState.toolbarNowPlayingViewState.showSubTitle
                    viewStateTxtTitleVisible = viewStateToolbarNowPlayingViewState.getShowSubTitle();
                    // read viewState.toolbarNowPlayingViewState.titleRes
                    viewStateTxtSubTitle = viewStateToolbarNowPlayingViewState.getTitleRes();
                    // read viewState.toolbarNowPlayingViewState.subTitle
                    viewStateToolbarNowPlayingViewStateSubTitle = viewStateToolbarNowPlayingViewState.getSubTitle();
                }

                if (viewStateHeartButton != null) {
                    // read viewState.heartButton.visible
                    viewStateHeartButtonVisible = viewStateHeartButton.isVisible();
                    // read viewState.heartButton.iconButton
                    viewStateHeartButtonIconButton = viewStateHeartButton.getIconButton();
                    // read viewState.heartButton.alphaValue
                    viewStateHeartButtonAlphaValue = viewStateHeartButton.getAlphaValue();
                }

                if (viewStateSkipForwardButton != null) {
                    // read viewState.skipForwardButton.visible
                    viewStateBtnSkipForwardVisible = viewStateSkipForwardButton.isVisible();
                }
                // The tint is a nullable Integer and is unboxed further down with
                // ViewDataBinding.safeUnbox, which turns null into 0. The background resource is
                // passed on boxed, so a null value reaches its adapter as null.
                if (viewStatePlayerActionButton != null) {
                    // read viewState.playerActionButton.iconButton
                    viewStatePlayerActionButtonIconButton = viewStatePlayerActionButton.getIconButton();
                    // read viewState.playerActionButton.backgroundRes
                    viewStatePlayerActionButtonBackgroundRes = viewStatePlayerActionButton.getBackgroundRes();
                    // read viewState.playerActionButton.tintIconButton
                    viewStatePlayerActionButtonTintIconButton = viewStatePlayerActionButton.getTintIconButton();
                    // read viewState.playerActionButton.visible
                    viewStatePlayerActionButtonVisible = viewStatePlayerActionButton.isVisible();
                }

                if (viewStateSkipBackwardButton != null) {
                    // read viewState.skipBackwardButton.visible
                    viewStateBtnSkipBackwardVisible = viewStateSkipBackwardButton.isVisible();
                }

                // Visibility is read from the screen state's nested seek bar state, not from the
                // separately set seekBarViewState. The two can be different objects.
                if (viewStateSeekBarViewState != null) {
                    // read viewState.seekBarViewState.visible
                    seekBarViewStateVisible = viewStateSeekBarViewState.isVisible();
                }

                if (viewStateWaveAnimationViewState != null) {
                    // read viewState.waveAnimationViewState.animationState
                    viewStateWaveAnimationViewStateAnimationState = viewStateWaveAnimationViewState.getAnimationState();
                    // read viewState.waveAnimationViewState.textStateResource
                    viewStateWaveAnimationViewStateTextStateResource = viewStateWaveAnimationViewState.getTextStateResource();
                    // read viewState.waveAnimationViewState.textColorResource
                    viewStateWaveAnimationViewStateTextColorResource = viewStateWaveAnimationViewState.getTextColorResource();
                    // read viewState.waveAnimationViewState.textRetryCount
                    viewStateWaveAnimationViewStateTextRetryCount = viewStateWaveAnimationViewState.getTextRetryCount();
                }
                // read ViewDataBinding.safeUnbox(viewState.playerActionButton.tintIconButton)
                viewStatePlayerActionButtonTintIconButtonViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewStatePlayerActionButtonTintIconButton);
        }
        // Uses the same mask as the read block above, so every value read there is applied here in
        // the same pass. Example: after setViewState(null), the heart button gets visible false,
        // icon 0 and alpha 0.0.
        if ((dirtyFlags & 0xaL) != 0) {

            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setAlphaBinding(this.btnHeart, viewStateHeartButtonAlphaValue);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.btnHeart, viewStateHeartButtonVisible);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageResourceBinding(this.btnHeart, viewStateHeartButtonIconButton);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageButtonTintBinding(this.btnPlayerActionNowPlayer, viewStatePlayerActionButtonTintIconButtonViewDataBindingSafeUnbox);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setBackgroundResourceBinding(this.btnPlayerActionNowPlayer, viewStatePlayerActionButtonBackgroundRes);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageResourceBinding(this.btnPlayerActionNowPlayer, viewStatePlayerActionButtonIconButton);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.btnPlayerActionNowPlayer, viewStatePlayerActionButtonVisible);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.btnSkipBackward, viewStateBtnSkipBackwardVisible);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.btnSkipForward, viewStateBtnSkipForwardVisible);
            // One visibility value drives the seek bar and both time labels, so they always appear
            // or disappear together.
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.seekBarNowPlaying, seekBarViewStateVisible);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.txtCurrentTimeNowPlaying, seekBarViewStateVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescriptionMediaNowPlaying, viewStateDescriptionNowPlaying);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.txtRemainingTimeNowPlaying, seekBarViewStateVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRetryCountStatePlayerNowPlaying, viewStateWaveAnimationViewStateTextRetryCount);
            // The retry-count text and the state text receive the same colour resource.
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setCardBackgroundBinding(this.txtRetryCountStatePlayerNowPlaying, viewStateWaveAnimationViewStateTextColorResource);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setCardBackgroundBinding(this.txtStatePlayerNowPlaying, viewStateWaveAnimationViewStateTextColorResource);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageTintBinding(this.txtStatePlayerNowPlaying, viewStateWaveAnimationViewStateTextStateResource,null);
            // The subtitle text and its visibility both come from the toolbar state. The title
            // view gets titleRes through setImageTintBinding, with null as the third argument.
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.txtSubTitleNowPlaying, viewStateTxtTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubTitleNowPlaying, viewStateToolbarNowPlayingViewStateSubTitle);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageTintBinding(this.txtTitleNowPlaying, viewStateTxtSubTitle,null);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setStateWaveAnimation(this.waveAnimationNowPlaying, viewStateWaveAnimationViewStateAnimationState);
        }
        // 0xc is bit 2 or bit 3. The onboarding state is passed to its adapter as is, including
        // null.
        if ((dirtyFlags & 0xcL) != 0) {

            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setOnboardingViewState(this.onboardingSkipStations, onboardingSkipStationsViewState);
        }
        // 0x9 applies the values taken from the separately set seek bar state, not the nested one.
        if ((dirtyFlags & 0x9L) != 0) {

            // The max is set before the progress because SeekBar clamps progress to its current
            // max. Example: with an old max of 100, a new duration of 300 and progress 250,
            // setting progress first would leave it at 100.
            this.seekBarNowPlaying.setMax(seekBarViewStateDuration);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarNowPlaying, seekBarViewStateCurrentProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCurrentTimeNowPlaying, seekBarViewStateCurrentTimeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRemainingTimeNowPlaying, seekBarViewStateRemainingTimeLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seekBarViewState
        flag 1 (0x2L): viewState
        flag 2 (0x4L): onboardingSkipStationsViewState
        flag 3 (0x8L): null
    flag mapping end*/
}
