/*
 * Lets the feedback screen reach the views of activity_fk through fields, with no lookups after
 * binding. Each inflate overload builds the view tree and passes it to bind. bind finds the eight
 * children in a fixed order, et1 first and tvW last, and throws if any one is absent. A binding
 * therefore holds its LinearLayout root and all eight children, none of them null.
 */
package com.zy.gaode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gaode.R;

/**
 * Holds the views of the activity_fk layout: the four feedback chips, the warning, the text box
 * and the submit button.
 */
public final class ActivityFkBinding implements ViewBinding {
  /**
   * getRoot returns this same view, which is the view that was passed to bind. The caller shows
   * the tree or adds it to a parent through it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et1;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final TextView tvBc;

  @NonNull
  public final TextView tvFk1;

  @NonNull
  public final TextView tvFk2;

  @NonNull
  public final TextView tvFk3;

  @NonNull
  public final TextView tvFk4;

  @NonNull
  public final TextView tvW;

  private ActivityFkBinding(@NonNull LinearLayout rootView, @NonNull EditText et1,
      @NonNull ImageView ivL, @NonNull TextView tvBc, @NonNull TextView tvFk1,
      @NonNull TextView tvFk2, @NonNull TextView tvFk3, @NonNull TextView tvFk4,
      @NonNull TextView tvW) {
    this.rootView = rootView;
    this.et1 = et1;
    this.ivL = ivL;
    this.tvBc = tvBc;
    this.tvFk1 = tvFk1;
    this.tvFk2 = tvFk2;
    this.tvFk3 = tvFk3;
    this.tvFk4 = tvFk4;
    this.tvW = tvW;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the inflater has nothing to build
    // the XML root's layout_ attributes against. The caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // instead of the layout root. Attaching is done by addView below, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_fk, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.ivL;
      ImageView ivL = ViewBindings.findChildViewById(rootView, id);
      if (ivL == null) {
        break missingId;
      }

      id = R.id.tvBc;
      TextView tvBc = ViewBindings.findChildViewById(rootView, id);
      if (tvBc == null) {
        break missingId;
      }

      id = R.id.tvFk1;
      TextView tvFk1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFk1 == null) {
        break missingId;
      }

      id = R.id.tvFk2;
      TextView tvFk2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFk2 == null) {
        break missingId;
      }

      id = R.id.tvFk3;
      TextView tvFk3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFk3 == null) {
        break missingId;
      }

      id = R.id.tvFk4;
      TextView tvFk4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFk4 == null) {
        break missingId;
      }

      id = R.id.tvW;
      TextView tvW = ViewBindings.findChildViewById(rootView, id);
      if (tvW == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFkBinding((LinearLayout) rootView, et1, ivL, tvBc, tvFk1, tvFk2, tvFk3,
          tvFk4, tvW);
    }
    // Reached only through a break. getResourceName turns the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
