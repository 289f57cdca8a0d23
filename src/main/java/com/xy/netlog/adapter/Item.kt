/*
 * Holds one log entry: a tag, the message text and a time string.
 */
package com.xy.netlog.adapter

class Item(val tag: String, val msg: String, val timeStr: String)
