/*
 * Declares the POI network operations: submitting, saving and fetching addresses, suggestions and
 * operations, plus commute, reverse geocoding, station, scene and airport lookups. Each method
 * takes a request parameter object, sometimes with a POI, base info or extra value, and a callback
 * typed to the result it delivers. The many request overloads differ only in these parameter
 * types, so the compiler chooses the operation from the declared argument types. The interface
 * also inherits whatever PoiCommonParams declares.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.homecompany.GuessDestSwitchInfo;
import com.sdk.poibase.homecompany.PoiCommonParams;
import com.sdk.poibase.homecompany.param.GuessDestSwitchParam;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.collection.AddCollection;
import com.sdk.poibase.model.commute.CommuteParam;
import com.sdk.poibase.model.commute.CommuteResult;
import com.sdk.poibase.model.endInfor.DestinationPointInfo;
import com.sdk.poibase.model.endInfor.DestinationPointParam;
import com.sdk.poibase.model.guideinfo.PoiGuideInfo;
import com.sdk.poibase.model.guideinfo.PoiGuideParam;
import com.sdk.poibase.model.parkline.ParkLineInfo;
import com.sdk.poibase.model.parkline.ParkLineParam;
import com.sdk.poibase.model.poi.PoiInfoParam;
import com.sdk.poibase.model.poi.ReverseStationsInfo;
import com.sdk.poibase.model.poi.StartInfoParam;
import com.sdk.poibase.model.poi.StartModifyParam;
import com.sdk.poibase.model.recoperation.RpcRecOperation;
import com.sdk.poibase.model.recsug.RpcRecSug;
import com.sdk.poibase.model.reversegeo.ReverseGeoParam;
import com.sdk.poibase.model.reversegeo.ReverseGeoResult;
import com.sdk.poibase.model.reversegeotop.ReverseParam;
import com.sdk.poibase.model.reversegeotop.ReverseResult;
import com.sdk.poibase.model.scene.SceneDataInfo;
import com.sdk.poibase.model.scene.SceneInfoParam;
import com.sdk.poibase.model.station.AirportList;
import com.sdk.poibase.model.station.AirportParam;

/**
 * POI 相关请求接口
 */
public interface PoiService extends PoiCommonParams {

    /**
     * 提交地址
     *
     * @param req
     * @param quickPoi
     * @param callback
     */
    void submitAddressPoi(AddressParam req, RpcPoi quickPoi, HttpCallback<HttpResultBase> callback);

    /**
     * 获取地址提示
     *
     * @param req
     * @param callback
     */
    void fetchAddressSuggestions(AddressParam req, HttpCallback<RpcRecSug> callback);

    /**
     * 选点
     *
     * @param req
     * @param mapPoi
     * @param callback
     */
    void fetchPoiSuggestionsWithPoi(PoiSelectParam req, RpcPoi mapPoi, HttpCallback<RpcRecSug> callback);

    /**
     * 选点
     *
     * @param req
     * @param callback
     */
    void fetchPoiSuggestions(PoiSelectParam req, HttpCallback<RpcRecSug> callback);

    /**
     * 保存地址
     *
     * @param req
     * @param quickPoi
     * @param callback
     */
    void savePoi(AddressParam req, RpcPoi quickPoi, HttpCallback<HttpResultBase> callback);

    /**
     * 保存地址
     *
     * @param req
     * @param rpcPoiBaseInfo
     * @param callback
     */
    void savePoi(AddressParam req, RpcPoiBaseInfo rpcPoiBaseInfo, HttpCallback<HttpResultBase> callback);

    /**
     * 保存地址
     *
     * @param req
     * @param callback
     */
    void savePoi(AddressParam req, HttpCallback<RpcRecSug> callback);

    /**
     * 保存地址
     *
     * @param req
     * @param rpcPoi
     * @param callback
     */
    void savePoi(PoiSelectParam req, RpcPoi rpcPoi, HttpCallback<HttpResultBase> callback);

    /**
     * 保存地址
     *
     * @param req
     * @param rpcPoiBaseInfo
     * @param callback
     */
    void savePoi(PoiSelectParam req, RpcPoiBaseInfo rpcPoiBaseInfo, HttpCallback<HttpResultBase> callback);

    /**
     * 保存地址
     *
     * @param req
     * @param callback
     */
    void savePoi(PoiSelectParam req, HttpCallback<RpcRecSug> callback);

    /**
     * 通勤地址
     *
     * @param req
     * @param callback
     */
    void fetchCommute(CommuteParam req, HttpCallback<CommuteResult> callback);

    /**
     * 修改选点
     *
     * @param req
     * @param mapPoi
     * @param callback
     */
    void updatePoiSelection(PoiSelectParam req, RpcPoi mapPoi, HttpCallback<HttpResultBase> callback);

    /**
     * 修改选点
     *
     * @param req
     * @param callback
     */
    void updatePoiSelectionSuggestions(PoiSelectParam req, HttpCallback<RpcRecSug> callback);

