package com.dalronor.maps.gpsroutefinder.routemap.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder types of the popular places list that EqualSpacingItemDecoration spaces. */
class PopularPlacesAdapter {
    class ItemsViewThreeColumnsHolder(view: View) : RecyclerView.ViewHolder(view)
    class ItemsViewOneColumnsHolder(view: View) : RecyclerView.ViewHolder(view)
}
