/*
 * Holds one subscription purchase record: product sku, purchase time and purchase token.
 */
package com.dalronor.maps.gpsroutefinder.routemap.iab.subscription

class SubscribedItem(
    val sku: String, val purchaseTime: Long, // Purchase Token
    val purchaseToken: String
)
