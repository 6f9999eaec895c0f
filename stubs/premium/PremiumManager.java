package premium;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;


import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import config.AppConfiguration;

import settings.SettingsStore;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in for the PremiumHelper SDK's manager. It keeps the configuration App built, knows the
 * offers registered with it and answers unpaid: nothing is ever purchased, no ad is shown. The
 * tree also names it ads.AdManager, premium.AdManager and app.premium.AdManager.
 */
public class PremiumManager {

    public static final Companion companion = new Companion();
    // The name Kotlin gives a companion object, which callers use as PremiumManager.Companion.getInstance().
    public static final Companion Companion = companion;
    public static volatile PremiumManager instance;

    public final Application application;
    public final AppConfiguration configuration;
    public final Billing billing = new Billing();
    private final Logger logger = new Logger();
    public final Preferences preferences;
    public final RateTracker rateTracker;
    public boolean initialized;
    private boolean activePurchase;

    public PremiumManager(Application application, PremiumHelperConfiguration configuration, DefaultConstructorMarker marker) {
        this.application = application;
        this.configuration = new AppConfiguration(configuration);
        this.preferences = new Preferences((SharedPreferences) SettingsStore.preferences.value);
        this.rateTracker = new RateTracker(preferences);
    }

    public static PremiumManager getInstance() {
        return companion.getInstance();
    }

    /** False: nothing is ever purchased here, unless a test sets it. */
    public boolean hasActivePurchase() {
        return activePurchase;
    }

    public void setActivePurchase(boolean activePurchase) {
        this.activePurchase = activePurchase;
    }

    /** Shows no ad: there are none in this build. */
    public void showAd() {
    }

    /** No app-open ad is ever shown, so there is none to skip. */
    public void skipNextAppOpenAd() {
    }

    public void onExternalActivityLaunched() {
    }

    public void prepareForExternalActivity() {
    }

    public static void initialize(PremiumManager manager) {
        manager.initialized = true;
    }

    public Logger getLogger() {
        return logger;
    }

    public static final class Companion {
        public PremiumManager getInstance() {
            PremiumManager manager = instance;
            if (manager == null) {
                throw new IllegalStateException("PremiumHelper is not initialized");
            }
            return manager;
        }
    }

    /** The offers by SKU; none is ever bought. */
    public static final class Billing {
        public final Map<String, Offer> skuDetails = new HashMap<>();
    }

    /** The SDK's own preferences, kept in the settings store's preferences. */
    public static final class Preferences {
        public final SharedPreferences sharedPreferences;

        public Preferences(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }

        public void put(String key, Object value) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, String.valueOf(value));
            }
            editor.apply();
        }
    }

    /** Remembers that the user rated the app, so the rate dialog is not offered again. */
    public static final class RateTracker {
        private final Preferences preferences;

        public RateTracker(Preferences preferences) {
            this.preferences = preferences;
        }

        public void markRated() {
            preferences.put("is_rated", true);
        }
    }

    public static final class Logger {
        public void log(int priority, Throwable error, String message) {
            Log.println(priority, "PremiumHelper", error == null ? message : message + "\n" + Log.getStackTraceString(error));
        }

        public void error(String message) {
            log(Log.ERROR, null, message);
        }
    }
}
