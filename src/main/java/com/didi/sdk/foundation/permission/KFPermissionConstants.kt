/*
 * Supplies the user-facing permission-prompt texts for camera, microphone, storage, location
 * permission and the location toggle, each read from the app's string resources. Every property is
 * a getter on the companion object that calls getString on a shared Resources instance at the
 * moment it is read. That Resources instance is created lazily from the app context provided by
 * ContextProviderService, so no text can be read before that service can return a context.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.ContextProviderService

class KFPermissionConstants {
    /**
     * Kotlin callers read KFPermissionConstants.cameraWindowTitle, and Java callers call
     * KFPermissionConstants.getCameraWindowTitle(); both go through the same getter.
     */
    companion object {
        //相机权限
        @JvmStatic
        val cameraWindowTitle: String
            get() {
                // Resolved on every read rather than stored, so each access makes a fresh
                // getString call on the shared Resources.
                return res.getString(R.string.kf_camera_permission_tips_window_title)
            }
        @JvmStatic
        val cameraWindowContent: String
            get() {
                // Pairs with cameraWindowTitle; the title and content of each window, dialog or
                // card are separate reads, so callers fetch both.
                return res.getString(R.string.kf_camera_permission_tips_window_content)
            }
        @JvmStatic
        val cameraDialogTitle: String
            get() {
                return res.getString(R.string.kf_camera_permission_tips_dialog_title)
            }
        @JvmStatic
        val cameraDialogContent: String
            get() {
                return res.getString(R.string.kf_camera_permission_tips_dialog_content)
            }


        //麦克风权限
        @JvmStatic
        val micWindowTitle: String
            get() {
                // Microphone texts follow the camera layout of window and dialog strings, but the
                // dialog body comes in three variants.
                return res.getString(R.string.kf_mic_permission_tips_window_title)
            }
        @JvmStatic
        val micWindowContent: String
            get() {
                return res.getString(R.string.kf_mic_permission_tips_window_content)
            }
        @JvmStatic
        val micDialogTitle: String
            get() {
                return res.getString(R.string.kf_mic_permission_tips_dialog_title)
            }
        /**
         * This and the next two getters are separate dialog bodies for microphone prompts; nothing
         * here chooses between them, so the caller must pick the one that matches its case.
         */
        @JvmStatic
        val micDialogContentForStartOff: String
            get() {
                return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)
            }
        @JvmStatic
        val micDialogContentForAutoEndOff: String
            get() {
                return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)
            }
        @JvmStatic
        val micDialogContentForTrip: String
            get() {
                // The property name ends in Trip while the resource name ends in trip_check, so a
                // search by one name will not find the other.
                return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)
            }

        //SD卡读写权限
        @JvmStatic
        val storageWindowTitle: String
            get() {
                // The storage getters are named storage*, while their resources use the sdcard
                // prefix.
                return res.getString(R.string.kf_sdcard_permission_tips_window_title)
            }
        @JvmStatic
        val storageWindowContent: String
            get() {
                return res.getString(R.string.kf_sdcard_permission_tips_window_content)
            }
        @JvmStatic
        val storageDialogTitle: String
            get() {
                return res.getString(R.string.kf_sdcard_permission_tips_dialog_title)
            }
        @JvmStatic
        val storageDialogContent: String
            get() {
                return res.getString(R.string.kf_sdcard_permission_tips_dialog_content)
            }



        //定位权限-弹窗
        @JvmStatic
        val locationWindowTitle: String
            get() {
                // The location permission has only window texts; its card and dialog texts are in
                // the groups below.
                return res.getString(R.string.kf_loc_permission_tips_window_title)
            }

        @JvmStatic
        val locationWindowContent: String
            get() {
                return res.getString(R.string.kf_loc_permission_tips_window_content)
            }


        //定位权限
        @JvmStatic
        val foregroundLocationCardTitle: String
            get() {
                // The foreground location permission has card texts only, while the background
                // location permission below has both card and dialog texts.
                return res.getString(R.string.kf_loc_foreground_permission_tips_card_title)
            }
        @JvmStatic
        val foregroundLocationCardContent: String
            get() {
                return res.getString(R.string.kf_loc_foreground_permission_tips_card_content)
            }
        @JvmStatic
        val backgroundLocationCardTitle: String
            get() {
                return res.getString(R.string.kf_loc_background_permission_tips_card_title)
            }
        @JvmStatic
        val backgroundLocationCardContent: String
            get() {
                return res.getString(R.string.kf_loc_background_permission_tips_card_content)
            }
        @JvmStatic
        val backgroundLocationDialogTitle: String
            get() {
                return res.getString(R.string.kf_loc_background_permission_tips_dialog_title)
            }
        @JvmStatic
        val backgroundLocationDialogContent: String
            get() {
                return res.getString(R.string.kf_loc_background_permission_tips_dialog_content)
            }

        //定位开关
        @JvmStatic
        val locationToggleOffCardTitle: String
            get() {
                // Location toggle texts cover three states (off, GPS only, network only), each
                // with a card title, card content, dialog title and dialog content.
                return res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)
            }
        @JvmStatic
        val locationToggleOffCardContent: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)
            }
        @JvmStatic
        val locationToggleOffDialogTitle: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)
            }
        @JvmStatic
        val locationToggleOffDialogContent: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)
            }
        /**
         * In the resource names, the GPS-only and network-only states carry an extra "mode" part
         * that the off state does not have.
         */
        @JvmStatic
        val locationToggleGpsOnlyCardTitle: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)
            }
        @JvmStatic
        val locationToggleGpsOnlyCardContent: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)
            }
        @JvmStatic
        val locationToggleGpsOnlyDialogTitle: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)
            }
        @JvmStatic
        val locationToggleGpsOnlyDialogContent: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)
            }
        @JvmStatic
        val locationToggleNetOnlyCardTitle: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)
            }
        @JvmStatic
        val locationToggleNetOnlyCardContent: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)
            }
        @JvmStatic
        val locationToggleNetOnlyDialogTitle: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)
            }
        @JvmStatic
        val locationToggleNetOnlyDialogContent: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)
            }

        /**
         * Created on the first read of any getter above and then shared by all of them; Kotlin's
         * default lazy is synchronized, so concurrent first reads create it only once.
         */
        private val res: Resources by lazy {
            // If this call throws, lazy keeps no value and tries again on the next read, so an
            // early read fails at that getter instead of caching a broken state.
            ContextProviderService.getInstance().appContext.resources
        }


    }
}
