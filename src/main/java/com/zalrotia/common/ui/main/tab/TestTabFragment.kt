/*
 * Shows a test tab labelled with the tabName argument from the secondary constructor.
 * Bundle.getString falls back to the page name when tabName is missing or null.
 */
package com.zalrotia.common.ui.main.tab

import android.os.Bundle
import com.zalrotia.common.databinding.FragmentTestTagBinding
import com.zalrotia.freehappy.R

class TestTabFragment() :
    TabFragment<FragmentTestTagBinding, TabViewModel>() {
    override fun getPageName(): String = "测试主页Tab"
    override fun getLayoutId(): Int = R.layout.fragment_test_tag
    override fun onDestroyView() {
        super.onDestroyView()
    }

    constructor(tabName: String? = "测试主页Tab") : this() {
        val bundle = Bundle()
        bundle.putString("tabName", tabName)
        arguments = bundle
    }

    override fun initView() {
        binding.tvTabName.text = arguments?.getString("tabName", pageName)
    }
}
