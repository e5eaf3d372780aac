package com.android.gpslocation

/**
 * One geocoded place: its name, its address line and its position.
 */
class AddressModel(
    var placeName: String,
    var addressLine: String,
    var latitude: Double,
    var longitude: Double
)
