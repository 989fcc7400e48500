/*
 * Binds the views of a supply-demand item layout into typed fields so callers reach them without
 * looking up ids themselves. Both inflate overloads build the layout without attaching it,
 * optionally add it to a parent, and hand the root to bind. bind looks up each of the ten child
 * views by id, in a fixed order. It either returns a binding that holds all ten or throws naming
 * the first id it could not find. Every field is final and set once in the private constructor, so
 * instances only come from bind.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

public final class SupplyDemandDefaultItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final NetImageView headIcon;

  @NonNull
  public final LinearLayout labels;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final KfTextView locationDetail;

  @NonNull
  public final NetImageView locationTip;

  @NonNull
  public final KfTextView locationText;

  @NonNull
  public final LinearLayout navCardContainer;

  @NonNull
  public final LinearLayout navCardContent;

  @NonNull
  public final KfTextView naviButton;

  /**
   * Top view of the layout, returned by getRoot; bind gets it by casting the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private SupplyDemandDefaultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headContainer, @NonNull NetImageView headIcon,
      @NonNull LinearLayout labels, @NonNull LinearLayout rightContainer,
      @NonNull KfTextView locationDetail, @NonNull NetImageView locationTip,
      @NonNull KfTextView locationText, @NonNull LinearLayout navCardContainer,
      @NonNull LinearLayout navCardContent, @NonNull KfTextView naviButton) {
    this.rootView = rootView;
    this.headContainer = headContainer;
    this.headIcon = headIcon;
    this.labels = labels;
    this.rightContainer = rightContainer;
    this.locationDetail = locationDetail;
    this.locationTip = locationTip;
    this.locationText = locationText;
    this.navCardContainer = navCardContainer;
    this.navCardContent = navCardContent;
    this.naviButton = naviButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplyDemandDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and the caller must place it in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplyDemandDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent supply layout params for
    // the root, and addView then attaches it as a separate step. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hh_state_detection_item_supply_demand_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplyDemandDefaultItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before its lookup and breaks out of this block on null, so control reaches
    // the throw only with the id of the first missing view. A complete pass returns from inside
    // the block.
    missingId: {
      id = R.id.head_container;
      ConstraintLayout headContainer = rootView.findViewById(id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      NetImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.ll_labels;
      LinearLayout labels = rootView.findViewById(id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.ll_right_container;
      LinearLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.location_detail;
      KfTextView locationDetail = rootView.findViewById(id);
      if (locationDetail == null) {
        break missingId;
      }

      id = R.id.location_tip;
      NetImageView locationTip = rootView.findViewById(id);
      if (locationTip == null) {
        break missingId;
      }

      id = R.id.location_tv;
      KfTextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.nav_card_container;
      LinearLayout navCardContainer = rootView.findViewById(id);
      if (navCardContainer == null) {
        break missingId;
      }

      id = R.id.nav_card_content;
      LinearLayout navCardContent = rootView.findViewById(id);
      if (navCardContent == null) {
        break missingId;
      }

      id = R.id.tv_navi_btn;
      KfTextView naviButton = rootView.findViewById(id);
      if (naviButton == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, not with the missing-view exception below.
      return new SupplyDemandDefaultItemBinding((ConstraintLayout) rootView, headContainer,
          headIcon, labels, rightContainer, locationDetail, locationTip, locationText,
          navCardContainer, navCardContent, naviButton);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, so a
    // missing location_tv is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
