/*
 * Binds the no-network row layout: its root LinearLayout and the title, content and settings text
 * views. inflate builds the layout detached, attaches it only on request and then delegates to
 * bind. bind checks tx_title, tx_content and bt_setting in that order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;

/** Views of the no-network row: title, content and the settings button. */
public final class HhStateDetectionItemNoNetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KfTextView txTitle;

  @NonNull
  public final KfTextView txContent;

  @NonNull
  public final KfTextView btSetting;

  private HhStateDetectionItemNoNetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull KfTextView txTitle, @NonNull KfTextView txContent, @NonNull KfTextView btSetting) {
    this.rootView = rootView;
    this.txTitle = txTitle;
    this.txContent = txContent;
    this.btSetting = btSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhStateDetectionItemNoNetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so the result is the row's root rather than the
    // parent, and bind can cast it.
    View root = inflater.inflate(R.layout.hh_state_detection_item_no_net_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhStateDetectionItemNoNetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view. The code
    // after the block runs only on failure.
    missingId: {
      id = R.id.tx_title;
      KfTextView txTitle = rootView.findViewById(id);
      if (txTitle == null) {
        break missingId;
      }
      id = R.id.tx_content;
      KfTextView txContent = rootView.findViewById(id);
      if (txContent == null) {
        break missingId;
      }
      id = R.id.bt_setting;
      KfTextView btSetting = rootView.findViewById(id);
      if (btSetting == null) {
        break missingId;
      }
      // Reached only after all three views are found. The cast throws if the layout's root is some
      // other type.
      return new HhStateDetectionItemNoNetLayoutBinding((LinearLayout) rootView, txTitle, txContent,
          btSetting);
    }
    // The message carries the missing view's resource name; for example, a missing bt_setting is
    // named as bt_setting rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
