/*
 * Binds fragment_home: a LinearLayout root with the banner container, the image view ivlo, the
 * nearby stop list and three text views. Each inflate overload creates the tree and hands it to
 * bind. bind looks up ad_container, ivlo, recyHome, tvCity, tvSearch and tvWa in order and throws
 * with the first one missing. The binding keeps only references; it fills no text and sets no
 * adapter.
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
 * Holds the views of the fragment_home layout: the city and weather bar, the search box, the
 * nearby stops and the banner container.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same resource id, ad_container, as the splash layout. Each bind searches only below
   * its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivlo;

  @NonNull
  public final RecyclerView recyHome;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvWa;

  /**
   * Private and reached only from bind, after each of the six children was found.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView ivlo, @NonNull RecyclerView recyHome, @NonNull TextView tvCity,
      @NonNull TextView tvSearch, @NonNull TextView tvWa) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivlo = ivlo;
    this.recyHome = recyHome;
    this.tvCity = tvCity;
    this.tvSearch = tvSearch;
    this.tvWa = tvWa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params. The caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false, since true would return the parent, not this layout's root.
    // Attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ivlo;
      ImageView ivlo = ViewBindings.findChildViewById(rootView, id);
      if (ivlo == null) {
        break missingId;
      }

      id = R.id.recyHome;
      RecyclerView recyHome = ViewBindings.findChildViewById(rootView, id);
      if (recyHome == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvWa;
      TextView tvWa = ViewBindings.findChildViewById(rootView, id);
      if (tvWa == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, adContainer, ivlo, recyHome, tvCity,
          tvSearch, tvWa);
    }
    // id holds the lookup that failed, so the message reports the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
