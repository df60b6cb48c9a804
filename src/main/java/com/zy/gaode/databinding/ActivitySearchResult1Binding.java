/*
 * Gives the trip plan result screen typed access to the ten child views of activity_search_result1
 * and its FrameLayout root. Each inflate overload creates the tree and calls bind. bind resolves
 * the children in declaration order, ivL through tvResultTab4, and throws at the first one
 * missing. After that, every field refers to a live view of this one tree. The binding holds only
 * references and sets no text, visibility or listeners.
 */
package com.zy.gaode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gaode.R;

/**
 * Holds the views of the activity_search_result1 layout: the two ends of the trip, the four sort
 * tabs, the plan list and the permission layer.
 */
public final class ActivitySearchResult1Binding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot gives callers the root without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final ImageView ivRe;

  @NonNull
  public final LinearLayout layerPermission;

  @NonNull
  public final RecyclerView recyCler;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvResult;

  /**
   * The four tab fields are independent TextViews; nothing here links them, so the caller must
   * keep track of which tab is selected.
   */
  @NonNull
  public final TextView tvResultTab1;

  @NonNull
  public final TextView tvResultTab2;

  @NonNull
  public final TextView tvResultTab3;

  @NonNull
  public final TextView tvResultTab4;

  /**
   * Private and reached only from bind, after all ten lookups succeeded, so every argument is
   * non-null.
   */
  private ActivitySearchResult1Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivL,
      @NonNull ImageView ivRe, @NonNull LinearLayout layerPermission,
      @NonNull RecyclerView recyCler, @NonNull TextView tv1, @NonNull TextView tvResult,
      @NonNull TextView tvResultTab1, @NonNull TextView tvResultTab2,
      @NonNull TextView tvResultTab3, @NonNull TextView tvResultTab4) {
    this.rootView = rootView;
    this.ivL = ivL;
    this.ivRe = ivRe;
    this.layerPermission = layerPermission;
    this.recyCler = recyCler;
    this.tv1 = tv1;
    this.tvResult = tvResult;
    this.tvResultTab1 = tvResultTab1;
    this.tvResultTab2 = tvResultTab2;
    this.tvResultTab3 = tvResultTab3;
    this.tvResultTab4 = tvResultTab4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResult1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: the root gets no parent and no layout params from one. The caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResult1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, since attachToRoot true would return the parent rather
    // than this layout's root. The view is attached by hand below.
    View root = inflater.inflate(R.layout.activity_search_result1, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResult1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivL;
      ImageView ivL = ViewBindings.findChildViewById(rootView, id);
      if (ivL == null) {
        break missingId;
      }

      id = R.id.ivRe;
      ImageView ivRe = ViewBindings.findChildViewById(rootView, id);
      if (ivRe == null) {
        break missingId;
      }

      // The resource id layer_permission differs from the field name layerPermission. If this view
      // is missing, the error shows the resource name, layer_permission.
      id = R.id.layer_permission;
      LinearLayout layerPermission = ViewBindings.findChildViewById(rootView, id);
      if (layerPermission == null) {
        break missingId;
      }

      // Nothing is configured on the list here; its adapter and layout manager must be set by the
      // code that uses the binding.
      id = R.id.recyCler;
      RecyclerView recyCler = ViewBindings.findChildViewById(rootView, id);
      if (recyCler == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultTab1;
      TextView tvResultTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTab1 == null) {
        break missingId;
      }

      id = R.id.tvResultTab2;
      TextView tvResultTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTab2 == null) {
        break missingId;
      }

      id = R.id.tvResultTab3;
      TextView tvResultTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTab3 == null) {
        break missingId;
      }

      id = R.id.tvResultTab4;
      TextView tvResultTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTab4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivitySearchResult1Binding((FrameLayout) rootView, ivL, ivRe, layerPermission,
          recyCler, tv1, tvResult, tvResultTab1, tvResultTab2, tvResultTab3, tvResultTab4);
    }
    // Runs only after a break, with id holding the first failed lookup. getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
