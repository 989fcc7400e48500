/*
 * A tag flow layout that sets its own adapter at construction. The adapter creates a TagView for
 * each tag and binds the tag to it.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.tools.widgets.tag.ITag
import com.didi.sdk.tools.widgets.tag.TagFlowLayout

class CustomTagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TagFlowLayout(context, attrs, defStyleAttr) {


    init {
        adapter = object : TagFlowLayout.ITagAdapter {
            override fun onBind(itemView: View, tag: ITag) {
                (itemView as? TagView)?.bindTag(tag)
            }

            override fun onCreateView(parent: ViewGroup): View {
                return TagView(parent.context)
            }

        }
    }

    /**
     * Returns this layout instead of searching further, so keyboard cluster navigation from here
     * always lands back on this layout.
     */
    override fun keyboardNavigationClusterSearch(currentCluster: View?, direction: Int): View {
        return this
    }
}
