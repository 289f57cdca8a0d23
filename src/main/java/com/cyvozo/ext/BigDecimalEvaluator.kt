/*
 * Interpolates BigDecimal animation values linearly as start + (end − start) × fraction, so 10 to
 * 20 at 0.25 gives 12.50.
 */
package com.cyvozo.ext

import android.animation.TypeEvaluator
import java.math.BigDecimal

class BigDecimalEvaluator : TypeEvaluator<Any> {
    override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
        val start = startValue as BigDecimal
        val end = endValue as BigDecimal
        return end.subtract(start).multiply(BigDecimal(fraction.toString() + "")).add(start)
    }
}
