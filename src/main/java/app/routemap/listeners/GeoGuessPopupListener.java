/*
 * Handles a tap on the geo guessing popup: it closes the popup, reports a start event to Adjust
 * and Firebase Analytics, logs that report, and opens GeoGussingActivity through the main
 * activity. Both action values run the same steps in the same order.
 */
package app.routemap.listeners;

import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalronor.maps.gpsroutefinder.routemap.activity.GeoGussingActivity;
import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity;
import com.dalronor.maps.gpsroutefinder.routemap.utility.CurrentDateUtil;

public final class GeoGuessPopupListener implements android.view.View.OnClickListener {

    public final int action;
    public final PopupWindow popup;
    public final MainActivity activity;

    public GeoGuessPopupListener(PopupWindow popupWindow, MainActivity mainActivity, int action) {
        this.action = action;
        this.popup = popupWindow;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                onInitViewClick(view);
                return;
            default:
                onSetViewClick(view);
        }
    }

    // Dismisses the popup, reports the start event and opens the geo guessing screen.
    private void onInitViewClick(View view) {
        popup.dismiss();

        AdjustEvent adjustEvent = new AdjustEvent("lw9u2v");
        // The callback value joins a "Date_" prefix, the current date and the
        // "_PlacementScreen_popup" suffix; the same event name also serves as the callback id.
        adjustEvent.addCallbackParameter(
                "Geo_Guesser_Start", "Date_" + CurrentDateUtil.getCurrentDate() +
                        "_PlacementScreen_popup");
        adjustEvent.setCallbackId("Geo_Guesser_Start");
        Adjust.trackEvent(adjustEvent);
        // The message is logged at error level and fetches the date a second time, so it shows the
        // date string as it stands at logging time.
        Log.e("AdjustEvent", "The event Id:lw9u2v Name:Geo_Guesser_Start Date:" +
                CurrentDateUtil.getCurrentDate() + " PlacementScreen:popup has been sent to Adjust");

        // The null bundle sends the Firebase event with no parameters.
        FirebaseAnalytics.getInstance(activity).logEvent("Geo_Guesser_Start", null);

        // The screen opens last, after the popup is closed and both reports are sent.
        activity.openActivity(GeoGussingActivity.class);
    }

    /**
     * Runs the same sequence as onInitViewClick, step for step.
     */
    private void onSetViewClick(View view) {
        popup.dismiss();

        AdjustEvent adjustEvent = new AdjustEvent("lw9u2v");
        adjustEvent.addCallbackParameter(
                "Geo_Guesser_Start", "Date_" + CurrentDateUtil.getCurrentDate() +
                        "_PlacementScreen_popup");
        adjustEvent.setCallbackId("Geo_Guesser_Start");
        Adjust.trackEvent(adjustEvent);
        Log.e("AdjustEvent", "The event Id:lw9u2v Name:Geo_Guesser_Start Date:" +
                CurrentDateUtil.getCurrentDate() + " PlacementScreen:popup has been sent to Adjust");

        FirebaseAnalytics.getInstance(activity).logEvent("Geo_Guesser_Start", null);

        activity.openActivity(GeoGussingActivity.class);
    }
}
