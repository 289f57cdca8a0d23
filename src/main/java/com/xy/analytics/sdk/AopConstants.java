/*
 * Holds the click event name and the property keys used by automatic tracking; every key begins
 * with $, unlike the event name item_click.
 */
package com.xy.analytics.sdk;

// AOP track
public class AopConstants {

    /**
     * app 点击事件名称
     */
    public static final String APP_CLICK_EVENT_NAME = "item_click";

    /**
     * 被点击的元素内容
     */
    public static final String ELEMENT_CONTENT = "$element_content";

    /**
     * 被点击的 View id
     */
    public static final String ELEMENT_ID = "$element_id";

    /**
     * Key for the position of the clicked element, alongside ELEMENT_ID and ELEMENT_TYPE.
     */
    public static final String ELEMENT_POSITION = "$element_position";

    /**
     * 被点击的 View 类型
     */
    public static final String ELEMENT_TYPE = "$element_type";

    public static final String ELEMENT_PATH = "$element_path";

    public static final String ELEMENT_SELECTOR = "$element_selector";

    /**
     * title
     */
    public static final String TITLE = "$title";
    public static final String SCREEN_NAME = "$screen_name";




}
