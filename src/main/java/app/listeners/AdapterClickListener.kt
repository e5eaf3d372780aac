/*
 * Handles a tap on a RecyclerView row by branching on kind. Kind 0 passes the place at position to
 * the suggestion adapter's onItemClick. Any other kind opens a popup menu anchored on the tapped
 * view, and its item clicks go to StopMenuClickListener with the same adapter and position.
 */
package app.listeners

import android.view.View
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.android.gpslocation.SuggestedPlacesAdapter
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.view.adapters.StopsOnMapScreenAdapter

import menus.StopMenuClickListener

class AdapterClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (adapter as SuggestedPlacesAdapter).run {
                    // places must be non-null and contain position, or this throws.
                    onItemClick.invoke(places!![position])
                }
            }
            else -> {
                (adapter as StopsOnMapScreenAdapter).run {
                    // v must be non-null here, because the popup takes both its context and its
                    // anchor from the clicked view.
                    val popup =
                        PopupMenu(
                            v!!.context,
                            v
                        )
                    popup.menuInflater.inflate(
                        R.menu.stop_popup_menu,
                        popup.menu
                    )
                    popup.setOnMenuItemClickListener(StopMenuClickListener(
                        adapter,
                        position
                    )
                    )
                    popup.show()
                }
            }
        }
    }
}
