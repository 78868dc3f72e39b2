/*
 * Theme list adapter with image-only rows. Its holder adds no binding of its own and only hands
 * the base holder the row's image view.
 */
package com.bralerix.ui.home.theme;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralerix.data.model.ThemeItem;

import app.ui.binding.MoreAppsItemNoTitleBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Featured themes, previews only.
 */
public final class FeaturedMoreAdapter extends MoreAppsAdapter {

    public FeaturedMoreAdapter(Function1<? super ThemeItem, Unit> itemClick) {
        super(itemClick);
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without being attached to the parent; RecyclerView adds it itself.
        return new Holder(MoreAppsItemNoTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                itemClick);
    }

    static final class Holder extends ThemeViewHolder {
        private final MoreAppsItemNoTitleBinding binding;

        Holder(MoreAppsItemNoTitleBinding binding, Function1<? super ThemeItem, Unit> itemClick) {
            super(binding.getRoot(), itemClick);
            this.binding = binding;
        }

        @Override
        protected ImageView getImageView() {
            // The single image the base holder binds the theme into.
            return binding.image;
        }
    }
}
