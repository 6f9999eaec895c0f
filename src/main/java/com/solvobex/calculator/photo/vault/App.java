/*
 * Application class that, at process start, sets up the Room database, publishes itself as the
 * static instance behind getContext and getPreferences, and on API 23 and up builds the crypto and
 * biometric helpers. onCreate then fills a premium-helper configuration builder with activity
 * classes, layouts, the main subscription SKU, ad unit IDs, legal links, rate-dialog and
 * ad-capping settings. It validates that builder and creates the PremiumManager singleton at most
 * once. In debug mode it swaps in a debug SKU with a matching offer, and finally a stored
 * preference may turn on dark mode; any exception in this sequence propagates out of onCreate.
 */
package com.solvobex.calculator.photo.vault;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import auth.AuthCallback;

import biometric.BiometricAuthenticator;
import biometric.CryptoCallbackWrapper;

import com.android.billingclient.api.SkuDetails;
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.ui.MainActivity;
import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;
import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker;

import config.AppConfiguration;

import configstore.ConfigOverrides;

import crypto.CryptoHelper;

import biometric.TaskExecutor;

import handler.CallbackHandler;

import checks.ArgChecker;

import java.util.Collection;
import java.util.Map;

import premium.Offer;
import premium.PremiumManager;

import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;
import app.ratebar.RateBarDialogStyle;
import app.ratebar.SupportEmailContainer;

import settings.SettingsStore;

