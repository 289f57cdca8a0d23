package com.zalrotia.pay

/**
 * 微信用户授权的回调  XApp内部使用
 */

class PayManagerStartWxAuthClosure : IAuthListener()
