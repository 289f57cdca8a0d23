/*
 * Integer ids for the bindable variables that layouts and binding classes refer to.
 */
package com.zalrotia.xtheme;

/**
 * 数据绑定
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int luckGoodsItem = 2;

  public static final int viewModel = 3;

  public static final int vm = 4;
}
