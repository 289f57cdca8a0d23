/*
 * Shows the user's withdrawal history as a paged list with a total amount at the top. The view
 * model loads each page. Pull-to-refresh and on-start both request page 0, and load-more asks for
 * the next one. One LiveData observer handles every result: it replaces the list on the first
 * page, appends on later pages, and switches between the list and the empty view.
 */
package com.zalrotia.hlvideo.ui.rmb

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.databinding.ActivityWithdrawalRecordBinding
import com.zalrotia.hlvideo.ui.rmb.adapter.WithdrawalRecordAdapter
import com.cyvozo.ext.launchCatch
import com.xy.xframework.extensions.format2F
import kotlinx.coroutines.delay

@Route(path = "/app/WithdrawalRecordActivity")
class WithdrawalRecordActivity :
    MBBaseActivity<ActivityWithdrawalRecordBinding, WithdrawalViewModel>() {
    /**
     * Stays null until initView creates it, so every use goes through a safe call.
     */
    private var mRecordAdapter: WithdrawalRecordAdapter? = null

    override fun getPageCode(): String {
        return "withdrawalPage"
    }

    override fun getPageName(): String {
        return "提现记录"
    }

    override fun getLayoutId(): Int {
        return com.zalrotia.freehappy.R.layout.activity_withdrawal_record
    }

    override fun initListener() {
        super.initListener()
        // Asks for page 0 again, then forces the refresh spinner to stop after 1.5 s, even if no
        // new result is posted.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getWithdrawalRecord(0)
            lifecycleScope.launchCatch {
                delay(1500)
                binding.refreshLayout.finishRefresh()
            }
        }
        // Calls getWithdrawalRecord with its default argument, unlike the refresh path, which
        // passes 0.
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.getWithdrawalRecord()
        }
    }

    override fun initView() {
        super.initView()
        titleBarView?.setTitle("提现记录")
        viewModel.getWithdrawalRecord(0)
        mRecordAdapter = WithdrawalRecordAdapter()
        binding.rvWithdrawal.adapter = mRecordAdapter
        // With no item animator, setList and addData update rows without change animations.
        binding.rvWithdrawal.itemAnimator = null
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.mWithdrawalBean.observe(this) {
            // Both indicators are closed on every result, whichever gesture started the request.
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            binding.tvDinText.text = it?.applyTotalAmount.format2F()

            //如果是第一页
            if (viewModel.mCurrentListPageNum == 1) {
                // An empty or null first page shows the empty view, turns off load-more and
                // returns early, so the bottom-line rule below is skipped.
                if (it?.applyDataList?.list.isNullOrEmpty()) {
                    binding.clWithdrawalRecord.visibility = View.GONE
                    binding.clRecordEmpty.visibility = View.VISIBLE
                    binding.refreshLayout.setBackgroundResource(com.zalrotia.pay.R.color.color_FFFFFF)
                    binding.refreshLayout.setEnableLoadMore(false)
                    return@observe
                } else {
                    binding.clWithdrawalRecord.visibility = View.VISIBLE
                    binding.clRecordEmpty.visibility = View.GONE
                    binding.refreshLayout.setBackgroundResource(com.zalrotia.pay.R.color.color_F5F7FA)
                }
                mRecordAdapter?.setList(it?.applyDataList?.list)
            } else {
                binding.clWithdrawalRecord.visibility = View.VISIBLE
                binding.clRecordEmpty.visibility = View.GONE
                binding.refreshLayout.setBackgroundResource(com.zalrotia.pay.R.color.color_F5F7FA)
                // A later page with a null list adds nothing but still shows the list view.
                it?.applyDataList?.list?.let { data ->
                    mRecordAdapter?.addData(data)
                }
            }

            //开启加载更多
            binding.refreshLayout.setEnableLoadMore(!viewModel.mNoMoreList)

            //处理底部线条
            if ((mRecordAdapter?.data?.size ?: 0) >= 7 && viewModel.mNoMoreList) {
                binding.tvBottomLine.visibility = View.VISIBLE
            } else {
                binding.tvBottomLine.visibility = View.INVISIBLE
            }
        }
    }
}
