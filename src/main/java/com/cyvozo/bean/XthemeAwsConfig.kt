/*
 * Carries S3 upload settings as nullable strings: credentials, endpoint, bucket name and root
 * directory. Nothing here validates them, and @Keep stops code shrinking from removing or renaming
 * the fields.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

@Keep
class XthemeAwsConfig {
    /**
     * AppPoint
     */
    var appPoint: String? = null

    /**
     * AccessKey
     */
    var accessKey: String? = null

    /**
     * SecretKey
     */
    var secretKey: String? = null

    /**
     * EndPoint
     */
    var endPoint: String? = null

    /**
     * 文件根目录
     */
    var fileDir: String? = null

    /**
     * S3桶名称
     */
    var bucketName: String? = null
}