import support.ContextService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class App extends Application {
    /**
     * Assigned in onCreate; until then it is null and getContext throws.
     */
    public static App mInstance;

    /**
     * Returns the application context rather than the App object itself. If it is called before
     * onCreate has assigned mInstance, throwUninitialized reports the missing field, and the
     * following throw null still guarantees an exception should that call return.
     */
    public static final Context getContext() {
        App app = mInstance;
        if (app == null) {
            ArgChecker.throwUninitialized("mInstance");
            throw null;
        }
        Context applicationContext = app.getApplicationContext();
        ArgChecker.requireNonNullValue(applicationContext, "mInstance.applicationContext");
        return applicationContext;
    }

    public static final SharedPreferences getPreferences() {
        // Goes through getContext, so it also requires onCreate to have run first.
        Context context = getContext();
        // "<package>_preferences" in MODE_PRIVATE is the file PreferenceManager's default
        // preferences use, so both views share data.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        ArgChecker.requireNonNullValue(sharedPreferences, "getDefaultSharedPreferences(getContext())");
        return sharedPreferences;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The database receives this directly, because getContext would still throw at this point:
        // mInstance is only assigned on the next line.
        AppRoomDatabase.companion.initialize(this);
        mInstance = this;
        // Must follow the assignment above, since getContext throws while mInstance is null.
        Context context = getContext();
        // The crypto and biometric chain is built only on API 23 and later. CryptoHelper feeds a
        // TaskExecutor, which is wrapped in a CryptoCallbackWrapper, and an AuthCallback goes into
        // a CallbackHandler. Both are passed to a BiometricAuthenticator whose reference is not
        // kept here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AuthCallback authCallback = new AuthCallback();
            CryptoHelper cryptoHelper = new CryptoHelper(context);
            TaskExecutor taskExecutor = new TaskExecutor(cryptoHelper, null, null);
            CryptoCallbackWrapper cryptoCallbackWrapper = new CryptoCallbackWrapper(taskExecutor);
            CallbackHandler callbackHandler = new CallbackHandler(authCallback, null, null);
            new BiometricAuthenticator(context, cryptoCallbackWrapper, callbackHandler);
        }
        // The builder's fields are set directly. Map b holds string defaults keyed by
        // AppConfiguration keys, and the int arrays hold layout resource IDs, which the validation
        // further down requires to be non-empty unless flag m is set.
        PremiumHelperConfiguration.a_2 configBuilder = new PremiumHelperConfiguration.a_2(false);
        configBuilder.i = MainActivity.class;
        configBuilder.j = CalculatorActivity.class;
        // The main SKU must be present and non-empty, or the validation below throws.
        configBuilder.b.put(AppConfiguration.MAIN_SKU.key, "calcphotovault_premium_v1_100_trial_7d_yearly");
        configBuilder.d = new int[]{R.layout.activity_start_like_pro_x_to_close};
        configBuilder.g = new int[]{R.layout.activity_relaunch_premium};
        configBuilder.h = new int[]{R.layout.activity_relaunch_premium_one_time};
        // The banner and exit banner use one unit ID, and so do the native and exit native slots.
        AdManagerConfiguration.Builder newBuilder = new AdManagerConfiguration.Builder();
        newBuilder.bannerAd("ca-app-pub-0000000000000000/1111111111");
        newBuilder.interstitialAd("ca-app-pub-0000000000000000/2222222222");
        newBuilder.rewardedAd("ca-app-pub-0000000000000000/3333333333");
        newBuilder.nativeAd("ca-app-pub-0000000000000000/4444444444");
        newBuilder.exitNativeAd("ca-app-pub-0000000000000000/4444444444");
        newBuilder.exitBannerAd("ca-app-pub-0000000000000000/1111111111");
        AdManagerConfiguration builder = newBuilder.build();
        ArgChecker.requireNonNullParam(builder, "admobConfiguration");
        // The ad unit IDs are copied into the defaults map. A null getter result becomes an empty
        // string, except for the interstitial, which is stored exactly as returned. The validation
        // later needs either the banner or the interstitial entry to be non-empty.
        Map<String, String> defaultParamsMap = configBuilder.b;
        String bannerKey = AppConfiguration.BANNER_AD.key;
        String banner = builder.getBanner();
        defaultParamsMap.put(bannerKey, banner != null ? banner : "");
        defaultParamsMap.put(AppConfiguration.INTERSTITIAL_AD.key, builder.getInterstitial());
        String nativeKey = AppConfiguration.NATIVE_AD.key;
        String nativeString = builder.getNative();
        defaultParamsMap.put(nativeKey, nativeString != null ? nativeString : "");
        String rewardedKey = AppConfiguration.REWARDED_AD.key;
        String rewarded = builder.getRewarded();
        defaultParamsMap.put(rewardedKey, rewarded != null ? rewarded : "");
        String exitBannerKey = AppConfiguration.EXIT_BANNER_AD.key;
        String exit_banner = builder.getExit_banner();
        defaultParamsMap.put(exitBannerKey, exit_banner != null ? exit_banner : "");
        String exitNativeKey = AppConfiguration.EXIT_NATIVE_AD.key;
        String exit_native = builder.getExit_native();
        defaultParamsMap.put(exitNativeKey, exit_native != null ? exit_native : "");
        Collection<String> testAdvertisingIds = builder.getTestAdvertisingIds();
        // Test advertising IDs are added to the builder's bundle only when the configuration
        // returns a collection. They are stored as a String array under test_advertising_ids.
        if (testAdvertisingIds != null) {
            Bundle bundle = configBuilder.o;
            bundle.putStringArray("test_advertising_ids", testAdvertisingIds.toArray(new String[0]));
        }
        configBuilder.l = false;
        // Both legal URLs are mandatory; a missing or empty value fails the validation below.
        defaultParamsMap.put(AppConfiguration.TERMS_URL.key, "https://legal.example/terms");
        defaultParamsMap.put(AppConfiguration.PRIVACY_URL.key, "https://legal.example/privacy");
        try {
            // Rate dialog settings: the STARS type, the VALIDATE_INTENT mode, and a style that
            // sets only the main button color and leaves the other five colors null.
            AppConfiguration.RateDialogType dialogType = AppConfiguration.RateDialogType.STARS;
            ArgChecker.requireNonNullParam(dialogType, "dialogType");
            RateBarDialog.Mode dialogMode = RateBarDialog.Mode.VALIDATE_INTENT;
            ArgChecker.requireNonNullParam(dialogMode, "dialogMode");
            Integer mainButtonColor = R.color.purple_500;
            if (mainButtonColor == null) {
                throw new IllegalStateException("Main button color is mandatory".toString());
            }
            RateBarDialogStyle rateBarDialogStyle = new RateBarDialogStyle(mainButtonColor.intValue(), (Integer) null, (Integer) null, (Integer) null, (Integer) null, (Integer) null, (DefaultConstructorMarker) null);
            Number rateSession = 2;
            Context context2 = this;
            String string = context2.getString(R.string.email_support);
            ArgChecker.requireNonNullValue(string, "context.getString(R.string.email_support)");
            String string2 = context2.getString(R.string.email_support_vip);
            ArgChecker.requireNonNullValue(string2, "context.getString(R.string.email_support_vip)");
            SupportEmailContainer supportEmailContainer = null;
            // Every type other than THUMBSUP needs both support addresses. With STARS here, a
            // blank email_support or email_support_vip string resource makes startup throw.
            if (dialogType != AppConfiguration.RateDialogType.THUMBSUP) {
                if (StringsKt.isBlank(string) || StringsKt.isBlank(string2)) {
                    throw new IllegalStateException(new StringBuilder("Support emails are mandatory when rate type is : ").append(dialogType.name()).toString().toString());
                }
                supportEmailContainer = new SupportEmailContainer(string, string2);
            }
            // Enums are stored by name, so RATE_DIALOG_TYPE holds the string STARS, which also
            // satisfies the rate-dialog check further down.
            configBuilder.b.put(AppConfiguration.RATE_DIALOG_TYPE.key, dialogType.name());
            configBuilder.n = rateBarDialogStyle;
            configBuilder.b.put(AppConfiguration.RATE_DIALOG_MODE.key, dialogMode.name());
            if (supportEmailContainer != null) {
                configBuilder.a(AppConfiguration.SUPPORT_EMAIL, supportEmailContainer.supportEmail);
                configBuilder.a(AppConfiguration.VIP_SUPPORT_EMAIL, supportEmailContainer.vipSupportEmail);
            }
            // With rateSession 2, the string 2 is stored under RATE_DIALOG_START_SESSION.
            if (rateSession != null) {
                int sessionValue = rateSession.intValue();
                configBuilder.b.put(AppConfiguration.RATE_DIALOG_START_SESSION.key, String.valueOf(sessionValue));
            }
            configBuilder.b.put(AppConfiguration.ENABLED_OPTION.key, String.valueOf(true));
            configBuilder.b.put(AppConfiguration.DISABLED_OPTION.key, String.valueOf(false));
            AppConfiguration.CappingType cappingType = AppConfiguration.CappingType.SESSION;
            ArgChecker.requireNonNullParam(cappingType, "type");
            // Short capping 20 and long capping 120 are set as longs through the typed setter a,
            // and each is paired with SESSION as its capping type.
            configBuilder.a(AppConfiguration.SHORT_CAPPING, 20L);
            configBuilder.a(AppConfiguration.SHORT_CAPPING_TYPE, cappingType);
            configBuilder.a(AppConfiguration.LONG_CAPPING, 120L);
            configBuilder.a(AppConfiguration.LONG_CAPPING_TYPE, cappingType);
            // The validation runs before the configuration is built. It requires a main activity,
            // the three layout arrays unless m makes them optional, a non-empty main SKU, one-time
            // SKUs that are either absent or both set, some ad unit, both legal URLs, a rate
            // dialog type, and an MREC unit for the provider checked below.
            if (configBuilder.i == null) {
                throw new IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.");
            }
            boolean layoutsOptional = configBuilder.m;
            if (!layoutsOptional && configBuilder.d.length == 0) {
                throw new IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.");
            }
            if (!layoutsOptional && configBuilder.g.length == 0) {
                throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.");
            }
            if (!layoutsOptional && configBuilder.h.length == 0) {
                throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.");
            }
            String mainSku = configBuilder.b.get(AppConfiguration.MAIN_SKU.key);
            if (mainSku == null || mainSku.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.");
            }
            // When ONE_TIME_SKU is absent, oneTimeSku is null and the one-time checks pass. An
            // empty string is rejected rather than treated as absent.
            String oneTimeSku = configBuilder.b.get(AppConfiguration.ONE_TIME_SKU.key);
            if (oneTimeSku != null && oneTimeSku.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty");
            }
            String strikethroughSku = configBuilder.b.get(AppConfiguration.ONE_TIME_STRIKETHROUGH_SKU.key);
            if (strikethroughSku != null && strikethroughSku.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty");
            }
            // A non-empty one-time SKU also needs a non-empty strikethrough SKU.
            if (oneTimeSku != null && oneTimeSku.length() > 0) {
                if (strikethroughSku == null || strikethroughSku.length() == 0) {
                    throw new IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.");
                }
            }
            if (!configBuilder.m && configBuilder.b.get(AppConfiguration.ONE_TIME_SKU.key) != null && configBuilder.h.length == 0) {
                throw new IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.");
            }
            // Only one of the banner and interstitial IDs has to be non-empty; if both are empty,
            // startup throws.
            CharSequence charSequence = configBuilder.b.get(AppConfiguration.BANNER_AD.key);
            if (charSequence == null || charSequence.length() == 0) {
                CharSequence charSequence2 = configBuilder.b.get(AppConfiguration.INTERSTITIAL_AD.key);
                if (charSequence2 == null || charSequence2.length() == 0) {
                    throw new IllegalArgumentException("Please provide ads configuration.");
                }
            }
            CharSequence charSequence3 = configBuilder.b.get(AppConfiguration.TERMS_URL.key);
            if (charSequence3 == null || charSequence3.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url");
            }
            CharSequence charSequence4 = configBuilder.b.get(AppConfiguration.PRIVACY_URL.key);
            if (charSequence4 == null || charSequence4.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: You must configure Privacy url");
            }
            CharSequence charSequence5 = configBuilder.b.get(AppConfiguration.RATE_DIALOG_TYPE.key);
            if (charSequence5 == null || charSequence5.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: RateDialog is not configured");
            }
            if (ArgChecker.isEqual(configBuilder.b.get(AppConfiguration.ADS_PROVIDER.key), "APPLOVIN")) {
                CharSequence charSequence6 = configBuilder.b.get(AppConfiguration.APPLOVIN_MREC_AD.key);
                if (charSequence6 == null || charSequence6.length() == 0) {
                    throw new IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined");
                }
            }
            Class mainActivityClass = configBuilder.i;
            ArgChecker.requireNonNull(mainActivityClass);
            // All builder fields are passed by position. mainActivityClass is non-null here
            // because of the earlier check on i.
            PremiumHelperConfiguration premiumHelperConfiguration = new PremiumHelperConfiguration(mainActivityClass, configBuilder.j, configBuilder.k, configBuilder.c, configBuilder.d, configBuilder.e, configBuilder.f, configBuilder.g, configBuilder.h, configBuilder.a, configBuilder.l, configBuilder.m, configBuilder.n, configBuilder.o, configBuilder.b);
            PremiumManager.Companion premiumCompanion = PremiumManager.companion;
            // Double-checked locking on the companion creates PremiumManager only once, even
            // across threads. The startup tracker is created if needed and stamped with the
            // current time before the manager is constructed.
            if (PremiumManager.instance == null) {
                synchronized (premiumCompanion) {
                    if (PremiumManager.instance == null) {
                        StartupPerformanceTracker tracker = StartupPerformanceTracker.e;
                        if (tracker == null) {
                            tracker = new StartupPerformanceTracker(null);
                            StartupPerformanceTracker.e = tracker;
                        }
                        StartupPerformanceTracker.StartupData startupData = tracker.d;
                        if (startupData != null) {
                            startupData.setPhStartTimestamp(System.currentTimeMillis());
                        }
                        PremiumManager premiumManager = new PremiumManager(this, premiumHelperConfiguration, null);
                        // The instance is published before initialize runs, so
                        // PremiumManager.instance is already set while initialize executes.
                        PremiumManager.instance = premiumManager;
                        PremiumManager.initialize(premiumManager);
                    }
                }
            }
            // Returns the singleton created above, or the one that already existed.
            PremiumManager manager = premiumCompanion.getInstance();
            String mainSkuKey = AppConfiguration.MAIN_SKU.key;
            ArgChecker.requireNonNullParam(mainSkuKey, "key");
            // In debug mode, the main SKU is overridden with the debug SKU. A subscription Offer
            // built from fixed inline SkuDetails JSON is then put into the billing SKU map under
            // that same ID. Otherwise the configuration stays unchanged, and only a message at
            // priority 6 is logged.
            if (manager.configuration.isDebugMode()) {
                AppConfiguration appConfiguration = manager.configuration;
                ConfigOverrides overrides = appConfiguration.overrides;
                String debugSku = "debug_calcphotovault_premium_v1_100_trial_7d_yearly".toString();
                ArgChecker.requireNonNullParam(debugSku, "value");
                overrides.values.put(mainSkuKey, debugSku);
                Map map = manager.billing.skuDetails;
                SkuDetails skuDetails = new SkuDetails("{\n\"title\":\"Debug offer\",\n\"price\":\"$1.99\",\n\"type\":\"subs\",\n\"subscriptionPeriod\":\"P1Y\",\n\"freeTrialPeriod\":\"P1W\",\n\"description\":\"debug-offer\",\n\"price_amount_micros\":890000,\n\"price_currency_code\":\"USD\",\n\"productId\":\"debug_calcphotovault_premium_v1_100_trial_7d_yearly\"\n}");
                map.put("debug_calcphotovault_premium_v1_100_trial_7d_yearly", new Offer("debug_calcphotovault_premium_v1_100_trial_7d_yearly", "subs", skuDetails));
            } else {
                manager.getLogger().log(6, null, "You are using the debug-only method on the PRODUCTION build. Please make sure you remove all test code!");
            }
            // A false or missing flag leaves the night mode untouched.
            if (((SharedPreferences) SettingsStore.preferences.value).getBoolean("pref_is_dark_mode", false)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        } catch (Exception e) {
            // A failed check or lookup therefore aborts onCreate with its original exception type,
            // neither wrapped nor swallowed.
            throw sneakyThrow(e);
        }
    }

    /**
     * Wraps the application context, so onCreate must have run first.
     */
    public static final ContextService createContextService() {
        return new ContextService(getContext());
    }

    // Rethrows any exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
