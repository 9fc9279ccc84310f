/*
 * Inflates activity_tv_select_carriers, or binds an existing view tree, and exposes the root
 * ConstraintLayout and six child views as final fields. Both inflate overloads hand the inflated
 * root to bind. bind resolves the children in a fixed order, stops at the first id that cannot be
 * found and reports it in a NullPointerException. Otherwise it builds the binding through the
 * private constructor.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ActivityTvSelectCarriersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView mumoSiteText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView termsText;

  @NonNull
  public final AppCompatButton tryAgainButton;

  private ActivityTvSelectCarriersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView logo,
      @NonNull AppCompatTextView mumoSiteText, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView termsText, @NonNull AppCompatButton tryAgainButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.logo = logo;
    this.mumoSiteText = mumoSiteText;
    this.recyclerView = recyclerView;
    this.termsText = termsText;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvSelectCarriersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller is responsible for placing getRoot() in the
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvSelectCarriersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params; the root is added to parent by the
    // explicit addView below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tv_select_carriers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvSelectCarriersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    // The break target: a null lookup jumps past the return to the error path, with id naming the
    // view that failed.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mumo_site_text;
      AppCompatTextView mumoSiteText = rootView.findViewById(id);
      if (mumoSiteText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Example: if recycler_view is absent, the three views found above are dropped, the break
      // leaves id at R.id.recycler_view, and the later checks never run.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.terms_text;
      AppCompatTextView termsText = rootView.findViewById(id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      AppCompatButton tryAgainButton = rootView.findViewById(id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException after every lookup succeeds.
      return new ActivityTvSelectCarriersBinding((ConstraintLayout) rootView, backButton, logo,
          mumoSiteText, recyclerView, termsText, tryAgainButton);
    }
    // getResourceName maps the failing id back to its resource name, so the message identifies the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
