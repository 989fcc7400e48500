/*
 * Builds one map marker whose image comes from the xmap_around_marker layout, with an optional
 * caller-supplied drawable in its ImageView. Callers fill an Options object through its chained
 * setters, then call build() to wrap it in a creator. They then call createMarker(), which
 * inflates the layout, turns it into a bitmap, adds a marker to options.map and attaches a click
 * callback. That callback forwards each click to the Options' ClickListener if one is set when the
 * click arrives.
 */
package com.didi.sdk.foundation.map.xmaprouter.around;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.didi.map.outer.map.DMarker;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.hundredsixtysevenfmvxqo;
import com.didi.map.outer.model.hundredsixtysevenwhwmdqctt;
import com.didi.map.outer.model.hundredsixtysevenwrckiihpo;
import com.didi.sdk.foundation.map.R;
import com.didi.sdk.foundation.map.xmaprouter.util.BitmapUtil;

public class AroundMarkerCreator {

    /**
     * 生成Marker配置项.
     */
    public static class Options {

        /**
         * Context and map are required: createMarker returns null when either is missing, while
         * position is passed on without any check.
         */
        public Context context;
        public DidiMap map;
        /**
         * anchorX, anchorY and zIndex stay at 0 unless setAnchor or setZIndex is called, and they
         * reach the marker options unchanged.
         */
        public float anchorY;
        public Drawable icon;
        public float anchorX;
        public int zIndex;
        public AroundMarkerCreator.ClickListener clickListener;
        public LatLng position;

        /**
         * 设置上下文.
         *
         * @param context 上下文
         * @return 配置项
         */
        public AroundMarkerCreator.Options setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * 设置地图模型.
         *
         * @param map 地图模型
         * @return 配置项
         */
        public AroundMarkerCreator.Options setMap(DidiMap map) {
            this.map = map;
            return this;
        }

        /**
         * 设置Marker地图经纬度.
         *
         * @param position 经纬度
         * @return 配置项
         */
        public AroundMarkerCreator.Options setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        /**
         * 设置Marker层级.
         *
         * @param zIndex 层级
         * @return 配置项
         */
        public AroundMarkerCreator.Options setZIndex(int zIndex) {
            this.zIndex = zIndex;
            return this;
        }

        /**
         * 设置Marker锚点.<br/>
         *
         * @param anchorX 锚点X
         * @param anchorY 锚点Y
         * @return 配置项
         */
        public AroundMarkerCreator.Options setAnchor(float anchorX, float anchorY) {
            this.anchorX = anchorX;
            this.anchorY = anchorY;
            return this;
        }

        /**
         * 设置Marker的图标.
         *
         * @param icon 图标
         * @return 配置项
         */
        public AroundMarkerCreator.Options setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        /**
         * 设置Marker的点击监听器.
         *
         * @param listener 监听器
         * @return 配置项
         */
        public AroundMarkerCreator.Options setClickListener(AroundMarkerCreator.ClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        /**
         * 创建AroundMarkerCreator.
         *
         * @return AroundMarkerCreator
         */
        public AroundMarkerCreator build() {
            // The creator keeps this same Options instance, not a copy, so setters called after
            // build() still affect later createMarker calls and the click callback.
            return new AroundMarkerCreator(this);
        }
    }

    private final AroundMarkerCreator.Options options;


    /**
     * 构建Marker对象.
     *
     * @param options Marker配置项
     */
    public AroundMarkerCreator(AroundMarkerCreator.Options options) {
        this.options = options;
    }

    /**
     * 生成Marker.
     *
     * @return Marker
     */
    public hundredsixtysevenwrckiihpo createMarker() {
        if (options == null || options.context == null || options.map == null) {
            return null;
        }

        // Inflating with a null root leaves the view without a parent; when icon is null the
        // ImageView keeps whatever the layout gives it.
        View view = LayoutInflater.from(options.context).inflate(R.layout.xmap_around_marker, null);
        ImageView iv = (ImageView) view.findViewById(R.id.xMapAroundMarker);
        if (null != options.icon) {
            iv.setImageDrawable(options.icon);
        }
        // A null bitmap ends creation with null before anything is added to the map.
        Bitmap bitmap = BitmapUtil.createFromView(view);
        if (bitmap == null) {
            return null;
        } else {
            // The bitmap is wrapped by hundredsixtysevenfmvxqo.hundredsixtysevenwraauan; zIndex
            // and the anchor pair come from Options, while both boolean arguments are fixed.
            hundredsixtysevenwhwmdqctt markerOption =
                    new hundredsixtysevenwhwmdqctt(options.position)
                        .hundredsixtysevencktcbkpt(true)
                        .hundredsixtysevenwraauan(hundredsixtysevenfmvxqo.hundredsixtysevenwraauan(bitmap))
                        .hundredsixtysevenwgliqqcmu(options.zIndex)
                        .hundredsixtysevenrcktjsy(false)
                        .hundredsixtysevenwraauan(options.anchorX, options.anchorY);
            hundredsixtysevenwrckiihpo marker = options.map.hundredsixtysevenwraauan(markerOption);
            // The callback reads options.clickListener when a click arrives, not when the marker
            // is made, so a listener set later on the shared Options is still used. onMarkerClick
            // casts the DMarker and delegates, and both methods always return false.
            marker.hundredsixtysevenwraauan(new DidiMap.hundredsixtysevenuvtzv() {
                @Override
                public boolean onMarkerClick(DMarker marker) {
                    return hundredsixtysevenwraauan((hundredsixtysevenwrckiihpo) marker);
                }

                @Override
                public boolean hundredsixtysevenwraauan(hundredsixtysevenwrckiihpo marker) {
                    if (options.clickListener != null) {
                        options.clickListener.onClick(marker);
                    }
                    return false;
                }
            });
            marker.hideInfoWindow();
            return marker;
        }
    }

    /**
     * Called with the marker that the map passes to the click callback.
     */
    public interface ClickListener {
        void onClick(hundredsixtysevenwrckiihpo marker);
    }
}
