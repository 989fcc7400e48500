/*
 * Builds a bottom-aligned dialog in code rather than from a layout. onCreateView stacks a title, a
 * message, a content container and a horizontal button row in a white, padded column.
 * onViewCreated then fills them from dialogInfo. refreshMsgView uses whether the title is shown to
 * set the message's top margin, and it reports whether the message itself shows. View references
 * exist only between onCreateView and onDestroyView, which is why both refresh methods return
 * early when their view is null. Subclasses hook in through onViewCreatedImpl, which is called
 * last.
 */
package com.didi.sdk.business.view.dialog.kf.bottom_style

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.StringUtils

/**
 * KF bottom-style dialog: title, message, a content container subclasses fill, and one button per
 * [DialogServiceProvider.DialogInfo.DialogButtonInfo]. A button click closes the dialog and, when
 * the button asks for it, sends its notice parameters to the dialog service's callback.
 */
open class KfDialogFragment(val dialogInfo: DialogServiceProvider.DialogInfo) : DialogFragment() {

    private var titleView: TextView? = null
    private var msgView: TextView? = null
    private var contentContainer: FrameLayout? = null
    private var buttonContainer: LinearLayout? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Setting gravity on the window places the whole dialog at the bottom of the screen. If
        // the window is null, the default placement stays.
        dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        // All sizes go through dp(), so 20 becomes 60 px at density 3.0.
        val pad = dp(20)
        root.setPadding(pad, pad, pad, pad)
        titleView = TextView(ctx).apply { textSize = 18f; setTextColor(Color.BLACK) }
        msgView = TextView(ctx).apply { textSize = 14f }
        contentContainer = FrameLayout(ctx)
        buttonContainer = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }
        root.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(msgView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(contentContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The button row gets a 16 dp gap from whatever is shown above it.
        root.addView(buttonContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(16) })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // titleShown feeds the message's top margin, so the title's visibility must be decided
        // before refreshMsgView runs.
        val titleShown = !StringUtils.isEmpty(dialogInfo.title)
        titleView?.text = dialogInfo.title
        titleView?.visibility = if (titleShown) View.VISIBLE else View.GONE
        val msgShown = refreshMsgView(dialogInfo.content, dialogInfo.highlight_color, Gravity.START, 0, titleShown)
        // A null button list is treated as empty, which hides the button row.
        refreshButtonViews(dialogInfo.button ?: emptyList(), titleShown, msgShown)
        // This is called after the built-in views are filled, so a subclass sees the final title
        // and message state.
        onViewCreatedImpl(view, savedInstanceState)
    }

    /** For subclasses: the view is made and filled. */
    open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Shows [content] with its {marked} parts in [highlightColor]; [contentMaxLineCount] 0 means no
     * limit. Returns whether a message is shown.
     */
    open fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        // Returns false when called before onCreateView or after onDestroyView, because the view
        // is then null.
        val v = msgView ?: return false
        if (StringUtils.isEmpty(content)) {
            v.visibility = View.GONE
            return false
        }
        // Each {text} that has no braces inside becomes a font tag in the highlight colour. For
        // example, with #FF0000, "Pay {10} now" becomes "Pay <font color="#FF0000">10</font> now".
        // Without a colour, the braces stay as typed. The whole content is then parsed as HTML
        // either way.
        val html = if (StringUtils.isEmpty(highlightColor)) content!!
        else content!!.replace(Regex("\\{([^{}]*)\\}"), "<font color=\"$highlightColor\">$1</font>")
        v.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        v.gravity = contentGravity
        // A count of zero or less leaves the view's current maxLines in place rather than
        // resetting it.
        if (contentMaxLineCount > 0) v.maxLines = contentMaxLineCount
        (v.layoutParams as? LinearLayout.LayoutParams)?.topMargin = if (titleViewShown) dp(8) else 0
        v.visibility = View.VISIBLE
        return true
    }

    /** Makes one button per entry, side by side; highlighted ones in the accent colour. */
    open fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        // Does nothing if the view is not there, either before or after the view's lifetime.
        val container = buttonContainer ?: return
        // Old buttons are removed first, so a second call replaces the buttons instead of adding
        // to them.
        container.removeAllViews()
        for (info in button) {
            val tv = TextView(container.context).apply {
                text = info.text
                gravity = Gravity.CENTER
                textSize = 16f
                setPadding(0, dp(12), 0, dp(12))
                setTextColor(if (info.is_highlight) Color.WHITE else Color.BLACK)
                // Highlighted buttons get white text on an orange fill; the others get black text
                // on light grey.
                setBackgroundColor(if (info.is_highlight) Color.parseColor("#FF7F41") else Color.parseColor("#F3F4F5"))
                setOnClickListener { onButtonClick(info) }
            }
            // A width of 0 with weight 1 splits the row evenly; for example, three buttons each
            // take a third of the width left after margins.
            container.addView(tv, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                // The apply block runs before addView, so childCount is the number of buttons
                // already added. The first button gets no start margin, and each later one gets 8
                // dp.
                marginStart = if (container.childCount > 0) dp(8) else 0
            })
        }
        container.visibility = if (button.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun onButtonClick(info: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        // When ClickUtils reports a fast click, the click is ignored completely: no dismiss and no
        // notice.
        if (ClickUtils.isFastClick()) return
        // dismissAllowingStateLoss closes the dialog even after the host's state is saved. The
        // notice is sent only after dismissing.
        dismissAllowingStateLoss()
        if (info.needNotice()) {
            // Null or empty notice parameters send nothing, and a null at any step of the
            // service's callback chain also stops the send.
            info.noticeParam?.takeIf { it.isNotEmpty() }?.let {
                DialogService.getInstance().getCallbackHolder()?.getCallback()?.sendNoticeParams(it)
            }
        }
    }

    fun getMsgView(): View? = msgView

    fun getContentContainer(): View? = contentContainer

    /**
     * Clearing the references drops the old view tree and turns the refresh methods into no-ops
     * until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        titleView = null
        msgView = null
        contentContainer = null
        buttonContainer = null
    }

    /**
     * The result is truncated toward zero; for example, 12 dp at density 1.5 gives 18 px, and 1 dp
     * at 0.75 gives 0.
     */
    private fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()
}
