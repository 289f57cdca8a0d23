/*
 * Carries an ad error's code and description, both nullable, and prints them.
 */
package com.zalrotia.xadv4.bean

class AdError {
    //错误码
    var code: String? = null

    //错误信息
    var desc: String? = null

    override fun toString(): String {
        return "AdError(code=$code, desc=$desc)"
    }
}
