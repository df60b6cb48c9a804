/*
 * Holds typed references to the views of the item_bus_segment_ex layout: a LinearLayout root with
 * three direction ImageViews and a station-name TextView. Its three icon ids match those used by
 * the item_bus_segment binding, but these lookups run against this layout's own root. inflate
 * always goes through bind, which resolves each child by id or throws with the first missing one.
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

public final class ItemBusSegmentExBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView busDirIcon;

  @NonNull
  public final ImageView busDirIconDown;

  @NonNull
  public final ImageView busDirIconUp;

  @NonNull
  public final TextView busLineStationName;

  private ItemBusSegmentExBinding(@NonNull LinearLayout rootView, @NonNull ImageView busDirIcon,
      @NonNull ImageView busDirIconDown, @NonNull ImageView busDirIconUp,
      @NonNull TextView busLineStationName) {
    this.rootView = rootView;
    this.busDirIcon = busDirIcon;
    this.busDirIconDown = busDirIconDown;
    this.busDirIconUp = busDirIconUp;
    this.busLineStationName = busLineStationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusSegmentExBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusSegmentExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is this layout's LinearLayout. Attaching is done by
    // addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bus_segment_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusSegmentExBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in the order bus_dir_icon, bus_dir_icon_down, bus_dir_icon_up,
    // bus_line_station_name. Missing the up icon and the name reports the up icon.
    missingId: {
      id = R.id.bus_dir_icon;
      ImageView busDirIcon = ViewBindings.findChildViewById(rootView, id);
      if (busDirIcon == null) {
        break missingId;
      }

      id = R.id.bus_dir_icon_down;
      ImageView busDirIconDown = ViewBindings.findChildViewById(rootView, id);
      if (busDirIconDown == null) {
        break missingId;
      }

      id = R.id.bus_dir_icon_up;
      ImageView busDirIconUp = ViewBindings.findChildViewById(rootView, id);
      if (busDirIconUp == null) {
        break missingId;
      }

      // The TextView id here appears only in this layout, not in item_bus_segment.
      id = R.id.bus_line_station_name;
      TextView busLineStationName = ViewBindings.findChildViewById(rootView, id);
      if (busLineStationName == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException after all lookups
      // succeed.
      return new ItemBusSegmentExBinding((LinearLayout) rootView, busDirIcon, busDirIconDown,
          busDirIconUp, busLineStationName);
    }
    // After a break, id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
