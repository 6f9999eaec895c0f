package premium;

import android.app.Application;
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
    private final Logger logger = new Logger();
    public boolean initialized;

    public PremiumManager(Application application, PremiumHelperConfiguration configuration, DefaultConstructorMarker marker) {
        this.application = application;
        this.configuration = new AppConfiguration(configuration);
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

    public static final class Logger {
        public void log(int priority, Throwable error, String message) {
            Log.println(priority, "PremiumHelper", error == null ? message : message + "\n" + Log.getStackTraceString(error));
        }
    }
}
