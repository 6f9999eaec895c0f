/*
 * Static helpers that remove a file's source row from MediaStore, round numbers, format sizes,
 * durations and dates, size a grid, pick document icons, check the Android release and detect
 * which native ABI the app runs as. ABI detection first reads the ELF header of a bundled .so file
 * and falls back to Build properties only when no library is found. It calls logArchDebugInfo
 * whenever the result is unsupported and logs the final choice through the passed EventLogger. The
 * sanitizing helpers hand the two reserved-name tables at the bottom to NameMapper in opposite
 * roles. The class also acts as Provider, Factory and Supplier, each returning a fixed kind of
 * value.
 */
package files;

import android.content.Context;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.obj.MyFile;

import analytics.NameMapper;
import analytics.Provider;
import analytics.Settings;

import common.EventLogger;
import common.Factory;
import common.Holder;
import common.PatternFileFilter;
import common.Supplier;
import common.SystemProperty;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class FileUtils implements Provider, Factory, Supplier {
    /**
     * Throws with the class's canonical name when value is null; non-null values pass unchanged.
     */
    public static void requireSet(final Object value, final Class type) {
        if(value==null) {
            // getCanonicalName is null for anonymous and local classes, so the message then reads
            // "null must be set".
            throw new IllegalStateException(type.getCanonicalName()+" must be set");
        }
    }

    /**
     * Deletes the moved file's own row from its MediaStore collection by its original absolute
     * path; by display name only where no row has that path. Values are bound through "?"
     * placeholders.
     */
    public static final void deleteMovedFile(MyFile myFile) {
        String[] arrayWithAbsolutePath = {myFile.getOriginalPath()};
        // try to delete it with absolute path
        int deletedFilesCount = App.getContext().getContentResolver().delete(myFile.getCollection(), MediaStore.Images.Media.DATA + " = ?", arrayWithAbsolutePath);
        // ContentResolver.delete returns the number of rows removed, and that count decides
        // whether the fallback below runs.
        Log.i("Utils", "deleteMovedFile: " + deletedFilesCount + " deleted using DATA");

        // Zero means no row stored this exact absolute path, so the lookup retries with the file
        // name alone.
        if (deletedFilesCount == 0) {
            Log.e("Utils", "deleteMovedFile: could not delete file using DATA\nNow trying DISPLAY_NAME");
            // Matching by name removes every row in the collection with that name, so the count
            // logged below can exceed one.
            String[] arrayWithFileName = {myFile.getName()};
            // the above didn't work so we try to delete it with display name
            deletedFilesCount = App.getContext().getContentResolver().delete(myFile.getCollection(), MediaStore.Images.Media.DISPLAY_NAME + " = ?", arrayWithFileName);
            if (deletedFilesCount == 0) {
                Log.e("Utils", "deleteMovedFile: could not delete files using DISPLAY_NAME either");
            } else {
                Log.i("Utils", "hideSelectedFiles: " + deletedFilesCount + " Deleted using DISPLAY_NAME");
            }
        }
    }

    /**
     * Widening to double makes Math.round return a long. NaN is rejected instead of rounding to 0,
     * and infinities saturate to Long.MIN_VALUE or Long.MAX_VALUE.
     */
    public static final long roundToLong(final float number) {
        double value = number;
        if(Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /**
     * Converts the screen width from pixels to dp and truncates the quotient. For example, 1080 px
     * at density 2.625 is about 411.4 dp, and 411.4 / 120 gives 3 columns; a screen narrower than
     * one column gives 0.
     */
    public static final int columnCount(Context context, float columnWidthDp) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        return (int) (screenWidthDp / columnWidthDp);
    }

    /**
     * The unit index is the whole part of log base 1024 of size. For example, 1536 gives about
     * 1.06, so index 1, and 1536 / 1024 = 1.5 gives "1.5 KB". At most one decimal digit is kept,
     * with grouping separators.
     */
    public static final String formatSize(long size) {
        // Zero is handled first because log10(0) is negative infinity, which gives no usable
        // index.
        if (size == 0) {
            return "0B";
        } else {
            int unitIndex = (int) (Math.log10(size) / Math.log10(1024));
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
            return decimalFormat.format(size / Math.pow(1024, unitIndex)) + ' ' + new String[]{"B", "KB", "MB", "GB", "TB"}[unitIndex];
        }
    }

    /**
     * Produces "MM:SS", with an unpadded hours field in front from one hour up. For example,
     * 3,725,000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds, so "1:02:05".
     */
    public static final String formatDuration(long millis) {
        // This one exact value is shown as "~.~" instead of a time.
        if (millis == 99999876) {
            return "~.~";
        }

        // These are seconds within the current minute; integer division drops partial seconds.
        long seconds = (millis / 1000) % 60;
        long minutes = (millis / 1000) / 60;
        long hours = minutes / 60;
        // minutes within the current hour
        minutes = minutes % 60;

        String zeroPadMinutes = "00";
        // Negative minutes, which come from negative input, also print as "00".
        if (minutes <= 0) {
            zeroPadMinutes = "00";
        } else if (minutes >= 1 && minutes <= 9) {
            zeroPadMinutes = "0" + minutes;
        } else {
            zeroPadMinutes = String.valueOf(minutes);
        }

        String zeroPadSeconds = "00";
        // Zero or negative seconds keep the "00" default.
        if (seconds > 0) {
            if (seconds >= 1 && seconds <= 9) {
                zeroPadSeconds = "0" + seconds;
            } else {
                zeroPadSeconds = String.valueOf(seconds);
            }
        }
        // Hours do not wrap at 24, so 25 hours prints as "25:MM:SS".
        if (hours > 0) {
            return hours + ":" + zeroPadMinutes + ":" + zeroPadSeconds;
        } else {
            return zeroPadMinutes + ":" + zeroPadSeconds;
        }
    }

    /**
     * The timestamp is in seconds, and multiplying by 1000 gives the milliseconds Date expects.
     * The layout comes from the device's short date format for the app context.
     */
    public static final String formatDate(long timestamp) {
        Date date = new Date(timestamp * 1000);
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(App.getContext());
        return dateFormat.format(date);
    }

    /**
     * Lowercases with the default locale and switches on the hash. Each case's equals check
     * confirms the exact extension, so any other string, including one sharing a hash, gets the
     * unknown icon. "doc" and "docx" share one icon, and a null extension throws
     * NullPointerException.
     */
    public static final int getIconForExtension(String extension) {
        Locale locale = Locale.getDefault();
        String lowerExtension = extension.toLowerCase(locale);

        switch (lowerExtension.hashCode()) {
            case 99640:
                if (lowerExtension.equals("doc")) {
                    return R.drawable.ic_doc_doc;
                }
                break;
            case 110834:
                if (lowerExtension.equals("pdf")) {
                    return R.drawable.ic_doc_pdf;
                }
                break;
            case 111220:
                if (lowerExtension.equals("ppt")) {
                    return R.drawable.ic_doc_ppt;
                }
                break;
            case 115312:
                if (lowerExtension.equals("txt")) {
                    return R.drawable.ic_doc_txt;
                }
                break;
            case 118783:
                if (lowerExtension.equals("xls")) {
                    return R.drawable.ic_doc_xls;
                }
                break;
            case 3088960:
                if (lowerExtension.equals("docx")) {
                    return R.drawable.ic_doc_doc;
                }
                break;
            case 3213227:
                if (lowerExtension.equals("html")) {
                    return R.drawable.ic_doc_html;
                }
                break;
            case 98819:
                if (lowerExtension.equals("css")) {
                    return R.drawable.ic_doc_css;
                }
                break;
        }
        return R.drawable.ic_doc_type_unknown;
    }

    /**
     * Returns -1, 0 or 1 by the sign of value.
     */
    public static final int signum(final long value) {
        return value < 0 ? -1 : (value > 0 ? 1 : 0);
    }

    public static final boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static final boolean isAndroidROrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * From Android 11 the app writes to shared storage with all-files access instead of the
     * storage permissions.
     */
    public static final boolean needsAllFilesAccess() {
        return isAndroidROrLater();
    }

    /**
     * Values outside the int range, infinities included, clamp to Integer.MAX_VALUE or
     * Integer.MIN_VALUE before rounding; NaN is rejected.
     */
    public static final int roundDoubleToInt(final double value) {
        if(Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : (value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int)Math.round(value));
    }

    /**
     * Math.round(float) already saturates at the int limits, so only NaN needs the check.
     */
    public static final int roundFloatToInt(final float value) {
        if(Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    // Reads the ELF header of the first bundled native library; falls back to the device ABI when there is none.
    public static final int detectAbi(Context context, final EventLogger logger) {
        // Bundled native libraries are looked for in the lib folder under the app's data
        // directory.
        File libFolder = new File(new File(context.getApplicationInfo().dataDir), "lib");
        // 1000 means the ABI is not yet decided, and only that value sends control to the
        // Build-property fallback below.
        int abi = 1000;
        if (!libFolder.exists()) {
            logger.logEvent(5017, "No lib/");
        } else {
            // Matches names ending in .so, ignoring case. libs[0] is whichever match listFiles
            // returns first, since that order is not fixed.
            File[] libs = libFolder.listFiles(new PatternFileFilter(Pattern.compile(".*\\.so$", Pattern.CASE_INSENSITIVE)));
            abi = 1000;
            if (libs != null && libs.length != 0) {
                try {
                    FileInputStream fileInputStream = new FileInputStream(libs[0]);
                    try {
                        // Twenty bytes reach past the e_machine field at offsets 18 and 19; byte 5
                        // is the data-encoding byte tested below.
                        byte[] header = new byte[20];
                        // A file shorter than 20 bytes, or a short read, counts as unsupported
                        // (1).
                        if (fileInputStream.read(header) != header.length) {
                            abi = 1;
                        } else {
                            byte[] machine = {0, 0};
                            // big-endian ELF
                            if (header[5] == 2) {
                                abi = 1;
                                logArchDebugInfo(header, null, context, logger);
                            } else {
                                // e_machine field, stored little-endian
                                machine[0] = header[19];
                                // Putting byte 19 before byte 18 lets ByteBuffer's default
                                // big-endian getShort read the field. For example, header[18]=40
                                // and header[19]=0 give {0, 40}, which is arch 40 and code 3,
                                // logged as "ARM7".
                                machine[1] = header[18];
                                short arch = ByteBuffer.wrap(machine).getShort();
                                // Only four machine values are recognised; any other is
                                // unsupported and its header is logged.
                                if (arch == 3) {
                                    abi = 5;
                                } else if (arch == 40) {
                                    abi = 3;
                                } else if (arch == 62) {
                                    abi = 7;
                                } else if (arch == 183) {
                                    abi = 6;
                                } else {
                                    abi = 1;
                                    logArchDebugInfo(header, null, context, logger);
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // On any failure during reading, the stream is closed before the error is
                        // rethrown. A close failure is attached as suppressed, and a failure of
                        // that reflective call is dropped.
                        try {
                            fileInputStream.close();
                        } catch (Throwable closeError) {
                            try {
                                Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, closeError);
                            } catch (Exception e) {}
                        }
                        throw th;
                    }
                    // On the normal path the stream is closed after the header has been examined.
                    fileInputStream.close();
                } catch (IOException e) {
                    // An IOException from opening, reading or closing marks the ABI unsupported
                    // and logs its message.
                    abi = 1;
                    logArchDebugInfo(null, e.toString(), context, logger);
                }
            } else {
                logger.logEvent(5017, "No .so");
            }
        }
        // Reached only when there is no lib folder or no .so file in it.
        if (abi == 1000) {
            // An os.arch of exactly "i686" or "armv71" is used as is; any other value, or an empty
            // one, is replaced from Build properties.
            HashSet<String> unsupportedArch = new HashSet<>(Arrays.asList("i686", "armv71"));
            String deviceAbi = SystemProperty.OS_ARCH.value();
            if (TextUtils.isEmpty(deviceAbi) || !unsupportedArch.contains(deviceAbi)) {
                boolean fromSupportedAbis = false;
                try {
                    // SUPPORTED_ABIS is read by reflection and its first entry is taken. A missing
                    // field or denied access is logged with code 2024, and CPU_ABI is used
                    // instead.
                    Field supportedAbisField = Build.class.getField("SUPPORTED_ABIS");
                    String[] abis = (String[]) supportedAbisField.get(null);
                    if (abis != null && abis.length > 0) {
                        deviceAbi = abis[0];
                        fromSupportedAbis = true;
                    }
                } catch (NoSuchFieldException e2) {
                    logger.logException(2024, 0, e2);
                } catch (IllegalAccessException e3) {
                    logger.logException(2024, 0, e3);
                }
                if (!fromSupportedAbis) {
                    deviceAbi = Build.CPU_ABI;
                    if (deviceAbi == null) {
                        // CPU_ABI2 is used only when CPU_ABI is null.
                        deviceAbi = Build.CPU_ABI2;
                    }
                }
            }
            // For example, SUPPORTED_ABIS of {"arm64-v8a", "armeabi-v7a"} picks "arm64-v8a", which
            // gives 6, logged as "ARM64". Names are compared ignoring case.
            if (TextUtils.isEmpty(deviceAbi)) {
                abi = 1;
                logArchDebugInfo(null, "Empty dev arch", context, logger);
            } else if (deviceAbi.equalsIgnoreCase("i686")) {
                abi = 5;
            } else if (deviceAbi.equalsIgnoreCase("x86")) {
                abi = 5;
            } else if (deviceAbi.equalsIgnoreCase("x86_64")) {
                abi = 7;
            } else if (deviceAbi.equalsIgnoreCase("arm64-v8a")) {
                abi = 6;
            } else if (deviceAbi.equalsIgnoreCase("armeabi-v7a") || deviceAbi.equalsIgnoreCase("armv71")) {
                abi = 3;
            } else {
                abi = 1;
                logArchDebugInfo(null, deviceAbi, context, logger);
            }
        }
        // Event 5018 records the chosen code by name; every path above has replaced 1000 by this
        // point.
        logger.logEvent(5018, abi == 1 ? "UNSUPPORTED" : (abi == 3 ? "ARM7" : (abi == 5 ? "X86" : (abi == 6 ? "ARM64" : (abi == 7 ? "X86_64" : "null")))));
        return abi;
    }

    /**
     * Builds one record of semicolon-terminated key:value pairs, such as
     * "os.arch:...;CPU_ABI:...;CPU_ABI2:...;dbg:Empty dev arch;", and logs it as event 4007.
     * detectAbi passes either the header or the text, with the other null.
     */
    public static final void logArchDebugInfo(byte[] elfHeader, String debugInfo, Context context, EventLogger logger) {
        StringBuilder sb = new StringBuilder();
        sb.append("os.arch:");
        sb.append(SystemProperty.OS_ARCH.value());
        sb.append(";");
        try {
            Field supportedAbisField = Build.class.getField("SUPPORTED_ABIS");
            String[] abis = (String[]) supportedAbisField.get(null);
            // A missing or inaccessible SUPPORTED_ABIS only leaves that entry out.
            if (abis != null) {
                sb.append("supported_abis:");
                sb.append(Arrays.toString(abis));
                sb.append(";");
            }
        } catch (NoSuchFieldException ignored) {
        } catch (IllegalAccessException ignored) {
        }
        sb.append("CPU_ABI:");
        sb.append(Build.CPU_ABI);
        sb.append(";");
        sb.append("CPU_ABI2:");
        sb.append(Build.CPU_ABI2);
        sb.append(";");
        if (elfHeader != null) {
            sb.append("ELF:");
            // Arrays.toString prints the header bytes as signed decimal values.
            sb.append(Arrays.toString(elfHeader));
            sb.append(";");
        }
        if (debugInfo != null) {
            sb.append("dbg:");
            sb.append(debugInfo);
            sb.append(";");
        }
        logger.logEvent(4007, sb.toString());
    }

    public static boolean isSupportedAbi(int i) {
        // True for the four codes detectAbi gives recognised architectures; 1 and every other
        // value are false.
        return i == 3 || i == 5 || i == 6 || i == 7;
    }

    public static String sanitizeParam(final String name) {
        // Passes the parameter table first and the event table second; sanitizeEvent swaps the
        // two.
        return NameMapper.map(name, RESERVED_PARAM_NAMES, RESERVED_EVENT_NAMES);
    }

    public static String sanitizeEvent(final String name) {
        return NameMapper.map(name, RESERVED_EVENT_NAMES, RESERVED_PARAM_NAMES);
    }

    /**
     * Shifts 0 to 3 up by one (0→1 … 3→4); any other index, negative ones included, maps to 0.
     */
    public static int remapIndex(int index) {
        if (index == 0) {
            return 1;
        }
        if (index == 1) {
            return 2;
        }
        if (index == 2) {
            return 3;
        }
        if (index != 3) {
            return 0;
        }
        return 4;
    }

    @Override
    public Object supply() {
        // Boxes -1 as an Integer on each call.
        return -1;
    }

    @Override
    public Object create() {
        // Returns a new empty TreeSet on each call, ordered by its elements' natural ordering.
        return new TreeSet();
    }

    @Override
    public Object apply(Object obj) {
        // A non-Exception argument makes this cast throw ClassCastException; otherwise the result
        // is always "".
        Exception it = (Exception) obj;
        return "";
    }

    public static final Holder SINGLETON_ONE = new Holder(1);
    /**
     * The class has no instance fields, so these two instances behave alike.
     */
    public static final FileUtils DEFAULT_INSTANCE = new FileUtils();
    public static final FileUtils SECONDARY_INSTANCE = new FileUtils();
    public static final String[] ECOMMERCE_EVENT_NAMES = { "purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart", "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart", "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund", "set_checkout_option", "checkout_progress", "select_content", "view_search_results" };
    public static final String[] IMPRESSION_EVENTS = { "ad_impression" };
    /**
     * Holds the same number of entries (33) as RESERVED_PARAM_NAMES; the two tables are passed
     * together to NameMapper.map.
     */
    public static final String[] RESERVED_EVENT_NAMES = { "ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure", "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view", "ga_extra_parameter", "firebase_campaign" };
    public static final String[] RESERVED_PARAM_NAMES = { "_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_ab", "_cd", "_ae", "_ui", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_cmp" };
    public FileUtils() {
    }

    public FileUtils(Settings settings) {
    }

}
