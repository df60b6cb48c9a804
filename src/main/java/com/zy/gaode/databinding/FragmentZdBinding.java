/*
 * Holds typed references to the views of the fragment_zd layout: a RelativeLayout root with a
 * search TextView, a LinearLayout, a ListView, an AMap MapView and a city TextView. Both inflate
 * overloads end in bind, which looks up each child once by id and throws when one is missing.
 * Callers then use the fields directly, including the MapView instance that lives inside this view
 * tree.
 */
package com.zy.gaode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.zy.gaode.R;

public final class FragmentZdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ListView listViewRoutes;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvCity;

  private FragmentZdBinding(@NonNull RelativeLayout rootView, @NonNull TextView etSearch,
      @NonNull LinearLayout linear, @NonNull ListView listViewRoutes, @NonNull MapView mapView,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.linear = linear;
    this.listViewRoutes = listViewRoutes;
    this.mapView = mapView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches manually. This keeps root as the
    // layout's own root view, which bind casts; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_zd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups go etSearch, linear, listViewRoutes, mapView, tvCity. A layout missing both
    // listViewRoutes and tvCity reports listViewRoutes.
    missingId: {
      id = R.id.etSearch;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.listViewRoutes;
      ListView listViewRoutes = ViewBindings.findChildViewById(rootView, id);
      if (listViewRoutes == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The lookup returns whatever type the field is declared as, so a view of another class
      // under mapView fails with ClassCastException at this assignment rather than returning null.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The cast requires the passed view to be the layout's RelativeLayout root.
      return new FragmentZdBinding((RelativeLayout) rootView, etSearch, linear, listViewRoutes,
          mapView, tvCity);
    }
    // Only a break leads here; id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
