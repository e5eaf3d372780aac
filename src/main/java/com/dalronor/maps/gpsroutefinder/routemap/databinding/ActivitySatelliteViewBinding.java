/*
 * Binds a map screen layout with a search area, a suggestion list with its progress bar, zoom
 * buttons, btn3d2d, btnSpeakNow, a location icon, a guideline and a toolbar. inflate creates the
 * tree without a parent, then looks up each required child in a fixed order inside a labelled
 * block, and the binding is built only if every lookup succeeds. The first child not found ends
 * the block, and its resource ID becomes a name in the exception message. The toolbar child is
 * wrapped by LayoutToolbarBinding.bind so its own views are reachable through the toolbar field.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public final class ActivitySatelliteViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btn3d2d;

  @NonNull
  public final ImageButton btnSpeakNow;

  @NonNull
  public final Button btnZoomIn;

  @NonNull
  public final Button btnZoomOut;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView searchLabel;

  @NonNull
  public final ProgressBar suggestionProgress;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final RecyclerView suggestionList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Takes the views in the order inflate finds them. The banner and cvSearch containers that
   * inflate checks are not parameters here.
   */
  public ActivitySatelliteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btn3d2d, @NonNull ImageButton btnSpeakNow, @NonNull Button btnZoomIn,
      @NonNull Button btnZoomOut, @NonNull Guideline guidelineBottom,
      @NonNull ImageView locationIcon, @NonNull TextView searchLabel,
      @NonNull ProgressBar suggestionProgress, @NonNull RelativeLayout searchContainer,
      @NonNull RecyclerView suggestionList, @NonNull SearchView searchView,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btn3d2d = btn3d2d;
    this.btnSpeakNow = btnSpeakNow;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.guidelineBottom = guidelineBottom;
    this.locationIcon = locationIcon;
    this.searchLabel = searchLabel;
    this.suggestionProgress = suggestionProgress;
    this.searchContainer = searchContainer;
    this.suggestionList = suggestionList;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySatelliteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is held as a plain View so every lookup can run before the root's type is checked
    // by the cast further down.
    View rootView = inflater.inflate(R.layout.activity_satellite_view, null, false);
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out of this labelled block with id still holding the ID just tried.
    // Full success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // The banner container must exist for inflate to succeed, even though no field keeps it.
      id = R.id.banner_container;
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn3d2d;
      Button btn3d2d = ViewBindings.findChildViewById(rootView, id);
      if (btn3d2d == null) {
        break missingId;
      }

      id = R.id.btnSpeakNow;
      ImageButton btnSpeakNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeakNow == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      Button btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      Button btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      // cvSearch is another required child with no field of its own. If it is absent, inflate
      // fails here and the later views are never looked up.
      id = R.id.cvSearch;
      CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      // The field is named locationIcon, but the layout ID it comes from is iv_getlocation.
      // Renaming either side has to keep this pairing.
      id = R.id.iv_getlocation;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.labelSearchView;
      TextView searchLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      // The progress bar comes from the ID pBSugesstedPlaces, with the ID's spelling kept as it is
      // in the layout.
      id = R.id.pBSugesstedPlaces;
      ProgressBar suggestionProgress = ViewBindings.findChildViewById(rootView, id);
      if (suggestionProgress == null) {
        break missingId;
      }

      id = R.id.rlSearchView;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.rvSuggestion;
      RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionList == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and bound only after the null check, so bind never
      // receives a missing toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The cast to ConstraintLayout comes after all lookups. A root of another type therefore
      // fails with a ClassCastException, not with the missing-view message.
      return new ActivitySatelliteViewBinding((ConstraintLayout) rootView, btn3d2d, btnSpeakNow,
          btnZoomIn, btnZoomOut, guidelineBottom, locationIcon, searchLabel, suggestionProgress,
          searchContainer, suggestionList, searchView, binding_toolbar);
    }
    // For example, if rvSuggestion is absent, the block is left with id equal to
    // R.id.rvSuggestion. getResourceName then returns the full package:id/rvSuggestion form, and
    // that name follows the fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises the same exception type, so the message is the only way to tell
    // which ID was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
