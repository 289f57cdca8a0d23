/* Stand-in for EasyFloat's show patterns (not served). */
package com.lzf.easyfloat.enums

enum class ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
