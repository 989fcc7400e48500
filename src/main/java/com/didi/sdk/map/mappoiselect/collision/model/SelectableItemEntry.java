/*
 * Wraps a SelectableItem so it can be tested for overlap with other entries, treating each item as
 * a box of its width and height placed by its x and y. Entries order by x alone through compareTo.
 * The public next link and marked flag are left for callers to chain and flag entries. Three
 * overlap tests are offered: a plain one, one that also tries a left-shifted position, and one
 * with a margin.
 */
package com.didi.sdk.map.mappoiselect.collision.model;

public class SelectableItemEntry implements Comparable {
    private SelectableItem item = null;

    public SelectableItemEntry next = null;

    public boolean marked = false;

    @Override
    public int compareTo(Object o) {
        // Casts without a type check, so a non-entry argument throws ClassCastException; entries
        // with equal x compare as 0 whatever their y.
        return this.compareByX((SelectableItemEntry) o);
    }

    public SelectableItemEntry(SelectableItem item) {
        this.item = item;
    }

    public SelectableItem getItem() {
        return item;
    }

    public boolean intersectsOrNear(SelectableItemEntry other) {
        boolean ret = false;
        SelectableItem o = other.getItem();
        double ax = xOf(item);
        double ay = yOf(item);
        double bx = xOf(o);
        double by = yOf(o);

        //判断两点距离
        double dx = Math.abs(ax - bx) - (o.getWidth() + item.getWidth()) / 2.0F;
        double dy = Math.abs(ay - by) - (o.getHeight() + item.getHeight()) / 2.0F;

        if (dx < 0 && dy < 0) {
            ret = true;
        } else if (Math.abs(ax - (bx - item.getWidth())) - (o.getWidth() + item.getWidth()) / 2.0F < 0 && dy < 0) {
            // also counts as overlapping when the other item, shifted left by this item's width, would overlap
            ret = true;
        }
        return ret;
    }

    public boolean intersects(SelectableItemEntry selectableItemEntry) {
        SelectableItem other = selectableItemEntry.getItem();
        double ax = xOf(item);
        double ay = yOf(item);
        double bx = xOf(other);
        double by = yOf(other);
        // Strict less-than, so boxes whose edges just touch (gap exactly 0) do not count as
        // intersecting.
        double tempx = Math.abs(ax - bx) - (other.getWidth() + item.getWidth()) / 2.0F;
        double tempy = Math.abs(ay - by) - (other.getHeight() + item.getHeight()) / 2.0F;
        boolean ret = false;
        if (tempx < 0 && tempy < 0) {
            ret = true;
        }
        return ret;
    }

    private double xOf(SelectableItem item) {
        return item.getX();
    }

    private double yOf(SelectableItem item) {
        return item.getY();
    }

    public int compareByX(SelectableItemEntry o) {
        SelectableItem other = o.getItem();
        double ax = xOf(item);
        double bx = xOf(other);
        if (ax < bx) {
            return -1;
        } else if (ax > bx) {
            return 1;
        }
        return 0;

    }

    public boolean intersectsWithMargin(SelectableItemEntry o, double mulValue) {
        SelectableItem other = o.getItem();
        double ax = xOf(item);
        double ay = yOf(item);
        double aw = item.getWidth();
        double ah = item.getHeight();
        double bx = xOf(other);
        double by = yOf(other);
        double bw = other.getWidth();
        double bh = other.getHeight();

        double as = mulValue * 2;
        // Subtracts the full width of whichever item has the smaller x (b's when x is equal), not
        // half-widths. Example: ax 0, aw 4, bx 5, mulValue 0.5 gives 5 - 4 - 1 = 0, so no hit.
        double cx = ax < bx ? Math.abs(ax - bx) - aw - as : Math.abs(ax - bx) - bw - as;
        double cy = Math.abs(ay - by) - (ah + bh) / 2 - as;
        return cx < 0 && cy < 0;
    }


}
