// Stand-in for BannerViewPager's indicator gravities (com.zhpan, not served).
package com.zhpan.bannerview.constants;

public interface IndicatorGravity {
    int CENTER = 0;
    int START = 2;
    int END = 4;
}
