/*
 * Click handler whose three switch branches run identical steps: look up the CustomDialog instance
 * for the fragment's context, then call the static dismissDialog.
 */
package app.route.ui;

import android.view.View;

import com.dalronor.maps.gpsroutefinder.routemap.fragments.RouteListFragment;
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog;

/**
 * Every index closes the dialog shown from the fragment's context (a cancel button). Any index
 * other than 0 or 1 takes the last branch.
 */
public final class RouteListClickListener implements View.OnClickListener {
    public final int index;
    public final RouteListFragment fragment;

    public RouteListClickListener(RouteListFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // The getInstance result is discarded, so the call runs first only for its
                // effects, if any; the fragment's context is read at click time, not at
                // construction.
                CustomDialog.Companion.getInstance(fragment.getMContext());
                CustomDialog.dismissDialog();
                return;
            case 1:
                CustomDialog.Companion.getInstance(fragment.getMContext());
                CustomDialog.dismissDialog();
                return;
            default:
                CustomDialog.Companion.getInstance(fragment.getMContext());
                CustomDialog.dismissDialog();
                return;
        }
    }
}
