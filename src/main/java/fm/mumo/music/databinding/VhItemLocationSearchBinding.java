/*
 * Binds one location search result row. It exposes its city label view and two bindable variables,
 * a ViewHolderLocationSearchViewState item and a click listener. The setters are left abstract for
 * the subclass, which writes the values into the views. The inflate and bind overloads all end in
 * a ViewDataBinding call for the vh_item_location_search layout. The overloads that take no
 * component use DataBindingUtil's default component.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.mumo.music.R;
import fm.mumo.music.android.screens.locationSearch.viewState.ViewHolderLocationSearchViewState;

/**
 * Binding for the vh_item_location_search layout. The city label is exposed by id; item and clickListener are
 * bindable, and the subclass implements their setters.
 */
public abstract class VhItemLocationSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtLabelItemLocationSearch;

  /**
   * Protected so the subclass setter can assign it before rebinding. getItem returns it unchanged,
   * so it is null until setItem or setVariable runs.
   */
  @Bindable
  protected ViewHolderLocationSearchViewState mItem;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass takes the label view from slot 1 of its mapped bindings and passes it here.
   */
  protected VhItemLocationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtLabelItemLocationSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtLabelItemLocationSearch = txtLabelItemLocationSearch;
  }

  /**
   * Must store the state, mark it dirty and request a rebind; getItem only returns the stored
   * field.
   */
  public abstract void setItem(@Nullable ViewHolderLocationSearchViewState item);

  @Nullable
  public ViewHolderLocationSearchViewState getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * root supplies the layout parameters. With attachToRoot false, the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static VhItemLocationSearchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhItemLocationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.vh_item_location_search and returns the matching binding,
    // cast by the explicit type argument.
    return ViewDataBinding.<VhItemLocationSearchBinding>inflateInternal(inflater, R.layout.vh_item_location_search, root, attachToRoot, component);
  }

  @NonNull
  public static VhItemLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhItemLocationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root element's layout parameters are not applied.
    return ViewDataBinding.<VhItemLocationSearchBinding>inflateInternal(inflater, R.layout.vh_item_location_search, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  @NonNull
  public static VhItemLocationSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhItemLocationSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a vh_item_location_search layout for the cast to hold.
    return (VhItemLocationSearchBinding)bind(component, view, R.layout.vh_item_location_search);
  }
}
