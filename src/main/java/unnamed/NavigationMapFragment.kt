/*
 * Runs a route-planning screen where the user picks start and end points from city-scoped place
 * suggestions or search history, chooses driving, cycling or walking, sees route summaries and
 * launches guidance. Start and end coordinates and names live in fields that every planner reads:
 * readArguments seeds the start from the passed location, and applySuggestion and swapStartAndEnd
 * change them. Driving uses the navigation SDK's route planner, whose progress messages arrive on
 * routeHandler and fill up to three route tabs. Cycling and walking each rebuild a MapView,
 * initialize their own guidance engine and run a parallel RoutePlanSearch whose callback fills a
 * single summary tab. currentTab decides what the back button, the start button, onResume and
 * switchTabContent do, and naviMode records which bike or walk engine must be released on a switch
 * or on destroy.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDLocation
import com.baidu.mapapi.bikenavi.BikeNavigateHelper
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam
import com.baidu.mapapi.bikenavi.params.BikeRouteNodeInfo
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapLanguage
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.route.BikingRouteLine
import com.baidu.mapapi.search.route.BikingRoutePlanOption
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.IntegralRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteLine
import com.baidu.mapapi.search.route.WalkingRoutePlanOption
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.baidu.mapapi.walknavi.WalkNavigateHelper
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam
import com.baidu.mapapi.walknavi.params.WalkRouteNodeInfo
import com.baidu.navisdk.adapter.BNRoutePlanManager
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem
import com.baidu.platform.comapi.wnplatform.option.EngineOptions
import com.alteno.navigation.zxssdh.R
import com.alteno.navigation.zxssdh.map.BNaviGuideActivity
import com.alteno.navigation.zxssdh.map.WNaviGuideActivity

//路线规划与导航页面
class NavigationMapFragment : BaseFragment(), OnGetRoutePlanResultListener,
    OnGetSuggestionResultListener {
    //地图相关变量
    private var myLat: Double = 0.0
    /**
     * Device position from the "currentLocation" argument. It stays 0.0 when no location is
     * passed, and isMyLocation compares endpoints against it.
     */
    private var myLng: Double = 0.0
    /**
     * Start and end coordinates that every planner reads. The start is seeded from the device
     * position, while the end stays at 0.0 until a suggestion is applied, so with no location
     * argument both endpoints and myLat/myLng are all 0.0.
     */
    private var startLat = 0.0
    private var startLng = 0.0
    private var endLat = 0.0
    private var endLng = 0.0
    /**
     * Created afresh by initMapView for each bike or walk redraw. It is nulled only in onDestroy,
     * and planDrivingRoute removes it from the container without clearing this field.
     */
    private var mapView: MapView? = null

    //搜索相关
    private var routePlanSearch: RoutePlanSearch? = null
    /**
     * Both searches are created in initSearchEngines with this fragment as listener. Their results
     * return through onGetSuggestionResult and the onGet…RouteResult callbacks.
     */
    private var suggestionSearch: SuggestionSearch? = null
    /**
     * City passed with every suggestion request. It is overwritten by the "city" argument when
     * that argument is present.
     */
    private var city = "北京"

    //地址文本
    private var addrStr = ""
    private var startName = ""
    private var endName = ""

    //标记图标
    private val startMarker: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start)
    private val endMarker: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end)

    //Handler
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Receives the driving planner's progress messages because planDrivingRoute passes it to
     * routePlan. A plan start clears the tab highlights, and a success loads the route tabs.
     */
    private val routeHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what){
                BNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_START -> clearTabSelection()
                BNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_SUCCESS -> {
                    loadRoutePlanInfo()
                    // The "loading" toast appears once per needRefresh cycle. The flag is set
                    // again by the drive radio button, the swap button and onDestroy.
                    if(needRefresh){
                        needRefresh = false
                        ToastUtil.show("路线加载中")
                    }
                }
            }
        }
    }

    //导航状态
    private var naviMode: NaviMode = NaviMode.NONE
    // -1 未选择，1 驾车，2 骑行，3 步行
    private var currentTab = -1
    /**
     * Filled by loadRoutePlanInfo from the driving planner. selectRouteTab reads its size to allow
     * the third tab.
     */
    private var needRefresh = true
    private var routeItems: ArrayList<BNRoutePlanItem>? = null

    //Adapter
    private var mAdapter: SearchResultAdapter? = null

    //当前编辑状态
    private val ROUTEPLAN_MODE_RECOMMEND = 1
    // 1 编辑起点，2 编辑终点
    private var searchTarget = 2

    override fun getLayoutResId(): Int {
        return R.layout.fragment_map_navigation
    }

    /**
     * The order of the calls below matters. The route-result manager is created before
     * bindRouteListener registers on it, and the search engines exist before the text watcher
     * sends requests. mAdapter must exist before bindClickListeners, because its listeners are
     * attached through mAdapter?. and would be silently skipped if it were null.
     */
    override fun initViews() {
        // Starts from an empty container so no view left from an earlier pass stays on screen.
        rootView.findViewById<FrameLayout>(R.id.fl_navigation_container).removeAllViews()

        //初始化导航
        initRouteResultManager()

        //初始化提示
        showRouteGuide()

        //初始化数据
        readArguments()

        //初始化SDK
        initSearchEngines()

        //初始化Adapter
        initSearchResultList()

        //设置监听
        bindRouteListener()
        bindClickListeners()
        bindSearchTextWatcher()

        //初始化流程
        bindRadioGroups()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Releases the SDK objects this fragment created and resets the navigation state to its
     * initial values. Any exception thrown on the way is printed and swallowed, so later steps are
     * skipped once one throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            BaiduNaviManagerFactory.getRouteResultManager().onDestroy()

            // Only the engine recorded in naviMode is uninitialized. The isInitEngine check covers
            // an engine whose init failed or never finished.
            if (naviMode == NaviMode.BIKENAVI) {
                if (BikeNavigateHelper.getInstance().isInitEngine) {
                    BikeNavigateHelper.getInstance().unInitNaviEngine()
                }
            }

            if (naviMode == NaviMode.WALKNAVI) {
                if (WalkNavigateHelper.getInstance().isInitEngine) {
                    WalkNavigateHelper.getInstance().unInitNaviEngine()
                }
            }

            mapView?.onDestroy()
            mapView = null

            suggestionSearch?.destroy()
            suggestionSearch = null

            routePlanSearch?.destroy()
            routePlanSearch = null

            naviMode = NaviMode.NONE
            currentTab = -1
            needRefresh = true
            routeItems = null

            // Drops the delayed activity launches posted by showBikingDelayed and
            // showWalkingDelayed, along with any queued route-plan messages.
            mainHandler.removeCallbacksAndMessages(null)
            routeHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards resume to the route-result manager and the map. On the driving tab,
     * refreshNavigationView re-plans the drive, shows the pre-navigation panel and clears the
     * search box.
     */
    override fun onResume() {
        super.onResume()
        BaiduNaviManagerFactory.getRouteResultManager().onResume()
        mapView?.onResume()
        if (currentTab == 1) {
            refreshNavigationView()
        }
    }

    override fun onPause() {
        super.onPause()
        BaiduNaviManagerFactory.getRouteResultManager().onPause()
        mapView?.onPause()
    }

    /**
     * Skips creating the route-result manager when the navigation SDK is not initialized, and
     * shows a toast in that case. The margins 100, 100, 100 and 500 are passed as they stand.
     */
    private fun initRouteResultManager() {
        try {
            if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited) {
                ToastUtil.show("导航SDK初始化失败")
                return
            }
            BaiduNaviManagerFactory.getRouteResultManager().onCreate(requireActivity())
            BaiduNaviManagerFactory.getRouteResultSettingManager().setRouteMargin(100, 100, 100, 500)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show("导航初始化异常")
        }
    }

    private fun showRouteGuide() {
        RouteGuideHelper.showGuide(requireActivity(), true)
    }

    /**
     * Reads the "currentLocation", "city" and "addrStr" arguments. The start point is overwritten
     * only while no tab is chosen, so a view rebuilt after a tab was picked keeps its start.
     */
    private fun readArguments() {
        val args = arguments
        val location = args?.getParcelable<BDLocation>("currentLocation")
        city = args?.getString("city") ?: "北京"
        addrStr = args?.getString("addrStr") ?: ""

        location?.let {
            myLat = it.latitude
            myLng = it.longitude
            if (currentTab == -1) {
                startLat = it.latitude
                startLng = it.longitude
                startName = addrStr
            }
        }
    }

    private fun initSearchEngines() {
        suggestionSearch = SuggestionSearch.newInstance()
        suggestionSearch?.setOnGetSuggestionResultListener(this)
        routePlanSearch = RoutePlanSearch.newInstance()
        routePlanSearch?.setOnGetRoutePlanResultListener(this)
    }

    /**
     * Uses a vertical list that is not reversed. The same adapter shows both search history and
     * live suggestions.
     */
    private fun initSearchResultList() {
        rootView.findViewById<RecyclerView>(R.id.rv_navigation_search_result)
            .layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        mAdapter = SearchResultAdapter()
        rootView.findViewById<RecyclerView>(R.id.rv_navigation_search_result)
            .adapter = mAdapter
    }

    /**
     * When the user taps a route on the map, that route is selected in the guide manager and only
     * the tab highlight is mirrored. selectRouteTab, by contrast, drives selection from the tabs.
     */
    private fun bindRouteListener() {
        BaiduNaviManagerFactory.getRouteResultManager().setRouteClickedListener { index: Int ->
            BaiduNaviManagerFactory.getRouteGuideManager().selectRoute(index)
            updateTabSelection(index)
        }
        BaiduNaviManagerFactory.getRouteResultManager().showTruckLimitIcon(true)
    }

    private fun bindClickListeners() {
        // back键
        ViewClickBinder.bind(rootView.findViewById<ImageView>(R.id.iv_navigation_back), object : ViewClickBinder.ViewClickListener {
            // With no tab chosen, back closes the activity. Otherwise it leaves the search panel
            // and redraws the current tab.
            override fun onClick() {
                if (currentTab == -1) {
                    requireActivity().finish()
                } else {
                    refreshNavigationView()
                }
            }
        })

        ViewClickBinder.bind(rootView.findViewById<ImageView>(R.id.iv_navigation_back_two), object : ViewClickBinder.ViewClickListener {
            override fun onClick() {
                requireActivity().finish()
            }
        })

        ViewClickBinder.bind(rootView.findViewById<ImageView>(R.id.iv_navigation_search_delete), object : ViewClickBinder.ViewClickListener {
            // Clearing the text fires the watcher with empty input, which hides this icon and
            // sends no request.
            override fun onClick() {
                rootView.findViewById<EditText>(R.id.tv_navigation_search).setText("")
            }
        })

        // 起点
        ViewClickBinder.bind(rootView.findViewById<TextView>(R.id.et_navigation_start), object : ViewClickBinder.ViewClickListener {
            override fun onClick() {
                // searchTarget decides which endpoint applySuggestion writes when a result is
                // picked.
                searchTarget = 1
                showSearchPanel()
            }
        })

        // 终点
        ViewClickBinder.bind(rootView.findViewById<TextView>(R.id.et_navigation_end), object : ViewClickBinder.ViewClickListener {
            override fun onClick() {
                searchTarget = 2
                showSearchPanel()
            }
        })

        //关键字搜索item
        mAdapter?.setOnItemClickListener { _, _, position ->
            if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited) {
                val suggestionInfo = mAdapter?.data?.get(position)
                if (suggestionInfo != null) {
                    SearchHistory.addHistory(suggestionInfo)
                    applySuggestion(suggestionInfo)
                    refreshNavigationView()
                }
            }
        }
        // The row's own route button picks its suggestion the same way.
        mAdapter?.setClickListener { suggestionInfo ->
            if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited) {
                SearchHistory.addHistory(suggestionInfo)
                applySuggestion(suggestionInfo)
                refreshNavigationView()
            }
        }

        //交换起点终点
        ViewClickBinder.bind(rootView.findViewById<ImageView>(R.id.iv_navigation_exchange) , object : ViewClickBinder.ViewClickListener {
            // After swapping, the labels and the current tab are rebuilt from the swapped fields.
            // With no tab chosen, switchTabContent falls to driving, which sets currentTab to 1.
            override fun onClick() {
                swapStartAndEnd()
                updateAddressText()
                hideRouteResult()
                needRefresh = true
                switchTabContent()
            }
        })

        // tab选择路线
        ViewClickBinder.bind(rootView.findViewById<View>(R.id.in_navigation_one), object : ViewClickBinder.ViewClickListener{
            override fun onClick() {
                selectRouteTab(0)
            }
        })

        ViewClickBinder.bind(rootView.findViewById<View>(R.id.in_navigation_two), object : ViewClickBinder.ViewClickListener {
            override fun onClick() {
                selectRouteTab(1)
            }
        })

        ViewClickBinder.bind(rootView.findViewById<View>(R.id.in_navigation_three), object : ViewClickBinder.ViewClickListener {
            override fun onClick() {
                selectRouteTab(2)
            }
        })

        ViewClickBinder.bind(rootView.findViewById<TextView>(R.id.tv_navigation_start), object : ViewClickBinder.ViewClickListener {
            // The start button acts by tab: 3 starts walking guidance, 2 starts biking guidance
            // and 1 starts driving guidance. With no tab chosen it does nothing.
            override fun onClick() {
                when (currentTab) {
                    3 -> showWalkingDelayed()
                    2 -> showBikingDelayed()
                    1 -> startNavigation()
                }
            }
        })
    }

    /**
     * Rebuilds the bike map and starts engine setup, then opens the guide activity after a fixed
     * 1000 ms delay. The delay is not linked to the engine or route-plan callbacks.
     */
    private fun showBikingDelayed() {
        showBikingNavigation()
        mainHandler.postDelayed({
            ActivityNavigator.start(requireActivity(), BNaviGuideActivity::class.java)
        }, 1000)
    }

    /**
     * Fills the list from saved search history through showSuggestions.
     */
    override fun onShowSearchHistory() {
        showSuggestions()
    }

    private fun bindSearchTextWatcher() {
        rootView.findViewById<EditText>(R.id.tv_navigation_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            // Each non-empty edit sends one suggestion request scoped to city, and the answer
            // comes back in onGetSuggestionResult. Empty text only hides the delete icon.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                rootView.findViewById<ImageView>(R.id.iv_navigation_search_delete)
                    .setVisibility(if (charSequence.isEmpty()) View.GONE else View.VISIBLE)
                if (charSequence.isEmpty()) return
                suggestionSearch?.requestSuggestion(SuggestionSearchOption()
                    .keyword(charSequence.toString())
                    .city(city))
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    private fun bindRadioGroups() {
        // Each transport choice sets currentTab first, because switchTabContent, the start button
        // and onResume all branch on it. Only the drive choice sets needRefresh again.
        rootView.findViewById<RadioGroup>(R.id.rg_navigation_type).setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.rb_navigation_jc -> {
                    currentTab = 1
                    needRefresh = true
                    hideRouteResult()
                    planDrivingRoute()
                }

                R.id.rb_navigation_qx -> {
                    currentTab = 2
                    hideRouteResult()
                    showBikingNavigation()
                }

                R.id.rb_navigation_bx -> {
                    currentTab = 3
                    hideRouteResult()
                    switchToWalkMode()
                }
            }
        }

        // Either vehicle button redraws the bike view. planBikeRoute reads which one is checked to
        // pick the vehicle and riding type.
        rootView.findViewById<RadioGroup>(R.id.rg_biking_navigation).setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.rb_biking_navigation_ddc, R.id.rb_biking_navigation_zxc -> showBikingNavigation()
            }
        }
    }

    /**
     * Highlights one tab, selects that route in the route-result manager and zooms to fit it.
     * Index 2 is honoured only when at least three routes exist, and a null list counts as zero
     * routes.
     */
    private fun selectRouteTab(index: Int) {
        when (index) {
            0 -> {
                rootView.findViewById<View>(R.id.in_navigation_one).setSelected(true)
                rootView.findViewById<View>(R.id.in_navigation_two).setSelected(false)
                rootView.findViewById<View>(R.id.in_navigation_three).setSelected(false)
                BaiduNaviManagerFactory.getRouteResultManager().selectRoute(0)
                BaiduNaviManagerFactory.getRouteResultManager().fullView()
            }

            1 -> {
                rootView.findViewById<View>(R.id.in_navigation_one).setSelected(false)
                rootView.findViewById<View>(R.id.in_navigation_two).setSelected(true)
                rootView.findViewById<View>(R.id.in_navigation_three).setSelected(false)
                BaiduNaviManagerFactory.getRouteResultManager().selectRoute(1)
                BaiduNaviManagerFactory.getRouteResultManager().fullView()
            }

            2 -> {
                if(routeItems?.size ?: 0 >= 3){
                    rootView.findViewById<View>(R.id.in_navigation_one).setSelected(false)
                    rootView.findViewById<View>(R.id.in_navigation_two).setSelected(false)
                    rootView.findViewById<View>(R.id.in_navigation_three).setSelected(true)
                    BaiduNaviManagerFactory.getRouteResultManager().selectRoute(2)
                    BaiduNaviManagerFactory.getRouteResultManager().fullView()
                }
            }
        }
    }

    /**
     * Moves only the highlight, because the SDK already selected the route. Indexes other than 0
     * to 2 leave the highlights unchanged.
     */
    private fun updateTabSelection(index: Int) {
        when (index) {
            0 -> {
                rootView.findViewById<View>(R.id.in_navigation_one).setSelected(true)
                rootView.findViewById<View>(R.id.in_navigation_two).setSelected(false)
                rootView.findViewById<View>(R.id.in_navigation_three).setSelected(false)
            }

            1 -> {
                rootView.findViewById<View>(R.id.in_navigation_one).setSelected(false)
                rootView.findViewById<View>(R.id.in_navigation_two).setSelected(true)
                rootView.findViewById<View>(R.id.in_navigation_three).setSelected(false)
            }

            2 -> {
                rootView.findViewById<View>(R.id.in_navigation_one).setSelected(false)
                rootView.findViewById<View>(R.id.in_navigation_two).setSelected(false)
                rootView.findViewById<View>(R.id.in_navigation_three).setSelected(true)
            }
        }
    }

    /**
     * Swaps coordinates and names together so each name stays with its point.
     */
    private fun swapStartAndEnd() {
        val tempLat = startLat
        startLat = endLat
        endLat = tempLat
        val tempLng = startLng
        startLng = endLng
        endLng = tempLng
        val tempName = startName
        startName = endName
        endName = tempName
    }

    /**
     * Requires mapView to be set, so initMapView must run first. Start gets zIndex 9 and end gets
     * 5, which ranks start above end where they overlap.
     */
    private fun addRouteMarkers() {
        val startOption = MarkerOptions()
            .position(LatLng(startLat, startLng))
            .icon(startMarker)
            .zIndex(9)
            .draggable(true)
        (mapView!!.getMap().addOverlay(startOption) as Marker).isDraggable = true

        val endOption = MarkerOptions()
            .position(LatLng(endLat, endLng))
            .icon(endMarker)
            .zIndex(5)
        (mapView!!.getMap().addOverlay(endOption) as Marker).isDraggable = true
    }

    /**
     * Feeds the device position as location data with accuracy 0, then animates the camera there
     * at zoom 15.
     */
    private fun centerMapOnMyLocation() {
        val locData = MyLocationData.Builder()
            .accuracy(0f)
            .latitude(myLat)
            .longitude(myLng)
            .build()
        mapView?.getMap()?.setMyLocationData(locData)

        val latLng = LatLng(myLat, myLng)
        val builder = MapStatus.Builder()
        builder.target(latLng).zoom(15f)
        mapView?.getMap()?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    private fun showLocationOnMap() {
        val locData = MyLocationData.Builder()
            .accuracy(0f)
            .latitude(myLat)
            .longitude(myLng)
            .build()
        mapView?.getMap()?.setMyLocationData(locData)

        val latLng = LatLng(myLat, myLng)
        val builder = MapStatus.Builder()
            .target(latLng)
            .zoom(15f)
        mapView?.getMap()?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    /**
     * Shows the pre-navigation panel and hides the search overlay. This is the reverse of
     * showSearchPanel.
     */
    private fun showPreNavigation() {
        rootView.findViewById<RelativeLayout>(R.id.rl_navigation_search).setVisibility(View.GONE)
        rootView.findViewById<View>(R.id.view_navigation_bg).setVisibility(View.GONE)
        rootView.findViewById<LinearLayout>(R.id.ll_navigation_search_result).setVisibility(View.GONE)
        rootView.findViewById<RelativeLayout>(R.id.rl_pre_navigation).setVisibility(View.VISIBLE)
    }

    /**
     * Order matters: a new MapView must exist before centering and adding markers. The engine then
     * plans asynchronously and draws the route on whatever mapView holds when planning succeeds.
     */
    private fun showBikingNavigation() {
        initMapView()
        centerMapOnMyLocation()
        rootView.findViewById<FrameLayout>(R.id.fl_biking_navigation).setVisibility(View.VISIBLE)
        addRouteMarkers()
        initBikeEngine()
    }

    private fun initMapView(){
        // Each call releases the previous MapView, builds a fresh one and replaces whatever the
        // container held. Overlays from the previous view are not carried over.
        mapView?.onDestroy()
        mapView = MapView(requireActivity())
        rootView.findViewById<FrameLayout>(R.id.fl_navigation_container).removeAllViews()
        rootView.findViewById<FrameLayout>(R.id.fl_navigation_container).addView(mapView)
    }

    /**
     * Releases the walk engine first if walking was the active mode. naviMode is set before init
     * so onDestroy can release the bike engine even while init is pending.
     */
    private fun initBikeEngine() {
        try {
            if (naviMode == NaviMode.WALKNAVI) {
                if (WalkNavigateHelper.getInstance().isInitEngine) {
                    WalkNavigateHelper.getInstance().unInitNaviEngine()
                }
            }

            naviMode = NaviMode.BIKENAVI

            BikeNavigateHelper.getInstance().initNaviEngine(requireActivity(),
                EngineOptions.Builder().setLanguageType(MapLanguage.CHINESE).build(),
                object : IBEngineInitListener {
                    override fun engineInitSuccess() {
                        planBikeRoute()
                    }

                    override fun engineInitFail() {
                        BikeNavigateHelper.getInstance().unInitNaviEngine()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends two independent requests for the same endpoints. bikingSearch feeds the summary tab
     * through onGetBikingRouteResult, and routePlanWithRouteNode draws the guidance route on
     * mapView. A failed guidance plan is ignored silently.
     */
    private fun planBikeRoute() {
        val startInfo = BikeRouteNodeInfo()
        startInfo.location = LatLng(startLat, startLng)

        val endInfo = BikeRouteNodeInfo()
        endInfo.location = LatLng(endLat, endLng)

        // 选中自行车时为0，否则为1
        val launchParam = BikeNaviLaunchParam().startNodeInfo(startInfo).endNodeInfo(endInfo)
            .vehicle(if (!rootView.findViewById<RadioButton>(R.id.rb_biking_navigation_zxc).isChecked) 1 else 0)

        val startNode = PlanNode.withLocation(LatLng(startLat, startLng))
        val endNode = PlanNode.withLocation(LatLng(endLat, endLng))
        val option = BikingRoutePlanOption().from(startNode).to(endNode)
            .ridingType(if (!rootView.findViewById<RadioButton>(R.id.rb_biking_navigation_zxc).isChecked) 1 else 0)

        routePlanSearch?.bikingSearch(option)

        BikeNavigateHelper.getInstance().routePlanWithRouteNode(launchParam, object : IBRoutePlanListener {
            override fun onRoutePlanStart() {}

            override fun onRoutePlanSuccess() {
                BikeNavigateHelper.getInstance().displayRoutePlanResult(mapView, null)
            }

            override fun onRoutePlanFail(error: BikeRoutePlanError) {}
        })
    }

    /**
     * Mirrors showBikingNavigation for walking, but hides the bike vehicle panel instead of
     * showing it.
     */
    private fun switchToWalkMode() {
        initMapView()
        showLocationOnMap()
        rootView.findViewById<FrameLayout>(R.id.fl_biking_navigation).setVisibility(View.GONE)
        addRouteMarkers()
        initWalkEngine()
    }

    /**
     * Same pattern as initBikeEngine: release the bike engine if it was active, record walk mode,
     * then plan once init succeeds.
     */
    private fun initWalkEngine() {
        try {
            if (naviMode == NaviMode.BIKENAVI) {
                if (BikeNavigateHelper.getInstance().isInitEngine) {
                    BikeNavigateHelper.getInstance().unInitNaviEngine()
                }
            }

            naviMode = NaviMode.WALKNAVI

            WalkNavigateHelper.getInstance().initNaviEngine(requireActivity(),
                EngineOptions.Builder().setLanguageType(MapLanguage.CHINESE).build(),
                object : IWEngineInitListener {
                    override fun engineInitSuccess() {
                        planWalkRoute()
                    }

                    override fun engineInitFail() {
                        WalkNavigateHelper.getInstance().unInitNaviEngine()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same two-request pattern as planBikeRoute, with walkingSearch feeding the summary and the
     * walk engine drawing the route. extraNaviMode(0) is passed as it stands.
     */
    private fun planWalkRoute() {
        val startInfo = WalkRouteNodeInfo()
        startInfo.location = LatLng(startLat, startLng)

        val endInfo = WalkRouteNodeInfo()
        endInfo.location = LatLng(endLat, endLng)

        val launchParam = WalkNaviLaunchParam().startNodeInfo(startInfo).endNodeInfo(endInfo).extraNaviMode(0)

        val startNode = PlanNode.withLocation(LatLng(startLat, startLng))
        val endNode = PlanNode.withLocation(LatLng(endLat, endLng))
        val option = WalkingRoutePlanOption().from(startNode).to(endNode)

        routePlanSearch?.walkingSearch(option)

        WalkNavigateHelper.getInstance().routePlanWithRouteNode(launchParam, object : IWRoutePlanListener {
            override fun onRoutePlanStart() {}

            override fun onRoutePlanSuccess() {
                WalkNavigateHelper.getInstance().displayRoutePlanResult(mapView, null)
            }

            override fun onRoutePlanFail(error: WalkRoutePlanError) {}
        })
    }

    /**
     * Rebuilds the walk view and opens the walking guide activity after a fixed 1000 ms delay.
     */
    private fun showWalkingDelayed() {
        switchToWalkMode()
        mainHandler.postDelayed({
            ActivityNavigator.start(requireActivity(), WNaviGuideActivity::class.java)
        }, 1000)
    }

    /**
     * A null plan info leaves routeItems null and the result panel hidden. A non-null list, even
     * an empty one, shows the panel and selects the first route.
     */
    private fun loadRoutePlanInfo() {
        val routePlanInfo = BaiduNaviManagerFactory.getRoutePlanManager().getRoutePlanInfo()
        routeItems = if (routePlanInfo == null) null else routePlanInfo.getRouteTabInfos()

        routeItems?.let {
            rootView.findViewById<LinearLayout>(R.id.ll_navigation_result).setVisibility(View.VISIBLE)
            bindTabItems()
            rootView.findViewById<View>(R.id.in_navigation_one).setSelected(true)
            selectRouteTab(0)
        }
    }

    /**
     * Tab one is filled whenever a route exists, and tabs two and three are shown only when routes
     * exist for them. For example, two routes fill tabs one and two and hide tab three. An empty
     * list leaves tab one with its previous text.
     */
    private fun bindTabItems() {
        routeItems?.let { items ->
            if (items.isNotEmpty()) {
                bindRouteItemView(rootView.findViewById<View>(R.id.in_navigation_one), items[0])
            }

            if (items.size > 1) {
                bindRouteItemView(rootView.findViewById<View>(R.id.in_navigation_two), items[1])
                rootView.findViewById<View>(R.id.in_navigation_two).setVisibility(View.VISIBLE)
            } else {
                rootView.findViewById<View>(R.id.in_navigation_two).setVisibility(View.GONE)
            }

            if (items.size > 2) {
                bindRouteItemView(rootView.findViewById<View>(R.id.in_navigation_three), items[2])
                rootView.findViewById<View>(R.id.in_navigation_three).setVisibility(View.VISIBLE)
            } else {
                rootView.findViewById<View>(R.id.in_navigation_three).setVisibility(View.GONE)
            }
        }
    }
    @SuppressLint("SetTextI18n")
    private fun bindRouteItemView(view: View, item: BNRoutePlanItem) {
        view.findViewById<TextView>(R.id.tv_prefer).text = item.getPusLabelName()
        view.findViewById<TextView>(R.id.tv_time).text = formatDuration(item.getPassTime().toInt())
        view.findViewById<TextView>(R.id.tv_distance).text = formatDistance(item.getLength().toInt())
    }

    /**
     * Removes any bike or walk MapView from the container before the SDK adds its tips view, then
     * plans the start-to-end pair. Progress arrives on routeHandler rather than in
     * onGetDrivingRouteResult.
     */
    private fun planDrivingRoute() {
        rootView.findViewById<FrameLayout>(R.id.fl_navigation_container).removeAllViews()
        rootView.findViewById<FrameLayout>(R.id.fl_biking_navigation).setVisibility(View.GONE)

        currentTab = 1

        BaiduNaviManagerFactory.getRouteResultManager().addYellowTipsToContainer(rootView.findViewById<FrameLayout>(R.id.fl_navigation_container))

        val nodes = buildRoutePlanNodes()

        val bundle = Bundle()
        bundle.putInt("calc_route_vehicle_type", 1)

        // A running cruise session is stopped before a new route plan is requested.
        stopCruise()
        BaiduNaviManagerFactory.getRoutePlanManager().routePlan(nodes, ROUTEPLAN_MODE_RECOMMEND, bundle, routeHandler)
    }

    private fun stopCruise() {
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise()
        }
    }

    private fun hideRouteResult() {
        rootView.findViewById<LinearLayout>(R.id.ll_navigation_result).setVisibility(View.GONE)
    }

    /**
     * An endpoint equal to the device position shows the fixed "我的位置" label instead of its stored
     * name.
     */
    private fun updateAddressText() {
        rootView.findViewById<TextView>(R.id.et_navigation_start).setText(if (isMyLocation(startLat, startLng)) "我的位置" else startName)
        rootView.findViewById<TextView>(R.id.et_navigation_end).setText(if (isMyLocation(endLat, endLng)) "我的位置" else endName)
    }

    /**
     * Uses exact Double equality, which holds because the start is copied from the same values.
     * Any endpoint at exactly the same coordinates also matches, including 0.0/0.0 when no
     * location was passed.
     */
    private fun isMyLocation(lat: Double, lng: Double): Boolean {
        return lat == myLat && lng == myLng
    }

    /**
     * Returns exactly two nodes, start then end. The name is used for both the node name and its
     * description.
     */
    private fun buildRoutePlanNodes(): List<BNRoutePlanNode> {
        val nodes = ArrayList<BNRoutePlanNode>()
        val startNode = BNRoutePlanNode.Builder()
            .latitude(startLat)
            .longitude(startLng)
            .name(startName)
            .description(startName)
            .build()
        val endNode = BNRoutePlanNode.Builder()
            .latitude(endLat)
            .longitude(endLng)
            .name(endName)
            .description(endName)
            .build()
        nodes.add(startNode)
        nodes.add(endNode)
        return nodes
    }

    /**
     * Closes the search overlay, refreshes the labels, redraws the current tab and then clears the
     * search box. Clearing the box triggers no suggestion request.
     */
    private fun refreshNavigationView() {
        showPreNavigation()
        updateAddressText()
        switchTabContent()
        resetSearchInput()
    }

    /**
     * Both -1 and 1 fall to driving, so a redraw before any tab is chosen plans a drive.
     */
    private fun switchTabContent() {
        when (currentTab) {
            2 -> showBikingNavigation()
            3 -> switchToWalkMode()
            else -> planDrivingRoute()
        }
    }

    private fun resetSearchInput() {
        SearchInputHelper.hideKeyboard(rootView.findViewById<EditText>(R.id.tv_navigation_search))
        rootView.findViewById<EditText>(R.id.tv_navigation_search).setText("")
    }

    /**
     * Prefills and focuses the search box, then hides the pre-navigation, bike and result panels
     * behind the overlay.
     */
    private fun showSearchPanel() {
        fillSearchBox()
        rootView.findViewById<RelativeLayout>(R.id.rl_navigation_search).setVisibility(View.VISIBLE)
        rootView.findViewById<View>(R.id.view_navigation_bg).setVisibility(View.VISIBLE)
        rootView.findViewById<LinearLayout>(R.id.ll_navigation_search_result).setVisibility(View.VISIBLE)
        rootView.findViewById<RelativeLayout>(R.id.rl_pre_navigation).setVisibility(View.GONE)
        rootView.findViewById<FrameLayout>(R.id.fl_biking_navigation).setVisibility(View.GONE)
        rootView.findViewById<LinearLayout>(R.id.ll_navigation_result).setVisibility(View.GONE)
    }

    /**
     * Example: when editing the end and the end still equals the device position, addrStr is used.
     * Setting the text fires the watcher, which sends a suggestion request for any non-empty
     * prefill. The cursor is placed after the last character.
     */
    private fun fillSearchBox() {
        val defaultKeyword = when {
            searchTarget == 2 -> if (isMyLocation(endLat, endLng)) addrStr else endName
            else -> if (isMyLocation(startLat, startLng)) addrStr else startName
        }
        rootView.findViewById<EditText>(R.id.tv_navigation_search).setText(defaultKeyword)
        rootView.findViewById<EditText>(R.id.tv_navigation_search).requestFocus()
        rootView.findViewById<EditText>(R.id.tv_navigation_search).setSelection(defaultKeyword.length)
        SearchInputHelper.showKeyboard(rootView.findViewById<EditText>(R.id.tv_navigation_search))
    }

    /**
     * Starts guidance on the chosen driving route and swaps in the guide fragment on the back
     * stack, so back returns here. activity!! throws if the fragment is detached.
     */
    private fun startNavigation() {
        BaiduNaviManagerFactory.getRouteResultManager().startNavi()
        val transaction = activity!!.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_navigation_content, NaviGuideFragment(), "NavigationGuide")
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Empty history hides the list. Otherwise the list shows the saved entries under the history
     * title.
     */
    private fun showSuggestions() {
        val searchHistory = SearchHistory.history()
        if (searchHistory.isEmpty()) {
            rootView.findViewById<LinearLayout>(R.id.ll_navigation_search_result).setVisibility(View.GONE)
        } else {
            rootView.findViewById<LinearLayout>(R.id.ll_navigation_search_result).setVisibility(View.VISIBLE)
            rootView.findViewById<TextView>(R.id.ll_navigation_search_title).setText("搜索记录")
            mAdapter?.setNewData(searchHistory)
        }
    }

    /**
     * Writes the pick's point and address into the end point when searchTarget is 2 and into the
     * start point otherwise. It dereferences pt without a check.
     */
    private fun applySuggestion(result: SuggestionResult.SuggestionInfo) {
        if (searchTarget == 2) {
            endLat = result.pt.latitude
            endLng = result.pt.longitude
            endName = result.address
        } else {
            startLat = result.pt.latitude
            startLng = result.pt.longitude
            startName = result.address
        }
    }

    /**
     * A null result, a null list and an empty list all lead to the empty view.
     */
    override fun onGetSuggestionResult(result: SuggestionResult?) {
        val allSuggestions = result?.getAllSuggestions()
        if (allSuggestions == null || allSuggestions.isEmpty()) {
            showEmptySuggestions()
        } else {
            showSuggestionResults(allSuggestions)
        }
    }

    /**
     * Clears both the title and the data, then sets the adapter's empty layout.
     */
    private fun showEmptySuggestions() {
        rootView.findViewById<LinearLayout>(R.id.ll_navigation_search_result).setVisibility(View.VISIBLE)
        rootView.findViewById<TextView>(R.id.ll_navigation_search_title).setText("")
        mAdapter?.setNewData(ArrayList())
        mAdapter?.setEmptyView(R.layout.layout_empty_view)
    }

    /**
     * Drops entries without a point or with an empty address. For example, five suggestions with
     * two missing points show three rows.
     */
    private fun showSuggestionResults(allSuggestions: List<SuggestionResult.SuggestionInfo>) {
        rootView.findViewById<LinearLayout>(R.id.ll_navigation_search_result).setVisibility(View.VISIBLE)
        rootView.findViewById<TextView>(R.id.ll_navigation_search_title).setText("相关地址")
        val filtered = ArrayList<SuggestionResult.SuggestionInfo>()
        for (item in allSuggestions) {
            if (item.address.isNotEmpty() && item.pt != null) {
                filtered.add(item)
            }
        }
        mAdapter?.setNewData(filtered)
    }

    override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {
        ToastUtil.show("驾车路线结果回调")
    }

    override fun onGetTransitRouteResult(result: TransitRouteResult?) {}

    override fun onGetMassTransitRouteResult(result: MassTransitRouteResult?) {}

    override fun onGetIndoorRouteResult(result: IndoorRouteResult?) {}

    override fun onGetIntegralRouteResult(result: IntegralRouteResult?) {}

    override fun onGetBikingRouteResult(result: BikingRouteResult?) {
        handleBikingRouteResult(result)
    }

    override fun onGetWalkingRouteResult(result: WalkingRouteResult?) {
        handleWalkingRouteResult(result)
    }

    /**
     * The ambiguous-address check runs first and needs a non-null result. Null or not-found
     * results only toast. Any other error still shows the panel, but the summary is filled only
     * for NO_ERROR.
     */
    private fun handleBikingRouteResult(result: BikingRouteResult?) {
        if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            ToastUtil.show("起终点或途经点地址有岐义，通过result.getSuggestAddrInfo()接口获取建议查询信息")
            return
        }

        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtil.show("抱歉，未找到结果")
            return
        }

        ToastUtil.show("路线加载中")
        rootView.findViewById<LinearLayout>(R.id.ll_navigation_result).setVisibility(View.VISIBLE)

        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            val routeLines = result.getRouteLines()
            showBikingRouteSummary(routeLines)
        }
    }

    /**
     * Shows only the first route in tab one and hides tabs two and three, since this path yields a
     * single summary.
     */
    private fun showBikingRouteSummary(routeLines: List<BikingRouteLine>) {
        if (routeLines.isEmpty()) return

        val route = routeLines[0]
        val duration = formatDuration(route.getDuration())
        val distance = formatDistance(route.getDistance())

        rootView.findViewById<View>(R.id.in_navigation_one).setSelected(true)
        rootView.findViewById<View>(R.id.in_navigation_one).setVisibility(View.VISIBLE)
        rootView.findViewById<View>(R.id.in_navigation_two).setVisibility(View.GONE)
        rootView.findViewById<View>(R.id.in_navigation_three).setVisibility(View.GONE)
        rootView.findViewById<View>(R.id.in_navigation_one).findViewById<TextView>(R.id.tv_prefer).setText("推荐路线")
        rootView.findViewById<View>(R.id.in_navigation_one).findViewById<TextView>(R.id.tv_time).setText(duration)
        rootView.findViewById<View>(R.id.in_navigation_one).findViewById<TextView>(R.id.tv_distance).setText(distance)
    }

    /**
     * Same checks and branches as handleBikingRouteResult, applied to walking results.
     */
    private fun handleWalkingRouteResult(result: WalkingRouteResult?) {
        if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            ToastUtil.show("起终点或途经点地址有岐义，通过result.getSuggestAddrInfo()接口获取建议查询信息")
            return
        }

        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtil.show("抱歉，未找到结果")
            return
        }

        ToastUtil.show("路线加载中")
        rootView.findViewById<LinearLayout>(R.id.ll_navigation_result).setVisibility(View.VISIBLE)

        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            val routeLines = result.getRouteLines()
            showWalkingRouteSummary(routeLines)
        }
    }

    /**
     * Fills tab one from the first walking route and hides the other two tabs.
     */
    private fun showWalkingRouteSummary(routeLines: List<WalkingRouteLine>) {
        if (routeLines.isEmpty()) return

        val route = routeLines[0]
        val duration = formatDuration(route.getDuration())
        val distance = formatDistance(route.getDistance())

        rootView.findViewById<View>(R.id.in_navigation_one).setSelected(true)
        rootView.findViewById<View>(R.id.in_navigation_one).setVisibility(View.VISIBLE)
        rootView.findViewById<View>(R.id.in_navigation_two).setVisibility(View.GONE)
        rootView.findViewById<View>(R.id.in_navigation_three).setVisibility(View.GONE)
        rootView.findViewById<View>(R.id.in_navigation_one).findViewById<TextView>(R.id.tv_prefer).setText("推荐路线")
        rootView.findViewById<View>(R.id.in_navigation_one).findViewById<TextView>(R.id.tv_time).setText(duration)
        rootView.findViewById<View>(R.id.in_navigation_one).findViewById<TextView>(R.id.tv_distance).setText(distance)
    }

    /**
     * Runs when the driving planner reports that planning has started.
     */
    private fun clearTabSelection() {
        rootView.findViewById<View>(R.id.in_navigation_one).setSelected(false)
        rootView.findViewById<View>(R.id.in_navigation_two).setSelected(false)
        rootView.findViewById<View>(R.id.in_navigation_three).setSelected(false)
    }

    /**
     * Uses integer division. For example, 3725 s gives 1 hour, 3725 % 3600 = 125 and 125 / 60 = 2,
     * so the output is 1小时2分. Values under 60 s show 0分.
     */
    private fun formatDuration(seconds: Int): String {
        return if (seconds < 3600) {
            "${seconds / 60}分"
        } else {
            "${seconds / 3600}小时${seconds % 3600 / 60}分"
        }
    }

    /**
     * Distances switch to whole kilometres only above 1000 m. Exactly 1000 gives 1000米, while 1999
     * gives 1公里 because of integer division.
     */
    private fun formatDistance(meters: Int): String {
        return if (meters > 1000) {
            "${meters / 1000}公里"
        } else {
            "${meters}米"
        }
    }
}
