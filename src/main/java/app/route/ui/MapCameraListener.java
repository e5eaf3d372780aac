package app.route.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.GoogleMap;
import com.dalronor.maps.gpsroutefinder.routemap.R;
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapFragment;

/**
 * While the camera moves, swiping on the activity's main ViewPager2 is off; camera idle turns it
 * back on. The move reason code is ignored.
 */
public final class MapCameraListener implements GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    public final MapFragment fragment;

   public MapCameraListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public void onCameraMoveStarted(int i) {
        // requireActivity throws IllegalStateException if the fragment has no activity when the
        // callback arrives.
        ViewPager2 viewPagerMain = fragment.requireActivity().findViewById(R.id.viewPagerMain);
        viewPagerMain.setUserInputEnabled(false);
    }

    @Override
    public void onCameraIdle() {
        ViewPager2 viewPagerMain = fragment.requireActivity().findViewById(R.id.viewPagerMain);
        viewPagerMain.setUserInputEnabled(true);
    }
}
