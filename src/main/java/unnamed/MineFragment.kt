/*
 * Builds the "mine" page of the app: a fixed list of service rows whose clicks open web pages,
 * activities or dialogs. initViews creates the adapter, then loadServices fills it, so
 * loadServices needs initViews to have run first. Each dialog is built on first use and reused.
 * Cancelling the account and revoking the agreement both end in scheduleExit, which runs exitApp
 * on the main thread three seconds later. onDestroy dismisses the dialogs and clears pending
 * exits.
 */
package unnamed

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alteno.navigation.zxssdh.R
import com.alteno.navigation.zxssdh.activity.AboutUsActivity
import com.alteno.navigation.zxssdh.activity.feedback.FeedbackActivity
import com.alteno.navigation.zxssdh.bean.ServiceBean

/**
 * Holds the four dialogs, the service list and the main-thread handler that the delayed exit
 * shares.
 */
class MineFragment : BaseFragment() {

    private lateinit var adapter: MineServiceAdapter
    private var logoutDialog: TipDialog? = null
    private var revokeDialog: TipDialog? = null
    private var agreementDialog: RevokeDialog? = null
    private var services: MutableList<ServiceBean> = mutableListOf()
    private var serviceDialog: Dialog? = null

    companion object {
        const val TYPE_LOGOUT = 0
        const val TYPE_REVOKE = 1
        const val DELAY_MILLIS = 3000L // 延迟时间为3秒
    }

    /**
     * Bound to the main looper, so the delayed exitTask runs on the UI thread, where finishing
     * activities is allowed.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 使用 lambda 表示 Runnable 任务
    private val exitTask = Runnable { exitApp() }

    override fun onLoadData() {

    }

    override fun getLayoutId(): Int = R.layout.ac_mine


    /**
     * 初始化视图
     */
    override fun initViews() {
        // 1. 顶部栏适配
        StatusBarHelper.applyTopPadding(requireContext(), requireView().findViewById<RelativeLayout>(R.id.rl_top))
        // The second argument is true, which asks for the light status bar style on this page.
        StatusBarHelper.setLightStatusBar(requireActivity(),true)

        // 2. 备案文字下划线
        setupBeianLink()

        // 3. RecyclerView初始化
        adapter = MineServiceAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_service).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_service).adapter = adapter

        // 4. 数据加载
        loadServices()

    }

    /** 设置备案文字下划线及点击跳转 */
    private fun setupBeianLink() {
        requireView().findViewById<TextView>(R.id.ll_wf_beian).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        ClickHelper.onClick(requireView().findViewById<TextView>(R.id.ll_wf_beian), object : ClickHelper.Callback {
            override fun onClick() {
                WebPageOpener.openWebPage(requireContext(), "https://beian.miit.gov.cn/#/Integrated/recordQuery", "备案", configType = 1)
            }
        })
    }

    /** 服务列表适配器 */
    inner class MineServiceAdapter : SuggestionAdapter<ServiceBean, BaseViewHolder>(R.layout.item_mine_service) {
        /**
         * Clicks are routed by comparing item.name with literal strings. Each label here must
         * match the one added in loadServices exactly, or the row's click does nothing.
         */
        override fun convert(holder: BaseViewHolder, item: ServiceBean) {
            holder.setText(R.id.tv_name, item.name)
            holder.setImageResource(R.id.iv_service, item.img)
            holder.itemView.setOnClickListener {
                when (item.name) {
                    "用户协议" -> WebPageOpener.openWebPage(requireContext(), "https://h5.vendor.example/protocol-config/app/3a0f203c156b44b38f44b77664b252f7.html", "用户协议")
                    "隐私协议" -> WebPageOpener.openWebPage(requireContext(), "https://h5.vendor.example/protocol-config/app/854d0f3fab644966bde287c9ba6476c5.html", "隐私政策")
                    "关于我们" -> ActivityNavigator.startActivity(requireActivity(), AboutUsActivity::class.java)
                    "联系客服" -> showServiceDialog()
                    "意见反馈" -> ActivityNavigator.startActivity(requireActivity(), FeedbackActivity::class.java)
                    "检测更新" -> ToastUtil.showMessage("您已是最新版本")
                    "注销账号" -> {
                        showLogoutDialog()
                    }
                    "撤销协议" -> showCancelAgreementDialog()
                }
            }
        }
    }

    /** 加载服务列表 */
    fun loadServices() {
        // Clearing first means repeated calls rebuild the list instead of adding duplicate rows.
        services.clear()
        services.apply {
            add(ServiceBean("用户协议", R.mipmap.icon_pro_privacy))
            add(ServiceBean("隐私协议", R.mipmap.icon_pro_user))
            add(ServiceBean("关于我们", R.mipmap.icon_pro_regards))
            add(ServiceBean("联系客服", R.mipmap.icon_pro_lxkf))
            add(ServiceBean("意见反馈", R.mipmap.icon_pro_opinion))
            add(ServiceBean("检测更新", R.mipmap.icon_mine_updata))
            add(ServiceBean("撤销协议", R.mipmap.icon_logout))

            // vivo 渠道不显示注销账号
            val channel = ChannelUtil.getChannel(requireContext())
            // The account-cancellation row is left out when the channel name contains this
            // substring. The list then has 7 rows instead of 8.
            if (!channel.contains("vivo")) {
                add(ServiceBean("注销账号", R.mipmap.icon_revoke))
            }
        }
        // adapter is lateinit and set in initViews. Calling this public method earlier throws
        // UninitializedPropertyAccessException.
        adapter.setData(services)
        adapter.notifyDataSetChanged()
    }


    /**
     * 显示客服对话框
     */
    private fun showServiceDialog() {
        // The dialog is created once and cached. dismissDialogs sets it back to null, so the next
        // show builds a new one.
        if (serviceDialog == null) {
            createServiceDialog()
        }
        serviceDialog?.show()
    }

