/*
 * Holds the id, title, integer icon value and drawable for one main-screen item, all mutable.
 */
package com.dalronor.maps.gpsroutefinder.routemap.models

import android.graphics.drawable.Drawable

data class MainScreenItemModel(
    var id: Long, var title: String, var icon: Int, var colorDrawable: Drawable
)
