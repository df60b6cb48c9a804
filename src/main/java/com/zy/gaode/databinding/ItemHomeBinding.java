/*
 * Inflates the item_home layout, a LinearLayout holding a FlowLayout, two image views and two text
 * views, and wraps them in typed fields. The inflate overloads create the view tree and hand it to
 * bind, which looks up each child by id and either builds the binding or throws naming the first
 * id it could not find.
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
import com.zy.gaode.view.FlowLayout;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivM;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvName;

  private ItemHomeBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull ImageView iv, @NonNull ImageView ivM, @NonNull TextView tvD,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.iv = iv;
    this.ivM = ivM;
    this.tvD = tvD;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so root is always the
    // inflated item view and never parent.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing child view for the error message.
    int id;
    // Each lookup leaves this block on the first null after setting id, so lookups run in field
    // order and only the first missing view is reported; a full pass ends in the return and never
    // falls through.
    missingId: {
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, R.id.flow_layout);
      if (flowLayout == null) {
        id = R.id.flow_layout;
        break missingId;
      }

      ImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        id = R.id.iv;
        break missingId;
      }

      ImageView ivM = ViewBindings.findChildViewById(rootView, R.id.ivM);
      if (ivM == null) {
        id = R.id.ivM;
        break missingId;
      }

      TextView tvD = ViewBindings.findChildViewById(rootView, R.id.tvD);
      if (tvD == null) {
        id = R.id.tvD;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ItemHomeBinding((LinearLayout) rootView, flowLayout, iv, ivM, tvD, tvName);
    }
    // getResourceName turns the int id into a readable name such as com.zy.gaode:id/flow_layout
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
