/*
 * Binds the views of the activity_info layout, whose root is a CoordinatorLayout, including a
 * MapView, a RecyclerView and a LinearLayout named bottomSheet. inflate builds the tree and hands
 * the root to bind, which looks up the nine required children by ID in a fixed order, throws
 * naming the first one that is absent, and otherwise constructs the binding with every field
 * non-null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.zy.gaode.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final ImageView ivM;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyCler;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ActivityInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull ImageView iv, @NonNull ImageView ivL, @NonNull ImageView ivM,
      @NonNull MapView mapView, @NonNull RecyclerView recyCler, @NonNull TextView tvD,
      @NonNull TextView tvName, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.iv = iv;
    this.ivL = ivL;
    this.ivM = ivM;
    this.mapView = mapView;
    this.recyCler = recyCler;
    this.tvD = tvD;
    this.tvName = tvName;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only to build matching LayoutParams; it is attached
   * manually afterwards, so a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID that was just searched for; if bottomSheet and iv exist but
    // ivL does not, the message names ivL and mapView and the remaining views are never looked up.
    missingId: {
      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivL;
      ImageView ivL = ViewBindings.findChildViewById(rootView, id);
      if (ivL == null) {
        break missingId;
      }

      id = R.id.ivM;
      ImageView ivM = ViewBindings.findChildViewById(rootView, id);
      if (ivM == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The view found under this ID must be a MapView or subclass, because the generic lookup
      // result is cast on assignment and throws ClassCastException otherwise.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recyCler;
      RecyclerView recyCler = ViewBindings.findChildViewById(rootView, id);
      if (recyCler == null) {
        break missingId;
      }

      id = R.id.tvD;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout, matching the type getRoot
      // returns.
      return new ActivityInfoBinding((CoordinatorLayout) rootView, bottomSheet, iv, ivL, ivM,
          mapView, recyCler, tvD, tvName, tvSearch);
    }
    // Reports the resource name of the first missing ID instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
