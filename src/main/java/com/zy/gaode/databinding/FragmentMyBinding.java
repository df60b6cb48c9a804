/*
 * Holds typed references to the views of the fragment_my layout: a NestedScrollView root holding
 * an ad FrameLayout, a TextView and three LinearLayouts. Inflating through either inflate overload
 * always ends in bind, which looks up each child by id and fails fast when one is absent. Callers
 * then use the public fields and getRoot, with no further findViewById calls.
 */
package com.zy.gaode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gaode.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnIcp;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  private FragmentMyBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView btnIcp, @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull LinearLayout linear3) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnIcp = btnIcp;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root therefore gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout's own root. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are checked in the order ad_container, btn_icp, linear1, linear2, linear3. For
    // example, if only linear2 and linear3 are missing, the message names linear2, because the
    // block is left at the first null.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_icp;
      TextView btnIcp = ViewBindings.findChildViewById(rootView, id);
      if (btnIcp == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind expects the view it is given to be the layout's
      // NestedScrollView root; any other type throws ClassCastException.
      return new FragmentMyBinding((NestedScrollView) rootView, adContainer, btnIcp, linear1,
          linear2, linear3);
    }
    // id is left at the last value assigned before the break, which is the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
