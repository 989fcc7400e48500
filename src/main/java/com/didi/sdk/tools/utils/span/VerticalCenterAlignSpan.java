package com.didi.sdk.tools.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/** Draws its text at a given size (px), centred vertically on the line. */
public class VerticalCenterAlignSpan extends ReplacementSpan {

    private final float fontSizePx;

    public VerticalCenterAlignSpan(float fontSizePx) {
        this.fontSizePx = fontSizePx;
    }

    private TextPaint sized(Paint paint) {
        // A copy, so the caller's paint keeps its own size.
        TextPaint sizedPaint = new TextPaint(paint);
        sizedPaint.setTextSize(fontSizePx);
        return sizedPaint;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the line keeps the height of the surrounding text; a larger
        // size can spill past it.
        return (int) sized(paint).measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        TextPaint sizedPaint = sized(paint);
        Paint.FontMetricsInt fm = sizedPaint.getFontMetricsInt();
        // Baseline that puts the text's middle on the middle of the line.
        float baseline = (top + bottom) / 2f - (fm.descent + fm.ascent) / 2f;
        canvas.drawText(text, start, end, x, baseline, sizedPaint);
    }
}