// 创建客服对话框
    private fun createServiceDialog() {
        // Both click listeners are attached here, at creation, so the cached dialog keeps them on
        // every later show.
        serviceDialog = Dialog(requireActivity(), R.style.DialogTheme2).apply {
            setContentView(R.layout.dg_service)
            setCanceledOnTouchOutside(true)

            // 取消按钮点击事件
            findViewById<View>(R.id.iv_fock).setOnClickListener {
                dismiss()
            }
            // 复制按钮点击事件
            findViewById<View>(R.id.tv_copy).setOnClickListener {
                copyQqNumber()
            }

        }
    }

    /**
     * 复制QQ号码到剪贴板
     */
    private fun copyQqNumber() {
        (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("客服QQ", "123456789"))
        // After copying, the toast confirms it and the dialog closes, so the user returns to the
        // list.
        ToastUtil.showToast( "复制成功")
        serviceDialog?.dismiss()
    }


    /**
     * 显示注销账号提示对话框
     */
    private fun showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = TipDialog(requireActivity(), TYPE_LOGOUT)
        }
        // The listener is set again on each show. Confirming does not cancel the account directly.
        // It opens a second confirmation, the revoke dialog.
        logoutDialog?.apply {
            setListener(object : TipDialog.OnConfirmListener {
                override fun onConfirm() {
                    showRevokeDialog()
                }
            })
            show()
        }
    }


    private fun showRevokeDialog() {
        if (revokeDialog == null) {
            revokeDialog = TipDialog(requireActivity(), TYPE_REVOKE)
        }
        revokeDialog?.apply {
            setListener(object : TipDialog.OnConfirmListener {
                override fun onConfirm() {
                    // This is the second confirmation of the two-step flow. Only this step shows
                    // the toast and schedules the exit.
                    showAccountCancelledToast()
                }
            })
            show()
        }
    }

    /** 提示注销成功，延迟退出 */
    private fun showAccountCancelledToast() {
        Toast.makeText(requireActivity(), "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
        scheduleExit()
    }


    /** 触发撤销协议对话框 */
    private fun showCancelAgreementDialog() {
        if (agreementDialog == null) {
            agreementDialog = RevokeDialog(requireActivity())

        }
        // Confirming here ends in the same scheduleExit as the account path.
        agreementDialog?.apply {
            setOnClickListen(object : RevokeDialog.ClickListener {
                override fun onClick() {
                    showAgreementCancelledToast()
                }
            })
            show()
        }
    }

    /** 提示协议撤销，延迟退出 */
    private fun showAgreementCancelledToast() {
        Toast.makeText(requireActivity(), "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
        scheduleExit()
    }



    /** 延迟退出应用 */
    private fun scheduleExit() {
        // Both flows post the same exitTask. If both are confirmed within 3000 ms, it is queued
        // twice. The first run then clears the second through removeCallbacksAndMessages.
        handler.postDelayed(exitTask, DELAY_MILLIS)
    }

    /** 退出应用 */
    private fun exitApp() {
        // Passing null removes every pending callback and message on this handler. Any duplicate
        // exitTask therefore never runs a second time.
        handler.removeCallbacksAndMessages(null)
        // The agreement flag is reset before the activities finish, so the next launch sees the
        // agreement as not accepted.
        LoginUtils.setIsagreeTOC(false) // 重置协议同意状态
        ActivityUtil.getInstance().finishEverything()
    }

    /** 销毁时关闭对话框并移除延迟任务 */
    override fun onDestroy() {
        super.onDestroy()
        dismissDialogs()
        // Removing pending callbacks here stops exitTask from calling requireActivity-free code
        // after the fragment is gone. It also stops a scheduled exit once the page is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 销毁dialog释放资源
     */
    private fun dismissDialogs() {
        // Each dialog is dismissed and then set to null, so no shown window outlives the
        // fragment's activity and each is recreated on demand.
        agreementDialog?.dismiss()
        agreementDialog = null
        logoutDialog?.dismiss()
        logoutDialog = null
        revokeDialog?.dismiss()
        revokeDialog = null
        serviceDialog?.dismiss()
        serviceDialog = null

    }

}
