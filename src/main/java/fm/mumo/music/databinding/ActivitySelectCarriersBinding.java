/*
 * Binds the views of the activity_select_carriers layout to typed fields, with a LinearLayout as
 * root. inflate creates the tree and passes its root to bind, which looks up eleven required ids
 * one after another, hands the included phone-number card to LayoutCardPhoneNumberAuthBinding, and
 * builds this object once all are found. The first missing id aborts binding with a
 * NullPointerException that names it.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import fm.mumo.music.R;
import fm.mumo.music.android.screens.widgets.InputSearchView;

public final class ActivitySelectCarriersBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type and bind casts the given root to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarSearchView;

  @NonNull
  public final AppCompatTextView btnTryAgainLoadCarriers;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LayoutCardPhoneNumberAuthBinding includeCardPhoneNumberCarrier;

  /**
   * A class of this app; the cast requires the layout to declare InputSearchView or a subclass for
   * this id.
   */
  @NonNull
  public final InputSearchView inputSearchSelectCarrier;

  @NonNull
  public final LinearLayout llContentErrorLoadCarriers;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final AppCompatTextView selectCarrierLabelBar;

  /**
   * The cast requires the layout to declare a ShimmerFrameLayout or a subclass under this id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLoadingCarrier;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtLabelBodyAuthPhoneNumber;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ActivitySelectCarriersBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarSearchView, @NonNull AppCompatTextView btnTryAgainLoadCarriers,
      @NonNull CoordinatorLayout coordinator,
      @NonNull LayoutCardPhoneNumberAuthBinding includeCardPhoneNumberCarrier,
      @NonNull InputSearchView inputSearchSelectCarrier,
      @NonNull LinearLayout llContentErrorLoadCarriers, @NonNull RecyclerView recyclerViewSearch,
      @NonNull AppCompatTextView selectCarrierLabelBar,
      @NonNull ShimmerFrameLayout shimmerLoadingCarrier, @NonNull Toolbar toolbar,
      @NonNull TextView txtLabelBodyAuthPhoneNumber) {
    this.rootView = rootView;
    this.appBarSearchView = appBarSearchView;
    this.btnTryAgainLoadCarriers = btnTryAgainLoadCarriers;
    this.coordinator = coordinator;
    this.includeCardPhoneNumberCarrier = includeCardPhoneNumberCarrier;
    this.inputSearchSelectCarrier = inputSearchSelectCarrier;
    this.llContentErrorLoadCarriers = llContentErrorLoadCarriers;
    this.recyclerViewSearch = recyclerViewSearch;
    this.selectCarrierLabelBar = selectCarrierLabelBar;
    this.shimmerLoadingCarrier = shimmerLoadingCarrier;
    this.toolbar = toolbar;
    this.txtLabelBodyAuthPhoneNumber = txtLabelBodyAuthPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCarriersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no LayoutParams from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCarriersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root, not the parent; passing the parent
    // still gives the root LayoutParams suited to it.
    View root = inflater.inflate(R.layout.activity_select_carriers, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCarriersBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was absent.
    int id;
    // Breaking out of this block skips the return and reaches the exception; falling through to
    // the return means all eleven views were found.
    missingId: {
      id = R.id.app_bar_search_view;
      AppBarLayout appBarSearchView = (AppBarLayout) rootView.findViewById(id);
      if (appBarSearchView == null) {
        break missingId;
      }

      id = R.id.btn_try_again_load_carriers;
      AppCompatTextView btnTryAgainLoadCarriers = (AppCompatTextView) rootView.findViewById(id);
      if (btnTryAgainLoadCarriers == null) {
        break missingId;
      }

      // findViewById returns the first match in rootView's subtree, so a generic id like this must
      // be unique there for the intended view to be bound.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.include_card_phone_number_carrier;
      // Only checked for presence; the view is passed to the nested binding and not stored.
      View includeCardPhoneNumberCarrier = rootView.findViewById(id);
      if (includeCardPhoneNumberCarrier == null) {
        break missingId;
      }
      // The nested binding is created before the later lookups, and is dropped if any of them
      // fails.
      LayoutCardPhoneNumberAuthBinding binding_includeCardPhoneNumberCarrier = LayoutCardPhoneNumberAuthBinding.bind(includeCardPhoneNumberCarrier);

      id = R.id.input_search_select_carrier;
      InputSearchView inputSearchSelectCarrier = (InputSearchView) rootView.findViewById(id);
      if (inputSearchSelectCarrier == null) {
        break missingId;
      }

      id = R.id.ll_content_error_load_carriers;
      LinearLayout llContentErrorLoadCarriers = (LinearLayout) rootView.findViewById(id);
      if (llContentErrorLoadCarriers == null) {
        break missingId;
      }

      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.select_carrier_label_bar;
      AppCompatTextView selectCarrierLabelBar = (AppCompatTextView) rootView.findViewById(id);
      if (selectCarrierLabelBar == null) {
        break missingId;
      }

      id = R.id.shimmer_loading_carrier;
      ShimmerFrameLayout shimmerLoadingCarrier = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmerLoadingCarrier == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // As with coordinator, this plain id must occur only once under rootView, and the view must
      // be an androidx.appcompat Toolbar or the cast fails.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_label_body_auth_phone_number;
      TextView txtLabelBodyAuthPhoneNumber = (TextView) rootView.findViewById(id);
      if (txtLabelBodyAuthPhoneNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivitySelectCarriersBinding((LinearLayout) rootView, appBarSearchView,
          btnTryAgainLoadCarriers, coordinator, binding_includeCardPhoneNumberCarrier,
          inputSearchSelectCarrier, llContentErrorLoadCarriers, recyclerViewSearch,
          selectCarrierLabelBar, shimmerLoadingCarrier, toolbar, txtLabelBodyAuthPhoneNumber);
    }
    // Example: if recycler_view_search is missing, id equals R.id.recycler_view_search after the
    // break, and the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
