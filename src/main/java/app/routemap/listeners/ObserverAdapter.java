/*
 * Acts as a lifecycle Observer for a BaseActivity, where kind fixes the expected types. Kind 0
 * expects an Integer value with a MainActivity. Any other kind expects a Boolean with an
 * RFMainActivity.
 */
package app.routemap.listeners;

import androidx.lifecycle.Observer;

import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity;
import com.dalronor.maps.gpsroutefinder.routemap.activity.RFMainActivity;
import com.dalronor.maps.gpsroutefinder.routemap.ads.BaseActivity;

public final class ObserverAdapter implements Observer {
  public final int kind;
  public final BaseActivity activity;

  public ObserverAdapter(BaseActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onChanged(Object obj) {
    switch (kind) {
      case 0:
        MainActivity mainActivity = (MainActivity) activity;
        // A null value makes intValue() throw NullPointerException, and a value that is not an
        // Integer fails the cast.
        Integer it = (Integer) obj;
        it.intValue();
        mainActivity.getClass();
        break;
      default:
        // A null value fails at booleanValue(), and an activity that is not an RFMainActivity
        // fails the cast.
        RFMainActivity rfMainActivity = (RFMainActivity) activity;
        Boolean value = (Boolean) obj;
        value.booleanValue();
        rfMainActivity.getClass();
        break;
    }
  }
}
