/*
 * Holds typed references to the views of the item_bus layout: a LinearLayout root holding an
 * ImageView and a name TextView. inflate builds the view tree and hands it to bind, which finds
 * both children by id or throws with the missing id's name.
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

public final class ItemBusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivR;

  @NonNull
  public final TextView tvName;

  private ItemBusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivR,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivR = ivR;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind sees the layout's root; attaching only happens through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // ivR is checked before tvName, so if both are missing, the exception names ivR.
    missingId: {
      id = R.id.ivR;
      ImageView ivR = ViewBindings.findChildViewById(rootView, id);
      if (ivR == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemBusBinding((LinearLayout) rootView, ivR, tvName);
    }
    // id holds the failed lookup's id at this point, because each assignment precedes its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
