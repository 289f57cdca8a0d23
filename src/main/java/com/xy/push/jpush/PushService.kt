/*
 * Subclasses the JPush common service without adding any behaviour.
 */
package com.xy.push.jpush

import cn.jpush.android.service.JCommonService

class PushService : JCommonService() {
}
