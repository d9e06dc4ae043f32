/*
 * Shows a Baidu map with a location dot and a toolbar that measures a rectangle's area or a
 * straight distance, toggles traffic, recenters the map and opens MapNavigationActivity. initView
 * wires everything, and the map must be looked up before the map-click listener is set, because
 * that listener is attached only when baiduMap is non-null. toolMode is the shared state: the tool
 * buttons set it and the map-click handler and isUsageFunction read it. locationPoints collects up
 * to two taps, and the second tap triggers measureArea or measureLong. A LocationClient delivers
 * fixes to LocationListener, which stores them in currentLocation and the coordinate fields that
 * the recenter and navigation buttons later read.
 */
package com.alteno.navigation.zxssdh.map

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.map.TextOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.AreaUtil
import com.baidu.mapapi.utils.DistanceUtil
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.alteno.navigation.zxssdh.R
import unnamed.BaseFragment
import unnamed.DensityUtil
import unnamed.NoPermissionDialog
import unnamed.ToastUtil
import unnamed.ViewClickBinder
import unnamed.LOCATION_PERMISSIONS
import unnamed.locationPermissions
import unnamed.hasPermissions

/**
 * All state lives in plain fields, so a recreated fragment starts with no fix, no points and
 * toolMode 0; only the MapView writes its own state into the saved Bundle.
 */
class MapLocationFragment : BaseFragment() {
    /**
     * The last successful fix. When it is non-null and has an address string, the navigation
     * buttons open MapNavigationActivity instead of requesting a new fix.
     */
    private var currentLocation: BDLocation? = null
    /**
     * 0 means no tool, 1 area, 2 length and 3 traffic shown; the toolbar handlers set it, and
     * onMapClick and isUsageFunction read it.
     */
    private var toolMode = 0
    private var baiduMap: BaiduMap? = null
    private var myLocationData: MyLocationData? = null
    private var currentAccuracy = 0f
    /**
     * The tapped points of the current measurement: 0 to 2 taps, or 4 corners after measureArea
     * rewrites the list in place.
     */
    private val locationPoints = ArrayList<LatLng>()
    /**
     * These coordinates are used by moveToCurrentLocation and updateMyLocationOnMap until
     * saveLocation overwrites them with a received fix.
     */
    private var currentLatitude = 39.915119
    private var currentLongitude = 116.403963
    private var naviReadyReceiver: BroadcastReceiver? = null

