/*
 * Manages a navigation page's lifecycle by pairing one logic frame with a deque of UI frames,
 * where the first element is the frame on screen. onCreate builds the logic frame and the main UI
 * frame and seeds the deque, and onCreateView must come after it because it creates that main
 * frame. showFrame pushes a frame on top and switchMainUiFrame returns to a main frame. Both run
 * the same ordered leave and enter callbacks, then give the new frame its function map through
 * handleUiFrameDiffFunc. Page lifecycle events go to the frames first and then to the logic frame.
 */
package com.baidu.navisdk.pronavi.page

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.baidu.navisdk.framework.interfaces.IBNLife
import com.baidu.navisdk.logicframe.LogicContext
import com.baidu.navisdk.logicframe.LogicFrame
import com.baidu.navisdk.pageframe.ui.PageUiContext
import com.baidu.navisdk.pronavi.ui.base.BaseUiFrame
import com.baidu.navisdk.pronavi.ui.base.RGUiFrame
import com.baidu.navisdk.uiframe.framework.UiContext
import com.baidu.navisdk.util.common.LogModule

/**
 * 页面基类。持有一个逻辑框架和一个UI框架栈，可通过showFrame、switchMainUiFrame切换UI框架。
 *
 */
abstract class BaseNavPage<U: BaseUiFrame<*>, L : LogicFrame<*>> : IBNLife {

    var mainUiFrame: U? = null

    abstract fun createMainUIFrame(): U

    var logicFrame: L? = null
    abstract fun createLogicFrame():  L

    /**
     * Index 0 is the top, shown frame: showFrame inserts at the front, while the main frame from
     * onCreate is added at the end.
     */
    val uiFrameStack: ArrayDeque<BaseUiFrame<*>> by lazy { ArrayDeque(4) }

    var activity: Activity? = null

    /**
     * 判断另一个UiFrame是否是当前正在显示的UiFrame
     *
     * @param name UiFrame的名称
     */
    fun isCurShowedUiFrame(name: String): Boolean {
        // The front of the deque is the shown frame; an empty deque gives null, so the result is
        // false.
        val peekFrame = uiFrameStack.firstOrNull()
        if (LogModule.PRO_NAV.isLoggable()) {
            LogModule.PRO_NAV.log(TAG,"isCurShowedUiFrame: $name, ${peekFrame?.getUiFrameName()}")
        }
        return peekFrame?.getUiFrameName() == name
    }

    override fun onCreate(context: Context?, savedInstanceState: Bundle?) {
        // The logic frame is built before the main UI frame, which is only constructed here; its
        // create() runs later in onCreateView.
        activity = context as Activity

        logicFrame = createLogicFrame()
        logicFrame!!.create()
        mainUiFrame = createMainUIFrame()
        mainUiFrame?.let { mainFrame->
            uiFrameStack.add(mainFrame)
        }
    }

    /**
     * 获取对应的逻辑上下文
     */
    open val logicContext: LogicContext?
        get() {
            return logicFrame?.getContext() as LogicContext?
        }

    /**
     * 获取对应的UI上下文
     */
    open val mainUiContext: UiContext?
        get() {
            return mainUiFrame?.getUiContext() as PageUiContext?
        }

    /**
     * Returns the top frame's onBackPressed result, or false when the deque is empty.
     */
    open val isTopFrameShowing: Boolean
        get() = uiFrameStack.firstOrNull()?.onBackPressed() ?: false

    /**
     * 切换Ui
     */
    fun switchMainUiFrame() {
        if (LogModule.PRO_NAV.isLoggable()) {
            LogModule.PRO_NAV.log(TAG,"switchMainUiFrame: ")
        }
        val old = uiFrameStack.firstOrNull()
        // The shown frame is already a main frame, so there is nothing to switch.
        if(old?.isMainUiFrame() == true ){
            return
        }
        // Drops the shown frame; the target is the first main frame still below it, or null if
        // there is none.
        uiFrameStack.removeFirst()
        val new = uiFrameStack.firstOrNull { it.isMainUiFrame() }
        // 先通知旧的Page，准备切换离开
        old?.onWillLeave(new)

        // 再通知新的Page，准备进入切换，并建立完成的切换关系
        new?.onWillEnter(old)
        old?.setSwitchTarget(new)
        old?.onSwitchPause()
        new?.onPrepareEnter(old)
        new?.start()
        new?.resume()
        handleUiFrameDiffFunc(old, new)
        old?.stop()
        old?.onLeaveFinished(new)
        old?.destroy()
        new?.onEnterFinished(old)

        // 销毁其余非主UI框架，栈中只保留新的主UI框架
        for (frame in uiFrameStack) {
            if(!frame.isMainUiFrame()){
                frame.destroy()
            }
        }
        uiFrameStack.clear()
        new?.let { uiFrameStack.add(it) }
    }

    override fun onDestroy() {
        for (frame in uiFrameStack) {
            frame.destroy()
        }
        logicFrame?.destroy()
    }

    /**
     * Pause and stop reach every frame, while onStart and onResume below only reach the top frame,
     * because covered frames were already paused by showFrame.
     */
    override fun onPause() {
        for (frame in uiFrameStack) {
            frame.pause()
        }
        logicFrame?.pause()
    }

