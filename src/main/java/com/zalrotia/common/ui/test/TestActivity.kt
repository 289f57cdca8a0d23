/*
 * Routable test screen that inflates the test layout into its binding and reports a fixed page
 * code; view setup only defers to the base activity.
 */
package com.zalrotia.common.ui.test

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.databinding.TestBinding
import com.zalrotia.freehappy.R

@Route(path = "/app/TestActivity")
class TestActivity: MBBaseActivity<TestBinding, TestViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.test
    }

    override fun initView() {
        super.initView()
    }

    override fun getPageCode(): String {
        return "TestActivity"
    }
}
