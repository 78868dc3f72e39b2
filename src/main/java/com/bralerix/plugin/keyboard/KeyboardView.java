/*
 * Paints a static keyboard mock-up: three rows of 10, 9 and 7 rounded keys, each filled
 * translucent white and outlined dark grey. Every key is a tenth of the view's width, so shorter
 * rows sit centred, and the rows split the height equally.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Draws a plain keyboard: rows of rounded key rectangles filling the view. */
public class KeyboardView extends View {

    /**
     * Key counts per row. The first entry sets the key width, so a later row longer than it would
     * start left of the view's edge.
     */
    private static final int[] ROW_KEYS = {10, 9, 7};

    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        keyPaint.setColor(Color.WHITE);
        keyPaint.setAlpha(200);
        borderPaint.setColor(Color.DKGRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border is one density-independent pixel wide.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Before layout the size is zero, so nothing is drawn.
        if (width <= 0 || height <= 0) {
            return;
        }
        float gap = 4 * getResources().getDisplayMetrics().density;
        float keyWidth = width / ROW_KEYS[0];
        float rowHeight = height / ROW_KEYS.length;
        float radius = gap;
        for (int row = 0; row < ROW_KEYS.length; row++) {
            int keys = ROW_KEYS[row];
            // Example: a width of 1000 gives a keyWidth of 100, so the 7-key row starts at (1000 -
            // 700) / 2 = 150.
            float left = (width - keys * keyWidth) / 2f;
            float top = row * rowHeight;
            for (int k = 0; k < keys; k++) {
                float x = left + k * keyWidth;
                // Insetting by half the gap on each side leaves one full gap between neighbouring
                // keys and rows.
                rect.set(x + gap / 2, top + gap / 2, x + keyWidth - gap / 2, top + rowHeight - gap / 2);
                canvas.drawRoundRect(rect, radius, radius, keyPaint);
                canvas.drawRoundRect(rect, radius, radius, borderPaint);
            }
        }
    }
}
