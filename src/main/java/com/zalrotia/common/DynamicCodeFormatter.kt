/*
 * Formats each dynamic code as plain decimal text for joining.
 */
package com.zalrotia.common

internal val DynamicCodeFormatter = { code: Int -> code.toString() }
