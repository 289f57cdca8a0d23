/*
 * Holds a raw push payload; subclasses turn it into an XYMessage.
 */
package com.xy.rcdc.convert

import com.xy.rcdc.model.XYMessage

abstract class BaseCvter(message: Any?) {
    var message: Any? = message
    abstract fun getMessage(): XYMessage?
}
