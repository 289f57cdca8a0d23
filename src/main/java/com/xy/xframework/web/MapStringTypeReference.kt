/*
 * Gives fastjson the full Map<String, String> type for parsing JSON objects.
 */
package com.xy.xframework.web

import com.alibaba.fastjson.TypeReference

class MapStringTypeReference : TypeReference<Map<String, String>>()
