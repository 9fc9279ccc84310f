/*
 * Maps inflated layouts to their data-binding classes. A layout resource id is first translated to
 * a small local constant through a static lookup table. The root view's tag is then checked
 * against the one tag string that layout expects before the matching binding class is built.
 * Reverse lookups turn a tag string back into a resource id, and a variable id back into its name,
 * using two nested holder tables that load on first use. One dependent mapper from the base
 * adapters library is also reported so its bindings are searched too.
 */
package fm.mumo.music;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.mumo.music.databinding.ActivityAuthPhoneNumberBindingImpl;
import fm.mumo.music.databinding.ActivityLocationSearchBindingImpl;
import fm.mumo.music.databinding.ActivityNowPlayingBindingImpl;
import fm.mumo.music.databinding.ActivityOnboardingBindingImpl;
import fm.mumo.music.databinding.ActivityRadioSearchBindingImpl;
import fm.mumo.music.databinding.FragmentOnboardingPageBindingImpl;
import fm.mumo.music.databinding.LayoutWaveAnimationCustomBindingImpl;
import fm.mumo.music.databinding.VhCardItemLocalRadioBindingImpl;
import fm.mumo.music.databinding.VhCardItemNowPlayingBindingImpl;
import fm.mumo.music.databinding.VhCardItemRadioSearchBindingImpl;
import fm.mumo.music.databinding.VhDropBindingImpl;
import fm.mumo.music.databinding.VhFavoritesBindingImpl;
import fm.mumo.music.databinding.VhItemLocationSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 so that 0, the value a SparseIntArray returns for a missing
   * key, means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYAUTHPHONENUMBER = 1;

  private static final int LAYOUT_ACTIVITYLOCATIONSEARCH = 2;

  private static final int LAYOUT_ACTIVITYNOWPLAYING = 3;

  private static final int LAYOUT_ACTIVITYONBOARDING = 4;

  private static final int LAYOUT_ACTIVITYRADIOSEARCH = 5;

  private static final int LAYOUT_FRAGMENTONBOARDINGPAGE = 6;

  private static final int LAYOUT_LAYOUTWAVEANIMATIONCUSTOM = 7;

  private static final int LAYOUT_VHCARDITEMLOCALRADIO = 8;

  private static final int LAYOUT_VHCARDITEMNOWPLAYING = 9;

  private static final int LAYOUT_VHCARDITEMRADIOSEARCH = 10;

  private static final int LAYOUT_VHDROP = 11;

  private static final int LAYOUT_VHFAVORITES = 12;

  private static final int LAYOUT_VHITEMLOCATIONSEARCH = 13;

  /**
   * Resource id to local constant, sized for the thirteen layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_phone_number, LAYOUT_ACTIVITYAUTHPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_search, LAYOUT_ACTIVITYLOCATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_now_playing, LAYOUT_ACTIVITYNOWPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radio_search, LAYOUT_ACTIVITYRADIOSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_page, LAYOUT_FRAGMENTONBOARDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wave_animation_custom, LAYOUT_LAYOUTWAVEANIMATIONCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_card_item_local_radio, LAYOUT_VHCARDITEMLOCALRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_card_item_now_playing, LAYOUT_VHCARDITEMNOWPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_card_item_radio_search, LAYOUT_VHCARDITEMRADIOSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_drop, LAYOUT_VHDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_favorites, LAYOUT_VHFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_item_location_search, LAYOUT_VHITEMLOCATIONSEARCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0, which fails the test below and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present and equal to the expected string for this layout, for example
      // layout/vh_drop_0 for vh_drop. A null tag is rejected before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single tag string for its layout and otherwise throws
      // IllegalArgumentException naming the received tag, so a view carrying another layout's tag
      // is never bound with this class.
      switch(localizedLayoutId) {
        // For instance, R.layout.activity_auth_phone_number maps to 1 in the table and reaches
        // this case, and its tag must then be layout/activity_auth_phone_number_0.
        case  LAYOUT_ACTIVITYAUTHPHONENUMBER: {
          if ("layout/activity_auth_phone_number_0".equals(tag)) {
            return new ActivityAuthPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONSEARCH: {
          if ("layout/activity_location_search_0".equals(tag)) {
            return new ActivityLocationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOWPLAYING: {
          if ("layout/activity_now_playing_0".equals(tag)) {
            return new ActivityNowPlayingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_now_playing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADIOSEARCH: {
          if ("layout/activity_radio_search_0".equals(tag)) {
            return new ActivityRadioSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_radio_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGPAGE: {
          if ("layout/fragment_onboarding_page_0".equals(tag)) {
            return new FragmentOnboardingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWAVEANIMATIONCUSTOM: {
          if ("layout/layout_wave_animation_custom_0".equals(tag)) {
            return new LayoutWaveAnimationCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wave_animation_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_VHCARDITEMLOCALRADIO: {
          if ("layout/vh_card_item_local_radio_0".equals(tag)) {
            return new VhCardItemLocalRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_card_item_local_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_VHCARDITEMNOWPLAYING: {
          if ("layout/vh_card_item_now_playing_0".equals(tag)) {
            return new VhCardItemNowPlayingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_card_item_now_playing is invalid. Received: " + tag);
        }
        case  LAYOUT_VHCARDITEMRADIOSEARCH: {
          if ("layout/vh_card_item_radio_search_0".equals(tag)) {
            return new VhCardItemRadioSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_card_item_radio_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VHDROP: {
          if ("layout/vh_drop_0".equals(tag)) {
            return new VhDropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_drop is invalid. Received: " + tag);
        }
        case  LAYOUT_VHFAVORITES: {
          if ("layout/vh_favorites_0".equals(tag)) {
            return new VhFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_VHITEMLOCATIONSEARCH: {
          if ("layout/vh_item_location_search_0".equals(tag)) {
            return new VhItemLocationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_item_location_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the lookup table, because every case above
    // either returns or throws and the table holds only values 1 to 13.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, only the first view's tag is examined; a missing tag throws, while a
    // present tag still leads to null because no binding is built in this overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view has a tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as a tag absent from the table, so callers get 0 rather
    // than an exception.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys loads InnerLayoutIdLookup, and with it its filled map, the first time this
    // method runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps an unknown tag from throwing when the Integer is unboxed to the int
    // result.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 6, since SparseArray.get yields null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the base adapters mapper so its bindings are consulted alongside the ones
    // here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable id to name table whose entries mirror the constants in BR. A BR id without
   * a matching put here makes convertBrIdToString return null for it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "item");
      sKeys.put(3, "onboardingSkipStationsViewState");
      sKeys.put(4, "presenter");
      sKeys.put(5, "seekBarViewState");
      sKeys.put(6, "viewState");
    }
  }

  /**
   * Tag string to layout resource id, the inverse direction of the switch in getDataBinder. Each
   * key is exactly the tag string that the matching case there accepts, ending in _0.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_auth_phone_number_0", R.layout.activity_auth_phone_number);
      sKeys.put("layout/activity_location_search_0", R.layout.activity_location_search);
      sKeys.put("layout/activity_now_playing_0", R.layout.activity_now_playing);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_radio_search_0", R.layout.activity_radio_search);
      sKeys.put("layout/fragment_onboarding_page_0", R.layout.fragment_onboarding_page);
      sKeys.put("layout/layout_wave_animation_custom_0", R.layout.layout_wave_animation_custom);
      sKeys.put("layout/vh_card_item_local_radio_0", R.layout.vh_card_item_local_radio);
      sKeys.put("layout/vh_card_item_now_playing_0", R.layout.vh_card_item_now_playing);
      sKeys.put("layout/vh_card_item_radio_search_0", R.layout.vh_card_item_radio_search);
      sKeys.put("layout/vh_drop_0", R.layout.vh_drop);
      sKeys.put("layout/vh_favorites_0", R.layout.vh_favorites);
      sKeys.put("layout/vh_item_location_search_0", R.layout.vh_item_location_search);
    }
  }
}
