package com.zalrotia.pay

/**
 * 支付宝[IAuthListener]实现
 */
internal class PayManagerStartAliAuthClosure : IAuthListener()
