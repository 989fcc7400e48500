/*
 * Gson-mapped response for one assistant action. It carries the session, the action name, text to
 * speak for the success, fail and skip outcomes, and a keep-listen flag and tip. action_property
 * is a raw JSON string, and each getter reparses it into a different bean to pull out one string.
 * So one response can hold the property for any of those kinds of action. The caller must pick the
 * getter that matches the action. Every getter returns null when the string is empty, when parsing
 * throws, or when the bean is null. So null does not tell the caller which of these happened.
 */
package com.didi.map.sdk.assistant.net.action;

import android.text.TextUtils;

import com.didi.map.sdk.assistant.action.JsonUtil;
import com.didi.map.sdk.assistant.action.bean.BrightAction;
import com.didi.map.sdk.assistant.action.bean.ChatPurpose;
import com.didi.map.sdk.assistant.action.bean.MapScale;
import com.didi.map.sdk.assistant.action.bean.NavBroadcastChangeAction;
import com.didi.map.sdk.assistant.action.bean.VolumeAction;
import com.didi.map.sdk.assistant.log.AssistantLog;
import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.google.gson.annotations.SerializedName;
import com.sdk.poibase.model.HttpResultBase;

public class ActionResult extends HttpResultBase {

    public static final int TYPE_DEFAULT = 1;

    @SerializedName("session_id")
    public String sessionId;
    @SerializedName("action")
    public String action;
    @SerializedName(value = "action_property")
    public String action_Property;
    @SerializedName(value = "action_succ_tts")
    public String actionSuccTts;
    @SerializedName(value = "action_fail_tts")
    public String actionFailTts;
    @SerializedName(value = "action_skip_tts")
    public String actionSkipTts;
    /**
     * A plain int, so it stays 0 when keep_listen is absent from the JSON.
     */
    @SerializedName(value = "keep_listen")
    public int keep_listen;
    @SerializedName(value = "session_info")
    public String session_info;
    @SerializedName(value = "keep_listen_tip")
    public String keepListenTip;

    public ActionExecResult executResult;


    /**
     * For example, action_property "" returns null without parsing. Malformed JSON is logged and
     * also returns null. Valid JSON without the chat-purpose key returns whatever the bean field
     * holds, usually null.
     */
    public String getChatPurpose() {

        if (TextUtils.isEmpty(action_Property)) {
            return null;
        }
        // The catch covers any exception from JsonUtil, so a bad payload never reaches the caller.
        try {
            ChatPurpose property = JsonUtil.fromJson(action_Property, ChatPurpose.class);
            if (property != null) return property.chatPurpose;
        } catch (Exception e) {
            AssistantLog.getInstance().log("ActionResult", "error parse ChatPurpose");
        }
        return null;
    }

    /**
     * Same pattern as getChatPurpose, but read through VolumeAction. Nothing is cached, so each
     * call parses the whole string again.
     */
    public String getVolumeAction() {
        if (TextUtils.isEmpty(action_Property)) {
            return null;
        }
        try {
            VolumeAction property = JsonUtil.fromJson(action_Property, VolumeAction.class);
            if (property != null) {
                return property.volumeAction;
            }
        } catch (Exception e) {
            AssistantLog.getInstance().log("ActionResult", "error parse VolumeAction");
        }
        return null;
    }

    /**
     * Same empty, parse and failure handling as the other getters, here through MapScale.
     */
    public String getMapScale() {
        if (TextUtils.isEmpty(action_Property)) {
            return null;
        }
        try {
            MapScale property = JsonUtil.fromJson(action_Property, MapScale.class);
            if (property != null) {
                return property.mapScale;
            }
        } catch (Exception e) {
            AssistantLog.getInstance().log("ActionResult", "error parse MapScale");
        }
        return null;
    }

    /**
     * Same empty, parse and failure handling as the other getters, here through BrightAction.
     */
    public String getBrightAction() {
        if (TextUtils.isEmpty(action_Property)) {
            return null;
        }
        try {
            BrightAction property = JsonUtil.fromJson(action_Property, BrightAction.class);
            if (property != null) {
                return property.brightAction;
            }
        } catch (Exception e) {
            AssistantLog.getInstance().log("ActionResult", "error parse BrightAction");
        }
        return null;
    }

    /**
     * Same pattern again, through NavBroadcastChangeAction. The log text spells the name
     * differently from the class, so search logs for that text.
     */
    public String getNavBroadcastAction() {
        if (TextUtils.isEmpty(action_Property)) {
            return null;
        }
        try {
            NavBroadcastChangeAction property = JsonUtil.fromJson(action_Property, NavBroadcastChangeAction.class);
            if (property != null) {
                return property.navBroadcastAction;
            }
        } catch (Exception e) {
            AssistantLog.getInstance().log("ActionResult", "error parse NaviBroadcastChangeAction");
        }
        return null;
    }


    @Override
    public String toString() {
        // Quotes the string fields, so a null prints as 'null'. executResult appears through its
        // own toString.
        return "ActionResult{" +
                "sessionId='" + sessionId + '\'' +
                ", action='" + action + '\'' +
                ", action_Property='" + action_Property + '\'' +
                ", actionSuccTts='" + actionSuccTts + '\'' +
                ", actionFailTts='" + actionFailTts + '\'' +
                ", actionSkipTts='" + actionSkipTts + '\'' +
                ", keep_listen=" + keep_listen +
                ", session_info='" + session_info + '\'' +
                ", keepListenTip='" + keepListenTip + '\'' +
                ", executResult=" + executResult +
                '}';
    }
}
