/*
 * Contract for push backends: upload a token and handle messages per message type.
 */
package com.xy.awake.recall.base

import com.xy.rcdc.consts.MESSAGE_TYPE

interface IPushManager {
    fun uploadToken(messageType: MESSAGE_TYPE, token: String?)
    fun onMessage(messageType: MESSAGE_TYPE, message: Any?)
}
