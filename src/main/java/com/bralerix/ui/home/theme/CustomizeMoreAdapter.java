/*
 * Theme list adapter whose rows show a preview image with the theme name beneath. The holder sets
 * the name itself and leaves the rest to ThemeViewHolder, which it gives the preview image view.
 */
package com.bralerix.ui.home.theme;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralerix.data.model.ThemeItem;

import app.ui.binding.MoreAppsItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Customized themes, each with its name under the preview.
 */
public final class CustomizeMoreAdapter extends MoreAppsAdapter {

    public CustomizeMoreAdapter(Function1<? super ThemeItem, Unit> itemClick) {
        super(itemClick);
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same titled row. The parent is used for layout parameters, but
        // the row is not attached to it.
        return new Holder(MoreAppsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                itemClick);
    }

    static final class Holder extends ThemeViewHolder {
        private final MoreAppsItemBinding binding;

        Holder(MoreAppsItemBinding binding, Function1<? super ThemeItem, Unit> itemClick) {
            super(binding.getRoot(), itemClick);
            this.binding = binding;
        }

        @Override
        public void bind(ThemeItem themeItem) {
            // The name is set before the base bind; a theme with no name shows empty text.
            binding.nameText.setText(themeItem.getTheme().getName());
            super.bind(themeItem);
        }

        @Override
        protected ImageView getImageView() {
            // Tells the base holder which view receives the theme's image.
            return binding.previewImage;
        }
    }
}
