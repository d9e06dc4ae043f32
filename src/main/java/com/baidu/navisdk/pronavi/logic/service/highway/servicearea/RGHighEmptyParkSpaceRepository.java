/*
 * Fetches live free-space details for the service areas listed in the shared panel model, and
 * stores them in that model's map keyed by uid. startRequestEmptyParkSpaceInfo clears the map,
 * copies the non-empty uids into a pending list and sends the first batch of up to 30. Each
 * successful response is parsed into the map, its uids leave the pending list, and the callback
 * sends the next batch, so batches run one after another. When the list drains, or any batch
 * fails, an EmptyParkSpaceTask is submitted, which posts message 1020 to the handler five minutes
 * later. The model's list and map are read and written only under this object's lock.
 */
package com.baidu.navisdk.pronavi.logic.service.highway.servicearea;

import android.text.TextUtils;

import com.baidu.navisdk.module.pronavi.model.ParkingLotDetail;
import com.baidu.navisdk.module.pronavi.model.ServiceAreaInfo;
import com.baidu.navisdk.pronavi.data.model.RGHighServicePanelM;
import com.baidu.navisdk.ui.routeguide.RouteGuideManager;
import com.baidu.navisdk.util.common.LogModule;
import com.baidu.navisdk.util.http.HttpUrlManager;
import com.baidu.navisdk.util.http.center.BaseHttpCenter;
import com.baidu.navisdk.util.http.center.HttpResponseCallback;
import com.baidu.navisdk.util.worker.BNWorkerCenter;
import com.baidu.navisdk.util.worker.WorkerConfig;
import com.baidu.navisdk.util.worker.loop.BNMainLooperHandler;
import com.baidu.platform.comapi.util.MD5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * note:请求服务区停车点
 */
public final class RGHighEmptyParkSpaceRepository {

    public final RGHighServicePanelM mModel;
    public final BNMainLooperHandler bnMainLooperHandler;
    /**
     * Pending uids for the current round; each request sends the head of this list, and a uid
     * leaves it only once its batch succeeds.
     */
    public final ArrayList<String> mTempServiceAreaParkingLotUids = new ArrayList<>();

    /**
     * With 75 uids, a round sends batches of 30, 30 and 15.
     */
    public final int MAX_UID_COUNT_PER_REQUEST = 30;
    // 定时调度一个轮询请求（5分钟）
    public final int EMPTY_PARK_SPACE_LOOPER_TIME = 300000;
    //定时查询空车位信息
    public final int MSG_TO_REQUEST_EMPTY_PARK_SPACE_INFO = 1020;

    public RGHighEmptyParkSpaceRepository(RGHighServicePanelM mModel, BNMainLooperHandler bnMainLooperHandler) {
        this.mModel = mModel;
        this.bnMainLooperHandler = bnMainLooperHandler;
    }

    /**
     * Restarts a round from scratch: old results are dropped before the first batch goes out, so
     * the map holds only answers from this round. An empty area list, or one with no non-empty
     * uid, returns without a request and without scheduling another round.
     */
    public void startRequestEmptyParkSpaceInfo() {
        mTempServiceAreaParkingLotUids.clear();
        synchronized (this) {
            mModel.getEmptyParkSpaceInfoMap().clear();

            if (mModel.getEmptyParkSpaceServiceAreaList().isEmpty()) return;
            for (int i = 0, size = mModel.getEmptyParkSpaceServiceAreaList().size(); i < size; i++) {
                ServiceAreaInfo serviceAreaInfo = mModel.getEmptyParkSpaceServiceAreaList().get(i);
                String uid = serviceAreaInfo.getUid();
                if (!TextUtils.isEmpty(uid)) {
                    mTempServiceAreaParkingLotUids.add(String.valueOf(uid));
                }
            }
        }

        if (mTempServiceAreaParkingLotUids.isEmpty()) return;
        int endIndex = Math.min(mTempServiceAreaParkingLotUids.size(), MAX_UID_COUNT_PER_REQUEST);

        // This is a view over the pending list, not a copy; it stays usable only until the pending
        // list is structurally changed, which happens after the batch has been parsed.
        List<String> fixedSizeEmptyParkSpaceUidList = mTempServiceAreaParkingLotUids.subList(0, endIndex);
        requestEmptyParkSpaceInfo(fixedSizeEmptyParkSpaceUidList);
    }

