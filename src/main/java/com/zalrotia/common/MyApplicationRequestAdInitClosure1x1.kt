/*
 * Returns the current UserManager.userID each time it is invoked.
 */
package com.zalrotia.common

import com.zalrotia.common.manager.UserManager

object MyApplicationRequestAdInitClosure1x1: () -> String {
    override fun invoke(): String {
        return UserManager.userID
    }
}
