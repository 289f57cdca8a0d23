/*
 * Enum of two network change states, each with a mutable text description.
 */
package com.xy.network.watch

enum class NetworkChangeType(var desc: String) {
    AVAILABLE("有网络"), Lost("无网络")
}
