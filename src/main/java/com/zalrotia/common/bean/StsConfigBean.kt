/*
 * Holds access key credentials, token expiry, endpoint, bucket and file directory settings as
 * nullable strings.
 */
package com.zalrotia.common.bean

class StsConfigBean {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
    var tokenExpireTime: String?=null
    var endPoint: String?=null
    var bucketName: String?=null;
    var fileDir:String?=null

    var appPoint:String?=null
}
