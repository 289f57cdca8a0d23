/*
 * Shows the group chat member list with pull-to-refresh and paged loading, backed by
 * ChatStaffListViewModel. Each refresh or load-more listener sets isRefresh before calling
 * getOnlineUserList. The staffBeans observer then reads that flag to decide whether the page
 * replaces the list or is appended. Tapping a member opens a ReportDialog for that member.
 */
package com.zalrotia.hlvideo.ui.chat

import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.databinding.ActivityChatStaffListBinding
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.ui.chat.bean.ChatBean
import com.zalrotia.hlvideo.ui.chat.report.ReportDialog

@Route(path = "/app/ChatStaffListActivity")
class ChatStaffListActivity :
    MBBaseActivity<ActivityChatStaffListBinding, ChatStaffListViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_chat_staff_list
    val adapter = ChatStaffListAdapter()
    /**
     * Shared between the listeners and the observer. It must be set before each request so the
     * result is handled as a replacement or as an appended page.
     */
    private var isRefresh = true
    override fun getPageName(): String = "群聊人员列表"

    override fun initView() {
        super.initView()
        titleBarView?.setTitle("群聊成员")
        titleBarView?.findViewById<ImageView>(com.zalrotia.pay.R.id.ivBack)?.setImageResource(R.drawable.ic_chat_back)
        // The member count label is set only when the launching intent carries "onlineNum".
        intent.getStringExtra("onlineNum")?.let { binding.staffNumText.setText("群成员:${it}人") }
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.apply {
            setOnRefreshListener {
                isRefresh = true
                viewModel.getOnlineUserList(isRefresh,false)
            }
            setEnableLoadMore(true)
            setOnLoadMoreListener {
                isRefresh  = false
                viewModel.getOnlineUserList(isRefresh,false)
            }
        }
        // Clears any earlier no-more-data state before the first load.
        binding.refreshLayout.setNoMoreData(false)
        // The first load passes true for both arguments. Pull actions pass false as the second
        // argument.
        viewModel.getOnlineUserList(true,true)
        adapter.setOnItemClickListener { adapter, view, position ->
            val chatBean : ChatBean = this.adapter.getItem(position)
            ReportDialog(chatBean).show(this)
        }
    }

    /**
     * A page shorter than viewModel.pageNum is taken as the last one. If pageNum were 20, a page
     * of 12 items ends paging, while a page of 20 leaves load-more open.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.staffBeans.observe(this) {
            if (isRefresh){
                // A refresh replaces the whole list and turns load-more back on, since a previous
                // no-more-data state must not block the new paging.
                adapter.setList(it)
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setEnableLoadMore(true)
                // Elvis binds tighter than the comparison, so a null list counts as size 0 and
                // ends paging.
                if(it?.size?:0 < viewModel.pageNum) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }else{
                if (it?.size?:0 < viewModel.pageNum) {
                    // An empty or null last page appends nothing but still marks that there is no
                    // more data.
                    if (it!=null && it.size>0){
                        adapter.addData(it)
                    }
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }else{
                    // In this branch the size is at least pageNum, so the list is non-null
                    // whenever pageNum is positive.
                    adapter.addData(it!!)
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }
}