    /**
     * The receiver is registered on the activity rather than the fragment, and the instance is
     * kept in naviReadyReceiver so that onDestroy can unregister the same object.
     */
    private fun setupNaviReadyReceiver() {
        val navReadyFilter = IntentFilter().apply {
            addAction("com.navi.ready")
        }
        naviReadyReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
            }
        }
        requireActivity().registerReceiver(
            naviReadyReceiver,
            navReadyFilter
        )
    }

    private fun setupMapView() {
        // baiduMap stays null if the layout has no mp_amap_map; later code either checks it for
        // null or asserts it with !!.
        baiduMap = requireView().findViewById<MapView?>(R.id.mp_amap_map)?.map
        requireView().findViewById<MapView?>(R.id.mp_amap_map)?.showZoomControls(false)
        baiduMap?.isMyLocationEnabled = true

        // Locating starts on its own only when the permissions are granted and GPS is on;
        // otherwise no fix is requested until the user taps a location button.
        if (hasPermissions(*locationPermissions) && isGpsEnabled) {
            startLocationService()
        }
    }

    private fun setupClickListeners() {

        ViewClickBinder.bind(
            requireView().findViewById<View>(R.id.tv_map_search),
            object : ViewClickBinder.ViewClickListener {
                override fun onClick() {
                    handleNavigationClick()
                }
            })

        ViewClickBinder.bind(
            requireView().findViewById<View>(R.id.iv_map_measure_delete),
            object : ViewClickBinder.ViewClickListener {
                override fun onClick() {
                    // Clears the points and overlays but keeps toolMode and the open panel, so
                    // the next two taps start a new measurement in the same mode.
                    locationPoints.clear()
                    if (baiduMap != null) {
                        baiduMap!!.clear()
                    }
                    setTraffic(false)
                    isUsageFunction(true)
                }
            })

        ViewClickBinder.bind(
            requireView().findViewById<View>(R.id.iv_map_measure_close),
            object : ViewClickBinder.ViewClickListener {
                override fun onClick() {
                    // Close resets to no tool, deselects all three tool buttons, removes overlays
                    // and traffic, and restores the search bar and tool strip through
                    // isUsageFunction(false).
                    toolMode = 0
                    requireView().findViewById<AppCompatTextView>(R.id.tv_map_cmj)!!.isSelected = false
                    requireView().findViewById<TextView?>(R.id.tv_map_ccd)!!.isSelected = false
                    requireView().findViewById<TextView?>(R.id.tv_map_lk)!!.isSelected = false
                    locationPoints.clear()
                    if (baiduMap != null) {
                        baiduMap!!.clear()
                    }
                    setTraffic(false)
                    isUsageFunction(false)
                }
            })

        ViewClickBinder.bind(
            requireView().findViewById<View>(R.id.tv_map_cmj),
            object : ViewClickBinder.ViewClickListener {
                override fun onClick() {
                    toolMode = 1
                    requireView().findViewById<AppCompatTextView>(R.id.tv_map_cmj)!!.isSelected = true
                    requireView().findViewById<TextView?>(R.id.tv_map_ccd)!!.isSelected = false
                    requireView().findViewById<TextView?>(R.id.tv_map_lk)!!.isSelected = false
                    // Switching tools discards any half-finished measurement; baiduMap.clear()
                    // removes the markers, polygon and labels drawn so far.
                    locationPoints.clear()
                    if (baiduMap != null) {
                        baiduMap!!.clear()
                    }
                    setTraffic(false)
                    isUsageFunction(true)
                    ToastUtil.showToast("测面积开启")
                }
            })

        ViewClickBinder.bind(
            requireView().findViewById<View>(R.id.tv_map_ccd),
            object : ViewClickBinder.ViewClickListener {
                override fun onClick() {
                    toolMode = 2
                    requireView().findViewById<AppCompatTextView>(R.id.tv_map_cmj)!!.isSelected = false
                    requireView().findViewById<TextView?>(R.id.tv_map_ccd)!!.isSelected = true
                    requireView().findViewById<TextView?>(R.id.tv_map_lk)!!.isSelected = false
                    locationPoints.clear()
                    if (baiduMap != null) {
                        baiduMap!!.clear()
                    }
                    setTraffic(false)
                    isUsageFunction(true)
                    ToastUtil.showToast("测长度开启")
                }
            })

        ViewClickBinder.bind(
            requireView().findViewById<View>(R.id.tv_map_lk),
            object : ViewClickBinder.ViewClickListener {
                override fun onClick() {
                    handleTrafficClick()
                }
            })

        ViewClickBinder.bind(
            requireView().findViewById<View>(R.id.tv_map_dw),
            object : ViewClickBinder.ViewClickListener {
                override fun onClick() {
                    handleRouteClick()
                }
            })

        ViewClickBinder.bind(requireView().findViewById<View>(R.id.tv_map_lx),
            object : ViewClickBinder.ViewClickListener {
                override fun onClick() {
                    handleLocationClick()
                }
            })
    }

    private fun setupMapClickListener() {
        if (baiduMap != null) {
            baiduMap!!.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
                override fun onMapPoiClick(mapPoi: MapPoi?) {
                }

                // Collects taps for the active tool. Each of the first two taps adds a marker, and
                // the second runs the measurement for toolMode 1 or 2. In toolMode 3, taps still
                // place up to two markers but no measurement runs.
                override fun onMapClick(latLng: LatLng) {
                    if (toolMode == 0) return  // 未开启任何模式时不处理
                    // Caps a measurement at two taps, so further taps are ignored until delete,
                    // close or a tool button clears locationPoints. After measureArea the list
                    // holds four corners, which also keeps it above the cap.
                    if (locationPoints.size < 2) {
                        val point = LatLng(latLng.latitude, latLng.longitude)
                        Log.e(
                            "坐标点",
                            "latitude:" + latLng.latitude + " - longitude:" + latLng.longitude
                        )
                        //设定marker图标
                        val bitmap =
                            BitmapDescriptorFactory.fromResource(R.mipmap.icon_muasure)
                        //构建MarkerOption，用于在地图上添加Marker
                        val option = MarkerOptions()
                            .position(point)
                            .icon(bitmap)

                        // The point is recorded even if the map is gone and the marker is skipped,
                        // so the list size alone decides when the measurement runs.
                        locationPoints.add(point)
                        if (baiduMap != null) {
                            baiduMap!!.addOverlay(option)
                        }
                        if (locationPoints.size == 2) {
                            if (toolMode == 1) {
                                measureArea(locationPoints)
                            } else if (toolMode == 2) {
                                measureLong(locationPoints)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Recenters on the stored fix when it has an address. Otherwise it shows the GPS dialog when
     * GPS is off, or requests a fresh fix, and the listener then moves the map itself.
     */
    private fun handleRouteClick() {
        // 权限检查
        LOCATION_PERMISSIONS(
            requireActivity(),
            locationPermissions,
            3
        ) {
            // 位置信息检查
            if (currentLocation?.addrStr != null) {
                // The dot is placed at the stored fix first, then the camera animates to the same
                // stored coordinates.
                updateMyLocationOnMap()
                moveToCurrentLocation()
            } else {
                if (!isGpsEnabled) {
                    openSystemGPSSettings()
                } else {
                    startLocationService()
                }
            }
        }
    }

    /**
     * Read fresh on each access. Only the GPS provider is checked, so a device with network-only
     * location counts as disabled.
     */
    private val isGpsEnabled: Boolean
        get() {
            val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE)
                    as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

    /**
     * Animates to the stored coordinates at zoom 18; before any fix arrives, these are the field
     * defaults.
     */
    private fun moveToCurrentLocation() {
        val latLng = LatLng(currentLatitude, currentLongitude)
        val builder = MapStatus.Builder()
        builder.target(latLng).zoom(18.0f)
        if (baiduMap != null) {
            baiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        }
    }

    /**
     * Rebuilds the location-dot data from the stored fields, like moveMapToLocation but without
     * moving the camera.
     */
    private fun updateMyLocationOnMap() {
        myLocationData = MyLocationData.Builder()
            .accuracy(currentAccuracy)
            .latitude(currentLatitude)
            .longitude(currentLongitude)
            .build()
        if (baiduMap != null) {
            baiduMap!!.setMyLocationData(myLocationData!!)
        }
    }

    /**
     * Opens MapNavigationActivity only when the navigation manager reports that it is initialised
     * and the last fix carries an address; the activity gets the fix plus its city and address as
     * extras. Every other case falls through to the GPS check.
     */
    private fun handleLocationClick() {
        // 权限检查
        LOCATION_PERMISSIONS(
            requireActivity(),
            locationPermissions,
            3
        ) {
            if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited() && currentLocation != null) {
                if (currentLocation?.addrStr != null) {
                    val intent = Intent(requireActivity(), MapNavigationActivity::class.java).apply {
                        putExtra("currentLocation", currentLocation)
                        putExtra("city", currentLocation?.city)
                        putExtra("addrStr", currentLocation?.addrStr)
                    }
                    requireActivity().startActivity(intent)
                    // Returns from the lambda only, which skips the GPS fallback below.
                    return@LOCATION_PERMISSIONS
                }
            }
            if (!isGpsEnabled) {
                openSystemGPSSettings()
            } else {
                startLocationService()
            }
        }
    }


    /**
     * The same flow as handleLocationClick, except that a disabled GPS also shows a toast before
     * the dialog.
     */
    private fun handleNavigationClick() {
        // 权限检查
        LOCATION_PERMISSIONS(
            requireActivity(),
            locationPermissions,
            3
        ) {
            if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited() && currentLocation != null) {
                if (currentLocation?.addrStr != null) {
                    val intent = Intent(requireActivity(), MapNavigationActivity::class.java).apply {
                        putExtra("currentLocation", currentLocation)
                        putExtra("city", currentLocation?.city)
                        putExtra("addrStr", currentLocation?.addrStr)
                    }
                    requireActivity().startActivity(intent)
                    return@LOCATION_PERMISSIONS
                }
            }
            if (!isGpsEnabled) {
                ToastUtil.showToast("请打开系统定位开关")
                openSystemGPSSettings()
            } else {
                startLocationService()
            }
        }
    }

    /**
     * A toggle keyed on the traffic button's selected state. If it is selected, traffic is turned
     * off and toolMode resets to 0; if not, the fragment enters toolMode 3 with traffic on. Both
     * branches clear points and overlays and keep the measure panel hidden.
     */
    private fun handleTrafficClick() {
        if (requireView().findViewById<TextView?>(R.id.tv_map_lk)!!.isSelected) {
            toolMode = 0
            requireView().findViewById<AppCompatTextView>(R.id.tv_map_cmj)!!.isSelected = false
            requireView().findViewById<TextView?>(R.id.tv_map_ccd)!!.isSelected = false
            requireView().findViewById<TextView?>(R.id.tv_map_lk)!!.isSelected = false
            locationPoints.clear()
            if (baiduMap != null) {
                baiduMap!!.clear()
            }
            setTraffic(false)
            isUsageFunction(false)
        } else {
            toolMode = 3
            requireView().findViewById<AppCompatTextView>(R.id.tv_map_cmj)!!.isSelected = false
            requireView().findViewById<TextView?>(R.id.tv_map_ccd)!!.isSelected = false
            requireView().findViewById<TextView?>(R.id.tv_map_lk)!!.isSelected = true
            locationPoints.clear()
            if (baiduMap != null) {
                baiduMap!!.clear()
            }
            setTraffic(true)
            isUsageFunction(false)
        }
    }

    /**
     * Treats the two taps as opposite corners of a rectangle aligned to latitude and longitude,
     * and rewrites points to its four corners in order. Example: taps (30.00,120.00) and
     * (30.01,120.02) become (30.00,120.00), (30.01,120.00), (30.01,120.02), (30.00,120.02), and
     * the label sits at the midpoint (30.005,120.01).
     */
    @SuppressLint("SetTextI18n")
    private fun measureArea(points: ArrayList<LatLng>) {
        //调整坐标点顺序
        val latLng1 = LatLng(points[0].latitude, points[0].longitude)
        // The second tap's latitude is paired with the first tap's longitude to form the adjacent
        // corner; latLng4 uses the opposite pairing.
        val latLng2 = LatLng(points[1].latitude, points[0].longitude)
        val latLng3 = LatLng(points[1].latitude, points[1].longitude)
        val latLng4 = LatLng(points[0].latitude, points[1].longitude)
        // points is the same list as locationPoints, so clearing and refilling it here leaves the
        // caller's list with four entries.
        points.clear()
        points.add(latLng1)
        points.add(latLng2)
        points.add(latLng3)
        points.add(latLng4)

        //构建PolygonOption对象
        val polygonOption = PolygonOptions()
            .points(points)
            .stroke(Stroke(8, Color.argb(255, 255, 81, 55)))
            .fillColor(Color.argb(90, 0, 0, 0))

        //在地图上添加多边形Option，用于显示
        baiduMap!!.addOverlay(polygonOption)

        val latitude = (latLng1.latitude + latLng3.latitude) / 2
        val longitude = (latLng1.longitude + latLng3.longitude) / 2
        //结果文字的显示位置
        val textPosition = LatLng(latitude, longitude)
        //计算面积
        val result = AreaUtil.calculateArea(points)

        //构建Text的Option对象
        if (result < 1000000) {
            // The map label uses the same threshold and truncation as the panel text set below.
            val textOption = TextOptions()
                .text(result.toInt().toString() + "m²")
                .fontSize(DensityUtil.dp2px(20f))
                .fontColor(Color.WHITE)
                .position(textPosition)
            //在地图上显示添加Text Option,用于显示
            baiduMap!!.addOverlay(textOption)
        } else {
            val textOption = TextOptions()
                .text((result / 1000000).toInt().toString() + "km²")
                .fontSize(DensityUtil.dp2px(20f))
                .fontColor(Color.WHITE)
                .position(textPosition)
            //在地图上显示添加Text Option,用于显示
            baiduMap!!.addOverlay(textOption)
        }

        // Areas below 1,000,000 m² show whole square metres; larger areas are divided and
        // truncated to square kilometres, so 2,500,000 m² shows as 2 km² and 999,999.7 m² as
        // 999999 m².
        if (result < 1000000) {
            requireView().findViewById<TextView?>(R.id.tv_map_measure_title)!!.text = "测面积"
            requireView().findViewById<TextView?>(R.id.tv_map_measure_result)!!.text =
                result.toInt()
                    .toString()
            requireView().findViewById<TextView?>(R.id.tv_map_measure_unit)!!.text = "m²"
        } else {
            requireView().findViewById<TextView?>(R.id.tv_map_measure_title)!!.text = "测面积"
            requireView().findViewById<TextView?>(R.id.tv_map_measure_result)!!.text =
                (result / 1000000).toInt()
                    .toString()
            requireView().findViewById<TextView?>(R.id.tv_map_measure_unit)!!.text = "km²"
        }
    }

    /**
     * Draws a straight segment between the two taps and labels it at the midpoint with the
     * DistanceUtil result in metres.
     */
    @SuppressLint("SetTextI18n")
    private fun measureLong(points: ArrayList<LatLng>) {
        //构建PolylineOption对象
        val polylineOption = PolylineOptions()
            .width(8)
            .color(Color.argb(255, 255, 81, 55))
            .points(points)

        //在地图上添加折现角边行Option，用于显示
        baiduMap!!.addOverlay(polylineOption)

        val latitude = (points[0].latitude + points[1].latitude) / 2
        val longitude = (points[0].longitude + points[1].longitude) / 2
        //结果文字的显示位置
        val textPosition = LatLng(latitude, longitude)

        //计算折线距离
        val distance = DistanceUtil.getDistance(points[0], points[1])

        //构建Text的Option对象
        if (distance < 1000) {
            val textOption = TextOptions()
                .text(distance.toInt().toString() + "m")
                .fontSize(DensityUtil.dp2px(20f))
                .fontColor(Color.BLACK)
                .position(textPosition)
            //在地图上显示添加Text Option,用于显示
            baiduMap!!.addOverlay(textOption)
        } else {
            val textOption = TextOptions()
                .text((distance / 1000).toInt().toString() + "km")
                .fontSize(DensityUtil.dp2px(20f))
                .fontColor(Color.BLACK)
                .position(textPosition)
            baiduMap!!.addOverlay(textOption)
        }

        requireView().findViewById<TextView?>(R.id.tv_map_measure_title)!!.text = "测长度"
        // Below 1000 m whole metres are shown; otherwise the distance is truncated to kilometres,
        // so 1500 m shows as 1 km and 999.9 m as 999 m.
        if (distance < 1000) {
            requireView().findViewById<TextView?>(R.id.tv_map_measure_result)!!.text =
                distance.toInt().toString()
            requireView().findViewById<TextView?>(R.id.tv_map_measure_unit)!!.text = "m"
        } else {
            requireView().findViewById<TextView?>(R.id.tv_map_measure_result)!!.text =
                (distance / 1000).toInt().toString()
            requireView().findViewById<TextView?>(R.id.tv_map_measure_unit)!!.text = "km"
        }
    }

    /**
     * 设置测量模式面板可见性
     */
    @SuppressLint("SetTextI18n")
    private fun isUsageFunction(isUsage: Boolean) {
        // With true, it shows the measure panel, hides the search bar and tool strip, and sets
        // placeholder text for toolMode 1 or 2; other modes leave the panel text unchanged. With
        // false, it restores the search bar and tool strip.
        if (isUsage) {
            requireView().findViewById<TextView?>(R.id.tv_map_search)!!.visibility = View.GONE
            requireView().findViewById<RelativeLayout?>(R.id.rl_map_measure)!!.visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout?>(R.id.ll_rl_map_utils)!!.visibility =
                View.GONE

            // 根据测量模式设置初始文本
            when (toolMode) {
                1 -> {
                    requireView().findViewById<TextView?>(R.id.tv_map_measure_title)!!.text =
                        "测面积"
                    requireView().findViewById<TextView?>(R.id.tv_map_measure_result)!!.text =
                        "0"
                    requireView().findViewById<TextView?>(R.id.tv_map_measure_unit)!!.text =
                        "km²"
                }

                2 -> {
                    requireView().findViewById<TextView?>(R.id.tv_map_measure_title)!!.text =
                        "测长度"
                    requireView().findViewById<TextView?>(R.id.tv_map_measure_result)!!.text =
                        "0"
                    requireView().findViewById<TextView?>(R.id.tv_map_measure_unit)!!.text =
                        "km"
                }
            }
        } else {
            requireView().findViewById<TextView?>(R.id.tv_map_search)!!.visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout?>(R.id.rl_map_measure)!!.visibility =
                View.GONE
            requireView().findViewById<LinearLayout?>(R.id.ll_rl_map_utils)!!.visibility =
                View.VISIBLE

        }
    }

    /**
     * Expects baiduMap to have been set by setupMapView. Custom traffic colours are enabled and
     * applied on every call, including when traffic is being hidden.
     */
    fun setTraffic(isShow: Boolean) {
        baiduMap!!.isTrafficEnabled = isShow
        baiduMap!!.setCustomTrafficColorEnable(true)
        baiduMap!!.setCustomTrafficColor(-16115788, -15719961, -12136193, -8531376);
    }

    /**
     * startLocationService registers a new instance each time it runs; the listener writes the
     * fragment's location fields.
     */
    inner class LocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            // Fixes that arrive after the fragment's view is gone are dropped, so they never touch
            // a MapView that onDestroyView has already destroyed.
            if (location == null ||
                view?.findViewById<MapView?>(R.id.mp_amap_map) == null
            ) return

            // A latitude equal to Double.MIN_VALUE counts as no fix: the error is reported through
            // locType, and the stored fix and coordinates stay as they were.
            if (location.latitude == Double.MIN_VALUE) {
                showLocationError(location.locType)
                return
            }

            // Saving updates the fields that the recenter and navigation buttons read; moving then
            // shows the dot and animates the camera to zoom 18.
            saveLocation(location)
            moveMapToLocation(location)
        }

        private fun saveLocation(location: BDLocation) {
            currentLocation = location
            currentLatitude = location.latitude
            currentLongitude = location.longitude
            currentAccuracy = location.radius
        }

        private fun moveMapToLocation(location: BDLocation) {
            myLocationData = MyLocationData.Builder()
                .accuracy(location.radius)
                .latitude(location.latitude)
                .longitude(location.longitude)
                .build()
            baiduMap?.setMyLocationData(myLocationData!!)

            if (location.latitude != Double.MIN_VALUE) {
                val latLng = LatLng(location.latitude, location.longitude)
                val builder = MapStatus.Builder()
                builder.target(latLng).zoom(18f)
                baiduMap?.animateMapStatus(
                    MapStatusUpdateFactory.newMapStatus(builder.build())
                )
            }
        }

        private fun showLocationError(errorCode: Int) {
            // Only these four locType values show a toast; any other code passes silently.
            when (errorCode) {
                62 -> ToastUtil.showToast("定位失败，无法获取有效定位依据，请检查运营商网络或者WiFi网络是否正常开启，尝试重新请求定位")
                63 -> ToastUtil.showToast("网络异常，没有成功向服务器发起请求，请确认当前测试手机网络是否通畅，尝试重新请求定位")
                69 -> ToastUtil.showToast("定位开关未打开，请检查定位服务开关是否打开")
                71 -> ToastUtil.showToast("定位开关未打开且无定位权限，请检查定位服务开关是否打开，以及是否授予定位权限")
            }
        }
    }

    /**
     * Shows NoPermissionDialog with the same 3 that is passed to LOCATION_PERMISSIONS elsewhere;
     * it is the fallback for every path that finds GPS off.
     */
    private fun openSystemGPSSettings() {
        NoPermissionDialog(requireActivity(), 3).show()
    }

    /**
     * Holds only the latest client, so the next startLocationService call and onDestroy can stop
     * it.
     */
    private var locationClient: LocationClient? = null

    /**
     * Each call stops the previous client and creates a new client and listener. With
     * setOnceLocation(true) the client is set up for a single fix, delivered to LocationListener.
     */
    private fun startLocationService() {
        this.locationClient?.stop()
        val locationClient = LocationClient(requireActivity())
        this.locationClient = locationClient
        locationClient.registerLocationListener(LocationListener())
        val option = LocationClientOption()
        option.setOpenGnss(true) // 打开gps
        option.setIsNeedAddress(true) // 需要地址信息
        option.setOnceLocation(true) // 设置定位模式
        option.setCoorType("bd09ll") // 设置坐标类型
        option.setScanSpan(1000) // 设置定位请求间隔
        locationClient.setLocOption(option)
        locationClient.start()
    }

    override fun setLayoutResId(): Int {
        return R.layout.fragment_map
    }

    /**
     * Order matters: setupMapView must assign baiduMap before setupMapClickListener runs, because
     * that method registers nothing when baiduMap is null.
     */
    override fun initView() {
        setupNaviReadyReceiver()
        setupMapView()
        setupClickListeners()
        setupMapClickListener()
    }

    override fun initData() {}

    // The map view is released here, while view still holds it; by onDestroy it is null.
    override fun onDestroyView() {
        view?.findViewById<MapView?>(R.id.mp_amap_map)?.onDestroy()
        super.onDestroyView()
    }

    /**
     * Unregisters the receiver that setupNaviReadyReceiver registered on the activity in initView,
     * and stops the last location client.
     */
    override fun onDestroy() {
        locationClient?.stop()
        requireActivity().unregisterReceiver(naviReadyReceiver)
        super.onDestroy()
    }

    /**
     * Pause and resume are forwarded so the MapView follows the fragment's own lifecycle.
     */
    override fun onPause() {
        super.onPause()
        view?.findViewById<MapView?>(R.id.mp_amap_map)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<MapView?>(R.id.mp_amap_map)?.onResume()
    }

    /**
     * MapView writes its own state into the same Bundle; fields such as toolMode and
     * locationPoints are not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<MapView?>(R.id.mp_amap_map)?.onSaveInstanceState(outState)
    }
}
