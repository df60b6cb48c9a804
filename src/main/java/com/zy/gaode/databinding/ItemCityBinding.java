/*
 * Wraps the item_city layout, whose root is itself a single TextView, so no child lookup is
 * needed. bind casts the view it is given, and the binding exposes it twice: as the root and as
 * tvCity.
 */
package com.zy.gaode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zy.gaode.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCity;

  private ItemCityBinding(@NonNull TextView rootView, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so root is the TextView itself; a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // An explicit null check, needed because this bind never calls a method on rootView before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvCity and rootView are the same object, so changing one's text changes the other.
    TextView tvCity = (TextView) rootView;

    return new ItemCityBinding((TextView) rootView, tvCity);
  }
}
