/*
 * Holds one one-time purchase record: product sku, purchase time and purchase token.
 */
package com.dalronor.maps.gpsroutefinder.routemap.iab.onetime

class PurchasedItem(
    val sku: String, val purchaseTime: Long, // Purchase Token
    val purchaseToken: String
)
