/*
 * Inflates the item_info_his layout, a LinearLayout with an image view, a nested LinearLayout and
 * two text views, and binds them to fields. It uses the same ids as item_info_bus except ivRe and
 * tvType. inflate passes the new tree to bind, which checks four ids in order and throws on the
 * first one it cannot find.
 */
package com.zy.gaode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gaode.R;

public final class ItemInfoHisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColl;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * non-null view found under the root.
   */
  private ItemInfoHisBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColl,
      @NonNull LinearLayout linearMore, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivColl = ivColl;
    this.linearMore = linearMore;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching and then calling addView leaves root pointing at
    // the item view, which bind needs as its argument.
    View root = inflater.inflate(R.layout.item_info_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoHisBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing child view for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, ivColl first; if several views are missing, only the
      // earliest one in this order appears in the error.
      ImageView ivColl = ViewBindings.findChildViewById(rootView, R.id.ivColl);
      if (ivColl == null) {
        id = R.id.ivColl;
        break missingId;
      }

      LinearLayout linearMore = ViewBindings.findChildViewById(rootView, R.id.linearMore);
      if (linearMore == null) {
        id = R.id.linearMore;
        break missingId;
      }

      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
      if (tvSubTitle == null) {
        id = R.id.tvSubTitle;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      return new ItemInfoHisBinding((LinearLayout) rootView, ivColl, linearMore, tvSubTitle,
          tvTitle);
    }
    // Resolving the id through the view's own Resources makes the message show the resource entry
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
