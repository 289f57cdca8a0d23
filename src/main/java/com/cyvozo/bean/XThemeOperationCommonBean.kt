package com.cyvozo.bean

import java.io.Serializable

class XThemeOperationCommonBean : Serializable {
    var btnImage1Url: String? = null   //按钮图片1
    var btnImage2Url: String? = null   //按钮图片2
    var btnProtocol1Url: String? = null   //协议链接
    var btnAfterProtocolUrl: String? = null   //协议链接同意后
    var btn1AfterProtocolUrl: String? = null   //协议链接1同意后
    var btn2AfterProtocolUrl: String? = null   //协议链接2同意后
    var btnProtocol2Url: String? = null  //协议链接2
    var btn1protocolAfterMark: Int? = null  //协议链接是否同意后跳转
    var btn2protocolAfterMark: Int? = null  //协议链接是否同意后跳转
    var btnProtocolUrl: String? = null  //协议链接
    var afterProtocolUrl: String? = null  //协议链接同意后
    var protocolAfterMark: Int? = null  //协议链接是否同意后跳转
    var btnProtocolAfterMark: Int? = null  //协议链接是否同意后跳转
    var protocolLoginFlag: String? = null  //协议链接pop针对登录
    var imageUrl: String? = null
    var textTitle: String? = null
    var textContent: String? = null
    var protocolUrl: String? = null   //协议链接
    var btnImageUrl: String? = null   //按钮图片
    }
