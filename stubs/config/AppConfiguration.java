package config;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import configstore.ConfigOverrides;

/**
 * Stand-in for the PremiumHelper SDK's app configuration: the keys App configures, the values it
 * put in (through PremiumHelperConfiguration) and the overrides set on top of them. Debug mode is
 * off unless the configuration was built with it.
 */
public class AppConfiguration {

    /** One configuration key; App stores its values as strings under key. */
    public static final class Param<T> {
        public final String key;

        public Param(String key) {
            this.key = key;
        }
    }

    public enum RateDialogType {
        THUMBSUP,
        STARS,
        SMILES
    }

    public enum CappingType {
        SESSION,
        GLOBAL
    }

    public static final Param<String> MAIN_SKU = new Param<>("main_sku");
    public static final Param<String> ONE_TIME_SKU = new Param<>("onetime_offer_sku");
    public static final Param<String> ONE_TIME_STRIKETHROUGH_SKU = new Param<>("onetime_offer_strikethrough_sku");
    public static final Param<String> BANNER_AD = new Param<>("banner_ad_unit_id");
    public static final Param<String> INTERSTITIAL_AD = new Param<>("interstitial_ad_unit_id");
    public static final Param<String> NATIVE_AD = new Param<>("native_ad_unit_id");
    public static final Param<String> REWARDED_AD = new Param<>("rewarded_ad_unit_id");
    public static final Param<String> EXIT_BANNER_AD = new Param<>("exit_banner_ad_unit_id");
    public static final Param<String> EXIT_NATIVE_AD = new Param<>("exit_native_ad_unit_id");
    public static final Param<String> APPLOVIN_MREC_AD = new Param<>("applovin_mrec_ad_unit_id");
    public static final Param<String> ADS_PROVIDER = new Param<>("ads_provider");
    public static final Param<String> TERMS_URL = new Param<>("terms_url");
    public static final Param<String> PRIVACY_URL = new Param<>("privacy_url");
    public static final Param<String> RATE_DIALOG_TYPE = new Param<>("rate_us_type");
    public static final Param<String> RATE_DIALOG_MODE = new Param<>("rate_us_mode");
    public static final Param<String> SUPPORT_EMAIL = new Param<>("support_email");
    public static final Param<String> VIP_SUPPORT_EMAIL = new Param<>("vip_support_email");
    public static final Param<String> RATE_DIALOG_START_SESSION = new Param<>("rate_dialog_start_session");
    public static final Param<String> ENABLED_OPTION = new Param<>("enabled_option");
    public static final Param<String> DISABLED_OPTION = new Param<>("disabled_option");
    public static final Param<Long> SHORT_CAPPING = new Param<>("interstitial_capping_seconds");
    public static final Param<CappingType> SHORT_CAPPING_TYPE = new Param<>("interstitial_capping_type");
    public static final Param<Long> LONG_CAPPING = new Param<>("long_interstitial_capping_seconds");
    public static final Param<CappingType> LONG_CAPPING_TYPE = new Param<>("long_interstitial_capping_type");

    public final PremiumHelperConfiguration configuration;
    public final ConfigOverrides overrides = new ConfigOverrides();

    public AppConfiguration(PremiumHelperConfiguration configuration) {
        this.configuration = configuration;
    }

    public boolean isDebugMode() {
        return configuration.a;
    }
}
