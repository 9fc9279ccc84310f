/*
 * Binds the home screen's views from activity_home: a toolbar, tab strip and pager, four home
 * sections, two loading shimmers, a mini player and an included header section. inflate builds the
 * tree and hands it to bind. bind finds each required view by id in a fixed order, wraps the
 * included header in its own binding, and stops at the first missing id, naming it in a
 * NullPointerException. The root CoordinatorLayout appears twice: as rootView for getRoot and as
 * the content field.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import fm.mumo.music.R;
import fm.mumo.music.android.screens.miniplayer.MiniPlayerView;
import fm.mumo.music.android.screens.widgets.SectionHome;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView carrierImage;

  @NonNull
  public final FrameLayout containerView;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final CoordinatorLayout content;

  /**
   * Binding of an included layout, through which the header's own views are reached.
   */
  @NonNull
  public final LayoutHeaderSectionBinding headerSectionMusicRadios;

  @NonNull
  public final MiniPlayerView miniPlayer;

  /**
   * The four SectionHome fields are separate instances of the same view type, each found by its
   * own id.
   */
  @NonNull
  public final SectionHome sectionFavorites;

  @NonNull
  public final SectionHome sectionHighlights;

  @NonNull
  public final SectionHome sectionLocalRadio;

  @NonNull
  public final SectionHome sectionNewsDrops;

  @NonNull
  public final ShimmerFrameLayout shimerLoadingStationSection;

  @NonNull
  public final ShimmerFrameLayout shimerLoadingStationTabs;

  @NonNull
  public final TabLayout tabLayoutMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments follow the field order and are stored unchanged; only bind calls this constructor.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView carrierImage, @NonNull FrameLayout containerView,
      @NonNull CoordinatorLayout content,
      @NonNull LayoutHeaderSectionBinding headerSectionMusicRadios,
      @NonNull MiniPlayerView miniPlayer, @NonNull SectionHome sectionFavorites,
      @NonNull SectionHome sectionHighlights, @NonNull SectionHome sectionLocalRadio,
      @NonNull SectionHome sectionNewsDrops,
      @NonNull ShimmerFrameLayout shimerLoadingStationSection,
      @NonNull ShimmerFrameLayout shimerLoadingStationTabs, @NonNull TabLayout tabLayoutMain,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.carrierImage = carrierImage;
    this.containerView = containerView;
    this.content = content;
    this.headerSectionMusicRadios = headerSectionMusicRadios;
    this.miniPlayer = miniPlayer;
    this.sectionFavorites = sectionFavorites;
    this.sectionHighlights = sectionHighlights;
    this.sectionLocalRadio = sectionLocalRadio;
    this.sectionNewsDrops = sectionNewsDrops;
    this.shimerLoadingStationSection = shimerLoadingStationSection;
    this.shimerLoadingStationTabs = shimerLoadingStationTabs;
    this.tabLayoutMain = tabLayoutMain;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving the root no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind expects. When
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in declaration order. If both the tab layout and the pager are missing, only the
    // tab layout's id is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.carrier_image;
      AppCompatImageView carrierImage = rootView.findViewById(id);
      if (carrierImage == null) {
        break missingId;
      }

      id = R.id.container_view;
      FrameLayout containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot cause the missing-view exit; the cast
      // throws if the root is not a CoordinatorLayout.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      id = R.id.header_section_music_radios;
      // Found as a plain View and then wrapped, since the header is exposed only through its
      // binding.
      View headerSectionMusicRadios = rootView.findViewById(id);
      if (headerSectionMusicRadios == null) {
        break missingId;
      }
      LayoutHeaderSectionBinding binding_headerSectionMusicRadios = LayoutHeaderSectionBinding.bind(headerSectionMusicRadios);

      id = R.id.mini_player;
      // findViewById is generic, so the type check happens at this assignment; a view of another
      // type with this id throws ClassCastException instead of taking the missing-view path.
      MiniPlayerView miniPlayer = rootView.findViewById(id);
      if (miniPlayer == null) {
        break missingId;
      }

      id = R.id.section_favorites;
      SectionHome sectionFavorites = rootView.findViewById(id);
      if (sectionFavorites == null) {
        break missingId;
      }

      id = R.id.section_highlights;
      SectionHome sectionHighlights = rootView.findViewById(id);
      if (sectionHighlights == null) {
        break missingId;
      }

      id = R.id.section_local_radio;
      SectionHome sectionLocalRadio = rootView.findViewById(id);
      if (sectionLocalRadio == null) {
        break missingId;
      }

      id = R.id.section_news_drops;
      SectionHome sectionNewsDrops = rootView.findViewById(id);
      if (sectionNewsDrops == null) {
        break missingId;
      }

      id = R.id.shimer_loading_station_section;
      ShimmerFrameLayout shimerLoadingStationSection = rootView.findViewById(id);
      if (shimerLoadingStationSection == null) {
        break missingId;
      }

      id = R.id.shimer_loading_station_tabs;
      ShimmerFrameLayout shimerLoadingStationTabs = rootView.findViewById(id);
      if (shimerLoadingStationTabs == null) {
        break missingId;
      }

      id = R.id.tab_layout_main;
      TabLayout tabLayoutMain = rootView.findViewById(id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((CoordinatorLayout) rootView, carrierImage, containerView,
          content, binding_headerSectionMusicRadios, miniPlayer, sectionFavorites,
          sectionHighlights, sectionLocalRadio, sectionNewsDrops, shimerLoadingStationSection,
          shimerLoadingStationTabs, tabLayoutMain, toolbar, viewPager);
    }
    // The id is turned into a resource name only on failure, so a successful bind does no resource
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
