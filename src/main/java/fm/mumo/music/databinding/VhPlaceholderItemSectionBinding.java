/*
 * Binds the vh_placeholder_item_section layout, a LinearLayout root holding one required CardView
 * with id card_station_favorite. inflate builds the view tree and hands it to bind. bind finds the
 * child and builds the binding, or throws a NullPointerException naming the missing id.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class VhPlaceholderItemSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardStationFavorite;

  private VhPlaceholderItemSectionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardStationFavorite) {
    this.rootView = rootView;
    this.cardStationFavorite = cardStationFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPlaceholderItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPlaceholderItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached once, by the addView
    // below, and only when asked.
    View root = inflater.inflate(R.layout.vh_placeholder_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPlaceholderItemSectionBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // The labeled block sends each failed lookup straight to the error path below, with id still
    // set to the view it was seeking. Success returns inside the block, so code after it runs only
    // after a break.
    missingId: {
      id = R.id.card_station_favorite;
      CardView cardStationFavorite = rootView.findViewById(id);
      if (cardStationFavorite == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new VhPlaceholderItemSectionBinding((LinearLayout) rootView, cardStationFavorite);
    }
    // getResourceName turns the int id into a name such as fm.mumo.music:id/card_station_favorite,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
