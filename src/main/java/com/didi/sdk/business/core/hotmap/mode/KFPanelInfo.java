/*
 * Defines the six row types of the hot-map panel and an immutable row that pairs one type with an
 * untyped data object. The recommend adapter fills its list with these rows.
 */
package com.didi.sdk.business.core.hotmap.mode;

/** The rows of the hot-map panel: each is a view type and the data its view holder binds. */
public class KFPanelInfo {
    public static final int TYPE_TOP_CARD = 0;
    public static final int TYPE_BROADCAST = 1;
    public static final int TYPE_REWARD_TITLE = 2;
    public static final int TYPE_REWARD_CARD = 3;
    public static final int TYPE_RECOMMEND_TITLE = 4;
    public static final int TYPE_RECOMMEND_CARD = 5;

    /**
     * A row gives its view type and its data. data() is a shorter alias for getData().
     */
    public interface IMultiItemType {
        int getItemType();

        Object getData();

        default Object data() {
            return getData();
        }
    }

    public static final class Item implements IMultiItemType {
        private final int itemType;
        private final Object data;

        /**
         * Data is kept as given, null included, and neither field changes after construction.
         */
        public Item(int itemType, Object data) {
            this.itemType = itemType;
            this.data = data;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        @Override
        public Object getData() {
            return data;
        }
    }
}
