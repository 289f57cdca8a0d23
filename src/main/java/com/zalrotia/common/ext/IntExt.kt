/*
 * Decides random hits from a percent rate, using one Random seeded once from the current time.
 */
package com.zalrotia.common.ext

import kotlin.random.Random

object IntExt {

    private val random: Random by lazy {
        Random(System.currentTimeMillis())
    }

    fun Int?.randomRateHit(def: Int? = 0): Boolean {
        var tmpValue = def ?: 0
        if (this != null) {
            tmpValue = this
        }
        // A rate of 0 or less never hits and 100 or more always hits; a null receiver uses def,
        // then 0.
        if (tmpValue <= 0) return false
        if (tmpValue >= 100) return true
        // Example: a rate of 30 hits for draws 0 to 29, which is 30 of the 100 outcomes.
        val randomNumber = random.nextInt(100)
        return randomNumber < tmpValue
    }
}
