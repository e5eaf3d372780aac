/*
 * Shows a route's stops as rows of a vertical timeline, each with a name, address, estimated time,
 * marker and start and done buttons. setPlaces supplies the list and refreshes every row.
 * getItemViewType turns a position into a line type, which onCreateViewHolder hands to ViewHolder
 * and which binding passes again to initLine. Each bind recomputes the shared fields
 * afterDestination and departureTime, so later rows' times rest on the value stored when row 0 was
 * last bound. Taps on a row or its buttons go to the handlers with the stop and its position.
 */
package com.dalronor.maps.gpsroutefinder.routemap.view.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.listeners.AdapterClickListener
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapStopActionHandler
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.TimelineView
import com.dalronor.maps.gpsroutefinder.routemap.utility.animatePulse
import java.text.SimpleDateFormat
import java.util.Date

/**
 * minStayMinutes is the lower limit on each stop's stay in the time sums, and each handler is
 * called with the bound stop and its position.
 */
class StopsOnMapScreenAdapter(
    val minStayMinutes: Int,
    val onStartClick: MapStopActionHandler,
    val onDoneClick: MapStopActionHandler,
    val onItemClick: MapStopActionHandler,
    val onPopupMenuClick: MapStopActionHandler
) : RecyclerView.Adapter<StopsOnMapScreenAdapter.ViewHolder>() {

    /**
     * When places is null, getItemCount reports no rows, but the binding methods dereference it
     * with !! and so rely on it being set whenever rows exist.
     */
    @JvmField
    var places: ArrayList<PlaceModel>? = null
    var afterDestination = false
    /**
     * This is epoch milliseconds stored as a Double, 0.0 until position 0 is bound.
     */
    var departureTime: Double = 0.0

    fun setPlaces(places: ArrayList<PlaceModel>?) {
        // The reference is stored, not copied, so later changes to the caller's list show up only
        // after another notify.
        this.places = places
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = places?.size ?: 0

    /**
     * For example, with 4 stops, position 0 gets 1, position 3 gets 2 and positions 1 and 2 get 0,
     * while a single stop gets 3.
     */
    override fun getItemViewType(position: Int): Int {
        val size = places!!.size

        // line type of the timeline, chosen by the item's place in the list
        return when {
            size == 1 -> 3
            position == 0 -> 1
            position == size - 1 -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val timelineView = holder.timeline
        val place = places!![position]
        holder.placeName.text = place.placeName ?: ""
        holder.placeAddress.text = place.placeAddress ?: ""
        val placeType = place.placeType

        holder.timeText.text = ""

        // afterDestination and the stop's time are worked out from the stops up to this one, so a
        // row bound again on its own (scrolled back into view) shows what it showed before.
        // Position 0 sets the start time.
        afterDestination = places!!.take(position).any { it.placeType == 1 || it.placeType == 3 }
        if (position == 0) {
            // Only binding position 0 resets the clock, and every other row reads the value it
            // left behind.
            departureTime = System.currentTimeMillis().toDouble()
            // This uses a 12-hour pattern with an AM/PM marker in the default locale.
            holder.timeText.text =
                SimpleDateFormat("hh:mm aa").format(Date(departureTime.toLong()))
        }

        if (place.stopDuration != null) {
            // Each stop with a duration adds its stay, never shorter than minStayMinutes, and its
            // stopDuration in seconds. For example, with a minimum of 5 min, a stay of 3 and a
            // duration of 600: 300000 + 600000 = 900000 ms, which is 15 minutes later.
            val stopTime = departureTime + places!!.take(position + 1).filter { it.stopDuration != null }
                .sumOf { maxOf(it.stopStayTime, minStayMinutes) * 60 * 1000L + it.stopDuration!!.toInt() * 1000L }
            // For position 0 with a duration, this replaces the departure time shown above.
            holder.timeText.text =
                SimpleDateFormat("hh:mm aa").format(Date(stopTime.toLong()))
        }

        // The popup menu's Edit item opens the stop's edit sheet (onPopupMenuClick).
        holder.popupMenuButton.setOnClickListener(AdapterClickListener(this, position, 1))

        // Home (1) and destination (3) stops get their own marker at a fixed _15sdp size.
        when (placeType) {
            1 -> {
                timelineView.setMarkerSize(timelineView.context.resources.getDimensionPixelSize(R.dimen._15sdp))
                timelineView.setMarker(
                    ContextCompat.getDrawable(
                        timelineView.context,
                        R.drawable.ic_home_stop
                    )
                )
            }
            3 -> {
                timelineView.setMarkerSize(timelineView.context.resources.getDimensionPixelSize(R.dimen._15sdp))
                timelineView.setMarker(
                    ContextCompat.getDrawable(
                        timelineView.context,
                        R.drawable.ic_dest_stop
                    )
                )
            }
        }

        if (placeType == 1 || placeType == 3) {
            // Endpoint rows have no popup menu and no number.
            holder.popupMenuButton.visibility = View.GONE
            timelineView.setText("")
        } else {
            timelineView.setMarker(
                ContextCompat.getDrawable(
                    timelineView.context,
                    R.drawable.blue_circle
                )
            )

            // After a home or destination stop, later stops are numbered by position, so that
            // stop isn't counted. For example, home at 0 makes position 1 show
            // "1".
            if (afterDestination) {
                timelineView.setText("" + position)
            } else {
                timelineView.setText("" + (position + 1))
            }
            holder.popupMenuButton.visibility = View.VISIBLE
            // ASAP stops get a red marker in place of the blue one set above.
            if (places!![position].isASAP) {
                timelineView.setMarker(timelineView.context.getDrawable(R.drawable.red_circle))
            } else {
                timelineView.setMarker(timelineView.context.getDrawable(R.drawable.blue_circle))
            }
        }


        // Status 1 draws both line halves in the solid colour and hides the buttons. Status 4
        // shows and pulses the buttons over faded lines. Status 2 fades the lines and hides the
        // buttons. Any other status leaves the line colours and button visibility unchanged.
        val status = places!![position].stopStatus
        val btnDone = holder.doneButton
        val btnStart = holder.startButton

        // The colours of the solid and faded timeline lines.
        val colorLine = Color.BLUE
        val colorFade = Color.GRAY

        // This helper is used only for status 2, and initLine is called with this row's type after
        // each colour change.
        fun setGreyColor() {
            timelineView.startLineColor = colorFade
            timelineView.initLine(getItemViewType(position))
            timelineView.endLineColor = colorFade
            timelineView.initLine(getItemViewType(position))
            btnStart.apply {
                visibility = View.GONE
            }
            btnDone.apply {
                visibility = View.GONE
            }
        }

        if (status == 1) {
            timelineView.startLineColor = colorLine
            timelineView.initLine(getItemViewType(position))
            timelineView.endLineColor = colorLine
            timelineView.initLine(getItemViewType(position))
            btnStart.apply {
                visibility = View.GONE
            }
            btnDone.apply {
                visibility = View.GONE
            }
        } else if (places!![position].stopStatus == 4) {
            btnStart.apply {
                visibility = View.VISIBLE
            }
            btnDone.apply {
                visibility = View.VISIBLE
            }
            // The start button pulses over 2000 with a scale of 3.
            animatePulse(btnStart, duration = 2000, pulseScale = 3f)
            timelineView.startLineColor = colorFade
            timelineView.initLine(getItemViewType(position))
            timelineView.endLineColor = colorFade
            timelineView.initLine(getItemViewType(position))
            btnStart.text = btnStart.context.getString(R.string.start)
        } else if (places!![position].stopStatus == 2) {
            setGreyColor()
        }

        // This runs for every status, so it decides the start label last and overrides the text
        // set for status 4.
        if (places!![position].isCompletedStop) {
            btnStart.text = btnStart.context.getString(R.string.restarted)
        } else {
            btnStart.text = btnStart.context.getString(R.string.start)
        }

        // The listeners are reassigned on every bind and capture this bind's stop and position.
        btnStart.setOnClickListener {
            onStartClick(place, position)
        }

        btnDone.setOnClickListener {
            onDoneClick(place, position)
        }

        holder.itemView.setOnClickListener {
            onItemClick(place, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_stop_on_map_screen, parent, false)
        // Each holder receives its viewType once, at creation, to set up its timeline line.
        return ViewHolder(view, viewType)
    }

    class ViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup uses !!, so the layout must contain all seven ids or creating the holder
         * throws.
         */
        val timeline: TimelineView = itemView.findViewById(R.id.timeLineView)!!
        val timeText: TextView = itemView.findViewById(R.id.tvTime)!!
        val popupMenuButton: ImageButton = itemView.findViewById(R.id.btnPopUpMenu)!!
        val startButton: Button = itemView.findViewById(R.id.btnStartDirection)!!
        val doneButton: Button = itemView.findViewById(R.id.btnDoneDirection)!!
        val placeName: TextView = itemView.findViewById(R.id.tvPlaceName)!!
        val placeAddress: TextView = itemView.findViewById(R.id.tvPlaceAddress)!!

        init {
            timeline.initLine(viewType)
        }
    }
}
