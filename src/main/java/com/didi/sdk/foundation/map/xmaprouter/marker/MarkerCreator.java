/*
 * Turns a caller-supplied View into a map marker on options.map, in either a normal or a selected
 * variant. Options is filled by chained setters and wrapped by build(). createMarker and
 * createSelectedMarker each turn the view into a bitmap and record the variant in the shared
 * options.selected flag. Both then hand off to addMarker, which builds the marker options, adds
 * the marker and attaches a click callback. Clicks reach options.clickListener only while
 * options.selected is false at the moment of the click.
 */
package com.didi.sdk.foundation.map.xmaprouter.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.didi.map.outer.map.DMarker;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.hundredsixtysevenfmvxqo;
import com.didi.map.outer.model.hundredsixtysevenwhwmdqctt;
import com.didi.map.outer.model.hundredsixtysevenwrckiihpo;
import com.didi.sdk.foundation.map.xmaprouter.util.BitmapUtil;

public class MarkerCreator {

    /**
     * 生成Marker配置项.
     */
    public static class Options {

        /**
         * anchorType and visible default to 0 and false; unless setVisible(true) is called, false
         * is what the marker options receive.
         */
        public int anchorType;
        public Context context;
        public DidiMap map;
        public DidiMap.hundredsixtysevenuvtzv clickListener;
        /**
         * Every createMarker call writes false here and every createSelectedMarker call writes
         * true, and each marker's click callback reads it. Because it lives on Options, all
         * markers from this creator share it, as does any other holder of the same Options.
         */
        public boolean selected;
        public boolean visible;
        public LatLng position;

        /**
         * 设置上下文.
         *
         * @param context 上下文
         * @return Options
         */
        public Options setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * 设置地图模型.
         *
         * @param map 地图模型
         * @return Options
         */
        public Options setMap(DidiMap map) {
            this.map = map;
            return this;
        }

        /**
         * 设置Marker地图经纬度.
         *
         * @param position 经纬度
         * @return Options
         */
        public Options setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        /**
         * 设置是否生成准备显示的Marker.
         *
         * @param visible 可见性
         * @return Options
         */
        public Options setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /**
         * 设置Marker锚点.
         *
         * @param anchor 锚点
         * @return Options
         */
        public Options setAnchorType(int anchor) {
            this.anchorType = anchor;
            return this;
        }

        /**
         * 设置Marker的点击监听器.
         *
         * @param listener 监听器
         * @return Options
         */
        public Options setClickListener(DidiMap.hundredsixtysevenuvtzv listener) {
            this.clickListener = listener;
            return this;
        }

        /**
         * 创建MarkerCreator.
         *
         * @return MarkerCreator
         */
        public MarkerCreator build() {
            return new MarkerCreator(this);
        }
    }

    private final Options options;


    /**
     * 构建Marker对象.
     *
     * @param options Marker配置项
     */
    public MarkerCreator(Options options) {
        this.options = options;
    }

    /**
     * 生成Marker.
     *
     * @param view Marker所使用的View对象
     * @return Marker
     */
    public hundredsixtysevenwrckiihpo createMarker(View view) {
        // Context is not required here, since the caller supplies the view ready-made.
        if (options == null || options.map == null) {
            return null;
        }

        if (view == null) {
            return null;
        }

        Bitmap bitmap = BitmapUtil.createFromView(view);
        options.selected = false;
        return addMarker(bitmap);
    }

    /**
     * 生成选中的Marker.
     *
     * @param view Marker所使用的View对象
     * @return Marker
     */
    public hundredsixtysevenwrckiihpo createSelectedMarker(View view) {
        if (options == null || options.map == null) {
            return null;
        }

        if (view == null) {
            return null;
        }

        Bitmap bitmap = BitmapUtil.createFromView(view);
        // Since clicks check this flag at click time, markers made earlier by createMarker also
        // stop forwarding clicks after this call, until createMarker runs again.
        options.selected = true;
        return addMarker(bitmap);
    }

    /**
     * Re-checks options and map so it holds up on its own even though both callers already
     * checked; returns the marker added to options.map.
     */
    private hundredsixtysevenwrckiihpo addMarker(Bitmap bitmap) {
        if (options == null || options.map == null) {
            return null;
        }

        hundredsixtysevenwhwmdqctt markerOption;
        markerOption = new hundredsixtysevenwhwmdqctt(options.position)
                .hundredsixtysevencktcbkpt(options.visible)
                .hundredsixtysevenwraauan(hundredsixtysevenfmvxqo.hundredsixtysevenwraauan(bitmap))
                .hundredsixtysevenwgliqqcmu(options.anchorType)
                .hundredsixtysevenrcktjsy(false);
        // This two-float call gets the anchor pair in AroundMarkerCreator; here it is fixed at
        // 0.5f, 0.5f for every marker from this creator.
        markerOption.hundredsixtysevenwraauan(0.5f, 0.5f);
        hundredsixtysevenwrckiihpo marker = options.map.hundredsixtysevenwraauan(markerOption);
        marker.hundredsixtysevenwraauan(new DidiMap.hundredsixtysevenuvtzv() {
            @Override
            public boolean onMarkerClick(DMarker marker) {
                return hundredsixtysevenwraauan((hundredsixtysevenwrckiihpo) marker);
            }

            @Override
            public boolean hundredsixtysevenwraauan(hundredsixtysevenwrckiihpo marker) {
                // A marker is never forwarded while the flag is true; both callbacks return false
                // whether or not the listener runs.
                if (!options.selected && options.clickListener != null) {
                    options.clickListener.hundredsixtysevenwraauan(marker);
                }
                return false;
            }
        });
        marker.hideInfoWindow();
        return marker;
    }
}
