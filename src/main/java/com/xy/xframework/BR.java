package com.xy.xframework;

/**
 * 数据绑定
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