    /**
     * 拉地址Operation
     *
     * @param req
     * @param mapPoi
     * @param callback
     */
    void fetchPoiOperation(AddressParam req, RpcPoi mapPoi, HttpCallback<HttpResultBase> callback);

    /**
     * 拉地址Operation
     *
     * @param req
     * @param callback
     */
    void fetchPoiOperation(AddressParam req, HttpCallback<RpcRecOperation> callback);

    /**
     * The PoiSelectParam version of fetchPoiOperation with a map POI; its result is a plain
     * HttpResultBase.
     */
    void fetchPoiOperation(PoiSelectParam req, RpcPoi mapPoi, HttpCallback<HttpResultBase> callback);

    /**
     * The AddressParam version delivers RpcRecOperation, but this one delivers RpcRecSug.
     */
    void fetchPoiOperation(PoiSelectParam req, HttpCallback<RpcRecSug> callback);

    /**
     * An address request with a quick POI delivers RpcRecSug. The RpcPoiBaseInfo overload below
     * delivers HttpResultBase instead.
     */
    void request(AddressParam req, RpcPoi quickPoi, HttpCallback<RpcRecSug> callback);

    /**
     * Chosen over the RpcPoi overload when the second argument is declared as RpcPoiBaseInfo;
     * delivers only HttpResultBase.
     */
    void request(AddressParam req, RpcPoiBaseInfo rpcPoiBaseInfo, HttpCallback<HttpResultBase> callback);

    /**
     * 获取地址提示
     *
     * @param req
     * @param callback
     */
    void request(AddressParam req, HttpCallback<RpcRecSug> callback);

    /**
     * A pickup addition request that delivers PickupAdditionInfo.
     */
    void request(PickupAdditionParam req, HttpCallback<PickupAdditionInfo> callback);

    /**
     * With a map POI, this PoiSelectParam overload delivers an AddCollection result.
     */
    void request(PoiSelectParam req, RpcPoi mapPoi, HttpCallback<AddCollection> callback);

    /**
     * The same request type with base info instead of a full POI; delivers HttpResultBase.
     */
    void request(PoiSelectParam req, RpcPoiBaseInfo rpcPoiBaseInfo, HttpCallback<HttpResultBase> callback);

    /**
     * With no extra argument, the PoiSelectParam request delivers RpcRecOperation.
     */
    void request(PoiSelectParam req, HttpCallback<RpcRecOperation> callback);

    /**
     * The boolean advanced flag gives this overload its own signature apart from the POI and
     * base-info ones; delivers HttpResultBase.
     */
    void request(PoiSelectParam req, boolean advanced, HttpCallback<HttpResultBase> callback);

    /**
     * Delivers GuessDestSwitchInfo for a GuessDestSwitchParam.
     */
    void request(GuessDestSwitchParam req, HttpCallback<GuessDestSwitchInfo> callback);

    /**
     * Overload form of fetchCommute, with the same parameter and result types.
     */
    void request(CommuteParam req, HttpCallback<CommuteResult> callback);

    /**
     * Delivers DestinationPointInfo for a DestinationPointParam.
     */
    void request(DestinationPointParam req, HttpCallback<DestinationPointInfo> callback);

    /**
     * final on an interface parameter is not part of the signature and does not bind
     * implementations; delivers PoiGuideInfo.
     */
    void request(final PoiGuideParam req, HttpCallback<PoiGuideInfo> callback);

    /**
     * Delivers ParkLineInfo for a ParkLineParam.
     */
    void request(ParkLineParam req, HttpCallback<ParkLineInfo> callback);

    /**
     * Delivers ReverseStationsInfo for a PoiInfoParam; the next overload adds a reserve1 string.
     */
    void request(PoiInfoParam req, HttpCallback<ReverseStationsInfo> callback);

    /**
     * Takes the extra reserve1 string; the result type matches the two-argument PoiInfoParam
     * overload.
     */
    void request(PoiInfoParam req, String reserve1, HttpCallback<ReverseStationsInfo> callback);

    /**
     * The StartInfoParam request delivers the same ReverseStationsInfo type as the PoiInfoParam
     * overloads.
     */
    void request(StartInfoParam req, HttpCallback<ReverseStationsInfo> callback);

    /**
     * A start-modify request that delivers only the base HttpResultBase type.
     */
    void request(StartModifyParam req, HttpCallback<HttpResultBase> callback);

    /**
     * Delivers ReverseGeoResult for a ReverseGeoParam.
     */
    void request(ReverseGeoParam req, HttpCallback<ReverseGeoResult> callback);

    /**
     * The only method here that takes RpcService.Callback instead of HttpCallback, so a
     * PoiRpcCallback subclass can be passed to it directly.
     */
    void request(ReverseParam req, RpcService.Callback<ReverseResult> callback);


    /**
     * 获取当前场景信息
     *
     * @param sceneInfoParam
     * @param callback
     */
    void request(SceneInfoParam sceneInfoParam, HttpCallback<SceneDataInfo> callback);

    /**
     * Delivers AirportList for an AirportParam.
     */
    void request(AirportParam param, HttpCallback<AirportList> callback);
}
