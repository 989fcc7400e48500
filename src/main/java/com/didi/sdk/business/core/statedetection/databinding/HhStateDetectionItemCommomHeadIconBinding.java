/*
 * Gives callers the head-icon row's image without a view lookup. inflate builds the layout
 * unattached, adds it to the parent only on request, then calls bind. bind casts the root itself
 * to NetImageView and stores that one object as both root and image, so getRoot() and image are
 * the same view.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.NetImageView;

/** The head-icon row, whose only view is its image. */
public final class HhStateDetectionItemCommomHeadIconBinding implements ViewBinding {
  @NonNull
  private final NetImageView rootView;

  @NonNull
  public final NetImageView image;

  private HhStateDetectionItemCommomHeadIconBinding(@NonNull NetImageView rootView,
      @NonNull NetImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public NetImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhStateDetectionItemCommomHeadIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the row's own root rather than the parent, so the view
    // passed to bind is the same whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.hh_state_detection_item_commom_head_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhStateDetectionItemCommomHeadIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A layout whose root is not a NetImageView throws ClassCastException here.
    NetImageView image = (NetImageView) rootView;
    return new HhStateDetectionItemCommomHeadIconBinding(image, image);
  }
}
