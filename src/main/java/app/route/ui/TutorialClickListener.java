/*
 * Maps a tutorial click to the hosting TutorialActivity: index 0 requests skipping and the other
 * indexes select a pin. The fragment's skipListener is read at click time for every branch,
 * including the pin ones, and a null listener makes the click do nothing.
 */
package app.route.ui;

import android.view.View;

import com.dalronor.maps.gpsroutefinder.routemap.R;
import com.dalronor.maps.gpsroutefinder.routemap.activity.TutorialActivity;
import com.dalronor.maps.gpsroutefinder.routemap.fragments.TutorialFragment;

public final class TutorialClickListener implements View.OnClickListener {
    /**
     * 0 is skip, 1 to 3 select pin1 to pin3, and any other value, such as 4 or -1, selects pin4;
     * this is one step off the mapping in PinClickListener, where 0 selects pin1.
     */
    public final int index;
    public final TutorialFragment fragment;

    public TutorialClickListener(TutorialFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // The listener must be a TutorialActivity or the cast throws ClassCastException.
                TutorialFragment.OnClickListener listener = fragment.skipListener;
                if (listener != null) {
                    ((TutorialActivity) listener).onSkipClicked();
                }
                return;
            case 1:
                TutorialFragment.OnClickListener listener1 = fragment.skipListener;
                if (listener1 != null) {
                    ((TutorialActivity) listener1).onPinClicked(R.id.pin1);
                }
                return;
            case 2:
                TutorialFragment.OnClickListener listener2 = fragment.skipListener;
                if (listener2 != null) {
                    ((TutorialActivity) listener2).onPinClicked(R.id.pin2);
                }
                return;
            case 3:
                TutorialFragment.OnClickListener listener3 = fragment.skipListener;
                if (listener3 != null) {
                    ((TutorialActivity) listener3).onPinClicked(R.id.pin3);
                }
                return;
            default:
                TutorialFragment.OnClickListener listener4 = fragment.skipListener;
                if (listener4 != null) {
                    ((TutorialActivity) listener4).onPinClicked(R.id.pin4);
                    return;
                }
                return;
        }
    }
}
