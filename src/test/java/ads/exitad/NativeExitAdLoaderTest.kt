/*
 * Robolectric test of the exit native ad loader. load runs the loader on the main looper and
 * returns the view it resumes with. An AdManager with no ads must produce no view, while one whose
 * loadNativeAd succeeds must produce a view whose four texts come from the MaxNativeAd.
 */
package ads.exitad

import android.os.Looper
import android.view.View
import android.widget.TextView
import adresult.AdResult
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.solvobex.calculator.photo.vault.R
import com.zipoapps.ads.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nativead.NativeAdPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import premium.PremiumManager

@RunWith(RobolectricTestRunner::class)
class NativeExitAdLoaderTest {

    private fun load(adManager: AdManager): View? {
        val context = RuntimeEnvironment.getApplication()
        val exitAds = ExitAds(adManager, PremiumManager.Logger())
        // Starts as a non-null placeholder, so a null result proves the loader resumed with null
        // rather than never resuming.
        var view: View? = View(context)
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            // The loader owns the continuation and must resume it. The inner launch runs on the
            // same main dispatcher after the outer coroutine has suspended.
            view = suspendCancellableCoroutine { continuation ->
                scope.launch { NativeExitAdLoader(exitAds, continuation, context).load() }
            }
        }
        // Nothing runs until the paused main looper is drained. idle runs both launches and the
        // loader's work before view is read.
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @Test
    fun exitAdLoadFailsWithNoAdsAndBindsAGivenAd() {
        // The plain AdManager yields no ad here, so the loader must resume with null.
        assertNull(load(AdManager()))

        val ad = object : MaxAd {
            override fun getNativeAd() = MaxNativeAd("Title", "Advertiser", "Body", "Open")
        }
        // This override returns a Success wrapping the ad, so the loader must inflate a view and
        // bind the ad's texts.
        val view = load(object : AdManager() {
            override suspend fun loadNativeAd(exitAd: Boolean, adUnitId: String?) =
                AdResult.Success(NativeAdPayload(MaxNativeAdLoader(), ad))
        })!!
        // MaxNativeAd takes title, advertiser, body and call to action in that order. Each
        // assertion checks that one of them reached its own view id.
        assertEquals("Title", view.findViewById<TextView>(R.id.title_text_view)!!.text.toString())
        assertEquals("Body", view.findViewById<TextView>(R.id.body_text_view)!!.text.toString())
        assertEquals("Advertiser", view.findViewById<TextView>(R.id.advertiser_textView)!!.text.toString())
        assertEquals("Open", view.findViewById<TextView>(R.id.cta_button)!!.text.toString())
    }
}
