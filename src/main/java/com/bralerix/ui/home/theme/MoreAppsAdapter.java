/*
 * Shared base for theme lists. It holds the rows and a click callback that is passed to every
 * holder, and it binds row i to the item at position i.
 */
package com.bralerix.ui.home.theme;

import android.support.v7.widget.RecyclerView;

import com.bralerix.data.model.ThemeItem;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A theme list; subclasses make the holders.
 */
public abstract class MoreAppsAdapter extends RecyclerView.Adapter<ThemeViewHolder> {
    protected final Function1<? super ThemeItem, Unit> itemClick;
    /**
     * Starts empty, so counting works before any data arrives.
     */
    private List<ThemeItem> items = Collections.emptyList();

    protected MoreAppsAdapter(Function1<? super ThemeItem, Unit> itemClick) {
        this.itemClick = itemClick;
    }

    public void setData(List<ThemeItem> items) {
        // The given list is kept, not copied, and the whole view is refreshed; a null list would
        // fail on the next count.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
