/*
 * Reports the outcome of a purchase: success or cancellation with its product, an error message,
 * or an already-owned signal.
 */
package com.dalronor.maps.gpsroutefinder.routemap.iab.interfaces

import com.dalronor.maps.gpsroutefinder.routemap.iab.ProductItem

interface PurchaseResponse {
    fun ok(productItem: ProductItem)
    fun userCancelled(productItem: ProductItem)
    fun error(error: String)
    fun isAlreadyOwned()
}
