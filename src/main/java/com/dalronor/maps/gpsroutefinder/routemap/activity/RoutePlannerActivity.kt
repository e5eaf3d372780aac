/*
 * Sets up the route planner's two-page pager. FragmentStateAdapter creates each page's fragment
 * when that page is needed.
 */
package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapFragment
import com.dalronor.maps.gpsroutefinder.routemap.fragments.RouteListFragment

/** The route planner: viewPagerMain with the map (page 0) and the route list (page 1). */
class RoutePlannerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_route_planner)
        findViewById<ViewPager2>(R.id.viewPagerMain)!!.adapter = object : FragmentStateAdapter(this) {
            // Must stay 2: createFragment maps position 0 to MapFragment and every other position
            // to RouteListFragment, so a larger count would repeat the list page.
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) MapFragment() else RouteListFragment()
        }
    }
}
