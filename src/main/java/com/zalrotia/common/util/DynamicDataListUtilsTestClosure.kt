/*
 * Builds one sample ExtendDataBean and passes it to DynamicDataListUtils.process. The class is
 * itself a suspending function type that takes a CoroutineScope, so it can be used wherever such a
 * block is expected. Entries are appended in a fixed order with codes 1, 999, 2, 999, 3, 999, 5,
 * 6, 4. Each of the first three codes is followed by a 999 entry that also sets flushType to
 * "coinsAddAnim".
 */
package com.zalrotia.common.util

import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.bean.ExtendDataBean
import kotlinx.coroutines.CoroutineScope

// Waits three seconds, then feeds a fixed set of sample dynamic data into DynamicDataListUtils.
class DynamicDataListUtilsTestClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends instead of blocking the thread, so cancelling the calling coroutine
        // during these 3000 ms stops the run before any data is built.
        kotlinx.coroutines.delay(3000)
        var data = ExtendDataBean();
        val list = arrayListOf<DynamicDataBean>()
        // Entries are added to list after this assignment, and the order of the adds below is the
        // order in the list.
        data.dynamicDataList = list

        list.add(DynamicDataBean().apply {
            dynamicCode = 1
            quantity = "50"
            redPackQuantity = "0.3"
            cashTotal = "100"
            withdrawalNeedAmount = "20"
            withdrawalTargetAmount = "100"
        })

        // Each 999 entry copies the values of the entry just before it and adds flushType
        // "coinsAddAnim".
        list.add(
            DynamicDataBean().apply {
                dynamicCode = 999
                quantity = "50"
                redPackQuantity = "0.3"
                cashTotal = "100"
                withdrawalNeedAmount = "20"
                withdrawalTargetAmount = "100"
                flushType = "coinsAddAnim"
            })



        list.add(DynamicDataBean().apply {
            dynamicCode = 2
            quantity = "50"
            redPackQuantity = "0.3"
            cashTotal = "100"
            withdrawalNeedAmount = "20"
            withdrawalTargetAmount = "100"
        })
        list.add(
            DynamicDataBean().apply {
                dynamicCode = 999
                quantity = "50"
                redPackQuantity = "0.3"
                cashTotal = "100"
                withdrawalNeedAmount = "20"
                withdrawalTargetAmount = "100"
                flushType = "coinsAddAnim"
            })


        // From code 3 on, entries also set redPackAmount and totalRedPackAmount, and cashTotal
        // drops from "100" to "80".
        list.add(DynamicDataBean().apply {
            dynamicCode = 3
            quantity = "50"
            redPackQuantity = "0.3"
            redPackAmount = "10.3"
            cashTotal = "80"
            totalRedPackAmount = "80"
            withdrawalNeedAmount = "20"
            withdrawalTargetAmount = "100"
        })

        list.add(
            DynamicDataBean().apply {
                dynamicCode = 999
                quantity = "50"
                redPackQuantity = "0.3"
                redPackAmount = "10.3"
                cashTotal = "80"
                totalRedPackAmount = "80"
                withdrawalNeedAmount = "20"
                withdrawalTargetAmount = "100"
                flushType = "coinsAddAnim"

            })


        // Codes 5 and 6 are added before code 4, so any order-dependent handling sees them first.
        list.add(DynamicDataBean().apply {
            dynamicCode = 5
            quantity = "50"
            redPackQuantity = "0.3"
            redPackAmount = "10.3"
            cashTotal = "80"
            totalRedPackAmount = "80"
            withdrawalNeedAmount = "20"
            withdrawalTargetAmount = "100"
        })

        list.add(DynamicDataBean().apply {
            dynamicCode = 6
            quantity = "50"
            redPackQuantity = "0.3"
            redPackAmount = "10.3"
            cashTotal = "80"
            totalRedPackAmount = "80"
            withdrawalNeedAmount = "20"
            withdrawalTargetAmount = "100"
        })
        list.add(DynamicDataBean().apply {
            // Only this entry sets coinAmount.
            dynamicCode = 4
            quantity = "50"
            redPackQuantity = "0.3"
            redPackAmount = "10.3"
            coinAmount = "10.3"
            cashTotal = "80"
            totalRedPackAmount = "80"
            withdrawalNeedAmount = "20"
            withdrawalTargetAmount = "100"
        })

        // process gets the bean only after all nine entries are appended, and it runs in the
        // calling coroutine once the delay has ended.
        DynamicDataListUtils.process(data)
    }
}
