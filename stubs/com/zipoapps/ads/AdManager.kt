package com.zipoapps.ads

import adresult.AdResult

/**
 * Stand-in for the PremiumHelper SDK's ad manager: no ad is ever loaded, every load ends in an error.
 */
open class AdManager {
    open suspend fun loadNativeAd(exitAd: Boolean, adUnitId: String?): AdResult =
        AdResult.Error(IllegalStateException("No ads in this build"))
}
