package ads.exitad

import com.zipoapps.ads.AdManager
import premium.PremiumManager

/**
 * Stand-in for the PremiumHelper SDK's exit ads: the ad manager the exit ad is loaded with and the
 * log its failures go to.
 */
class ExitAds(val adManager: AdManager, val log: PremiumManager.Logger)
