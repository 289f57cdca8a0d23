/*
 * Produces a fresh Random per call, seeded from the current time.
 */
package com.zalrotia.common.ad

import kotlin.random.Random

object AdManagerRandomClosure2 : () -> Random {
    override fun invoke(): Random = Random(System.currentTimeMillis())
}
