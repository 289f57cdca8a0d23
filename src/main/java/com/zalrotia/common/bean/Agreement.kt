/*
 * Mutable holder of four nullable strings, all null until set, with no behaviour.
 */
package com.zalrotia.common.bean

class Agreement
{
    var type: String?=null
    var h5RawUrl: String?=null
    var code: String?=null
    var url: String?=null
}
