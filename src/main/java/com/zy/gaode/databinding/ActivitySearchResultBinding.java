/*
 * Binds activity_search_result: a RelativeLayout root holding the back image, the map and the four
 * text views of the place card. Each inflate overload creates the tree and passes it to bind. bind
 * checks ivL, mapView, tvD, tvG, tvSubTitle and tvTitle in that order and throws naming the first
 * absent one.
 */
package com.zy.gaode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.zy.gaode.R;

/**
 * Holds the views of the activity_search_result layout: the map and the card of the picked place.
 */
public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivL;

  /**
   * Only a reference to the map. Its lifecycle calls, such as onCreate, onResume, onPause and
   * onDestroy, are not made here and must be forwarded by whoever owns this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvG;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only by bind, once each of the six children was found.
   */
  private ActivitySearchResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivL,
      @NonNull MapView mapView, @NonNull TextView tvD, @NonNull TextView tvG,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivL = ivL;
    this.mapView = mapView;
    this.tvD = tvD;
    this.tvG = tvG;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is detached, and the caller adds getRoot
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, since true would make inflate return the parent instead of the
    // root that bind needs. Attaching happens below.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivL;
      ImageView ivL = ViewBindings.findChildViewById(rootView, id);
      if (ivL == null) {
        break missingId;
      }

      // findChildViewById casts to the declared type at this assignment. A view of another class
      // under R.id.mapView fails here with ClassCastException, not with the missing-view error.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvD;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tvG;
      TextView tvG = ViewBindings.findChildViewById(rootView, id);
      if (tvG == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivitySearchResultBinding((RelativeLayout) rootView, ivL, mapView, tvD, tvG,
          tvSubTitle, tvTitle);
    }
    // Reached only by a break. The message names the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
