/*
 * Binds the four child views of the activity_jd_deatil layout, whose root is a LinearLayout.
 * inflate builds the tree and passes its root to bind, which checks every required ID before
 * constructing the binding and throws with the first missing ID's name otherwise.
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

public final class ActivityJdDeatilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivG;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityJdDeatilBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivG,
      @NonNull ImageView ivL, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivG = ivG;
    this.ivL = ivL;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdDeatilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's LayoutParams during inflation; attaching is done by addView
   * afterwards and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityJdDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jd_deatil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdDeatilBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID being searched, so if ivG is found but ivL is not, the
    // exception names ivL and tvContent and tvTitle are skipped.
    missingId: {
      id = R.id.ivG;
      ImageView ivG = ViewBindings.findChildViewById(rootView, id);
      if (ivG == null) {
        break missingId;
      }

      id = R.id.ivL;
      ImageView ivL = ViewBindings.findChildViewById(rootView, id);
      if (ivL == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the root to be a LinearLayout.
      return new ActivityJdDeatilBinding((LinearLayout) rootView, ivG, ivL, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
