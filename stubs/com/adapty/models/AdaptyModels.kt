// Stand-in for the Adapty SDK's models (see com.adapty.Adapty): a paywall of a placement, with the
// ids of its products and the texts its view shows, and a product with its title and price.
package com.adapty.models

class AdaptyPaywall(
    val placementId: String,
    val productIds: List<String>,
    val viewTexts: List<String>,
)

class AdaptyPaywallProduct(val vendorProductId: String, val title: String, val price: String)
