// Stand-in for the support library GridLayoutManager, written for this project (not the real
// library). It only holds the span count and span size lookup that RecyclerView lays out by.
package android.support.v7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ikeyboard.theme.couple.kiss.R;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private int spanCount = 1;
    private SpanSizeLookup spanSizeLookup = new DefaultSpanSizeLookup();

    public GridLayoutManager(Context context, int spanCount) {
        setSpanCount(spanCount);
    }

    // Used when inflated from app:layoutManager; reads app:spanCount (default 1).
    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        // Only spanCount is read; the support class also reads orientation and reverseLayout.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerView,
                defStyleAttr, defStyleRes);
        setSpanCount(a.getInt(R.styleable.RecyclerView_spanCount, 1));
        a.recycle();
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1, got " + spanCount);
        }
        this.spanCount = spanCount;
        relayout();
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    // null restores the default lookup (every item takes one span).
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup != null ? spanSizeLookup : new DefaultSpanSizeLookup();
        relayout();
    }

    @Override
    int spanCountForLayout() {
        return spanCount;
    }

    @Override
    int spanSizeForLayout(int position) {
        return spanSizeLookup.getSpanSize(position);
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    private static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
