/*
 * Subclass of fastjson's TypeReference that fixes PayParams as the generic target type when
 * parsing.
 */
package com.zalrotia.common.manager

import com.alibaba.fastjson.TypeReference
import com.zalrotia.pay.PayParams

class WebEventManagerPayInlinedToObjectClosure : TypeReference<PayParams>()
