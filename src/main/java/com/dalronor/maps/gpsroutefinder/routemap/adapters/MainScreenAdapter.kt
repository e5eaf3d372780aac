/*
 * Shows the home tiles, taking each tile's title, icon and background from its model.
 * getItemViewType gives positions 0 and 1 type 2 and all others type 3, and onCreateViewHolder
 * picks the holder class from that type. Both holder classes use the same layout and differ only
 * in their class. Each bind attaches a click listener that carries the item.
 */
package com.dalronor.maps.gpsroutefinder.routemap.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.MainScreenClickListener
import com.dalronor.maps.gpsroutefinder.routemap.databinding.ItemMainScreenBinding
import com.dalronor.maps.gpsroutefinder.routemap.models.MainScreenItemModel

/**
 * Home tiles: the first two take half a row each, the rest a third. A click hands the tile's
 * model to clickFunction.
 */
class MainScreenAdapter(
    private val items: List<MainScreenItemModel>,
    @JvmField val clickFunction: (MainScreenItemModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open class ItemHolder(val binding: ItemMainScreenBinding) : RecyclerView.ViewHolder(binding.root)
    class ItemsViewTwoColumnsHolder(binding: ItemMainScreenBinding) : ItemHolder(binding)
    class ItemsViewThreeColumnsHolder(binding: ItemMainScreenBinding) : ItemHolder(binding)

    /**
     * Example: positions 0 and 1 give 2, and position 2 onward gives 3.
     */
    override fun getItemViewType(position: Int) = if (position < 2) 2 else 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMainScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return if (viewType == 2) ItemsViewTwoColumnsHolder(binding) else ItemsViewThreeColumnsHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds for both holder classes, because both extend ItemHolder.
        val binding = (holder as ItemHolder).binding
        binding.textView.text = item.title
        binding.imageView.setImageResource(item.icon)
        binding.container.background = item.colorDrawable
        // A new listener is set on each bind, so a recycled view always carries its current item.
        binding.root.setOnClickListener(MainScreenClickListener(this, item, 0))
    }

    override fun getItemCount() = items.size
}
