package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/** The backend's answer to external-purchases/customer-portal: the page where the licence's purchase is managed. */
@Serializable
class CustomerPortalResponse(val url: String)
