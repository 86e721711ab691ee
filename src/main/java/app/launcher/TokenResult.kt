package app.launcher

/** A fetched account token with the key that signs the request (a licence key, a pack's key). */
data class TokenResult(val token: String, val sharedKey: String)