    override fun onResume() {
        val topUi = uiFrameStack.firstOrNull()
        topUi?.resume()
        logicFrame?.resume()
    }

    override fun onStart() {
        val topUi = uiFrameStack.firstOrNull()
        topUi?.start()
        logicFrame?.start()
    }

    override fun onStop() {
        for (frame in uiFrameStack) {
            // Frames get onPageStop here, which is separate from the stop() used when a frame is
            // switched away.
            frame.onPageStop()
        }
        logicFrame?.stop()
    }

    /**
     * onCreate must have run first, since mainUiFrame is dereferenced with !!; this method always
     * returns null.
     */
    override fun onCreateView(activity: Activity?, configParams: Bundle?, mapView: View?): View? {
        mainUiFrame!!.create()
        return null
    }

    fun notifyConfigurationChanged(newConfig: Configuration?, rootView: ViewGroup) {
        uiFrameStack.firstOrNull()?.onConfigurationChanged(newConfig, rootView)
        hideNotShowUiFrame4ConfigChange(newConfig)
    }

    /**
     * 根据配置变更，隐藏当前非展示态的UiFrame
     */
    private fun hideNotShowUiFrame4ConfigChange(newConfig: Configuration?) {
        // Frames below the top are not reconfigured in place: their switch target is cleared and
        // they only get the background config callback.
        uiFrameStack.firstOrNull()?.let { showUiFrame ->
            uiFrameStack.forEach {
                if (showUiFrame != it) {
                    it.setSwitchTarget(null)
                    it.onConfigurationChangedInBackground(newConfig)
                }
            }
        }
    }

    /**
     * 打开新的UiFrame
     *
     * @param containerId 弹窗新容器ID
     * @param newUiFrame 新容器
     */
    fun showFrame(containerId: Int, newUiFrame: BaseUiFrame<*>) {
        val old = uiFrameStack.firstOrNull()
        // 先通知旧的Page，准备切换离开
        old?.onWillLeave(newUiFrame)
        // 再通知新的Page，准备进入切换，并建立完成的切换关系
        newUiFrame.onWillEnter(old)
        old?.setSwitchTarget(newUiFrame)
        // The covered frame is paused after the new frame was told it will enter, and it is
        // stopped only after the function maps are applied.
        old?.pause()
        newUiFrame.onPrepareEnter(old)
        newUiFrame.create()
        newUiFrame.start()
        newUiFrame.resume()
        // The new frame is pushed before handleUiFrameDiffFunc, so it is already the top while its
        // function map is applied.
        uiFrameStack.addFirst(newUiFrame)
        handleUiFrameDiffFunc(old, newUiFrame)
        old?.stop()
        old?.onLeaveFinished(newUiFrame)
        // 旧框架若为主UI框架则保留，否则销毁并出栈
        if (old?.isMainUiFrame() == false) {
            old.destroy()
            uiFrameStack.remove(old)
        }

        newUiFrame.onEnterFinished(old)
    }

    private fun handleUiFrameDiffFunc(oldFrame: BaseUiFrame<*>?, newFrame: BaseUiFrame<*>?) {
        if (newFrame == null) {
            return
        }
        // Diffing needs both an old frame and a new frame that asks for it; otherwise the new
        // frame applies its whole map with no omitted set.
        if (oldFrame != null && newFrame.needDiffFunc()) {
            val lastFuncMap = oldFrame.getFuncMap()
            val curFuncMap = newFrame.getFuncMap()
            // convertFuncMap为新框架中新增或实现不同的功能,omitFuncMap为旧框架中除实现不同之外的功能
            val convertFuncMap = HashMap<String, Any>(8, 1f)
            val omitFuncMap: HashMap<String, Any>? = if (lastFuncMap.isNotEmpty()) HashMap(lastFuncMap) else null
            // Example: old {a=1,b=2}, new {a=1,b=3,c=4}. a is equal and stays in omit, b differs
            // so b=3 goes to convert and leaves omit, and c is new so it goes to convert. This
            // gives convert {b=3,c=4}, omit {a=1}. Keys only in the old map stay in omit, and an
            // empty old map makes omit null, so every new key lands in convert.
            for ((key, value) in curFuncMap) {
                val containsKey = omitFuncMap?.containsKey(key) == true
                if (containsKey) {
                    if (omitFuncMap?.get(key) != value) {
                        // 两个frame都有该功能，但真正走的是不一样的方法，则新方法也需要改变一下
                        convertFuncMap[key] = value
                        omitFuncMap?.remove(key)
                    }
                } else {
                    convertFuncMap[key] = value
                }
            }
            newFrame.applyFuncMap(convertFuncMap, omitFuncMap)
        } else {
            newFrame.applyFuncMap(newFrame.getFuncMap(), null)
        }
    }

    /**
     * 动态设置日夜
     */
    fun onUpdateStyle(dayStyle: Boolean) {
        uiFrameStack.forEach {
            // Only RGUiFrame frames in the deque get the day/night change; other frames are
            // skipped.
            if (it is RGUiFrame) {
                it.onUpdateStyle(dayStyle)
            }
        }
    }

    companion object {
        private const val TAG = "AbsBNPage"
    }

}
