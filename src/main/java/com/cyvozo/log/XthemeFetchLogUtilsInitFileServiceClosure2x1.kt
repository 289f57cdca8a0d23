/*
 * Turns a Boolean callback into a continuation result. On success it caches ams in the shared mAms
 * and resumes with it; on failure it resumes with null.
 */
package com.cyvozo.log

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class XthemeFetchLogUtilsInitFileServiceClosure2x1(
    private val ams: XthemeFetchLogUtils.AmaTransferLogManager,
    private val con: Continuation<XthemeFetchLogUtils.AmaTransferLogManager?>

) : Function1<Boolean, Unit> {

    override operator fun invoke(success: Boolean) {
        if (success) {
            XthemeFetchLogUtils.mAms = ams
            con.resume(ams)
        } else {
            con.resume(null)
        }
    }
}
