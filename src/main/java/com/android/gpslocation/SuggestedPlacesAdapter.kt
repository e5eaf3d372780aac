/*
 * Rows come from item_suggested_place. The owner assigns places and then calls
 * notifyDataSetChanged, since the setter alone does not redraw. A row tap goes through
 * AdapterClickListener, which gets this adapter and the row's position.
 */
package com.android.gpslocation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.AdapterClickListener
import com.dalronor.maps.gpsroutefinder.routemap.R

/**
 * The places found by a search, name over address; a tap hands the place to onItemClick.
 */
class SuggestedPlacesAdapter(val onItemClick: (AddressModel) -> Unit) :
    RecyclerView.Adapter<SuggestedPlacesAdapter.ViewHolder>() {

    var places: List<AddressModel>? = null

    /**
     * Null places means zero rows, so onBindViewHolder never runs before a list is set.
     */
    override fun getItemCount(): Int = places?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_suggested_place, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val place = places!![position]
        holder.name.text = place.placeName
        holder.address.text = place.addressLine
        // The click listener is set on every bind because a recycled holder shows a different
        // position each time.
        holder.itemView.setOnClickListener(AdapterClickListener(this, position, 0))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById<TextView>(R.id.tvSuggestedName)!!
        val address: TextView = itemView.findViewById<TextView>(R.id.tvSuggestedAddress)!!
    }
}
