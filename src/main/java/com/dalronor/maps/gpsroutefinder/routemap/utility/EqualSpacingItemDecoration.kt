/*
 * Sets the gaps around each item of a grid RecyclerView, choosing offsets from the item's view
 * holder type and its span index. Two-column main-screen items get half the short gap on one side
 * and half the long gap on the other. Three-column, popular-places and unlisted holders get half
 * the short gap on each side plus the full short gap on top. One-column popular-places items get
 * side gaps only.
 */
package com.dalronor.maps.gpsroutefinder.routemap.utility

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalronor.maps.gpsroutefinder.routemap.adapters.MainScreenAdapter
import com.dalronor.maps.gpsroutefinder.routemap.adapters.PopularPlacesAdapter

class EqualSpacingItemDecoration(private val shortSpacing: Int, private val longSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val viewHolder: RecyclerView.ViewHolder = parent.getChildViewHolder(view)
        // Span index of the item within its row
        val spanIndex: Int = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
        val isTwoGridLayout = viewHolder is MainScreenAdapter.ItemsViewTwoColumnsHolder
        when {
            isTwoGridLayout -> {
                // With shortSpacing 16 and longSpacing 24, span 0 gets left 8 and right 12 and
                // span 1 gets left 12 and right 8, so the two columns sit 24 apart. Integer
                // division drops odd remainders: 15 gives 7.
                if (spanIndex == 0) {
                    outRect.left = shortSpacing / 2
                    outRect.right = longSpacing / 2
                } else {
                    outRect.left = longSpacing / 2
                    outRect.right = shortSpacing / 2
                }
            }

            viewHolder is MainScreenAdapter.ItemsViewThreeColumnsHolder -> {
                // All three span branches set the same values, so every column gets equal side
                // offsets; shortSpacing 16 gives 8 left, 8 right and 16 top.
                when (spanIndex) {
                    0 -> {
                        outRect.left = shortSpacing / 2
                        outRect.right = outRect.left
                        outRect.top = shortSpacing
                    }

                    2 -> {
                        outRect.left = shortSpacing / 2
                        outRect.right = outRect.left
                        outRect.top = shortSpacing
                    }

                    else -> {
                        outRect.left = shortSpacing / 2
                        outRect.right = outRect.left
                        outRect.top = shortSpacing
                    }
                }
            }

            viewHolder is PopularPlacesAdapter.ItemsViewThreeColumnsHolder -> {
                when (spanIndex) {
                    0 -> {
                        outRect.left = shortSpacing / 2
                        outRect.right = outRect.left
                        outRect.top = shortSpacing
                    }

                    2 -> {
                        outRect.left = shortSpacing / 2
                        outRect.right = outRect.left
                        outRect.top = shortSpacing
                    }

                    else -> {
                        outRect.left = shortSpacing / 2
                        outRect.right = outRect.left
                        outRect.top = shortSpacing
                    }
                }
            }

            viewHolder is PopularPlacesAdapter.ItemsViewOneColumnsHolder -> {
                // Only span 0 is given offsets, and it gets no top gap; an item at any other span
                // index keeps outRect unchanged.
                when (spanIndex) {
                    0 -> {
                        outRect.left = shortSpacing / 2
                        outRect.right = outRect.left
                    }
                }
            }

            else -> {
                outRect.left = shortSpacing / 2
                outRect.right = outRect.left
                outRect.top = shortSpacing
            }
        }
    }
}
