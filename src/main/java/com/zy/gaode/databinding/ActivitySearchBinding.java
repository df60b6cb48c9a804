/*
 * Binds the twelve child views of the activity_search layout, whose root is a RelativeLayout,
 * among them an EditText, two RecyclerViews and a permission panel with title and description
 * texts. inflate builds the tree and passes its root to bind, which looks up each required ID in a
 * fixed order and either constructs the binding with all fields non-null or throws naming the
 * first ID it could not find. The fields are final and set once, so a binding always reflects the
 * tree it was created from.
 */
package com.zy.gaode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gaode.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final ConstraintLayout layerPermission;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recy1;

  @NonNull
  public final RecyclerView recyClerView;

  /**
   * In this layout rely is a RelativeLayout, unlike the LinearLayout under the same ID in
   * ActivityHomeBinding; each field's type comes from this layout alone.
   */
  @NonNull
  public final RelativeLayout rely;

  @NonNull
  public final LinearLayout sideBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvLetterHint;

  @NonNull
  public final TextView tvPermissionDes;

  @NonNull
  public final TextView tvPermissionTitle;

  /**
   * Private so that instances come only from bind, once every argument has been checked for null.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText et,
      @NonNull ImageView ivL, @NonNull ConstraintLayout layerPermission,
      @NonNull LinearLayout linear, @NonNull RecyclerView recy1, @NonNull RecyclerView recyClerView,
      @NonNull RelativeLayout rely, @NonNull LinearLayout sideBar, @NonNull TextView tv,
      @NonNull TextView tvLetterHint, @NonNull TextView tvPermissionDes,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.et = et;
    this.ivL = ivL;
    this.layerPermission = layerPermission;
    this.linear = linear;
    this.recy1 = recy1;
    this.recyClerView = recyClerView;
    this.rely = rely;
    this.sideBar = sideBar;
    this.tv = tv;
    this.tvLetterHint = tvLetterHint;
    this.tvPermissionDes = tvPermissionDes;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for LayoutParams; attaching happens afterwards via
   * addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID just tried; for example, if et, ivL
    // and layerPermission are found but linear is missing, the message names linear and the eight
    // later views are never looked up.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ivL;
      ImageView ivL = ViewBindings.findChildViewById(rootView, id);
      if (ivL == null) {
        break missingId;
      }

      id = R.id.layer_permission;
      ConstraintLayout layerPermission = ViewBindings.findChildViewById(rootView, id);
      if (layerPermission == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.recy1;
      RecyclerView recy1 = ViewBindings.findChildViewById(rootView, id);
      if (recy1 == null) {
        break missingId;
      }

      id = R.id.recyClerView;
      RecyclerView recyClerView = ViewBindings.findChildViewById(rootView, id);
      if (recyClerView == null) {
        break missingId;
      }

      id = R.id.rely;
      RelativeLayout rely = ViewBindings.findChildViewById(rootView, id);
      if (rely == null) {
        break missingId;
      }

      id = R.id.sideBar;
      LinearLayout sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Each lookup result is cast to its declared type on assignment, so an element here that is
      // not a TextView throws ClassCastException instead of breaking out.
      id = R.id.tvLetterHint;
      TextView tvLetterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterHint == null) {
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

      // Reached only when all twelve views exist; the cast requires the root to be a
      // RelativeLayout, the type getRoot returns.
      return new ActivitySearchBinding((RelativeLayout) rootView, et, ivL, layerPermission, linear,
          recy1, recyClerView, rely, sideBar, tv, tvLetterHint, tvPermissionDes,
          tvPermissionTitle);
    }
    // Converts the first missing ID into its resource name so the exception identifies the absent
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
