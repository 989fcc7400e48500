/*
 * String constants naming where a POI selection came from, such as a map drag, a POI tap or a city
 * change, plus two language tags and an empty marker annotation.
 */
package com.didi.sdk.map.common.base.hundredsixtysevenfmvxqo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every member is a compile-time String constant, so Java inlines the values into callers and a
 * changed value takes effect only after those callers are recompiled.
 */
public class PoiSource {
    public static final String sugPoi = "sug_poi";  //sug
    public static final String unknown = "unknown"; // 未知来源
    public static final String dragMap = "drag_map"; // 拖拽地图
    public static final String backToLoc = "back_to_loc"; // 回到定位
    public static final String followLocation = "follow_location"; // 定位跟随
    public static final String locPoiInvalid = "loc_poi_invalid"; // 定位点 poi 无效
    public static final String changeProduct = "change_product"; // 切换产品
    public static final String changeSubProduct = "change_sub_product"; // 切换子产品
    public static final String changeCity = "change_city"; // 切换城市

    public static final String clickPoi = "click_poi"; // 点击 poi 点
    public static final String orderAfterStartPoiConfirm = "order_after_start_poi_confirm"; // 下单后起点确认
    public static final String clickCardListPoi = "click_card_list_poi"; // 点击卡片列表 poi
    public static final String destinationConfirmMode = "destination_confirm_mode"; // 目的地确认模式
    public static final String recPoi = "rec_poi"; // 推荐 poi
    public static final String changeLang = "change_lang"; // 切换语言
    public static final String selectFunction = "select_function"; // 选择功能
    public static final String defaultSource = "default";
    public static final String sugListTail = "sug_list_tail"; // sug 列表底部
    public static final String searchPoi = "search_poi";  //搜索结果
    public static final String recTabHead = "rec_tab_head"; // recommend tab 头部
    public static final String operationKey = "operation_key"; // 运营

    /********************** 语言 ********************/
    public static final String enUs = "en-US"; // 英文
    /**
     * These language tags use language-region form, unlike the lowercase snake_case source names
     * above.
     */
    public static final String zhCn = "zh-CN"; // 中文

    /**
     * SOURCE retention means the compiler discards this annotation, so it cannot be read at run
     * time, and since it lists no values it does not limit which strings callers pass.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PoiSourceDef {

    }

}
