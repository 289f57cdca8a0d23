/*
 * Stand-in for AndroidPicker's time modes (com.github.gzuliyujiang.wheelpicker, not served).
 */
package com.github.gzuliyujiang.wheelpicker.annotation;

public @interface TimeMode {
    int HOUR_24_NO_SECOND = 0;
}
