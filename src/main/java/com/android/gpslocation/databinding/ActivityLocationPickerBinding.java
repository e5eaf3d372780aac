/*
 * Keeps each view of the location picker's layout as a field, found once by id when the binding is
 * built, so the activity reads views with no further lookups. The constructor is private, so
 * inflate is the only way to get one. getRoot returns the view the activity passes to
 * setContentView.
 */
package com.android.gpslocation.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronor.maps.gpsroutefinder.routemap.R;

/**
 * Views of the location picker (activity_location_picker), looked up once at inflation.
 */
public final class ActivityLocationPickerBinding {
  @NonNull public final RelativeLayout rootView;
  @NonNull public final Button btnBack;
  @NonNull public final Button btnSearch;
  @NonNull public final EditText etSearch;
  @NonNull public final Button btnCloseSearch;
  @NonNull public final Button btnSpeak;
  @NonNull public final RecyclerView rvSuggestions;
  @NonNull public final LinearLayout mapControlsLayout;
  @NonNull public final Button ivChangeMapType;
  @NonNull public final Button btnZoomIn;
  @NonNull public final Button btnZoomOut;
  @NonNull public final Button ivGetlocation;
  @NonNull public final LinearLayout bottomLayout;
  @NonNull public final TextView tvPlaceName;
  @NonNull public final TextView tvAddress;
  @NonNull public final Button btnConfirm;
  @NonNull public final ImageView ivMarker;

  private ActivityLocationPickerBinding(@NonNull RelativeLayout root) {
    rootView = root;
    btnBack = root.findViewById(R.id.btnBack);
    btnSearch = root.findViewById(R.id.btnSearch);
    etSearch = root.findViewById(R.id.etSearch);
    btnCloseSearch = root.findViewById(R.id.btnCloseSearch);
    btnSpeak = root.findViewById(R.id.btnSpeak);
    rvSuggestions = root.findViewById(R.id.rvSuggestions);
    mapControlsLayout = root.findViewById(R.id.mapControlsLayout);
    ivChangeMapType = root.findViewById(R.id.ivChangeMapType);
    btnZoomIn = root.findViewById(R.id.btnZoomIn);
    btnZoomOut = root.findViewById(R.id.btnZoomOut);
    ivGetlocation = root.findViewById(R.id.ivGetlocation);
    bottomLayout = root.findViewById(R.id.bottomLayout);
    tvPlaceName = root.findViewById(R.id.tvPlaceName);
    tvAddress = root.findViewById(R.id.tvAddress);
    btnConfirm = root.findViewById(R.id.btnConfirm);
    ivMarker = root.findViewById(R.id.ivMarker);
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are not applied. The cast
    // requires the layout's root element to be a RelativeLayout.
    return new ActivityLocationPickerBinding(
        (RelativeLayout) inflater.inflate(R.layout.activity_location_picker, null, false));
  }
}
