package com.zalrotia.hlvideo.ui.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.fastjson.JSON
import com.zalrotia.common.databinding.FragmentChatBinding
import com.zalrotia.common.databinding.ItemChatHeadBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.ext.getString
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.ui.main.tab.TabFragment
import com.zalrotia.common.util.DynamicDataListUtils
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.ui.chat.bean.ChatBean
import com.zalrotia.hlvideo.ui.chat.bean.ChatWindowStatusBean
import com.zalrotia.hlvideo.ui.chat.dialog.ChatGuideDialog
import com.cyvozo.ext.launchIOCatch
import com.cyvozo.ext.withContextIO
import com.cyvozo.ext.withContextMain
import com.cyvozo.util.AnimatorUtil
import com.cyvozo.util.TimeUtil
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import f.k.a.ToastHelper as ToastUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedList

@Deprecated("useless")
class ChatFragment : TabFragment<FragmentChatBinding, ChatViewModel>() {

    var addMsgJob : Job ? = null

    private fun addNewMsgImp(list: List<ChatBean>) {
        val hasRedPackMsg = list.any { it.messageType == "6" && it.redPackageStatus == 0 }
        chatAdapter?.addData(list)
        if (hasRedPackMsg) {
            findNewFingerView()
        }
    }

    private fun cancelIntervalJob() {
        intervalJob?.cancel()
        intervalJob = null
    }

    private fun findNewFingerView() {
        activity?.runOnUiThread {
            chatAdapter?.let {
                val lastRedPackList = ArrayList<Int>()
                var index = -1
                it.data.forEachIndexed { i, chatBean ->
                    if (chatBean.messageType == "6" && chatBean.isLastRedPack) {
                        chatBean.isLastRedPack = false
                        lastRedPackList.add(i) //打开后需要统一取消指纹
                    }

                    if (chatBean.messageType == "6" && chatBean.redPackageStatus == 0) {
                        index = i //未打开的最后一个红包添加指纹
                    }
                }
                if (lastRedPackList.isNotEmpty()) {
                    lastRedPackList.forEach {
                        if (it != index) {
                            chatAdapter?.notifyItemChanged(it + (chatAdapter?.headerLayoutCount ?: 0))
                        }
                    }
                }
                if (index > -1) {
                    it.data[index].isLastRedPack = true
                    chatAdapter?.notifyItemChanged(index + (chatAdapter?.headerLayoutCount ?: 0))
                }
            }
        }
    }


    private fun initListener2() {

        binding.rvMessage .addOnScrollListener(ChatScrollListener())

        binding.tvSend.setSingleClick {
            val content = binding.etInput.text.toString()
            if (content.isBlank()) {
                ToastUtils.show("请输入内容!")
                return@setSingleClick
            } else {
                viewModel.userSendMessage(content)
                binding.etInput.setText("")
            }

        }


    }


    inner class ChatScrollListener : RecyclerView.OnScrollListener() {

        private var mLastItemVisible = false//判断滚动到底部

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            var lastVisibleItemPosition = -1
            if (binding.rvMessage.layoutManager is LinearLayoutManager) {
                lastVisibleItemPosition =
                    (binding.rvMessage.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            } else if (binding.rvMessage.layoutManager is StaggeredGridLayoutManager) {
                var into = intArrayOf((binding.rvMessage.layoutManager as StaggeredGridLayoutManager).spanCount)
                (binding.rvMessage.layoutManager as StaggeredGridLayoutManager).findFirstCompletelyVisibleItemPositions(into)
                lastVisibleItemPosition = into[0]
            }
            mLastItemVisible =
                (lastVisibleItemPosition == binding.rvMessage.adapter?.itemCount?.minus(1))
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (mLastItemVisible && dy >= 0) {
                binding.vRefresh.isVisible = false
            } else if (dy < 0) {
                binding.vRefresh.isVisible = true
            }
        }


    }


    lateinit var headBinding: ItemChatHeadBinding
    override fun initView() {
        super.initView()
        addMsgDelay = (DataStoreManager.globalConfig.red_envelope_group_message_interval_seconds ?: 1) * 1000L
        addMsgLimitNum = DataStoreManager.globalConfig.red_envelope_group_message_quantity ?: 1

        headBinding = ItemChatHeadBinding.inflate(layoutInflater)
        showGuideDialog()
        val collageGroupTopTip = DataStoreManager.globalConfig.collage_group_top_tip

        if (collageGroupTopTip.isNullOrEmpty()) {
            binding.llTopTip.visibility = View.GONE
        } else {
            binding.tvTopTip.text = collageGroupTopTip
            binding.llTopTip.visibility = View.VISIBLE
        }


        viewModel.getChatWindowsStatus()

        chatAdapter = ChatAdapter()

        chatAdapter?.addHeaderView(headBinding.root)

        val view = View(requireContext())
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 20.dpToPx()
        )

