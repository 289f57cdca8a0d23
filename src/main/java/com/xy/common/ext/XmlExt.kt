/*
 * Checks whether a string parses as a well-formed XML document with the JDK DOM parser, with
 * external entity loading turned off where the parser supports it.
 */
package com.xy.common.ext

import java.io.StringReader
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import org.xml.sax.InputSource

/**
 *  xml相关扩展
 */

fun String?.isXml(): Boolean {
    return try {
        val factory: DocumentBuilderFactory = DocumentBuilderFactory.newInstance()
        // 禁止加载外部实体；不支持这些特性的解析器会忽略
        try {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        } catch (e: Exception) {
        }
        val builder: DocumentBuilder = factory.newDocumentBuilder()
        // Any parse error, including null or empty input, lands in the catch and returns false.
        builder.parse(InputSource(StringReader(this)))
        true
    } catch (e: Exception) {
        false
    }
}
