/*
 * Holds typed references to the views of the item_dh layout: a LinearLayout root with a custom
 * FlowLayout and three TextViews. The root is also exposed as tvHeader, so both getRoot and that
 * field return the same view. inflate inflates without attaching and passes the root to bind,
 * which resolves the four children by id and throws on the first one missing.
 */
package com.zy.gaode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gaode.R;
import com.zy.gaode.view.FlowLayout;

public final class ItemDhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final LinearLayout tvHeader;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWa;

  private ItemDhBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull TextView tvAll, @NonNull LinearLayout tvHeader, @NonNull TextView tvTime,
      @NonNull TextView tvWa) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.tvAll = tvAll;
    this.tvHeader = tvHeader;
    this.tvTime = tvTime;
    this.tvWa = tvWa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDhBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The manual addView means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDhBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order is flow_layout, tvAll, tvTime, tvWa. If tvAll and tvWa are both absent, tvAll is
    // reported.
    missingId: {
      id = R.id.flow_layout;
      // Typed as the app's FlowLayout; a view of another class under flow_layout throws
      // ClassCastException here, not the missing-view error.
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // No lookup and no id assignment: tvHeader is the root itself. It can never be reported
      // missing, and a root that is not a LinearLayout throws ClassCastException at this line.
      LinearLayout tvHeader = (LinearLayout) rootView;

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWa;
      TextView tvWa = ViewBindings.findChildViewById(rootView, id);
      if (tvWa == null) {
        break missingId;
      }

      // rootView is passed both as the root and as tvHeader, so the two fields point to one view.
      return new ItemDhBinding((LinearLayout) rootView, flowLayout, tvAll, tvHeader, tvTime, tvWa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
