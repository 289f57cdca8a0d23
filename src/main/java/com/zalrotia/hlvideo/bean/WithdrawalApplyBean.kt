package com.zalrotia.hlvideo.bean

class WithdrawalApplyBean {
    //    dialog	Object	弹窗 onClose(int type,int alertId)返回值告诉后台弹窗状态
    //    --closeReason	Integer	关闭原因 1=点击关闭按钮 2=点击the end按钮
    //    --tipMessage	String	消息
    //    --buttonContent	String	按钮内容
    //    --isClickClose	String	1:可以点击关闭按钮  2:不可以点击关闭按钮
    //    --alertId	String	弹出ID
    //    --imageUrl	String	背景图片路径
    //    checkErrorData	Object	目前只使用
    //    --isOpenAlert	Boolean	是否弹出
    //    --alertId	Integer	弹出ID
    //    withdrawalStatus	String	1:成功提现 4:异常提现0:提现错误，显示弹窗内容或Toast。 3：等给后台审核，显示等待审核的图片。
    //withdrawalAmount String

    var checkErrorData: ApplyErrorInfo? = null
    var dialog: SuccessDialog? = null
    var withdrawalAmount: String? = null
    /**
     * withdrawalStatus is a String, so compare it with "1", "3", "4" or "0", not ints. Null means
     * no status was set.
     */
    var withdrawalStatus: String? = null
    // 1:成功提现 4:异常提现 0:提现错误，显示弹窗内容或Toast。 3：等给后台审核，显示等待审核的图片。
}
