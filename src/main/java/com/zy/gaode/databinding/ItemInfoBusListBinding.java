/*
 * Inflates the item_info_bus_list layout, a LinearLayout with four image views, one text view and
 * a plain View, and binds them to fields. inflate builds the tree and hands it to bind. bind
 * resolves the children in field order and returns a binding only when all six are present;
 * otherwise it throws NullPointerException naming the first absent id.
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

public final class ItemInfoBusListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBus;

  @NonNull
  public final ImageView ivBus1;

  @NonNull
  public final ImageView ivS1;

  @NonNull
  public final ImageView ivS2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private ItemInfoBusListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBus,
      @NonNull ImageView ivBus1, @NonNull ImageView ivS1, @NonNull ImageView ivS2,
      @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBus = ivBus;
    this.ivBus1 = ivBus1;
    this.ivS1 = ivS1;
    this.ivS2 = ivS2;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info_bus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBusListBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing child view for the error message.
    int id;
    missingId: {
      // The generic result is cast to ImageView on assignment, so a child with this id but of
      // another class throws ClassCastException instead of the missing-view error.
      ImageView ivBus = ViewBindings.findChildViewById(rootView, R.id.ivBus);
      if (ivBus == null) {
        id = R.id.ivBus;
        break missingId;
      }

      ImageView ivBus1 = ViewBindings.findChildViewById(rootView, R.id.ivBus1);
      if (ivBus1 == null) {
        id = R.id.ivBus1;
        break missingId;
      }

      ImageView ivS1 = ViewBindings.findChildViewById(rootView, R.id.ivS1);
      if (ivS1 == null) {
        id = R.id.ivS1;
        break missingId;
      }

      ImageView ivS2 = ViewBindings.findChildViewById(rootView, R.id.ivS2);
      if (ivS2 == null) {
        id = R.id.ivS2;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      // Declared as a plain View, so whatever widget carries this id is accepted without a
      // narrowing cast.
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.viewLine);
      if (viewLine == null) {
        id = R.id.viewLine;
        break missingId;
      }

      // Reached only when none of the six lookups broke out; the root is cast last, so a root that
      // is not a LinearLayout fails here.
      return new ItemInfoBusListBinding((LinearLayout) rootView, ivBus, ivBus1, ivS1, ivS2, tvName,
          viewLine);
    }
    // This is reached only through a break, and each break sets id first, which satisfies Java's
    // definite-assignment rule for this read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
