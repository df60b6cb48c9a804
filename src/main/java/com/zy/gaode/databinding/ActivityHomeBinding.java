/*
 * Holds typed references to the views of the activity_home layout, so callers reach them without
 * looking each one up. Either inflate overload builds the view tree and passes its root to bind;
 * bind can also be called directly on a tree that already exists. bind resolves all seventeen
 * child views by ID in a fixed order and calls the private constructor only after every lookup
 * succeeds, so a returned binding never holds a null field. The root comes back from getRoot and
 * must be a ConstraintLayout, or the cast in bind fails.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gaode.R;
import com.zy.gaode.view.NoScrollViewPager;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Top-level container of the layout, reachable only through getRoot; bind enforces its
   * ConstraintLayout type with a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final ConstraintLayout layerPermission;

  @NonNull
  public final LinearLayout linearTab1;

  @NonNull
  public final LinearLayout linearTab2;

  @NonNull
  public final LinearLayout linearTab3;

  @NonNull
  public final LinearLayout linearTab4;

  @NonNull
  public final LinearLayout rely;

  @NonNull
  public final TextView tvPermissionDes;

  @NonNull
  public final TextView tvPermissionTitle;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  /**
   * Declared as the project's NoScrollViewPager, so the element with this ID must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null; the constructor only stores the references.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTab1,
      @NonNull ImageView ivTab2, @NonNull ImageView ivTab3, @NonNull ImageView ivTab4,
      @NonNull ConstraintLayout layerPermission, @NonNull LinearLayout linearTab1,
      @NonNull LinearLayout linearTab2, @NonNull LinearLayout linearTab3,
      @NonNull LinearLayout linearTab4, @NonNull LinearLayout rely,
      @NonNull TextView tvPermissionDes, @NonNull TextView tvPermissionTitle,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3,
      @NonNull TextView tvTab4, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.layerPermission = layerPermission;
    this.linearTab1 = linearTab1;
    this.linearTab2 = linearTab2;
    this.linearTab3 = linearTab3;
    this.linearTab4 = linearTab4;
    this.rely = rely;
    this.tvPermissionDes = tvPermissionDes;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no LayoutParams for the root from its layout_
   * attributes and the root stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's LayoutParams match that parent's type;
   * attaching is done afterwards by addView, so parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout holding all the required
   * IDs; views missing from the tree end the method with an exception instead of a partial
   * binding.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so only
    // the first missing view is reported; for example, if ivTab1 and ivTab2 are found but ivTab3
    // is not, the error names ivTab3 and the later fourteen lookups never run.
    missingId: {
      id = R.id.ivTab1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.ivTab2;
      ImageView ivTab2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.ivTab3;
      ImageView ivTab3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab3 == null) {
        break missingId;
      }

      id = R.id.ivTab4;
      ImageView ivTab4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab4 == null) {
        break missingId;
      }

      id = R.id.layer_permission;
      ConstraintLayout layerPermission = ViewBindings.findChildViewById(rootView, id);
      if (layerPermission == null) {
        break missingId;
      }

      id = R.id.linearTab1;
      LinearLayout linearTab1 = ViewBindings.findChildViewById(rootView, id);
      if (linearTab1 == null) {
        break missingId;
      }

      id = R.id.linearTab2;
      LinearLayout linearTab2 = ViewBindings.findChildViewById(rootView, id);
      if (linearTab2 == null) {
        break missingId;
      }

      id = R.id.linearTab3;
      LinearLayout linearTab3 = ViewBindings.findChildViewById(rootView, id);
      if (linearTab3 == null) {
        break missingId;
      }

      id = R.id.linearTab4;
      LinearLayout linearTab4 = ViewBindings.findChildViewById(rootView, id);
      if (linearTab4 == null) {
        break missingId;
      }

      id = R.id.rely;
      LinearLayout rely = ViewBindings.findChildViewById(rootView, id);
      if (rely == null) {
        break missingId;
      }

      id = R.id.tv_permission_des;
      TextView tvPermissionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDes == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tvTab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tvTab4;
      TextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new ActivityHomeBinding((ConstraintLayout) rootView, ivTab1, ivTab2, ivTab3, ivTab4,
          layerPermission, linearTab1, linearTab2, linearTab3, linearTab4, rely, tvPermissionDes,
          tvPermissionTitle, tvTab1, tvTab2, tvTab3, tvTab4, viewPager);
    }
    // The ID is turned into its resource name so the exception message names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
