/*
 * Captures the NotificationConfigBean type so fastjson can parse JSON into it.
 */
package com.zalrotia.common.manager

import com.alibaba.fastjson.TypeReference
import com.zalrotia.common.bean.NotificationConfigBean

class NotificationManagerShowNotificationPushBarInlinedToObjectClosure : TypeReference<NotificationConfigBean>()
