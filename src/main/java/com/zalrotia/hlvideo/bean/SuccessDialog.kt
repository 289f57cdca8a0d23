/*
 * Holds a success dialog's texts and images. Each is a nullable String, including count-like
 * values such as rewardCoin.
 */
package com.zalrotia.hlvideo.bean

class SuccessDialog {
    //左下角小图标
    var payLogImage: String? = null
    var rewardCoin: String? = null
    var payName: String? = null
    var title: String? = null
    var subtitle: String? = null
    var buttonText: String? = null
    var taskDoubleLastNumber: String? = null
    var showUnlockEpisode: String? = null
}
