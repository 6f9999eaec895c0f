package premium;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import config.AppConfiguration;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in for the PremiumHelper SDK's manager. It keeps the configuration App built, knows the
 * offers registered with it and answers unpaid: nothing is ever purchased, no ad is shown.
 */
public class PremiumManager {

    public static final Companion companion = new Companion();
    public static volatile PremiumManager instance;

    public final Application application;
    public final AppConfiguration configuration;
    public final Billing billing = new Billing();
    public final Preferences preferences;
    public final RateTracker rateTracker = new RateTracker();
    private final Logger logger = new Logger();
    public boolean initialized;

    public PremiumManager(Application application, PremiumHelperConfiguration configuration, DefaultConstructorMarker marker) {
        this.application = application;
        this.configuration = new AppConfiguration(configuration);
        this.preferences = new Preferences(application.getSharedPreferences("premium_helper_data", 0));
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

    /** The SDK's own preferences. */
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

    /** Whether the user rated the app. */
    public static final class RateTracker {
        public boolean rated;

        public void markRated() {
            rated = true;
        }
    }

    public static final class Logger {
        public void log(int priority, Throwable error, String message) {
            Log.println(priority, "PremiumHelper", error == null ? message : message + "\n" + Log.getStackTraceString(error));
        }
    }
}
