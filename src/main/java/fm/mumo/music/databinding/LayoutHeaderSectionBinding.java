package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

/**
 * Layout Binding Generated for Header Section
 */
public final class LayoutHeaderSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCallToActionHeaderSection;

  @NonNull
  public final AppCompatImageView imgHeaderSection;

  @NonNull
  public final LinearLayout llContentHeaderSection;

  @NonNull
  public final TextView txtHeaderSection;

  private LayoutHeaderSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCallToActionHeaderSection,
      @NonNull AppCompatImageView imgHeaderSection,
      @NonNull LinearLayout llContentHeaderSection, @NonNull TextView txtHeaderSection) {
    this.rootView = rootView;
    this.btnCallToActionHeaderSection = btnCallToActionHeaderSection;
    this.imgHeaderSection = imgHeaderSection;
    this.llContentHeaderSection = llContentHeaderSection;
    this.txtHeaderSection = txtHeaderSection;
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
  public static LayoutHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LayoutHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so the binding is always built on the
    // inflated root, not on parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_header_section, parent, false);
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
  public static LayoutHeaderSectionBinding bind(@NonNull View rootView) {

    int missingId;
    // Views are looked up in field order and the first missing one ends the search. If several IDs
    // are absent, only the first is reported.
    missing: {
      TextView btnCallToActionHeaderSection = (TextView) rootView.findViewById(R.id.btn_call_to_action_header_section);
      if (btnCallToActionHeaderSection == null) {
        missingId = R.id.btn_call_to_action_header_section;
        break missing;
      }

      AppCompatImageView imgHeaderSection = (AppCompatImageView) rootView.findViewById(R.id.img_header_section);
      if (imgHeaderSection == null) {
        missingId = R.id.img_header_section;
        break missing;
      }

      // The root view itself is the content container
      LinearLayout llContentHeaderSection = (LinearLayout) rootView;

      // By this point the root has already been cast to LinearLayout. A root of another type fails
      // with ClassCastException before this ID is checked.
      TextView txtHeaderSection = (TextView) rootView.findViewById(R.id.txt_header_section);
      if (txtHeaderSection == null) {
        missingId = R.id.txt_header_section;
        break missing;
      }

      // Passes rootView twice: once as the root and once as the content container.
      return new LayoutHeaderSectionBinding((LinearLayout) rootView, btnCallToActionHeaderSection,
          imgHeaderSection, llContentHeaderSection, txtHeaderSection);
    }
    // Produces a message such as "fm.mumo.music:id/img_header_section", taken from the resource
    // name, not the integer ID.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
