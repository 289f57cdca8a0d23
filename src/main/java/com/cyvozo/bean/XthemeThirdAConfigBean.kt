/*
 * Groups third-party settings, a WeChat app config and the AWS log config, both nullable.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

@Keep
class XthemeThirdAConfigBean {

    /**
     * 微信AppId配置
     */
    var wechat_app_config: WechatConfig? = null

    /**
     * AWS配置
     */
    var log_aws_config: XthemeAwsConfig? = null
}
