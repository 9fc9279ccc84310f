package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.mumo.music.R;

/**
 * Layout Binding Generated for Wave Animation Custom
 *
 * @see androidx.databinding.ViewDataBinding
 */
@SuppressWarnings("deprecation")
public abstract class LayoutWaveAnimationCustomBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llRootWaveAnimationCustom;

  @NonNull
  public final CardView waveFirst;

  @NonNull
  public final CardView waveFourth;

  @NonNull
  public final CardView waveSecond;

  @NonNull
  public final CardView waveThird;

  /**
   * localFieldCount goes to ViewDataBinding unchanged. The root is kept by the superclass and
   * reached through getRoot().
   */
  protected LayoutWaveAnimationCustomBinding(@NonNull Object component, @NonNull View root,
      int localFieldCount, @NonNull LinearLayout llRootWaveAnimationCustom,
      @NonNull CardView waveFirst, @NonNull CardView waveFourth, @NonNull CardView waveSecond,
      @NonNull CardView waveThird) {
    super(component, root, localFieldCount);
    this.llRootWaveAnimationCustom = llRootWaveAnimationCustom;
    this.waveFirst = waveFirst;
    this.waveFourth = waveFourth;
    this.waveSecond = waveSecond;
    this.waveThird = waveThird;
  }

  /**
   * Inflates a binding with a parent using the default component.
   *
   * @param inflater LayoutInflater needed to inflate the layout
   * @param parent ViewGroup to be the parent.
   * @param attachToParent Wrap the inflated view in 'parent'?
   * @return A binding with a parent and attachToRoot
   */
  @NonNull
  public static LayoutWaveAnimationCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated overloads route into the deprecated component overloads, using
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates a layout with data binding.
   *
   * @param inflater LayoutInflater needed to inflate the layout
   * @param parent ViewGroup to be the parent.
   * @param attachToParent Wrap the inflated view in 'parent'?
   * @param component Data binding component to use
   * @return The inflated binding
   */
  @NonNull
  @Deprecated
  public static LayoutWaveAnimationCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachToParent goes straight to inflateInternal, which does
    // the attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_wave_animation_custom, parent, attachToParent, component);
  }

  /**
   * Inflates a binding WITHOUT a parent using the default component.
   *
   * @param inflater LayoutInflater needed to inflate the layout
   * @return A binding without a parent
   */
  @NonNull
  public static LayoutWaveAnimationCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates a layout with data binding, without a parent.
   *
   * @param inflater LayoutInflater needed to inflate the layout
   * @param component Data binding component to use
   * @return The inflated binding
   */
  @NonNull
  @Deprecated
  public static LayoutWaveAnimationCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and attachToParent false, so the root gets no layout
    // params from any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_wave_animation_custom, null, false, component);
  }

  /**
   * Bind an inflated view to its binding using the default component.
   * <p>The root View must have a tag which points to this layout</p>
   *
   * @param rootView View to be bound
   * @return Bound ViewDataBinding
   */
  @NonNull
  public static LayoutWaveAnimationCustomBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Bind an inflated view to its binding.
   * <p>The root View must have a tag which points to this layout</p>
   *
   * @param rootView View to be bound
   * @param component Data binding component to use
   * @return Bound ViewDataBinding
   */
  @NonNull
  @Deprecated
  public static LayoutWaveAnimationCustomBinding bind(@NonNull View rootView,
      @Nullable Object component) {
    // The layout ID passed here ties the result to layout_wave_animation_custom. A view tagged for
    // a different layout will not produce this type, and the cast relies on that.
    return (LayoutWaveAnimationCustomBinding)bind(component, rootView, R.layout.layout_wave_animation_custom);
  }
}
