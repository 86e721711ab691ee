/* Stands in for Google Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx), which no registry here serves. */
package com.android.billingclient.api

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

/**
 * Answers come from BillingStandIn's offered products and failure setting instead of the Play
 * Store service.
 */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    checkReady()?.let { return ProductDetailsResult(it, null) }
    if (BillingStandIn.productsAnswer != BillingClient.BillingResponseCode.OK) {
        return ProductDetailsResult(BillingClient.result(BillingStandIn.productsAnswer, "the store can't answer now"), null)
    }
    return ProductDetailsResult(BillingClient.result(BillingClient.BillingResponseCode.OK, ""), productDetails(params))
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    checkReady()?.let { return PurchasesResult(it, emptyList()) }
    if (BillingStandIn.purchasesAnswer != BillingClient.BillingResponseCode.OK) {
        return PurchasesResult(BillingClient.result(BillingStandIn.purchasesAnswer, "the store can't answer now"), emptyList())
    }
    return PurchasesResult(BillingClient.result(BillingClient.BillingResponseCode.OK, ""), purchases(params))
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    checkReady() ?: acknowledge(params)
