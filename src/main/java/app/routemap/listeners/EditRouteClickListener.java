/*
 * Handles clicks on the route-editing screen of an EditRouteActivity, with kind picking the
 * action. Most kinds only dismiss the shared CustomDialog. Kind 2 strips the route's stops, saves
 * the route through the view model's repository and switches to the empty-stops layout. Kind 3
 * sets the optimize button's visibility from the activity's change flags before going back.
 */
package app.routemap.listeners;

import android.view.View;

import com.gps.maps.navigation.routeplanner.view.adapters.StopsOnEditScreenAdapter;
import com.dalronor.maps.gpsroutefinder.routemap.activity.EditRouteActivity;
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel;
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel;
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog;

import java.util.ArrayList;
import java.util.Iterator;

public final class EditRouteClickListener implements View.OnClickListener {
  /**
   * Values 0 to 4 name the cases in onClick. Any other value behaves like 0, 1 and 4, which only
   * dismiss the dialog.
   */
  public final int kind;
  public final EditRouteActivity activity;

  public EditRouteClickListener(EditRouteActivity editRouteActivity, int kind) {
    this.kind = kind;
    this.activity = editRouteActivity;
  }

  @Override
  public void onClick(View view) {
    ArrayList<PlaceModel> stops;
    switch (this.kind) {
      case 0:
        CustomDialog.Companion.getInstance(this.activity);
        CustomDialog.dismissDialog();
        break;
      case 1:
        CustomDialog.Companion.getInstance(this.activity);
        CustomDialog.dismissDialog();
        break;
      case 2:
        // The clear button is hidden first, even when the route or its stop list is null and
        // nothing else is cleared.
        this.activity.getBinding().clearStopsButton.setVisibility(View.GONE);
        RouteModel routeModel = this.activity.routeModel;
        // A null route or a null stop list skips the stripping and saving, but the layouts below
        // still switch to the empty state.
        if (routeModel != null && (stops = routeModel.getStopsList()) != null) {
          // Drop the stops of place type 2 and clear the legs of the remaining ones.
          ArrayList stopsCopy = new ArrayList();
          // Iterating over a copy lets stops.remove run without a ConcurrentModificationException
          // from the list being walked.
          stopsCopy.addAll(stops);
          Iterator it = stopsCopy.iterator();
          while (it.hasNext()) {
            PlaceModel placeModel = (PlaceModel) it.next();
            Integer num = placeModel.getPlaceType();
            // A null place type keeps the stop; only an exact 2 removes it. For example, types [1,
            // 2, null] leave the stops with types 1 and null.
            if (num != null && num.intValue() == 2) {
              stops.remove(placeModel);
            }
          }
          Iterator<PlaceModel> it2 = stops.iterator();
          while (it2.hasNext()) {
            PlaceModel stop = it2.next();
            if (stop.getLeg() != null) {
              stop.setLeg(null);
            }
          }
          StopsOnEditScreenAdapter stopsOnEditScreenAdapter = this.activity.stopsAdapter;
          if (stopsOnEditScreenAdapter != null) {
            // The adapter gets a new empty list rather than the filtered stops, so it shows no
            // items even when some stops remain in the route.
            stopsOnEditScreenAdapter.items = new ArrayList<>();
            stopsOnEditScreenAdapter.notifyDataSetChanged();
          }
          // stopsChanged is reset before saving, so this clearing alone does not make kind 3 show
          // the optimize button.
          this.activity.stopsChanged = false;
          // The route object, with its stop list edited in place, is what gets saved.
          this.activity.viewModel().getRepository().updateStopList(routeModel);
        }
        this.activity.getBinding().stopsLayout.setVisibility(View.GONE);
        this.activity.getBinding().emptyStopsLayout.setVisibility(View.VISIBLE);
        CustomDialog.Companion.getInstance(this.activity);
        CustomDialog.dismissDialog();
        break;
      case 3:
        // The optimize button is shown when any of the three flags is set and hidden only when all
        // are false. For example, stopsReordered alone being true shows it.
        if (!this.activity.stopsAdded && !this.activity.stopsReordered && !this.activity.stopsChanged) {
          this.activity.viewModel().getRepository().setOptimizeButtonVisibility(false);
        } else {
          this.activity.viewModel().getRepository().setOptimizeButtonVisibility(true);
        }
        CustomDialog.Companion.getInstance(this.activity);
        CustomDialog.dismissDialog();
        this.activity.onBackPressed();
        break;
      case 4:
        CustomDialog.Companion.getInstance(this.activity);
        CustomDialog.dismissDialog();
        break;
      default:
        CustomDialog.Companion.getInstance(this.activity);
        CustomDialog.dismissDialog();
        break;
    }
  }
}
