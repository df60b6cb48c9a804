/*
 * Inflates the item_info_bus layout, a LinearLayout containing two image views, a nested
 * LinearLayout and three text views, and holds them as typed fields. Callers either use an inflate
 * overload, which passes the new tree to bind, or call bind on a view they already have. bind
 * checks the six ids in declaration order and fails fast on the first absent one.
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

public final class ItemInfoBusBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(), which returns the same LinearLayout that was
   * passed to the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColl;

  @NonNull
  public final ImageView ivRe;

  /**
   * linearMore is looked up by id like the other children, so it is a nested layout inside the
   * root, not the root itself.
   */
  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemInfoBusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColl,
      @NonNull ImageView ivRe, @NonNull LinearLayout linearMore, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivColl = ivColl;
    this.ivRe = ivRe;
    this.linearMore = linearMore;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false; otherwise addView below
    // dereferences it.
    View root = inflater.inflate(R.layout.item_info_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBusBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing child view for the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when no view with the id exists there.
      ImageView ivColl = ViewBindings.findChildViewById(rootView, R.id.ivColl);
      if (ivColl == null) {
        id = R.id.ivColl;
        break missingId;
      }

      ImageView ivRe = ViewBindings.findChildViewById(rootView, R.id.ivRe);
      if (ivRe == null) {
        id = R.id.ivRe;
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

      TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tvType);
      if (tvType == null) {
        id = R.id.tvType;
        break missingId;
      }

      return new ItemInfoBusBinding((LinearLayout) rootView, ivColl, ivRe, linearMore, tvSubTitle,
          tvTitle, tvType);
    }
    // For example, if ivRe is absent the message reads Missing required view with ID:
    // com.zy.gaode:id/ivRe; ivColl was already found, so it is not named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
