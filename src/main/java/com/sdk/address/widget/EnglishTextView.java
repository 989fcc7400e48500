/*
 * The setters only store fields, so nothing on screen changes until applyStyle runs. applyStyle
 * renders one spannable text: the content, then the tag drawn by a ReplacementSpan, which paints a
 * rounded background behind the tag text. The tag's colours arrive as strings and are parsed by
 * TagStyleUtils or tagColor. When a string is empty or invalid, those parsers leave the fill or
 * stroke unset or fall back to the content colour.
 */
package com.sdk.address.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.sdk.address.util.DensityUtils;
import com.sdk.address.util.TagStyleUtils;

/**
 * Text view for English addresses: the content followed, on the same line flow, by an optional
 * bordered tag. The setters only collect the style; applyStyle renders it.
 */
public class EnglishTextView extends TextView {

    private int contentTextSize;
    /**
     * Used for the content and also as the tag's text colour when tagTextColor cannot be parsed.
     */
    private int contentTextColor = Color.BLACK;
    private CharSequence content = "";
    private boolean showTag;
    private String tagContent;
    private int tagTextSize;
    private String tagTextColor;
    private String tagStrokeColor;
    private int tagStrokeWidth;
    private String tagBgColor;

    public EnglishTextView(Context context) {
        this(context, null);
    }

    public EnglishTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both sizes default to the current text size in pixels, so applyStyle keeps that size
        // unless a size setter is called.
        contentTextSize = (int) getTextSize();
        tagTextSize = contentTextSize;
    }

    public void setContentTextSize(int px) {
        contentTextSize = px;
    }

    public void setContentTextColor(int color) {
        contentTextColor = color;
    }

    public void setContent(SpannableString content) {
        // A null content becomes empty text, so applyStyle can always build its text from it.
        this.content = content == null ? "" : content;
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }

    public void setTagTextSize(int px) {
        tagTextSize = px;
    }

    public void setTagTextColor(String color) {
        tagTextColor = color;
    }

    public void setTagStrokeColor(String color) {
        tagStrokeColor = color;
    }

    public void setTagStrokeWidth(int width) {
        tagStrokeWidth = width;
    }

    public void setTagBgColor(String color) {
        tagBgColor = color;
    }

    /**
     * Renders the content and, when on and not empty, the tag.
     */
    public void applyStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        setTextColor(contentTextColor);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        if (showTag && !TextUtils.isEmpty(tagContent)) {
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(DensityUtils.dp2px(getContext(), 2f));
            TagStyleUtils.setBgColor(bg, tagBgColor);
            TagStyleUtils.setStroke(bg, tagStrokeWidth, tagStrokeColor);
            // The span covers only the appended tag. For example, content "Main St" (7 chars)
            // followed by tag "Home" gives a span from 7 to 11.
            int start = builder.length();
            builder.append(tagContent);
            // The gap before the tag is 4 dp, and the padding on each side of the tag text is 3
            // dp.
            builder.setSpan(new TagSpan(bg, tagTextSize, tagColor(),
                            DensityUtils.dp2px(getContext(), 4f), DensityUtils.dp2px(getContext(), 3f)),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    /**
     * The tag's text colour, or the content colour when it is empty or invalid.
     */
    private int tagColor() {
        if (!TextUtils.isEmpty(tagTextColor)) {
            try {
                return Color.parseColor(tagTextColor.trim());
            } catch (IllegalArgumentException ignored) {
            }
        }
        return contentTextColor;
    }

    /**
     * Draws the tag text inside its background, a gap after the content.
     */
    private static class TagSpan extends ReplacementSpan {
        private final GradientDrawable bg;
        private final int textSize;
        private final int textColor;
        private final int gap;
        private final int padding;

        TagSpan(GradientDrawable bg, int textSize, int textColor, int gap, int padding) {
            this.bg = bg;
            this.textSize = textSize;
            this.textColor = textColor;
            this.gap = gap;
            this.padding = padding;
        }

        /**
         * Copies the line's paint so that changing the size and colour does not affect the content
         * text drawn with the same paint.
         */
        private Paint tagPaint(Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(textSize);
            p.setColor(textColor);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Width is the gap, plus padding on both sides, plus the tag text width. For example,
            // gap 8, padding 6 and text 40 px give 60 px.
            return (int) (gap + 2 * padding + tagPaint(paint).measureText(text, start, end));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            Paint p = tagPaint(paint);
            float width = p.measureText(text, start, end);
            Paint.FontMetrics fm = p.getFontMetrics();
            // The background is centred vertically on the line and is as tall as the tag font's
            // ascent-to-descent height.
            float centerY = (top + bottom) / 2f;
            float half = (fm.descent - fm.ascent) / 2f;
            // The left edge starts one gap to the right of x, filling the space that getSize
            // reserved.
            int left = (int) (x + gap);
            bg.setBounds(left, (int) (centerY - half), (int) (left + width + 2 * padding), (int) (centerY + half));
            bg.draw(canvas);
            // The baseline centres the text's ascent-descent box on centerY; ascent is negative.
            // For example, ascent -30 and descent 8 put the baseline at centerY + 11.
            canvas.drawText(text, start, end, left + padding, centerY - (fm.ascent + fm.descent) / 2f, p);
        }
    }
}
