/*
 * Receives the result of a product query: the matching items on success, or a numeric response
 * code.
 */
package com.dalronor.maps.gpsroutefinder.routemap.iab.interfaces

import com.dalronor.maps.gpsroutefinder.routemap.iab.ProductItem

interface QueryResponse<T: ProductItem> {
    fun ok(skuItems: List<T>)

    fun error(responseCode: Int)
}
