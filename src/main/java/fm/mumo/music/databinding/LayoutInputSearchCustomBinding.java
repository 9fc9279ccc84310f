package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

/**
 * Layout Binding Generated for Input Search Custom
 */
public final class LayoutInputSearchCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView searchViewInputSearch;

  private LayoutInputSearchCustomBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView searchViewInputSearch) {
    this.rootView = rootView;
    this.searchViewInputSearch = searchViewInputSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a binding without a parent and attachToRoot = false
   *
   * @param inflater LayoutInflater needed to inflate the layout
   * @return A binding without a parent
   */
  @NonNull
  public static LayoutInputSearchCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a binding with a parent and attachToRoot
   * <br><strong>Note:</strong> If attachToRoot == true then parent is mutated
   *
   * @param inflater LayoutInflater needed to inflate the layout
   * @param parent ViewGroup to be the parent.
   * @param attachToParent Wrap the inflated view in 'parent'?
   * @return A binding with a parent and attachToRoot
   */
  @NonNull
  public static LayoutInputSearchCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. With attachToParent true, a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_input_search_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate a Binding from an already inflated View
   *
   * @param rootView required root view to bind from
   * @return A bind of the current View
   */
  @NonNull
  public static LayoutInputSearchCustomBinding bind(@NonNull View rootView) {

    int missingId;
    missing: {
      // The cast needs androidx.appcompat's SearchView. A platform android.widget.SearchView under
      // this ID throws ClassCastException.
      SearchView searchViewInputSearch = (SearchView) rootView.findViewById(R.id.search_view_input_search);
      if (searchViewInputSearch == null) {
        missingId = R.id.search_view_input_search;
        break missing;
      }

      return new LayoutInputSearchCustomBinding((LinearLayout) rootView, searchViewInputSearch);
    }
    // The missing ID is reported by its resource name so the message points at the layout entry.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
