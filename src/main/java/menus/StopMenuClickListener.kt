package menus

import android.view.MenuItem
import android.widget.PopupMenu
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.view.adapters.StopsOnMapScreenAdapter

/** The items of a stop's popup menu on the map screen; Edit opens the stop's edit sheet. */
class StopMenuClickListener(
    private val adapter: StopsOnMapScreenAdapter,
    private val position: Int
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit_stop) {
            adapter.onPopupMenuClick(adapter.places!![position], position)
        }
        return true
    }
}
