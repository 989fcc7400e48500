/*
 * Binds the strong-block row layout to its root LinearLayout and four KfTextView children: title,
 * content, a settings button and an action button. Callers use inflate, which inflates detached,
 * adds the row to the parent only when asked and then calls bind. bind can also wrap an existing
 * row view. It resolves tx_title, tx_content, bt_setting and tx_button in that order and stops at
 * the first one missing.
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

/** Views of the strong-block row: title, content, a settings button and an action button. */
public final class HhStateDetectionItemStrongButtonStateDetectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KfTextView txTitle;

  @NonNull
  public final KfTextView txContent;

  @NonNull
  public final KfTextView btSetting;

  @NonNull
  public final KfTextView txButton;

  private HhStateDetectionItemStrongButtonStateDetectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull KfTextView txTitle, @NonNull KfTextView txContent, @NonNull KfTextView btSetting,
      @NonNull KfTextView txButton) {
    this.rootView = rootView;
    this.txTitle = txTitle;
    this.txContent = txContent;
    this.btSetting = btSetting;
    this.txButton = txButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the row's own root, so bind gets the same view whether or not the
    // row is attached afterwards.
    View root = inflater.inflate(R.layout.hh_state_detection_item_strong_button_state_detect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // break leaves this block at the first missing view, with id naming it. Only a complete set
    // reaches the return inside, so the code after the block is the failure path alone.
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
      // tx_button is checked last, so a layout that lacks both bt_setting and tx_button is
      // reported as missing bt_setting.
      id = R.id.tx_button;
      KfTextView txButton = rootView.findViewById(id);
      if (txButton == null) {
        break missingId;
      }
      return new HhStateDetectionItemStrongButtonStateDetectLayoutBinding((LinearLayout) rootView,
          txTitle, txContent, btSetting, txButton);
    }
    // The missing id is resolved to its resource name for the message, and the failure is thrown
    // as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
