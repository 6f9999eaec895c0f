/*
 * Each Param pairs a string key with a type: get looks the key up in the overrides map first, even
 * when its stored value is null, then in the configuration's b map, and parse turns the string
 * into a Long, Boolean or enum constant, so a malformed number or unknown enum name throws while a
 * missing key gives null.
 */
package config;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import configstore.ConfigOverrides;

/**
 * Stand-in for the PremiumHelper SDK's app configuration: the keys App configures, the values it
 * put in (through PremiumHelperConfiguration) and the overrides set on top of them. Debug mode is
 * off unless the configuration was built with it.
 */
public class AppConfiguration {

    /** One configuration key; App stores its values as strings under key, read back as type. */
    public static final class Param<T> {
        public final String key;
        public final Class<T> type;

        public Param(String key, Class<T> type) {
            this.key = key;
            this.type = type;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        T parse(String value) {
            if (value == null || type == String.class) {
                return (T) value;
            } else if (type == Long.class) {
                return (T) Long.valueOf(value);
            } else if (type == Boolean.class) {
                return (T) Boolean.valueOf(value);
            }
            return (T) Enum.valueOf((Class) type, value);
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

    public static final Param<String> MAIN_SKU = new Param<>("main_sku", String.class);
    public static final Param<String> ONE_TIME_SKU = new Param<>("onetime_offer_sku", String.class);
    public static final Param<String> ONE_TIME_STRIKETHROUGH_SKU = new Param<>("onetime_offer_strikethrough_sku", String.class);
    public static final Param<String> BANNER_AD = new Param<>("banner_ad_unit_id", String.class);
    public static final Param<String> INTERSTITIAL_AD = new Param<>("interstitial_ad_unit_id", String.class);
    public static final Param<String> NATIVE_AD = new Param<>("native_ad_unit_id", String.class);
    public static final Param<String> REWARDED_AD = new Param<>("rewarded_ad_unit_id", String.class);
    public static final Param<String> EXIT_BANNER_AD = new Param<>("exit_banner_ad_unit_id", String.class);
    public static final Param<String> EXIT_NATIVE_AD = new Param<>("exit_native_ad_unit_id", String.class);
    public static final Param<String> APPLOVIN_MREC_AD = new Param<>("applovin_mrec_ad_unit_id", String.class);
    public static final Param<String> ADS_PROVIDER = new Param<>("ads_provider", String.class);
    public static final Param<String> TERMS_URL = new Param<>("terms_url", String.class);
    public static final Param<String> PRIVACY_URL = new Param<>("privacy_url", String.class);
    public static final Param<RateDialogType> RATE_DIALOG_TYPE = new Param<>("rate_us_type", RateDialogType.class);
    public static final Param<String> RATE_DIALOG_MODE = new Param<>("rate_us_mode", String.class);
    public static final Param<String> SUPPORT_EMAIL = new Param<>("support_email", String.class);
    public static final Param<String> VIP_SUPPORT_EMAIL = new Param<>("vip_support_email", String.class);
    public static final Param<String> RATE_DIALOG_START_SESSION = new Param<>("rate_dialog_start_session", String.class);
    public static final Param<String> ENABLED_OPTION = new Param<>("enabled_option", String.class);
    public static final Param<String> DISABLED_OPTION = new Param<>("disabled_option", String.class);
    public static final Param<Long> SHORT_CAPPING = new Param<>("interstitial_capping_seconds", Long.class);
    public static final Param<CappingType> SHORT_CAPPING_TYPE = new Param<>("interstitial_capping_type", CappingType.class);
    public static final Param<Long> LONG_CAPPING = new Param<>("long_interstitial_capping_seconds", Long.class);
    public static final Param<CappingType> LONG_CAPPING_TYPE = new Param<>("long_interstitial_capping_type", CappingType.class);

    public final PremiumHelperConfiguration configuration;
    public final ConfigOverrides overrides = new ConfigOverrides();

    public AppConfiguration(PremiumHelperConfiguration configuration) {
        this.configuration = configuration;
    }

    /** The value set for param: an override first, else what App configured; null when neither. */
    public <T> T get(Param<T> param) {
        String value = overrides.values.containsKey(param.key) ? overrides.values.get(param.key) : configuration.b.get(param.key);
        return param.parse(value);
    }

    public boolean isDebugMode() {
        return configuration.a;
    }
}
