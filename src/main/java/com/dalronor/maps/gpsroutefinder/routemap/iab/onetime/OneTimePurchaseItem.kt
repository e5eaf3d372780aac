/*
 * Wraps one-time product details and adds a consumable flag, a formatted price and an optional
 * purchase record.
 */
package com.dalronor.maps.gpsroutefinder.routemap.iab.onetime

import com.android.billingclient.api.ProductDetails
import com.dalronor.maps.gpsroutefinder.routemap.iab.ProductItem
import com.dalronor.maps.gpsroutefinder.routemap.iab.enums.OneTimePurchaseSku

class OneTimePurchaseItem(productDetails: ProductDetails) :
    ProductItem(productDetails) {
    /**
     * The consumable flag is looked up from the sku inherited from ProductItem, once, at
     * construction.
     */
    val isConsumable: Boolean = OneTimePurchaseSku.getConsumableFromSku(sku)
    /**
     * The non-null assertion throws if the details have no one-time offer, so build this class
     * only for one-time products.
     */
    var price: String =
        productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
    var purchasedItem: PurchasedItem? = null
}
