package com.zalrotia.common.ext

// 条件执行: 满足条件时执行代码块 (TextViewExt 使用)

/** 为 true 时执行 */
inline fun Boolean?.isTrue(block: () -> Unit) {
    if (this == true) block()
}

/** 不为空时以自身为接收者执行 */
inline fun <T> T?.yes(block: T.() -> Unit) {
    if (this != null) block(this)
}

/** 不为空时执行 */
inline fun <T> T?.notNull(block: (T) -> Unit) {
    if (this != null) block(this)
}

/** 不为空且不全是空白时执行 */
inline fun <T : CharSequence> T?.notBlank(block: (T) -> Unit) {
    if (!this.isNullOrBlank()) block(this)
}

/** 不为空且不是空串时执行 */
inline fun <T : CharSequence> T?.notNullOrEmpty(block: (T) -> Unit) {
    if (!this.isNullOrEmpty()) block(this)
}
