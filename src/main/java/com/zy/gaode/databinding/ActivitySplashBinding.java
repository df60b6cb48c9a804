/*
 * Binds activity_splash: a RelativeLayout root with the ad container, the progress bar and the
 * device info text. Each inflate overload creates the tree and passes it to bind. bind checks
 * ad_container, progressLine and tvDevInfo in turn and throws with the first id missing. Otherwise
 * all three fields are set.
 */
package com.zy.gaode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gaode.R;

/**
 * Holds the views of the activity_splash layout: the progress bar, the device-info line and the
 * splash ad container.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field adContainer maps to the resource id ad_container. That resource name is what appears
   * in the error if the view is missing.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ProgressBar progressLine;

  @NonNull
  public final TextView tvDevInfo;

  /**
   * Private; bind calls it only once all three lookups have returned views.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ProgressBar progressLine, @NonNull TextView tvDevInfo) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.progressLine = progressLine;
    this.tvDevInfo = tvDevInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller gets an unparented tree and attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, since attachToRoot true would return the parent rather than the
    // layout root. The root is added by hand below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.progressLine;
      ProgressBar progressLine = ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
        break missingId;
      }

      id = R.id.tvDevInfo;
      TextView tvDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDevInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, adContainer, progressLine,
          tvDevInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
