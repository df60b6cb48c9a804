/*
 * Holds typed references to the views of the item_bus_segment layout: a RelativeLayout root with
 * eleven children, namely four ImageViews, three nested RelativeLayouts, two TextViews, a
 * LinearLayout and a split-line ImageView. Either inflate overload inflates the layout and passes
 * the root to bind, which looks up each child by id in a fixed order. bind throws on the first
 * absent id, so a returned binding always has all eleven fields non-null. The up, down and plain
 * direction icon ids also appear in the item_bus_segment_ex binding, so each binding must be
 * created from its own layout's root.
 */
package com.zy.gaode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gaode.R;

public final class ItemBusSegmentBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is a different view from busItem, busRouteDirection and
   * stationinfo, even though all four are RelativeLayouts.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView busDirIcon;

  @NonNull
  public final ImageView busDirIconDown;

  @NonNull
  public final ImageView busDirIconUp;

  @NonNull
  public final ImageView busExpandImage;

  @NonNull
  public final RelativeLayout busItem;

  @NonNull
  public final TextView busLineName;

  @NonNull
  public final RelativeLayout busRouteDirection;

  @NonNull
  public final ImageView busSegSplitLine;

  @NonNull
  public final TextView busStationNum;

  @NonNull
  public final LinearLayout expandContent;

  @NonNull
  public final RelativeLayout stationinfo;

  private ItemBusSegmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView busDirIcon,
      @NonNull ImageView busDirIconDown, @NonNull ImageView busDirIconUp,
      @NonNull ImageView busExpandImage, @NonNull RelativeLayout busItem,
      @NonNull TextView busLineName, @NonNull RelativeLayout busRouteDirection,
      @NonNull ImageView busSegSplitLine, @NonNull TextView busStationNum,
      @NonNull LinearLayout expandContent, @NonNull RelativeLayout stationinfo) {
    this.rootView = rootView;
    this.busDirIcon = busDirIcon;
    this.busDirIconDown = busDirIconDown;
    this.busDirIconUp = busDirIconUp;
    this.busExpandImage = busExpandImage;
    this.busItem = busItem;
    this.busLineName = busLineName;
    this.busRouteDirection = busRouteDirection;
    this.busSegSplitLine = busSegSplitLine;
    this.busStationNum = busStationNum;
    this.expandContent = expandContent;
    this.stationinfo = stationinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so root is always this layout's
    // RelativeLayout, as bind's cast needs. When attachToParent is true, addView adds it and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_bus_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusSegmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Eleven lookups run from bus_dir_icon to stationinfo in the order below, and the first null
    // stops the rest. For example, if bus_line_name and stationinfo were both absent, the
    // exception names bus_line_name, and the later lookups never run.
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

      id = R.id.bus_expand_image;
      ImageView busExpandImage = ViewBindings.findChildViewById(rootView, id);
      if (busExpandImage == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, skipping rootView itself. bus_item must
      // therefore be a descendant, even though it has the same RelativeLayout type as the root.
      id = R.id.bus_item;
      RelativeLayout busItem = ViewBindings.findChildViewById(rootView, id);
      if (busItem == null) {
        break missingId;
      }

      id = R.id.bus_line_name;
      TextView busLineName = ViewBindings.findChildViewById(rootView, id);
      if (busLineName == null) {
        break missingId;
      }

      id = R.id.bus_route_direction;
      RelativeLayout busRouteDirection = ViewBindings.findChildViewById(rootView, id);
      if (busRouteDirection == null) {
        break missingId;
      }

      id = R.id.bus_seg_split_line;
      ImageView busSegSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (busSegSplitLine == null) {
        break missingId;
      }

      id = R.id.bus_station_num;
      TextView busStationNum = ViewBindings.findChildViewById(rootView, id);
      if (busStationNum == null) {
        break missingId;
      }

      id = R.id.expand_content;
      LinearLayout expandContent = ViewBindings.findChildViewById(rootView, id);
      if (expandContent == null) {
        break missingId;
      }

      id = R.id.stationinfo;
      RelativeLayout stationinfo = ViewBindings.findChildViewById(rootView, id);
      if (stationinfo == null) {
        break missingId;
      }

      // Assembles the binding only after all eleven lookups succeed; casting a root of another
      // type throws ClassCastException.
      return new ItemBusSegmentBinding((RelativeLayout) rootView, busDirIcon, busDirIconDown,
          busDirIconUp, busExpandImage, busItem, busLineName, busRouteDirection, busSegSplitLine,
          busStationNum, expandContent, stationinfo);
    }
    // id was last set just before the failing lookup, so the message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
