/*
 * Inflates the item_user layout, a LinearLayout with a Button and a TextView, and holds both as
 * typed fields. inflate hands the new tree to bind. bind checks btnFollow first and then tvName,
 * and it throws NullPointerException naming whichever one is absent.
 */
package com.zy.gaode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gaode.R;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final TextView tvName;

  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull Button btnFollow,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing child view for the error message.
    int id;
    missingId: {
      // The result is cast to Button on assignment, so a view with this id but of another class
      // throws ClassCastException.
      Button btnFollow = ViewBindings.findChildViewById(rootView, R.id.btnFollow);
      if (btnFollow == null) {
        id = R.id.btnFollow;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      // Returned only when both lookups succeed; the root cast comes last.
      return new ItemUserBinding((LinearLayout) rootView, btnFollow, tvName);
    }
    // If both views are missing, the message names btnFollow, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
