/*
 * Inflates the item_search_result1 layout, a LinearLayout containing a FlowLayout and a time text
 * view, and binds them with the root. bind looks up flowLayout and tvTime by id. tvHeader is
 * simply the root reused, so getRoot() and tvHeader return the same LinearLayout.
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

public final class ItemSearchResult1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Aliases rootView rather than referring to a child view.
   */
  @NonNull
  public final LinearLayout tvHeader;

  @NonNull
  public final TextView tvTime;

  private ItemSearchResult1Binding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull LinearLayout tvHeader, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.tvHeader = tvHeader;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResult1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResult1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true needs a non-null parent, since the view is added through
    // parent.addView.
    View root = inflater.inflate(R.layout.item_search_result1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResult1Binding bind(@NonNull View rootView) {
    // Remembers the id of the first missing child view for the error message.
    int id;
    missingId: {
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, R.id.flow_layout);
      if (flowLayout == null) {
        id = R.id.flow_layout;
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException before tvTime is checked, even if tvTime is missing.
      LinearLayout tvHeader = (LinearLayout) rootView;

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      return new ItemSearchResult1Binding((LinearLayout) rootView, flowLayout, tvHeader, tvTime);
    }
    // Only flow_layout or tvTime can be named here, since those are the two ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
