/*
 * Declares an empty class with no properties, constructors or methods.
 */
package com.zalrotia.common.bean

class FeedAdBean
