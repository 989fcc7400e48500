/*
 * Binds PoiAddress rows into SearchItemViewHolder and checks the views it styles: name,
 * recommendation label, English text, row background, bottom margin and click handling. One test
 * binds two holders in turn and checks that the first label keeps its own background colour. The
 * other rebinds a single holder through Chinese, English, nameless and null rows, as a recycled
 * list row would be, and checks that nothing from an earlier row lingers.
 */
package com.sdk.address.address.confirm.search.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.address.R;
import com.sdk.address.address.confirm.destination.card.PoiAddress;
import com.sdk.address.widget.EnglishTextView;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SearchItemViewHolderTest {

    /**
     * Base and extend info are always present, so only the name, the tag and the selection flag
     * vary. A tagged address gets a tag with #FF7741 content and border colours on a white
     * background.
     */
    private static PoiAddress address(String name, boolean selected, boolean tagged) {
        PoiAddress address = new PoiAddress();
        address.poi = new RpcPoi();
        address.poi.base_info = new RpcPoiBaseInfo();
        address.poi.base_info.displayname = name;
        address.poi.extend_info = new RpcPoi.RpcPoiExtendInfo();
        if (tagged) {
            RpcPoi.RecTag tag = new RpcPoi.RecTag();
            tag.name = "Rec";
            tag.contentColor = "#FF7741";
            tag.borderColor = "#FF7741";
            tag.borderWidth = 1;
            tag.backgroundColor = "#FFFFFF";
            address.poi.extend_info.recTag = tag;
        }
        address.isSelected = selected;
        return address;
    }

    @Test
    public void twoRowsKeepTheirOwnLabelColours() {
        LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
        // Both holders inflate into the same parent; they are bound one after the other, and only
        // the first is read.
        SearchItemViewHolder a = new SearchItemViewHolder(parent);
        SearchItemViewHolder b = new SearchItemViewHolder(parent);
        PoiAddress red = address("A", false, true);
        // The two rows get distinct tag backgrounds, so the check on a catches any colour that
        // leaks in from b's bind.
        red.poi.extend_info.recTag.backgroundColor = "#FF0000";
        PoiAddress blue = address("B", false, true);
        blue.poi.extend_info.recTag.backgroundColor = "#0000FF";
        a.setItem(red, "zh-CN");
        b.setItem(blue, "zh-CN");
        TextView la = a.itemView.findViewById(R.id.search_item_label);
        // The expected value is #FF0000 at full alpha: a's label still shows red after b was bound
        // blue.
        assertEquals(0xFFFF0000, ((GradientDrawable) la.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void bindsChineseAndEnglishRowsOnOneRecycledHolder() {
        SearchItemViewHolder holder = new SearchItemViewHolder(new LinearLayout(RuntimeEnvironment.getApplication()));
        TextView name = holder.itemView.findViewById(R.id.search_item_name);
        TextView label = holder.itemView.findViewById(R.id.search_item_label);
        EnglishTextView en = holder.itemView.findViewById(R.id.en_tv);
        LinearLayout layout = holder.itemView.findViewById(R.id.search_item_layout);

        // A selected, tagged row in Chinese: the name view shows the name and the label shows the
        // tag.
        holder.setItem(address("T3", true, true), "zh-CN");
        // Runs anything the holder posted to the main looper before the views are read.
        ShadowLooper.idleMainLooper();
        assertEquals("T3", name.getText().toString());
        // A selected row's name is expected in 0xFFFF7741, the same value as the tag's content
        // colour.
        assertEquals(0xFFFF7741, name.getCurrentTextColor());
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("Rec", label.getText().toString());
        assertEquals(0xFFFF7741, label.getCurrentTextColor());
        // The English view is hidden for zh-CN.
        assertEquals(View.GONE, en.getVisibility());
        assertEquals(0xFFFFF4EF, ((GradientDrawable) layout.getBackground()).getColor().getDefaultColor());

        holder.setMarginBottom(8f);
        // The 8f argument lands as an 8-pixel bottom margin on the layout's LinearLayout params.
        assertEquals(8, ((LinearLayout.LayoutParams) layout.getLayoutParams()).bottomMargin);
        // A one-element array lets the lambda set a flag, since Java lambdas can only capture
        // effectively final locals.
        boolean[] clicked = {false};
        holder.setOnItemClickListener(v -> clicked[0] = true);
        layout.performClick();
        assertTrue(clicked[0]);

        // The same holder is rebound in en-US. The name and label views are hidden, and the
        // English view shows name and tag text joined with no separator, so 'T3' and 'Rec' give
        // 'T3Rec'.
        holder.setItem(address("T3", true, true), "en-US");
        assertEquals(View.VISIBLE, en.getVisibility());
        assertEquals("T3Rec", en.getText().toString());
        // The English text takes the same 0xFFFF7741 colour.
        assertEquals(0xFFFF7741, en.getCurrentTextColor());
        assertEquals(View.GONE, name.getVisibility());
        assertEquals(View.GONE, label.getVisibility());

        // Reused for a Chinese row without a name: the name view comes back, the old name does not.
        holder.setItem(address(null, false, false), "zh-CN");
        assertEquals(View.VISIBLE, name.getVisibility());
        // A null name shows as empty text, not as the previous row's T3.
        assertEquals("", name.getText().toString());
        assertEquals(View.GONE, label.getVisibility());
        // An unselected, untagged row has an opaque white background fill.
        assertEquals(0xFFFFFFFF, ((GradientDrawable) layout.getBackground()).getColor().getDefaultColor());

        // A null address in en-US hides the English view and does not throw.
        holder.setItem(null, "en-US");
        assertEquals(View.GONE, en.getVisibility());
    }
}
