/*
 * Shows a dialog listing themes fetched from ThemeRepository, and lets the user install one,
 * continue to HomeActivity or close. After the view is created, the theme load and a posted layout
 * pass run separately; both check isAdded before touching the views. When more than two themes
 * arrive and a native ad is available, the ad goes in at list index 2, and SpanSizeLookup makes
 * that slot span the full grid row. Pressing back does not simply close the dialog; it swaps it
 * for ExitDialog.
 */
package app.moreapps

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.core.analytics.Analytics
import app.theme.common.ad.AdManager2
import app.base.BaseDialogFragment
import app.base.BindingFragment
import app.theme.common.util.DeviceInfo
import app.install.promo.ThemeInstallHelper
import app.network.ApiCallbacks
import app.framework.core.repository.ThemeRepository
import app.ui.binding.DialogRedeemBinding
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.ikeyboard.theme.couple.kiss.R
import com.bralerix.data.model.AdItem
import com.bralerix.data.model.ListItem
import com.bralerix.data.model.Theme
import com.bralerix.data.model.ThemeItem
import com.bralerix.data.model.ThemeItemMapper
import com.bralerix.data.model.ThemeListResponse
import com.bralerix.plugin.request.model.ResultData
import com.bralerix.ui.home.HomeActivity
import java.util.ArrayList
import retrofit2.Response

internal class RedeemDialog : BindingFragment<DialogRedeemBinding>() {

    override fun initViews() {
        binding.continueButton.setOnClickListener { view: View -> onContinueClick(view) }
        binding.closeButton.setOnClickListener { view: View -> onCloseClick(view) }
    }

    override fun onViewReady() {
        scheduleLayoutAdjust()
    }

    private fun scheduleLayoutAdjust() {
        // Posting defers the height check until after layout, so the measured heights are real
        // rather than zero.
        binding.root.post { this.adjustLayoutHeight() }
    }

    private fun adjustLayoutHeight() {
        // The posted runnable can run after the fragment is detached, when resources and binding
        // must not be touched.
        if (!isAdded) {
            return
        }
        val ctaMinHeight = resources.getDimensionPixelSize(R.dimen.redeem_cta_height)
        // Shrink the list so the CTA area gets at least its minimum height.
        if (binding.ctaArea.height < ctaMinHeight) {
            val listContainer = binding.listContainer
            val listParams = listContainer.layoutParams as LinearLayout.LayoutParams
            // Example: container 1000px, header 200px and minimum CTA height 300px give the list
            // 500px, leaving the CTA exactly its minimum.
            listParams.height =
                binding.dialogContainer.height - binding.headerView.height - ctaMinHeight
            listContainer.layoutParams = listParams
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only the key code is passed on; onDialogKey decides whether the event is consumed.
        dialog.setOnKeyListener { _: DialogInterface, keyCode: Int, event: KeyEvent ->
            this.onDialogKey(
                keyCode,
            )
        }
        dialog.setOnShowListener { _: DialogInterface -> this.onDialogShow() }
        return dialog
    }

    private fun onDialogShow() {
        Analytics.logEvent(context, "redeem_pop", "show", DeviceInfo.getDeviceInfo(requireContext()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadThemes()
    }

    private fun loadThemes() {
        ThemeRepository.fetchThemes(ThemeRepository.INSTANCE, object : ApiCallbacks.ResultCallback<ResultData<ThemeListResponse?>?>() {

            override fun onSuccess(
                response: Response<ResultData<ThemeListResponse?>?>?,
                resultData: ResultData<ThemeListResponse?>?,
            ) {
                // A null result, null data or null theme list all end in the early return below,
                // leaving the loading view shown.
                val themeListResponse: ThemeListResponse? = resultData?.data
                val themeItems =
                    themeListResponse?.themes?.let { ThemeItemMapper.map(it) }
                if (themeItems == null) {
                    return
                }

                val itemList: MutableList<ListItem> = ArrayList()
                itemList.addAll(themeItems)
                if (themeItems.size <= 2) {
                    // 数量过少，不插入广告
                    onThemesLoaded(itemList)
                    return
                }
                // Example: with five themes the ad takes index 2, and the themes that were at 2 to
                // 4 move to 3 to 5.
                val nativeAd: UnifiedNativeAd? =
                    AdManager2.getInstance().getNativeAd()
                if (nativeAd != null) {
                    itemList.add(
                        2,
                        AdItem(nativeAd),
                    )
                    // The lookup is installed only when an ad was inserted, and it hard-codes
                    // position 2, so it must match the insertion index above.
                    setupSpanSizeLookup()
                }
                onThemesLoaded(itemList)
            }
        })
    }

    private fun onThemesLoaded(list: List<ListItem>) {
        // The network callback may arrive after the fragment is detached; then the list is dropped
        // silently.
        if (!isAdded) {
            return
        }
        val action: (ThemeItem) -> Unit = { showInstallDialog(it) }
        binding.themeList.adapter = MoreAppsAdapter(list, action)
        binding.themeList.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    }

    private fun showInstallDialog(themeItem: ThemeItem) {
        val theme: Theme = themeItem.theme
        ThemeInstallHelper.show(
            requireFragmentManager(), theme.packageName, theme.name, getString(
                R.string.install_theme_desc
            ),
            theme.preview, theme.icon, "redeem_pop", "redeem"
        )
        // The install dialog is shown first, while the fragment manager is still reachable through
        // this fragment, and then this dialog is dismissed.
        dismissAllowingStateLoss()
        Analytics.logEvent(context, "redeem_pop", "card_click")
    }

    private fun setupSpanSizeLookup() {
        if (!isAdded) {
            return
        }
        val layout = binding.themeList.layoutManager
        if (layout is GridLayoutManager) {
            // The span count is read from the current layout manager, so the ad row matches
            // whatever column count the grid uses.
            layout.spanSizeLookup = SpanSizeLookup(layout.spanCount)
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onContinueClick(view: View) {
        val intent = Intent(requireContext(), HomeActivity::class.java)
        // The boolean extra travels with the intent to HomeActivity.
        intent.putExtra("to_more_apps", true)
        startActivity(intent)
        dismissAllowingStateLoss()
        val activity = requireActivity()
        // A host that is not HomeActivity is finished, so only the newly started HomeActivity
        // remains; a HomeActivity host stays open.
        if (activity !is HomeActivity) {
            activity.finish()
        }
        Analytics.logEvent(context, "redeem_pop", "continue_click", DeviceInfo.getDeviceInfo(requireContext()))
    }

    private fun onDialogKey(keyCode: Int): Boolean {
        // Returning true consumes back, so the dialog's own cancel handling does not also run;
        // ExitDialog is shown before this dialog is dismissed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val fragment: BaseDialogFragment = ExitDialog()
            fragment.showDialog(requireFragmentManager(), "exit")
            dismissAllowingStateLoss()
            return true
        }
        // All other keys fall through to the dialog's default handling.
        return false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRedeemBinding {
        return DialogRedeemBinding.inflate(inflater, container, false)
    }

    /**
     * Example: with spanCount 2, position 2 returns 2 and fills the row, while every other
     * position returns 1 and takes half a row.
     */
    private class SpanSizeLookup(spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
        private val spanCount: Int

        init {
            this.spanCount = spanCount
        }

        // Returns the number of span occupied by the item
        // at `position`.

        override fun getSpanSize(position: Int): Int {
            // The native ad inserted at position 2 fills the whole row.
            return if (position == 2) {
                spanCount
            } else {
                1
            }
        }
    }

    companion object
}
