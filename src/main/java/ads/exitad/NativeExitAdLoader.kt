/*
 * Loads one native exit ad and hands its rendered view, or null, to a caller suspended on the
 * given continuation. load asks the ad manager held by exitAds for a native ad. On success it
 * builds a MaxNativeAdView on the main thread from the exit-ad layout, renders the payload's ad
 * into it and resumes with that view. On any other result it logs the error and resumes with null.
 */
package ads.exitad

import android.content.Context
import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.solvobex.calculator.photo.vault.R
import adresult.AdResult
import nativead.NativeAdPayload
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

internal class NativeExitAdLoader(
    private val exitAds: ExitAds,
    private val continuation: CancellableContinuation<View?>,
    private val context: Context
) {
    suspend fun load() {
        // loadNativeAd is called with true and null. Every result other than AdResult.Success,
        // whether an Error or not, takes the else branch.
        when (val result = exitAds.adManager.loadNativeAd(true, null)) {
            is AdResult.Success -> {
                // If the waiting caller was cancelled before the ad arrived, no view is built and
                // the loaded ad is not rendered.
                if (continuation.isActive) {
                    // The ad view has to be created on the main thread
                    val maxAdView = withContext(Dispatchers.Main) {
                        val binder: MaxNativeAdViewBinder =
                            MaxNativeAdViewBinder.Builder(R.layout.max_exit_ad_native_layout)
                                .setTitleTextViewId(R.id.title_text_view)
                                .setBodyTextViewId(R.id.body_text_view)
                                .setAdvertiserTextViewId(R.id.advertiser_textView)
                                .setIconImageViewId(R.id.icon_image_view)
                                .setMediaContentViewGroupId(R.id.media_view_container)
                                .setOptionsContentViewGroupId(R.id.ad_options_view)
                                .setCallToActionButtonId(R.id.cta_button)
                                .build()
                        MaxNativeAdView(binder, context)
                    }
                    // Success carries its value untyped, so it is cast here; a value of another
                    // type throws ClassCastException.
                    val nativeAdPayload: NativeAdPayload =
                        result.value as NativeAdPayload
                    // This runs after withContext returns, on the caller's dispatcher, using the
                    // loader that came with the ad.
                    nativeAdPayload.loader.render(maxAdView, nativeAdPayload.ad)
                    continuation.resume(maxAdView)
                }
            }

            else -> {
                // For a result that is not an Error, the safe cast yields null, and the message
                // ends in "null".
                exitAds.log.error("AppLovin exit ad failed to load. Error: ${(result as? AdResult.Error)?.error}")
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        }
    }
}
