/*
 * Forwards a_2 log calls to the shared helpers: non-null content is info-logged, and a throwable
 * passed with content goes to error logging.
 */
package com.xy.push

import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog

import f.y.a.a.a.a_2

class Logger2  :a_2{
    fun setTag(tag: String?) {}
    override fun log(content: String?) {
        if (content != null) {
            infoLog(content)
        }
    }

    override fun log(content: String?, t: Throwable?) {
        if (content != null) {
            errorLog(t)
        }
    }
}
