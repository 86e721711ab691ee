package app.launcher

/** A purchase or plan change could not go through; [cause] is the billing or storage failure, if any. */
class PurchaseException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
