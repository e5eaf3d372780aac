/*
 * Inflates the stop picker layout and gathers its views into one immutable holder. inflate looks
 * up each view by ID in field order. Fourteen required views throw through missing as soon as one
 * is absent. Five optional ones (the Google Map pick button, both zoom buttons, the location
 * button and the marker image) are stored as found, null included. The layout's root must be a
 * FrameLayout.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

/**
 * Views of activity_stop_picker (SelectStopActivity): the map with its pin, the search bar and
 * results, the map and location controls and the picked place. The views its code checks for
 * null are nullable.
 */
public final class ActivityStopPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnExit;

  /**
   * inflate keeps whatever the lookup returns for this ID, so code using this button must check
   * for null first.
   */
  @Nullable
  public final Button btnPickLocationGoogleMap;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSpeak;

  /**
   * Both zoom buttons are optional in the same way: a layout without them still inflates, and
   * callers must handle null.
   */
  @Nullable
  public final Button btnZoomIn;

  @Nullable
  public final Button btnZoomOut;

  @NonNull
  public final EditText etSearch;

  /**
   * Declared as a Button, so the view with this ID must be a Button or a subclass, or the
   * assignment in inflate throws ClassCastException.
   */
  @NonNull
  public final Button ivChangeMapType;

  @Nullable
  public final Button ivGetlocation;

  /**
   * Optional like the buttons above; a null marker image does not stop inflation.
   */
  @Nullable
  public final ImageView ivMarker;

  @NonNull
  public final Button ivSearchCancel;

  @NonNull
  public final LinearLayout locationControls;

  @NonNull
  public final LinearLayout mapControls;

  @NonNull
  public final ProgressBar pBSugesstedPlaces;

  @NonNull
  public final RecyclerView rvSuggestion;

  @NonNull
  public final LinearLayout searchControls;

  @NonNull
  public final LinearLayout searchResults;

  @NonNull
  public final TextView tvPlaceAdress;

  @NonNull
  public final TextView tvPlaceName;

  /**
   * Takes the views in field order and checks nothing, since inflate has already rejected a
   * missing required view.
   */
  private ActivityStopPickerBinding(FrameLayout rootView, Button btnExit, Button btnPickLocationGoogleMap, Button btnSearch, Button btnSpeak, Button btnZoomIn, Button btnZoomOut, EditText etSearch, Button ivChangeMapType, Button ivGetlocation, ImageView ivMarker, Button ivSearchCancel, LinearLayout locationControls, LinearLayout mapControls, ProgressBar pBSugesstedPlaces, RecyclerView rvSuggestion, LinearLayout searchControls, LinearLayout searchResults, TextView tvPlaceAdress, TextView tvPlaceName) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnPickLocationGoogleMap = btnPickLocationGoogleMap;
    this.btnSearch = btnSearch;
    this.btnSpeak = btnSpeak;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.etSearch = etSearch;
    this.ivChangeMapType = ivChangeMapType;
    this.ivGetlocation = ivGetlocation;
    this.ivMarker = ivMarker;
    this.ivSearchCancel = ivSearchCancel;
    this.locationControls = locationControls;
    this.mapControls = mapControls;
    this.pBSugesstedPlaces = pBSugesstedPlaces;
    this.rvSuggestion = rvSuggestion;
    this.searchControls = searchControls;
    this.searchResults = searchResults;
    this.tvPlaceAdress = tvPlaceAdress;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStopPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached, the root's XML layout params are not applied
    // and the caller attaches getRoot.
    View rootView = inflater.inflate(R.layout.activity_stop_picker, null, false);
    // The checks run in field order and stop at the first missing required view, so later views
    // are never looked up once one fails.
    Button btnExit = ViewBindings.findChildViewById(rootView, R.id.btnExit);
    if (btnExit == null) {
      throw missing(rootView, R.id.btnExit);
    }
    // No null check here: a missing optional view is stored as null rather than reported.
    Button btnPickLocationGoogleMap = ViewBindings.findChildViewById(rootView, R.id.btnPickLocationGoogleMap);
    Button btnSearch = ViewBindings.findChildViewById(rootView, R.id.btnSearch);
    if (btnSearch == null) {
      throw missing(rootView, R.id.btnSearch);
    }
    Button btnSpeak = ViewBindings.findChildViewById(rootView, R.id.btnSpeak);
    if (btnSpeak == null) {
      throw missing(rootView, R.id.btnSpeak);
    }
    Button btnZoomIn = ViewBindings.findChildViewById(rootView, R.id.btnZoomIn);
    Button btnZoomOut = ViewBindings.findChildViewById(rootView, R.id.btnZoomOut);
    EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.etSearch);
    if (etSearch == null) {
      throw missing(rootView, R.id.etSearch);
    }
    Button ivChangeMapType = ViewBindings.findChildViewById(rootView, R.id.ivChangeMapType);
    if (ivChangeMapType == null) {
      throw missing(rootView, R.id.ivChangeMapType);
    }
    Button ivGetlocation = ViewBindings.findChildViewById(rootView, R.id.ivGetlocation);
    ImageView ivMarker = ViewBindings.findChildViewById(rootView, R.id.ivMarker);
    Button ivSearchCancel = ViewBindings.findChildViewById(rootView, R.id.ivSearchCancel);
    if (ivSearchCancel == null) {
      throw missing(rootView, R.id.ivSearchCancel);
    }
    LinearLayout locationControls = ViewBindings.findChildViewById(rootView, R.id.locationControls);
    if (locationControls == null) {
      throw missing(rootView, R.id.locationControls);
    }
    LinearLayout mapControls = ViewBindings.findChildViewById(rootView, R.id.mapControls);
    if (mapControls == null) {
      throw missing(rootView, R.id.mapControls);
    }
    ProgressBar pBSugesstedPlaces = ViewBindings.findChildViewById(rootView, R.id.pBSugesstedPlaces);
    if (pBSugesstedPlaces == null) {
      throw missing(rootView, R.id.pBSugesstedPlaces);
    }
    RecyclerView rvSuggestion = ViewBindings.findChildViewById(rootView, R.id.rvSuggestion);
    if (rvSuggestion == null) {
      throw missing(rootView, R.id.rvSuggestion);
    }
    LinearLayout searchControls = ViewBindings.findChildViewById(rootView, R.id.searchControls);
    if (searchControls == null) {
      throw missing(rootView, R.id.searchControls);
    }
    LinearLayout searchResults = ViewBindings.findChildViewById(rootView, R.id.searchResults);
    if (searchResults == null) {
      throw missing(rootView, R.id.searchResults);
    }
    TextView tvPlaceAdress = ViewBindings.findChildViewById(rootView, R.id.tvPlaceAdress);
    if (tvPlaceAdress == null) {
      throw missing(rootView, R.id.tvPlaceAdress);
    }
    TextView tvPlaceName = ViewBindings.findChildViewById(rootView, R.id.tvPlaceName);
    if (tvPlaceName == null) {
      throw missing(rootView, R.id.tvPlaceName);
    }
    // The root is cast to FrameLayout only now, so a layout with another root type fails with
    // ClassCastException after every lookup has passed.
    return new ActivityStopPickerBinding((FrameLayout) rootView, btnExit, btnPickLocationGoogleMap, btnSearch, btnSpeak, btnZoomIn, btnZoomOut, etSearch, ivChangeMapType, ivGetlocation, ivMarker, ivSearchCancel, locationControls, mapControls, pBSugesstedPlaces, rvSuggestion, searchControls, searchResults, tvPlaceAdress, tvPlaceName);
  }

  /**
   * Builds the exception for a missing ID without throwing it, so each caller writes throw
   * missing(...) and the compiler sees that path end; the message carries the full resource name
   * instead of the raw number.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
