/*
 * Application class that holds a global application Context, sets up MMKV storage, and starts the
 * analytics and map/navigation SDKs only after privacy consent. onCreate stores CONTEXT first. It
 * then gives each non-default process its own WebView data directory, and stops early unless the
 * process name equals PROCESSNAME, so channel storage and SDK start-up run only in the main
 * process. If consent is already stored, onCreate calls initUmeng and initBaiDuSdk directly;
 * otherwise SplashActivity calls them once the user agrees. initUmeng also registers this object
 * for activity lifecycle callbacks, which add resumed activities to ActivityUtil and remove
 * destroyed ones.
 */
package com.alteno.navigation.zxssdh.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import androidx.multidex.MultiDex
import com.baidu.location.LocationClient
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBaiduNaviManager
import com.baidu.navisdk.adapter.struct.BNTTsInitConfig
import com.baidu.navisdk.adapter.struct.BNaviInitConfig
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import kotlin.properties.Delegates
import unnamed.ActivityUtil
import unnamed.AgreementStore
import unnamed.ChannelUtil
import unnamed.MmkvHelper

class BaseMapApp : Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * With Delegates.notNull, reading CONTEXT before onCreate assigns it throws
         * IllegalStateException instead of returning null.
         */
        private val contextDelegate = Delegates.notNull<Context>()
        var CONTEXT: Context by contextDelegate
    }



    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed in attachBaseContext so that classes in secondary dex files can
        // load before onCreate runs.
        MultiDex.install(base)
    }

    // 当前进程名：P 起由系统给出，更早从 /proc/self/cmdline 读取，去掉首尾空白和结束符
    private fun getProcessName(context: Context?): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        var processName: String? = null
        try {
            BufferedReader(FileReader(File("/proc/self/cmdline"))).use { reader ->
                processName = reader.readLine().trim { it <= ' ' }
            }
        } catch (e: Exception) {
            // Any read failure is only logged and leaves the result null, which then fails the
            // main-process check in onCreate.
            e.printStackTrace()
        }
        return processName
    }




    val PROCESSNAME = "com.alteno.navigation.zxssdh"
    override fun onCreate() {
        super.onCreate()
        CONTEXT = applicationContext
        MMKV.initialize(this)
        //初始化WebView的目录隔离
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String? = getProcessName(this)
            // The default process is named after the package, so only secondary processes get a
            // suffix, since from Android P processes may not share one WebView data directory.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName!!)
            }
        }
        //不是主进程则不再继续初始化
        if (!TextUtils.equals(this.PROCESSNAME, getProcessName(this))) {
            // TextUtils.equals treats a null name as different, so a process whose name cannot be
            // read also stops here.
            return
        }

        //初始化渠道号
        initChannel()
        if (AgreementStore.agreed) {
            initUmeng()
            initBaiDuSdk()

        }

    }


    fun  initUmeng(){
        // 1. preInit：需要在 init 前调用
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(this))

        // 2. init：正式初始化
        // 参数2/3/4：appkey、渠道号、设备类型
        UMConfigure.init(this,
            "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(this),
            UMConfigure.DEVICE_TYPE_PHONE, "" // Push 密钥留空即可
        )
        //3.自动采集页面数据
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // 4. 开启子进程事件统计
        UMConfigure.setProcessEvent(true)
        // Because registration happens here, ActivityUtil starts tracking activities only after
        // initUmeng has run.
        registerActivityLifecycleCallbacks(this) // 注册页面生命周期回调
    }
     fun  initBaiDuSdk(){

        // Both the location client and the map SDK are told that privacy consent was given before
        // SDKInitializer.initialize runs, because this method is called only once consent is
        // recorded.
        LocationClient.setAgreePrivacy(true)
        SDKInitializer.setAgreePrivacy(this, true)
        SDKInitializer.initialize(this)
        //设置坐标类型为BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL)
        // If the navigation manager is already initialised, repeated calls skip the navigation and
        // TTS setup, while the map SDK steps above still run each time.
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited) return
        val naviInitConfig = BNaviInitConfig.Builder()
            .naviInitListener(object : IBaiduNaviManager.INaviInitListener {

                override fun initStart() {
                    BaiduNaviManagerFactory.getBaiduNaviManager().enableOutLog(true)
                }

                override fun initSuccess() {
                    val ttsConfig = BNTTsInitConfig.Builder()
                        .context(applicationContext)
                        .authSn("YOUR_BAIDU_TTS_AUTH_SN")
                        .build()
                    // TTS starts only after navigation init succeeds, and the com.navi.ready
                    // broadcast that follows tells receivers that navigation is usable.
                    BaiduNaviManagerFactory.getTTSManager().initTTS(ttsConfig)

                    sendBroadcast(Intent("com.navi.ready"))
                }

                override fun initFailed(errCode: Int) {
                }

                override fun onAuthResult(status: Int, msg: String) {
                }
            })
            .build()
        // 执行 init 初始化
        BaiduNaviManagerFactory.getBaiduNaviManager().init(this, naviInitConfig)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        //将Activity记入到ActivityUtil的静态单例中
        ActivityUtil.getInstance().addActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        //将Activity从ActivityUtil的静态单例中移除
        ActivityUtil.getInstance().finishActivity(activity)
    }

    /**
     * The channel is stored in MMKV under dst_chl, so this must run after MMKV.initialize in
     * onCreate.
     */
    private fun initChannel() {
        //初始化渠道号
        MmkvHelper.putValue("dst_chl", ChannelUtil.getChannel(this))
    }


}
