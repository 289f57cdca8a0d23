package com.cyvozo.base

const val PAGE_NAME = "PAGE_NAME"
const val PAGE_CODE = "PAGE_CODE"
