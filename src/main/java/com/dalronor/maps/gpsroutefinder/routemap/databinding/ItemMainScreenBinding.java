/*
 * Binds a list item layout with a CardView root holding a container, an image and a text. inflate
 * hands the parent and the attach flag straight to the inflater and then finds the children by ID.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class ItemMainScreenBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ItemMainScreenBinding(@NonNull CardView rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, the inflater returns the new card itself and uses the parent only
    // for layout params.
    CardView root = (CardView) inflater.inflate(R.layout.item_main_screen, parent, attachToParent);
    // View.findViewById also checks the root's own ID, and each result is passed to the
    // constructor as found.
    return new ItemMainScreenBinding(root, root.findViewById(R.id.container),
        root.findViewById(R.id.imageView), root.findViewById(R.id.textView));
  }
}
