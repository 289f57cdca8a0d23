/*
 * Holds the three style-code strings for single-, double- and triple-column short drama list
 * layouts.
 */
package com.xy.vest.ui.fragment

class VestDramaHomeListFragment {
    companion object{
        //短剧列表UI风格双列
        const val DRAMA_LIST_STYLE_DOUBLE = "double"

        //短剧列表UI风格三列
        const val DRAMA_LIST_STYLE_MULTIPLE = "triple"

        //短剧列表UI风格单列(类似抖音UI)
        const val DRAMA_LIST_STYLE_SINGLE = "single"
    }

}
