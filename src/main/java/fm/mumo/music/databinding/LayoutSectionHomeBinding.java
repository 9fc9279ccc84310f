/*
 * Gives field access to the home section's views, which inflate adds straight into a
 * caller-supplied parent. The binding's root is that parent itself: inflate attaches the layout to
 * parent and then binds parent, so every lookup searches the parent's whole subtree. bind checks
 * sixteen ids in order and throws a NullPointerException naming the first missing one, and the
 * header area is bound as a nested LayoutHeaderSectionBinding that applies its own checks to the
 * header's children.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import fm.mumo.music.R;

import java.util.Objects;

/**
 * Layout Binding Generated for Section Home
 */
public final class LayoutSectionHomeBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view reaches bind, after inflate the caller's
   * parent, not a view declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton buttonPlaceholderSection;

  @NonNull
  public final CardView cardContentPlaceholderSection;

  @NonNull
  public final ConstraintLayout clContentCardPlaceholderSection;

  @NonNull
  public final AppCompatImageView imgCardPlaceholderSection;

  @NonNull
  public final AppCompatImageView imgPlaceholderSection;

  @NonNull
  public final LinearLayout llCardContentPlaceholderSection;

  /**
   * Holds a nested binding rather than a view; the header LinearLayout is its root and the
   * header's children are reached through its fields.
   */
  @NonNull
  public final LayoutHeaderSectionBinding llContentHeaderSection;

  @NonNull
  public final LinearLayout llContentPlaceholderSection;

  @NonNull
  public final ProgressBar progressCardPlaceholder;

  @NonNull
  public final RecyclerView rcSection;

  /**
   * bind only requires this shimmer container to exist; this class never starts or stops the
   * effect.
   */
  @NonNull
  public final ShimmerFrameLayout shimerLoadingSection;

  @NonNull
  public final TextView txtMessageCardPlaceholderSection;

  @NonNull
  public final TextView txtMessagePlaceholderSection;

  @NonNull
  public final TextView txtTitleCardPlaceholderSection;

  @NonNull
  public final TextView txtTitlePlaceholderSection;

  /**
   * A ViewStub removes itself from its parent when inflated, so this field refers to the stub as
   * found at bind time, not to the layout it later produces.
   */
  @NonNull
  public final ViewStub vsLayoutLoadingSection;

  /**
   * Called only from bind, with all sixteen lookups non-null and the header already bound.
   */
  private LayoutSectionHomeBinding(@NonNull View rootView,
      @NonNull AppCompatButton buttonPlaceholderSection,
      @NonNull CardView cardContentPlaceholderSection,
      @NonNull ConstraintLayout clContentCardPlaceholderSection,
      @NonNull AppCompatImageView imgCardPlaceholderSection,
      @NonNull AppCompatImageView imgPlaceholderSection,
      @NonNull LinearLayout llCardContentPlaceholderSection,
      @NonNull LayoutHeaderSectionBinding llContentHeaderSection,
      @NonNull LinearLayout llContentPlaceholderSection,
      @NonNull ProgressBar progressCardPlaceholder, @NonNull RecyclerView rcSection,
      @NonNull ShimmerFrameLayout shimerLoadingSection,
      @NonNull TextView txtMessageCardPlaceholderSection,
      @NonNull TextView txtMessagePlaceholderSection,
      @NonNull TextView txtTitleCardPlaceholderSection,
      @NonNull TextView txtTitlePlaceholderSection, @NonNull ViewStub vsLayoutLoadingSection) {
    this.rootView = rootView;
    this.buttonPlaceholderSection = buttonPlaceholderSection;
    this.cardContentPlaceholderSection = cardContentPlaceholderSection;
    this.clContentCardPlaceholderSection = clContentCardPlaceholderSection;
    this.imgCardPlaceholderSection = imgCardPlaceholderSection;
    this.imgPlaceholderSection = imgPlaceholderSection;
    this.llCardContentPlaceholderSection = llCardContentPlaceholderSection;
    this.llContentHeaderSection = llContentHeaderSection;
    this.llContentPlaceholderSection = llContentPlaceholderSection;
    this.progressCardPlaceholder = progressCardPlaceholder;
    this.rcSection = rcSection;
    this.shimerLoadingSection = shimerLoadingSection;
    this.txtMessageCardPlaceholderSection = txtMessageCardPlaceholderSection;
    this.txtMessagePlaceholderSection = txtMessagePlaceholderSection;
    this.txtTitleCardPlaceholderSection = txtTitleCardPlaceholderSection;
    this.txtTitlePlaceholderSection = txtTitlePlaceholderSection;
    this.vsLayoutLoadingSection = vsLayoutLoadingSection;
  }

  /**
   * After inflate this is the caller's parent, which may hold other children besides this layout's
   * views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates a binding with a parent and attachToRoot = true
   *
   * @param inflater LayoutInflater needed to inflate the layout
   * @param parent ViewGroup to be the parent.
   * @return A binding with a parent and attachToRoot = true
   */
  @NonNull
  public static LayoutSectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation; this
    // class offers no way to inflate without a parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate attaches to a non-null root, so the layout's views
    // become children of parent; its return value, parent in that case, is not needed.
    inflater.inflate(R.layout.layout_section_home, parent);
    // Binding parent means lookups also see views parent already held, so an earlier view sharing
    // one of these ids could be found instead of the new one.
    return bind(parent);
  }

  /**
   * Inflate a Binding from an already inflated View
   *
   * @param rootView required root view to bind from
   * @return A bind of the current View
   */
  @NonNull
  public static LayoutSectionHomeBinding bind(@NonNull View rootView) {

    // Assigned only just before a break, so it holds the id of the first required view not found.
    int missingId;
    missing: {
      // Lookups follow the constructor's parameter order; a view with the right id but another
      // class makes the cast throw ClassCastException.
      AppCompatButton buttonPlaceholderSection = (AppCompatButton) rootView.findViewById(R.id.button_placeholder_section);
      if (buttonPlaceholderSection == null) {
        missingId = R.id.button_placeholder_section;
        break missing;
      }

      CardView cardContentPlaceholderSection = (CardView) rootView.findViewById(R.id.card_content_placeholder_section);
      if (cardContentPlaceholderSection == null) {
        missingId = R.id.card_content_placeholder_section;
        break missing;
      }

      ConstraintLayout clContentCardPlaceholderSection = (ConstraintLayout) rootView.findViewById(R.id.cl_content_card_placeholder_section);
      if (clContentCardPlaceholderSection == null) {
        missingId = R.id.cl_content_card_placeholder_section;
        break missing;
      }

      AppCompatImageView imgCardPlaceholderSection = (AppCompatImageView) rootView.findViewById(R.id.img_card_placeholder_section);
      if (imgCardPlaceholderSection == null) {
        missingId = R.id.img_card_placeholder_section;
        break missing;
      }

      AppCompatImageView imgPlaceholderSection = (AppCompatImageView) rootView.findViewById(R.id.img_placeholder_section);
      if (imgPlaceholderSection == null) {
        missingId = R.id.img_placeholder_section;
        break missing;
      }

      LinearLayout llCardContentPlaceholderSection = (LinearLayout) rootView.findViewById(R.id.ll_card_content_placeholder_section);
      if (llCardContentPlaceholderSection == null) {
        missingId = R.id.ll_card_content_placeholder_section;
        break missing;
      }

      // Looked up as a plain View because it is only handed to the nested bind, which casts it to
      // LinearLayout itself.
      View llContentHeaderSection = rootView.findViewById(R.id.ll_content_header_section);
      if (llContentHeaderSection == null) {
        missingId = R.id.ll_content_header_section;
        break missing;
      }
      // The nested bind does not report through missingId: if the header lacks its button, image
      // or text, it throws its own NullPointerException naming that child, and the remaining
      // lookups here are skipped.
      LayoutHeaderSectionBinding binding_llContentHeaderSection = LayoutHeaderSectionBinding.bind(llContentHeaderSection);

      LinearLayout llContentPlaceholderSection = (LinearLayout) rootView.findViewById(R.id.ll_content_placeholder_section);
      if (llContentPlaceholderSection == null) {
        missingId = R.id.ll_content_placeholder_section;
        break missing;
      }

      ProgressBar progressCardPlaceholder = (ProgressBar) rootView.findViewById(R.id.progress_card_placeholder);
      if (progressCardPlaceholder == null) {
        missingId = R.id.progress_card_placeholder;
        break missing;
      }

      // Only presence is checked here; no adapter or layout manager is set.
      RecyclerView rcSection = (RecyclerView) rootView.findViewById(R.id.rc_section);
      if (rcSection == null) {
        missingId = R.id.rc_section;
        break missing;
      }

      ShimmerFrameLayout shimerLoadingSection = (ShimmerFrameLayout) rootView.findViewById(R.id.shimer_loading_section);
      if (shimerLoadingSection == null) {
        missingId = R.id.shimer_loading_section;
        break missing;
      }

      TextView txtMessageCardPlaceholderSection = (TextView) rootView.findViewById(R.id.txt_message_card_placeholder_section);
      if (txtMessageCardPlaceholderSection == null) {
        missingId = R.id.txt_message_card_placeholder_section;
        break missing;
      }

      TextView txtMessagePlaceholderSection = (TextView) rootView.findViewById(R.id.txt_message_placeholder_section);
      if (txtMessagePlaceholderSection == null) {
        missingId = R.id.txt_message_placeholder_section;
        break missing;
      }

      TextView txtTitleCardPlaceholderSection = (TextView) rootView.findViewById(R.id.txt_title_card_placeholder_section);
      if (txtTitleCardPlaceholderSection == null) {
        missingId = R.id.txt_title_card_placeholder_section;
        break missing;
      }

      TextView txtTitlePlaceholderSection = (TextView) rootView.findViewById(R.id.txt_title_placeholder_section);
      if (txtTitlePlaceholderSection == null) {
        missingId = R.id.txt_title_placeholder_section;
        break missing;
      }

      ViewStub vsLayoutLoadingSection = (ViewStub) rootView.findViewById(R.id.vs_layout_loading_section);
      if (vsLayoutLoadingSection == null) {
        missingId = R.id.vs_layout_loading_section;
        break missing;
      }

      // The view given to bind becomes the root with no cast, so any View type is accepted as long
      // as its subtree holds every required id.
      return new LayoutSectionHomeBinding(rootView, buttonPlaceholderSection,
          cardContentPlaceholderSection, clContentCardPlaceholderSection,
          imgCardPlaceholderSection, imgPlaceholderSection, llCardContentPlaceholderSection,
          binding_llContentHeaderSection, llContentPlaceholderSection, progressCardPlaceholder,
          rcSection, shimerLoadingSection, txtMessageCardPlaceholderSection,
          txtMessagePlaceholderSection, txtTitleCardPlaceholderSection,
          txtTitlePlaceholderSection, vsLayoutLoadingSection);
    }
    // Converts the id to its package:type/entry name, for example one ending in id/rc_section, so
    // the message names the missing entry.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
