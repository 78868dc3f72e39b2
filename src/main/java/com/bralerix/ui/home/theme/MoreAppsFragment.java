/*
 * Shows two lists of themes, customize and featured, in this fragment's recycler views and starts
 * a theme install prompt when an item is tapped. When content is ready, the adapters are created
 * first and then both lists are loaded, because every loading path writes into those adapters.
 * Each list is applied from its cached field if it has one; otherwise it is requested from
 * ThemeRepository, mapped to ThemeItem objects, shown and cached. A tap in either list calls
 * ThemeInstallHelper with the tapped theme's package name, name, preview and icon.
 */
package com.bralerix.ui.home.theme;

import app.ui.binding.MoreAppsFragmentBinding;
import app.framework.core.network.request.RequestHelper.ResultCallback;
import app.framework.core.repository.ThemeRepository;
import app.install.promo.ThemeInstallHelper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ikeyboard.theme.couple.kiss.R;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.ThemeItemMapper;
import com.bralerix.data.model.ThemeListResponse;
import com.bralerix.plugin.request.model.ResultData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class MoreAppsFragment extends app.base.BaseBindingFragment<MoreAppsFragmentBinding> {
    /**
     * Handed to CustomizeMoreAdapter in setupAdapters; invoke delegates to installTheme and
     * returns Unit.INSTANCE because Function1 must return a value.
     */
    private final Function1<ThemeItem, Unit> customizeItemClick = new Function1<ThemeItem, Unit>() {
        public final void installTheme(ThemeItem item) {
            Theme theme = item.getTheme();
            // requireFragmentManager throws if the fragment is no longer attached to a fragment
            // manager when the tap arrives.
            ThemeInstallHelper.Companion.install$default(ThemeInstallHelper.companion, requireFragmentManager(),
                    theme.getPackageName(),
                    theme.getName(), getString(R.string.install_theme_desc),
                    theme.getPreview(), theme.getIcon(), "more_apps", null, 128, null);
        }

        @Override
        public Unit invoke(ThemeItem item) {
            installTheme(item);
            return Unit.INSTANCE;
        }
    };

    /**
     * Behaves exactly like customizeItemClick, with the same arguments and the same "more_apps"
     * tag, so a tap in either list opens the same install prompt.
     */
    private final Function1<ThemeItem, Unit> featuredItemClick = new Function1<ThemeItem, Unit>() {
        public final void installTheme(ThemeItem item) {
            Theme theme = item.getTheme();
            ThemeInstallHelper.Companion.install$default(ThemeInstallHelper.companion, requireFragmentManager(),
                    theme.getPackageName(),
                    theme.getName(), getString(R.string.install_theme_desc),
                    theme.getPreview(), theme.getIcon(), "more_apps", null, 128, null);
        }

        @Override
        public Unit invoke(ThemeItem item) {
            installTheme(item);
            return Unit.INSTANCE;
        }
    };

    private MoreAppsAdapter customizeMoreAdapter;
    private MoreAppsAdapter featuredMoreAdapter;
    /**
     * Both caches stay null until a request succeeds, so if loadAllThemes runs again the stored
     * list is reapplied to the adapter without a new request.
     */
    private List<ThemeItem> featuredThemes;
    private List<ThemeItem> customizeThemes;

    private void setupAdapters() {
        customizeMoreAdapter = new CustomizeMoreAdapter(customizeItemClick);
        getBinding().customizedMoreList.setAdapter(customizeMoreAdapter);

        featuredMoreAdapter = new FeaturedMoreAdapter(featuredItemClick);
        getBinding().featuredThemesList.setAdapter(featuredMoreAdapter);
    }

    private void loadAllThemes() {
        loadCustomizeThemes();
        loadFeaturedThemes();
    }

    private void loadCustomizeThemes() {
        // Cache hit: the adapter must already exist here, because setData is called on it
        // directly.
        if (customizeThemes != null) {
            customizeMoreAdapter.setData(customizeThemes);
            return;
        }

        ThemeRepository.loadThemes(ThemeRepository.CUSTOMIZE, new ResultCallback<ResultData<ThemeListResponse>>() {
            @Override
            public void onResult(Response<ResultData<ThemeListResponse>> response, ResultData<ThemeListResponse> responseBody) {
                // A null body or null data gives null themes, and then nothing changes and the
                // cache stays null, so the next load sends the request again.
                List<Theme> themes = responseBody != null && responseBody.getData() != null
                        ? responseBody.getData().getThemes()
                        : null;

                // Only null is rejected; an empty list is still mapped, shown and cached, which
                // stops later retries.
                if (themes == null) return;

                List<ThemeItem> themeItems = ThemeItemMapper.map(themes);
                // The adapter is read from the field when the response arrives, so it updates
                // whichever adapter setupAdapters stored most recently.
                customizeMoreAdapter.setData(themeItems);
                customizeThemes = themeItems;
            }
        });
    }

    private void loadFeaturedThemes() {
        if (featuredThemes != null) {
            featuredMoreAdapter.setData(featuredThemes);
            return;
        }

        ThemeRepository.loadThemes(ThemeRepository.FEATURED, new ResultCallback<ResultData<ThemeListResponse>>() {
            @Override
            public void onResult(Response<ResultData<ThemeListResponse>> response, ResultData<ThemeListResponse> responseBody) {
                // Same null handling as the customize callback: a missing body, data or list
                // leaves the featured adapter and cache unchanged.
                List<Theme> themes = responseBody != null && responseBody.getData() != null
                        ? responseBody.getData().getThemes()
                        : null;

                if (themes == null) return;

                List<ThemeItem> themeItems = ThemeItemMapper.map(themes);
                featuredMoreAdapter.setData(themeItems);
                featuredThemes = themeItems;
            }
        });
    }


    @Override
    protected MoreAppsFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false returns the inflated root without attaching it to container.
        return MoreAppsFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected ViewGroup getAdContainer() {
        return getBinding().adContainer;
    }

    @Override
    protected void onContentReady() {
        super.onContentReady();
        // Must run before loadAllThemes; otherwise customizeMoreAdapter and featuredMoreAdapter
        // are null when setData is called and a NullPointerException is thrown.
        setupAdapters();
        loadAllThemes();
    }
}
