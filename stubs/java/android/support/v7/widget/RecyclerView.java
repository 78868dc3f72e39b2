// Stand-in for the support library RecyclerView, written for this project (not the real
// library). It creates and binds one holder per item (no recycling, no scrolling) and lays the
// item views out in rows: spanCount columns from a GridLayoutManager (one column otherwise),
// each item taking the lookup's span size; an item that does not fit in the row starts a new row.
package android.support.v7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.couple.kiss.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Here the LayoutManager only supplies span count and span sizes while RecyclerView measures and
 * places the children itself, whereas in the library the layout manager does the layout.
 */
public class RecyclerView extends ViewGroup {
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private int[] childLefts = new int[0];
    private int[] childTops = new int[0];

    public RecyclerView(Context context) {
        this(context, null);
    }

    // Reads app:layoutManager (a class name) and lets that class read app:spanCount.
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerView);
            String name = a.getString(R.styleable.RecyclerView_layoutManager);
            a.recycle();
            if (name != null && !name.trim().isEmpty()) {
                setLayoutManager(createLayoutManager(context, attrs, name.trim()));
            }
        }
    }

    private static LayoutManager createLayoutManager(Context context, AttributeSet attrs,
            String name) {
        if (name.startsWith(".")) {
            name = context.getPackageName() + name;
        } else if (!name.contains(".")) {
            name = RecyclerView.class.getPackage().getName() + "." + name;
        }
        try {
            Class<? extends LayoutManager> type = Class.forName(name, false,
                    RecyclerView.class.getClassLoader()).asSubclass(LayoutManager.class);
            try {
                return type.getConstructor(Context.class, AttributeSet.class, int.class, int.class)
                        .newInstance(context, attrs, 0, 0);
            } catch (NoSuchMethodException e) {
                return type.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Could not create layout manager " + name, e);
        }
    }

    // Raw types as in the real class, so Kotlin can read and assign any adapter.
    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(this);
        }
        Adapter<?> newAdapter = adapter;
        this.adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.observers.add(this);
        }
        rebuild();
    }

    @SuppressWarnings("rawtypes")
    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (this.layoutManager != null) {
            this.layoutManager.recyclerView = null;
        }
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    // Drops all item views, then creates and binds a holder for every position.
    void rebuild() {
        removeAllViews();
        if (adapter != null) {
            fill(adapter);
        }
        requestLayout();
    }

    private <VH extends ViewHolder> void fill(Adapter<VH> a) {
        int count = a.getItemCount();
        for (int i = 0; i < count; i++) {
            VH holder = a.onCreateViewHolder(this, a.getItemViewType(i));
            a.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getSuggestedMinimumWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int spans = layoutManager != null ? Math.max(1, layoutManager.spanCountForLayout()) : 1;
        // Columns get the integer quotient and the remainder is left unused, for example 100 px
        // over 3 spans gives 33 px each and 1 px spare; the library GridLayoutManager spreads the
        // remainder over the spans.
        int column = Math.max(0, width - getPaddingLeft() - getPaddingRight()) / spans;
        int count = getChildCount();
        if (childLefts.length < count) {
            childLefts = new int[count];
            childTops = new int[count];
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int col = 0;
        int rowTop = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int size = layoutManager != null ? layoutManager.spanSizeForLayout(i) : 1;
            // A span size above the span count is clamped here, where the library
            // GridLayoutManager throws IllegalArgumentException; a size below 1 is raised to 1.
            size = Math.max(1, Math.min(size, spans));
            if (col + size > spans) {
                rowTop += rowHeight;
                col = 0;
                rowHeight = 0;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cell = MeasureSpec.makeMeasureSpec(column * size, MeasureSpec.EXACTLY);
            child.measure(getChildMeasureSpec(cell, lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(unspecified, lp.topMargin + lp.bottomMargin, lp.height));
            childLefts[i] = getPaddingLeft() + col * column + lp.leftMargin;
            childTops[i] = rowTop + lp.topMargin;
            rowHeight = Math.max(rowHeight,
                    child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            col += size;
        }
        int contentHeight = rowTop + rowHeight + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(
                Math.max(contentHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = Math.min(getChildCount(), childLefts.length);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(childLefts[i], childTops[i],
                        childLefts[i] + child.getMeasuredWidth(),
                        childTops[i] + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> observers = new ArrayList<>();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        // Every attached RecyclerView rebuilds all of its item views.
        public final void notifyDataSetChanged() {
            // The library marks items as changed and rebinds them on the next layout, reusing
            // holders; here every item view is dropped and a new holder is created and bound at
            // once.
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        // Layout hooks used by RecyclerView; GridLayoutManager overrides them.
        int spanCountForLayout() {
            return 1;
        }

        int spanSizeForLayout(int position) {
            return 1;
        }

        void relayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }
    }
}
