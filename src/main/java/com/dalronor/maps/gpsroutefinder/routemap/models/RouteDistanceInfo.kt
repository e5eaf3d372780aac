/*
 * Keeps a route distance as nullable, mutable text and numeric value; @Keep stops code shrinking
 * from removing or renaming the class.
 */
package com.dalronor.maps.gpsroutefinder.routemap.models

import androidx.annotation.Keep

@Keep
class RouteDistanceInfo() {
    var text: String? = null
    var value: Double? = null

    constructor(text: String, value: Double?) : this() {
        this.text = text
        this.value = value
    }
}
