/*
 * Routes a click on one of four tutorial pins to the hosting TutorialActivity, choosing the pin id
 * from the index fixed at construction. The fragment's listener is read at click time, not when
 * this object is built, so it only needs to be set before the click. A null listener makes the
 * click do nothing.
 */
package app.route.ui;

import android.view.View;

import com.dalronor.maps.gpsroutefinder.routemap.R;
import com.dalronor.maps.gpsroutefinder.routemap.activity.TutorialActivity;
import com.dalronor.maps.gpsroutefinder.routemap.fragments.TutorialFourthFragment;
import com.dalronor.maps.gpsroutefinder.routemap.fragments.TutorialFragment;

public final class PinClickListener implements View.OnClickListener {
    /**
     * Index 0, 1 and 2 select pin1 to pin3; any other value, such as 3 or -1, falls to the default
     * branch and selects pin4.
     */
    public final int index;
    public final TutorialFourthFragment fragment;

    public PinClickListener(TutorialFourthFragment tutorialFourthFragment, int index) {
        this.index = index;
        this.fragment = tutorialFourthFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // The listener must be a TutorialActivity or the cast below throws
                // ClassCastException; each branch repeats the same null check and cast.
                TutorialFragment.OnClickListener onClickListener = fragment.listener;
                if (onClickListener != null) {
                    ((TutorialActivity) onClickListener).onPinClicked(R.id.pin1);
                    return;
                } else {
                    return;
                }
            case 1:
                TutorialFragment.OnClickListener onClickListener2 = fragment.listener;
                if (onClickListener2 != null) {
                    ((TutorialActivity) onClickListener2).onPinClicked(R.id.pin2);
                    return;
                } else {
                    return;
                }
            case 2:
                TutorialFragment.OnClickListener onClickListener3 = fragment.listener;
                if (onClickListener3 != null) {
                    ((TutorialActivity) onClickListener3).onPinClicked(R.id.pin3);
                    return;
                } else {
                    return;
                }
            default:
                TutorialFragment.OnClickListener onClickListener4 = fragment.listener;
                if (onClickListener4 != null) {
                    ((TutorialActivity) onClickListener4).onPinClicked(R.id.pin4);
                    return;
                } else {
                    return;
                }
        }
    }
}