    public int getMSG_TO_REQUEST_EMPTY_PARK_SPACE_INFO() {
        return MSG_TO_REQUEST_EMPTY_PARK_SPACE_INFO;
    }

    /**
     * 服务区列表请求实时空车位
     *
     * @param uidList 待补充的停车点uid
     */
    public void requestEmptyParkSpaceInfo(final List<String> uidList) {
        //拼装请求信息
        String uids = getEmptyParkSpaceUids(uidList);
        // Covers both a null result, for an empty batch, and a blank joined string.
        if (TextUtils.isEmpty(uids)) {
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        //属性 参数
        params.put("uids", uids);
        params.put("from", "navi_service");
        //签名
        params.put("sign", getSignString(params));

        if (LogModule.PRO_NAV.isDebugEnabled()) {
            LogModule.PRO_NAV.debug("RGHighEmptyParkSpaceRepository", "requestEmptyParkSpaceInfo->params:" + params);
        }

        String url = HttpUrlManager.getInstance().getUrl("HighwayParkLeft");

        //开始请求 在onSuccess 当中缓存补充uid的车位信息,然后继续请求
        BaseHttpCenter.getInstance().request(url, params, new HttpResponseCallback() {
            @Override
            public void onFailure(int statusCode, String responseString, Throwable error) {
                if (LogModule.PRO_NAV.isDebugEnabled()) {
                    LogModule.PRO_NAV.debug("RGHighEmptyParkSpaceRepository", "requestEmptyParkSpaceInfo->onFailure ,statusCode + " + statusCode + "responseString=" + responseString + "," + error);
                }
                // A failed batch ends the round; the next round is still scheduled.
                BNWorkerCenter.getInstance().submitTask(new EmptyParkSpaceTask(RGHighEmptyParkSpaceRepository.this), new WorkerConfig(2, 0));
            }

            @Override
            public void onSuccess(int statusCode, String responseString) {
                if (LogModule.PRO_NAV.isDebugEnabled()) {
                    LogModule.PRO_NAV.debug("RGHighEmptyParkSpaceRepository", "requestEmptyParkSpaceInfo->onSuccess ,statusCode + " + statusCode + "responseString=" + responseString);
                }
                // Parsing comes before the removal below, because it iterates uidList, which is a
                // view into the pending list.
                handleEmptyParkSpaceInfoResponse(responseString, uidList);

                try {
                   // The batch is copied first because uidList is a subList of this very list, and
                   // a subList view is no longer usable once its backing list is structurally
                   // changed.
                   mTempServiceAreaParkingLotUids.removeAll(new ArrayList<>(uidList));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The next batch is sent only after a success. onFailure sends no further batch:
                // a failed batch ends the round and only schedules the periodic task.
                if (!mTempServiceAreaParkingLotUids.isEmpty()) {
                    // Each later batch again takes the first 30 remaining uids, since the answered
                    // ones were just removed.
                    int endIndex = Math.min(mTempServiceAreaParkingLotUids.size(), MAX_UID_COUNT_PER_REQUEST);
                    List<String> fixedSizeEmptyParkSpaceUidList = mTempServiceAreaParkingLotUids.subList(0, endIndex);
                    requestEmptyParkSpaceInfo(fixedSizeEmptyParkSpaceUidList);
                } else {
                    //全部请求完毕后，延迟一段时间发起新一轮的定时请求
                    BNWorkerCenter.getInstance().submitTask(new EmptyParkSpaceTask(RGHighEmptyParkSpaceRepository.this), new WorkerConfig(2, 0));
                }
            }
        }, null);
    }

    /**
     * Only a response whose "errono" is 0 is applied. A blank body, another code or any parse
     * error leaves this batch's entries out of the map, but the caller still moves on to the next
     * batch.
     */
    private void handleEmptyParkSpaceInfoResponse(String responseString, List<String> uids) {
        if (TextUtils.isEmpty(responseString)) {
            return;
        }
        try {
            JSONObject serviceAreaJsonObject = new JSONObject(responseString);
            if (serviceAreaJsonObject.getInt("errono") == 0) {
                JSONObject data = serviceAreaJsonObject.getJSONObject("data");
                if (data != null) {
                    synchronized (this) {
                        parseEmptyParkingSpaceData(uids, data);
                        // Event 800003 goes to the panel service once per applied batch, after
                        // that batch's entries are stored and while the lock is still held.
                        RouteGuideManager.getInstance().getContext()
                                .getServiceCenter()
                                .target("RGHighwayPanelService")
                                .event(800003)
                                .send();
                    }
                }
            }
        } catch (Exception e) {
            if (LogModule.PRO_NAV.isDebugEnabled()) {
                e.printStackTrace();
                LogModule.PRO_NAV.debug("RGHighEmptyParkSpaceRepository", "handleEmptyParkSpaceInfoResponse-> exception! e = " + e);
            }
        }
    }

    /**
     * 获取相关空车位的uid列表
     *
     * @param uids 影响空车位uid列表
     * @return uid列表字符串,用","分隔
     */
    private String getEmptyParkSpaceUids(List<String> uids) {
        if (uids == null || uids.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0, len = uids.size(); i < len; i++) {
            String uid = uids.get(i);
            if (!TextUtils.isEmpty(uid)) {
                sb.append(uid).append(",");
            }
        }
        // Drops the trailing comma: ["a","","b"] builds "a,b," and returns "a,b". If every uid is
        // empty, the result is "" rather than null.
        int index = sb.length();
        if (index > 0) {
            sb.delete(index - 1, index);
        }
        return sb.toString();
    }

    /**
     * 解析返回的空车位信息
     *
     * @param uids         请求的停车点uid列表
     * @param rootDataJson 根节点json数据
     */
    private void parseEmptyParkingSpaceData(List<String> uids, JSONObject rootDataJson) {
        Iterator<String> uidIterator = uids.iterator();

        while (uidIterator.hasNext()) {
            String uid = uidIterator.next();
            JSONObject uidDataJson = null;
            try {
                // getJSONObject throws when the key is missing or not an object; that lands in the
                // catch, leaves uidDataJson null, and the uid is skipped.
                uidDataJson = rootDataJson.getJSONObject(uid);
            } catch (Exception e) {
                e.printStackTrace();
                if (LogModule.PRO_NAV.isErrorEnabled()) {
                    LogModule.PRO_NAV.error("RGHighEmptyParkSpaceRepository", "parseEmptyParkingSpaceData-->getJSONObject Exception e = " + e);
                }
            }
            if (uidDataJson == null) {
                //uidDataJson 为空 跳过该uid
                continue;
            }
            ParkingLotDetail detail = new ParkingLotDetail();
            try {
                detail.fillParkLotDetailData(uidDataJson);
            } catch (Exception e) {
                e.printStackTrace();
                if (LogModule.PRO_NAV.isErrorEnabled()) {
                    LogModule.PRO_NAV.error("RGHighEmptyParkSpaceRepository", "parseEmptyParkingSpaceData-->fillParkLotDetailData Exception e = " + e);
                }
            }
            // A detail is stored even if filling it threw, so the map can hold a partly filled
            // entry; a uid that appears twice keeps the later detail.
            mModel.getEmptyParkSpaceInfoMap().put(uid, detail);
        }
    }

    /**
     * Builds the request signature: the keys go in ascending order, their values are joined
     * without separators, a fixed suffix is appended, and the result is hashed with MD5. For
     * {"from":"navi_service","uids":"a,b"}, the hashed text is "navi_servicea,b" followed by the
     * suffix.
     */
    private String getSignString(HashMap<String, String> params) {
        Iterator<String> it = params.keySet().iterator();
        ArrayList<String> sortedKeyList = new ArrayList<String>();
        while (it.hasNext()) {
            sortedKeyList.add(it.next());
        }

        // sort
        if (sortedKeyList.size() > 1) {
            // Sorting makes the signature independent of the HashMap's iteration order.
            Collections.sort(sortedKeyList, new StringComparator<>());
        }

        StringBuffer bufSig = new StringBuffer();
        // connect
        for (String key : sortedKeyList) {
            bufSig.append(params.get(key));
        }
        String sign = "YOUR_SIGN_SECRET";

        if (LogModule.PRO_NAV.isDebugEnabled()) {
            LogModule.PRO_NAV.debug("RGHighEmptyParkSpaceRepository", "requestEmptyParkSpaceInfo getSignString->sorted params string:" + bufSig);
        }
        bufSig.append(sign);
        String sigStr = MD5.getMD5String(bufSig.toString());
        return sigStr;
    }

}
