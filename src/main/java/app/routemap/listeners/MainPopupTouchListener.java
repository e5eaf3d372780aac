/*
 * Opens a main-screen item from its popup on touch. It marks the popup click on the activity,
 * dismisses the popup, then opens the item.
 */
package app.routemap.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity;
import com.dalronor.maps.gpsroutefinder.routemap.models.MainScreenItemModel;

public final class MainPopupTouchListener implements View.OnTouchListener {
  public final MainActivity activity;
  public final PopupWindow popupWindow;
  public final MainScreenItemModel item;

  public MainPopupTouchListener(MainActivity mainActivity, PopupWindow popupWindow, MainScreenItemModel mainScreenItemModel) {
    this.activity = mainActivity;
    this.popupWindow = popupWindow;
    this.item = mainScreenItemModel;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    // The flag is set before dismiss(), so it is already true if the popup's dismissal handling
    // reads it.
    activity.popupItemClicked = true;
    popupWindow.dismiss();
    activity.openItem(item);
    // Any touch event, not only a tap, runs these steps. Returning true marks the event as
    // consumed.
    return true;
  }
}
