/*
 * Adapts a list of PlaceModel stops to RecyclerView rows. onCreateViewHolder inflates one row
 * binding and wraps it in StopHolder. onBindViewHolder reads the stop at the position, fills that
 * row and sends the row's click to the owning EditRouteActivity.
 */
package com.gps.maps.navigation.routeplanner.view.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronor.maps.gpsroutefinder.routemap.R;
import com.dalronor.maps.gpsroutefinder.routemap.activity.EditRouteActivity;
import com.dalronor.maps.gpsroutefinder.routemap.databinding.ItemStopOnEditScreenBinding;
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel;

import java.util.ArrayList;

/**
 * The stops of the route editor: name, address, arrival time of its leg and an icon for the
 * start; a tap opens the stop's edit sheet.
 */
public final class StopsOnEditScreenAdapter extends RecyclerView.Adapter<StopsOnEditScreenAdapter.StopHolder> {
  public final EditRouteActivity activity;
  /**
   * The rows shown. The list is held by reference, so callers that change it must notify the
   * adapter.
   */
  public ArrayList<PlaceModel> items;

  public StopsOnEditScreenAdapter(EditRouteActivity activity, ArrayList<PlaceModel> items) {
    this.activity = activity;
    this.items = items;
  }

  @NonNull
  @Override
  public StopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new StopHolder(ItemStopOnEditScreenBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull StopHolder holder, int position) {
    PlaceModel stop = items.get(position);
    holder.binding.tvPlaceName.setText(stop.getPlaceName());
    holder.binding.tvPlaceAddress.setText(stop.getPlaceAddress());
    Integer type = stop.getPlaceType();
    // Type 1 gets the home icon, and any other or a null type gets the stop marker. The null check
    // runs first because unboxing a null Integer throws.
    holder.binding.ivStop.setImageResource(type != null && type == 1 ? R.drawable.ic_home_stop : R.drawable.ic_stop_marker);
    // Shows an empty string unless the stop has a leg with an arrival time.
    holder.binding.tvTime.setText(stop.getLeg() != null && stop.getLeg().getArrivalTime() != null
        ? stop.getLeg().getArrivalTime().getText() : "");
    // The listener captures this stop object, not the position, and rebinding the row replaces it.
    holder.binding.getRoot().setOnClickListener(v -> activity.showEditStopSheet(stop));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static final class StopHolder extends RecyclerView.ViewHolder {
    public final ItemStopOnEditScreenBinding binding;

    public StopHolder(ItemStopOnEditScreenBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
