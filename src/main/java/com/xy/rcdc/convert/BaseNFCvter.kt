/*
 * Holds a raw notification payload; subclasses turn it into an XYNotificationMessage.
 */
package com.xy.rcdc.convert

import com.xy.rcdc.model.XYNotificationMessage

abstract class BaseNFCvter(message: Any?) {
    var message: Any? = message
    abstract fun getMessage(): XYNotificationMessage?
}
