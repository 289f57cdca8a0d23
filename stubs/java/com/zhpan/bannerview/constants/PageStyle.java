// Stand-in for BannerViewPager's page styles (com.zhpan, not served).
package com.zhpan.bannerview.constants;

public interface PageStyle {
    int NORMAL = 0;
    int MULTI_PAGE_OVERLAP = 1 << 2;
    int MULTI_PAGE_SCALE = 1 << 3;
}
