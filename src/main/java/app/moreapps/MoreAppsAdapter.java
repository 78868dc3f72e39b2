/*
 * RecyclerView adapter for a mixed list of theme entries and native ad entries. getItemViewType
 * uses a layout resource id as the view type. onCreateViewHolder maps that id back to a
 * ThemeItemHolder or a NativeAdHolder through each holder's static factory. onBindViewHolder binds
 * an item only when the holder kind and the item kind match. The click callback given to the
 * constructor is handed to every theme holder, which reports the item it currently shows.
 */
package app.moreapps;

import app.ui.binding.ExitAppAppsItemBinding;
import app.ui.binding.NativeAdItemBinding;

import app.theme.common.ad.AdManager;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ikeyboard.theme.couple.kiss.R;
import com.bralerix.data.model.AdItem;
import com.bralerix.data.model.ListItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ListItem> items;
    /**
     * May be null, and then theme rows get no click listener at all.
     */
    private final Function1<ThemeItem, Unit> onItemClick;

    public MoreAppsAdapter(List<? extends ListItem> items, Function1<? super ThemeItem, Unit> onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        // The unchecked casts only narrow the wildcard types for storage; the list is read here
        // and never modified.
        this.items = (List<ListItem>)items;
        this.onItemClick = (Function1<ThemeItem, Unit>)onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        // Any item that is not a ThemeItem gets the ad layout, not only AdItem instances.
        return item instanceof ThemeItem ? R.layout.exit_app_apps_item : R.layout.native_ad_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItem item = items.get(position);
        // Both instanceof checks must hold before binding; a holder and item pair that matches
        // neither branch is not bound.
        if (holder instanceof ThemeItemHolder && item instanceof ThemeItem) {
            ((ThemeItemHolder)holder).bind((ThemeItem)item);
        } else if (holder instanceof NativeAdHolder && item instanceof AdItem) {
            ((NativeAdHolder)holder).bindAd(((AdItem)item).getAd());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Reverses getItemViewType: the theme layout id gives a theme holder carrying the click
        // callback, and every other value gives an ad holder.
        return (viewType == R.layout.exit_app_apps_item)
            ? ThemeItemHolder.FACTORY.createHolder(parent, onItemClick)
            : NativeAdHolder.FACTORY.createHolder(parent);
    }


    public static final class ThemeItemHolder extends RecyclerView.ViewHolder {
        private final ExitAppAppsItemBinding binding;
        private final Function1<ThemeItem, Unit> clickListener;
        /**
         * Replaced on every bind. The click listener reads it at click time, so a recycled holder
         * reports the item it shows now, and clicks before the first bind are ignored.
         */
        private ThemeItem item;

        public ThemeItemHolder(ExitAppAppsItemBinding binding, Function1<? super ThemeItem, Unit> clickListener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            this.clickListener = (Function1<ThemeItem, Unit>)clickListener;
            if (clickListener != null) {
                // Attached once per holder rather than on each bind, because the lambda reads the
                // current item field.
                itemView.setOnClickListener(v -> {
                    if (item != null) {
                        clickListener.invoke(item);
                    }
                });
            }
        }

        public final void bind(ThemeItem themeItem) {
            Intrinsics.checkNotNullParameter(themeItem, "themeItem");
            this.item = themeItem;
            Theme theme = themeItem.getTheme();
            // The corner radius is read in pixels from the dimension resource. The last argument
            // of the transformation is a margin of zero.
            int radius = itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
            // Loads the thumbnail as a bitmap, shows the placeholder until it arrives, and rounds
            // the corners before drawing into the preview image.
            Glide.with(itemView.getContext())
                .load(theme.getThumbUrl())
                .asBitmap()
                .placeholder(R.drawable.promotion_theme_placeholder)
                .transform(new RoundedCornersTransformation(itemView.getContext(), radius, 0))
                .into(binding.previewIV);
        }

        public static final class ThemeItemHolderFactory {
            private ThemeItemHolderFactory() {
            }

            public final ThemeItemHolder createHolder(ViewGroup parent, Function1<? super ThemeItem, Unit> listener) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because the RecyclerView adds the item view itself.
                ExitAppAppsItemBinding binding = ExitAppAppsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
                return new ThemeItemHolder(binding, listener);
            }

            public ThemeItemHolderFactory(DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * A single shared factory with no state, used by onCreateViewHolder for every theme row.
         */
        public static final ThemeItemHolderFactory FACTORY = new ThemeItemHolderFactory(null);
    }

    public static final class NativeAdHolder extends RecyclerView.ViewHolder {
        private final NativeAdItemBinding binding;

        public NativeAdHolder(NativeAdItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bindAd(UnifiedNativeAd ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            // The shared ad manager singleton renders the ad into this holder's container view.
            AdManager.getInstance().showNativeAd(ad, binding.container);
        }

        public static final class NativeAdHolderFactory {
            private NativeAdHolderFactory() {
            }

            public final NativeAdHolder createHolder(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflated without attaching, as with theme rows, so the RecyclerView can add the
                // view.
                NativeAdItemBinding binding = NativeAdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
                return new NativeAdHolder(binding);
            }

            public NativeAdHolderFactory(DefaultConstructorMarker marker) {
                this();
            }
        }

        public static final NativeAdHolderFactory FACTORY = new NativeAdHolderFactory(null);
    }
}
