/*
 * Binds the hot-map recommendation card layout to typed fields. inflate creates the layout
 * unattached, adds it to the parent only when asked, and then calls bind. bind looks up card,
 * image, tx_head_more and recycler_view by id in that order and fails on the first one absent, so
 * it never returns a partly bound object.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

/** Views of the hot-map recommendation card: its head (image and "more" text) and its list. */
public final class HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final NetImageView image;

  @NonNull
  public final KfTextView txHeadMore;

  @NonNull
  public final RecyclerView recyclerView;

  private HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout card, @NonNull NetImageView image, @NonNull KfTextView txHeadMore,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.txHeadMore = txHeadMore;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card's own root; with true, inflate would return
    // the parent instead.
    View root = inflater.inflate(R.layout.hh_state_detection_item_common_hotmap_recommend_card_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding bind(
      @NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when one fails the error names exactly
    // that view.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the return and reaches the
    // exception. Only when all four views are found does the method return from inside the block.
    missingId: {
      id = R.id.card;
      LinearLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }
      id = R.id.image;
      NetImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.tx_head_more;
      KfTextView txHeadMore = rootView.findViewById(id);
      if (txHeadMore == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException even when every id was found.
      return new HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding((LinearLayout) rootView,
          card, image, txHeadMore, recyclerView);
    }
    // getResourceName turns the failing id into its resource name, so a missing tx_head_more is
    // reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
