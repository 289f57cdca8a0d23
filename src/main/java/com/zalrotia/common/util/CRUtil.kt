package com.zalrotia.common.util

/**
 * 布局里 setCRString/setHintCRString 的 unicode 文案解码，即 UnicodeUtil
 */
typealias CRUtil = UnicodeUtil