        chatAdapter?.addFooterView(view)

        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.stackFromEnd = true
        linearLayoutManager.scrollToPositionWithOffset(chatAdapter!!.itemCount -1, Int.MIN_VALUE)

        binding.rvMessage .itemAnimator = null
        binding.rvMessage .layoutManager = linearLayoutManager
        binding.rvMessage .adapter = chatAdapter  //设置adapter

        lifecycleScope.launchWhenCreated {
            withContextIO {
                val messageList = DataStoreManager.chatHistoryList
                if (messageList != null && messageList.size > 0) {
                    val timestamp = messageList[0].messageTime ?: System.currentTimeMillis()
                    withContextMain {
                        addNewMsgImp(messageList)
                        updateMsgList(timestamp)
                    }
                } else {
                    val timestamp = System.currentTimeMillis()
                    withContextMain {
                        updateMsgList(timestamp)
                    }
                }
            }
        }

        initListener2()


        binding.vRefresh.setSingleClick {

            AnimatorUtil.apply {
                val animator = binding.vRefresh.animate().rotation(360f)
                animator.addListener(onEnd = {
                    binding.vRefresh.rotation = 0f
                })
                animator.setDuration(600).start()
            }
            scrollToBottom()
        }

        scrollFloatView(binding.rvMessage)
    }

    init { baseSwitchForceUpdateConfig = true }

    override fun getLayoutId(): Int = R.layout.fragment_chat

    @SuppressLint("SetTextI18n")
    override fun initViewObservable() {
        super.initViewObservable()
        LiveEventBusKey.REFRESH_RED_MESSAGE.getString().observe(this) {
            //红包刷新操作
            chatAdapter?.clickNoGetRed?.let {
                viewModel.freshRedMessageState(it.redPackageId, it.redPackageNo)
                chatAdapter?.clickNoGetRed = null
            }
        }

        LiveEventBusKey.SHOW_LAST_RED_PACK_FINGER.getBoolean().observe(this) {
            //新红包提示指纹
            findNewFingerView()
        }

        viewModel.apply {
            redMsgState.observe(this@ChatFragment) {
                val i = chatAdapter?.data?.indexOfLast { bean ->
                    bean.redPackageId == it.redPackageId && bean.redPackageNo == it.redPackageNo
                } ?: -1
                if (i >= 0) {
                    chatAdapter?.getItem(i)?.let { bean ->
                        bean.messageImg = it.image
                        bean.redPackageStatus = it.status
                        this@ChatFragment.dismissLoading()

                        chatAdapter?.setData(i, bean)
                        if (bean.isLastRedPack) {
                            //新红包提示指纹
                            LiveEventBusKey.SHOW_LAST_RED_PACK_FINGER.getBoolean().post(true)
                        }

                    }
                }

            }

            windowStatus.observe(this@ChatFragment){
                refreshBottomState(it)
            }

            sendMsgSuccess.observe(this@ChatFragment){
                addMsgJob?.cancel()
                addMsgJob = null

                val msg = ChatBean()
                msg.userId = UserManager.userInfo.id
                msg.userAvatarUrl = UserManager.userInfo.headerImage
                msg.userNickName = UserManager.userInfo.userName
                msg.messageType = "1"
                msg.messageContent = it
                addMsgList.add(msg)
                addNewMsgImp(addMsgList)
                addMsgList.clear()
                updateMsgList(System.currentTimeMillis())
                scrollToBottom()
            }

            chatData.observe(this@ChatFragment) { data ->
                data.lastMessageTime?.let {
                    DataStoreManager.lastMessageTime = it
                }

                data.groupMessageList?.let {
                    if (isFirst) {
                        val timestamp = it.getOrNull(0)?.messageTime ?: System.currentTimeMillis()
                        lifecycleScope.launchWhenCreated {
                            addNewMsgImp(it)
                            updateMsgList(timestamp)
                        }
                    } else {
                        if (it.size > 0) {
                            addMsgList.addAll(it)
                            addNewMsg()
                        }
                    }
                }
            }
        }

    }

    fun addNewMsg() {

        addMsgJob?.cancel()
        addMsgJob = null

        addMsgJob = lifecycleScope.launch {
            while (addMsgList.size > 0) {
                val arr = ArrayList<ChatBean>()
                while(arr.size < addMsgLimitNum) {
                    val item = addMsgList.pollFirst()
                    item?.let { arr.add(it) } ?: break
                }
                addNewMsgImp(arr)
                updateMsgList(System.currentTimeMillis())

                delay(addMsgDelay)
            }

        }

    }

    private fun scrollToBottom() {
        binding.rvMessage .scrollToPosition(chatAdapter!!.data.size - 1)
        binding.rvMessage .post {
            //防止scrollToPosition无效，需要scrollBy1次
            binding.rvMessage .scrollBy(0, 3000)
        }
    }

    fun msgsave() {
        lifecycleScope.launchIOCatch {
            chatAdapter?.data?.let {
                val maxCnt = DataStoreManager.globalConfig.collage_group_message_max_count ?: 200
                val max = if (maxCnt < 50) 200 else maxCnt
                DataStoreManager.chatHistoryList = if (it.size > max) {
                    it.subList(it.size - max, it.size)
                } else {
                    it
                }
            }
        }
    }


    fun imageGetter(): Html.ImageGetter {
        return object : Html.ImageGetter {
            override fun getDrawable(source: String?): Drawable? {
                return null
            }
        }
    }

    override fun getPageCode(): String = "collageGroupChatPage"

    override fun getPageName(): String = "群聊"
    var addMsgList = LinkedList<ChatBean>()
    var addMsgDelay = 1000L
    var addMsgLimitNum = 1
    var chatAdapter: ChatAdapter? = null
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onDestroy() {
        viewModel.withdrawGroup()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        cancelIntervalJob()
        StatusBarUtil.setStatusBarDarkTheme(requireActivity(), false)
        DynamicDataListUtils.onPause(this)
        msgsave()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarDarkTheme(requireActivity(), true)
        openInterval()
        DynamicDataListUtils.onResume(this) { dataBean -> //分发逻辑
            if (!dataBean.consumed) {
                dataBean.consumed = true
                debugLog("bean.flushType=${dataBean.flushType} ${javaClass.simpleName}", "@dynamicDataList")
                if (dataBean.flushType == "updateUserInfo") {
                    LiveEventBusKey.REFRESH_RED_MESSAGE.getString().post("")
                    refreshFloatWindow()
                } else {
                    dataBean.virtualDialog?.dismissDialog()
                }
            }
        }
    }

    override var baseSwitchShowOpDialog: Boolean = true
    override var baseSwitchShowFloatView: Boolean = true

    var intervalJob: Job? = null
    var isFirst = true
    var isFirstRequest = true
    private fun openInterval() {
        cancelIntervalJob()
        intervalJob = lifecycleScope.launch {
            repeat(Int.MAX_VALUE) {
                viewModel.getGroupMessageList(if (isFirst) 1 else 0)
                val second = (DataStoreManager.globalConfig.collage_group_message_time ?: 15) * 1000L
                delay(second)
            }
        }
    }

    var collageName = ""

    fun refreshBottomState(state: ChatWindowStatusBean){
        collageName = state.collageName ?: "红包福利群"
        binding.tvTitle.text = collageName

        when (state.status) {
            "0" -> {
                binding.clBottom.visibility = View.GONE
            }

            "1" -> {
                binding.tvSend.isEnabled = true
                binding.clBottom.visibility = View.VISIBLE
                binding.etInput.visibility = View.VISIBLE
                binding.tvMuteTip.visibility = View.GONE
            }

            "-1" -> {
                binding.tvSend.isEnabled = false
                binding.clBottom.visibility = View.VISIBLE
                binding.etInput.visibility = View.INVISIBLE
                binding.tvMuteTip.visibility = View.VISIBLE
            }
        }
    }

    fun showGuideDialog() {
        val chatPopupData = DataStoreManager.globalConfig.collage_group_chat_popup_data
        if (!DataStoreManager.isShowChatPrivacyDialog) return

        if (chatPopupData.isNullOrEmpty()) return
        val data = JSON.parseObject(chatPopupData)
        val title = data.getString("title")
        val content = data.getString("content")
        if (title.isNullOrEmpty() || content.isNullOrEmpty()) return

        ChatGuideDialog(title, content).show(this)
    }

    fun updateMsgList(time: Long) {
        headBinding.contentText.text = TimeUtil.getDefault(time)
        val data = viewModel.chatData.value
        val itemCount = (chatAdapter?.itemCount ?: 1)
        if (data?.isMe == true || isFirstRequest) {
            binding.rvMessage .scrollToPosition(itemCount - 1)
        } else {
            if (!binding.rvMessage .canScrollVertically(1)) {
                binding.rvMessage .scrollToPosition(itemCount - 1)
            }
        }
        isFirstRequest = false
        isFirst = false
        //更新号码
        data?.userOnlineNumber?.let {
            binding.tvTitle.text = "$collageName($it)"
        }
    }

    private val mInputMethodManager: InputMethodManager? by lazy {
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

}
