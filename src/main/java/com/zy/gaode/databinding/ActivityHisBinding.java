/*
 * Lets the history and search screen reach the nine child views of activity_his through fields.
 * Both inflate overloads end in bind. bind resolves the children in a fixed order, et first and
 * tvEm1 last, and either builds the binding or throws naming the first id it could not find. A
 * binding therefore never has a null field.
 */
package com.zy.gaode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gaode.R;

/**
 * Holds the views of the activity_his layout: the search box, the history list with its empty
 * state and the search results.
 */
public final class ActivityHisBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the exact view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final LinearLayout linearDe;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout lineart;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final RecyclerView recy1;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvEm;

  @NonNull
  public final TextView tvEm1;

  /**
   * Called only from bind, after each of the nine lookups returned a view, so no argument is null.
   */
  private ActivityHisBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull LinearLayout linearDe, @NonNull LinearLayout linearSearch,
      @NonNull LinearLayout lineart, @NonNull RecyclerView recy, @NonNull RecyclerView recy1,
      @NonNull TextView tvC, @NonNull TextView tvEm, @NonNull TextView tvEm1) {
    this.rootView = rootView;
    this.et = et;
    this.linearDe = linearDe;
    this.linearSearch = linearSearch;
    this.lineart = lineart;
    this.recy = recy;
    this.recy1 = recy1;
    this.tvC = tvC;
    this.tvEm = tvEm;
    this.tvEm1 = tvEm1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, as inflate(inflater, null, false) does. The caller must add
    // getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, because inflating with attachToRoot true would return the parent, not
    // the layout root. Attaching is left to addView below, so bind always receives the
    // activity_his root.
    View root = inflater.inflate(R.layout.activity_his, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et;
      // findChildViewById searches the views below rootView, so views nested inside linearDe,
      // linearSearch or lineart are still found. rootView itself is not matched.
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.linearDe;
      LinearLayout linearDe = ViewBindings.findChildViewById(rootView, id);
      if (linearDe == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.lineart;
      LinearLayout lineart = ViewBindings.findChildViewById(rootView, id);
      if (lineart == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.recy1;
      RecyclerView recy1 = ViewBindings.findChildViewById(rootView, id);
      if (recy1 == null) {
        break missingId;
      }

      id = R.id.tvC;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tvEm;
      TextView tvEm = ViewBindings.findChildViewById(rootView, id);
      if (tvEm == null) {
        break missingId;
      }

      id = R.id.tvEm1;
      TextView tvEm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEm1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityHisBinding((LinearLayout) rootView, et, linearDe, linearSearch, lineart,
          recy, recy1, tvC, tvEm, tvEm1);
    }
    // id still holds the lookup that failed, so the message names the first missing view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
