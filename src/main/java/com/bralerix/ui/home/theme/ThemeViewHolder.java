/*
 * Base view holder for theme rows: each subclass supplies the ImageView, and this class handles
 * binding and clicks. bind stores the item and loads its thumbnail with Glide, using rounded
 * corners. The click listener is set once in the constructor and reads the bound item only at tap
 * time.
 */
package com.bralerix.ui.home.theme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.couple.kiss.R;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ThemeViewHolder extends RecyclerView.ViewHolder {
    private ThemeItem currentItem;
    private final Function1<ThemeItem, Unit> itemClick;

    public ThemeViewHolder(
            View itemView,
            Function1<? super ThemeItem, Unit> itemClick
    ) {
        super(itemView);

        // The cast removes the wildcard; itemClick is only ever invoked with a ThemeItem.
        this.itemClick = (Function1<ThemeItem, Unit>) itemClick;

        // Because the listener reads currentItem when tapped, a recycled holder reports the item
        // it was last bound to.
        itemView.setOnClickListener(
                view -> onItemClick(ThemeViewHolder.this, view)
        );
    }

    private static void onItemClick(
            ThemeViewHolder holder,
            View view
    ) {
        ThemeItem item = holder.currentItem;
        // A tap before the first bind is ignored, because currentItem is still null.
        if (item != null) {
            holder.itemClick.invoke(item);
        }
    }

    public void bind(ThemeItem themeItem) {
        this.currentItem = themeItem;
        Theme theme = themeItem.getTheme();

        // Load thumbnail using Glide with rounded corners
        int imageCornerRadius = itemView.getResources()
                .getDimensionPixelSize(R.dimen.more_apps_item_corner);
        // The corner radius comes from the dimension resource with a margin of 0, and the
        // placeholder shows until the bitmap loads.
        Glide.with(itemView.getContext())
                .load(theme.getThumbUrl())
                .asBitmap()
                .placeholder(R.drawable.promotion_theme_placeholder)
                .transform(new RoundedCornersTransformation(itemView.getContext(), imageCornerRadius, 0))
                .into(getImageView());
    }

    protected abstract ImageView getImageView();
}
