/*
 * Holds optional ad-event lambdas, and any left unset stay null, so calls need a safe call.
 */
package com.xy.vest.ad

class VestAdCallback {
    var onAdResult: ((isSuc: Boolean) -> Unit)? = null
    var onAdShow: ((isSuc: Boolean, error: String) -> Unit)? = null
    var onAdClick: (() -> Unit)? = null
    var onAdClose: (() -> Unit)? = null
}
