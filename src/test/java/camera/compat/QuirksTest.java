/*
 * Covers camera quirk lookups and a few helpers under Robolectric. Device quirks are added to the
 * static ProviderLookup.quirks list during the tests, and the After method clears it so quirks
 * from one test never reach the next. The tests check auto-flash detection from the AE modes of
 * capture requests, and the holders that read quirks from a CameraComponents list. They also check
 * the settings reader and the bitmap transcoder in SettingsCacheLoader, and a surface closer that
 * acts only when a session quirk is present.
 */
package camera.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Range;
import android.util.Size;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import app.files.FileStore;
import camera.impl.CameraComponents;
import camera.impl.DeferrableSurface;
import camera.quirk.AeModeQuirk;
import camera.quirk.ExtensionProvider;
import camera.quirk.FeatureQuirk;
import camera.quirk.ForceCloseSessionQuirk;
import camera.quirk.OptionalQuirk;
import camera.quirk.ProviderLookup;
import camera.quirk.SupportQuirk;
import camera.quirk.ZoomQuirkProvider;

@RunWith(RobolectricTestRunner.class)
// A plain application: these camera pieces need none of the app's start-up.
@Config(application = android.app.Application.class)
public class QuirksTest {

    @After
    public void clearDeviceQuirks() {
        // The list is static, so without this clear later tests would see quirks added here.
        ProviderLookup.quirks.clear();
    }

    // Opens camera "0" through Robolectric's camera manager.
    public static CameraDevice openCamera() throws Exception {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        if (manager.getCameraIdList().length == 0) {
            shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        }
        CameraDevice[] device = new CameraDevice[1];
        // A direct executor plus the idle below make onOpened run before device[0] is returned.
        manager.openCamera("0", Runnable::run, new CameraDevice.StateCallback() {
            @Override public void onOpened(CameraDevice camera) { device[0] = camera; }
            @Override public void onDisconnected(CameraDevice camera) { }
            @Override public void onError(CameraDevice camera, int error) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return device[0];
    }

    /**
     * Builds a still-capture request whose only setting is the given AE mode.
     */
    static CaptureRequest requestWithAeMode(int mode) throws Exception {
        CaptureRequest.Builder builder = openCamera().createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
        builder.set(CaptureRequest.CONTROL_AE_MODE, mode);
        return builder.build();
    }

    @Test
    public void autoFlashIsDetectedOnlyWithTheQuirkAndFlashOn() throws Exception {
        List<CaptureRequest> requests = Arrays.asList(requestWithAeMode(1), requestWithAeMode(2));
        // No quirk is registered yet, so the answer is false even with flash on.
        assertFalse(new AeModeChecker().isAutoFlashRequest(requests, true));

        ProviderLookup.quirks.add(new AeModeQuirk());
        AeModeChecker checker = new AeModeChecker();
        assertTrue(checker.isAutoFlashRequest(requests, true));
        assertFalse(checker.isAutoFlashRequest(requests, false));
        // With only the mode 1 request the answer is false, even with the quirk registered and
        // flash on.
        assertFalse(checker.isAutoFlashRequest(Arrays.asList(requestWithAeMode(1)), true));
    }

    @Test
    public void quirkHoldersReportWhatTheComponentsHold() {
        // With an empty list every holder reports its feature off or absent.
        CameraComponents none = new CameraComponents(new ArrayList<>());
        assertFalse(new FeatureFlags(none).enabled);
        assertNull(new ZoomRangeQuirk(none).zoomRange);
        assertFalse(new OptionalQuirkHolder(none).hasQuirk());
        assertFalse(new CameraFeatureCheck(none).supported);

        Range<Integer> range = new Range<>(1, 8);
        // One quirk of each class, so every holder finds its own.
        CameraComponents all = new CameraComponents(Arrays.asList(new FeatureQuirk(), new ZoomQuirkProvider(range),
                new OptionalQuirk(), new SupportQuirk(), new ForceCloseSessionQuirk()));
        assertTrue(new FeatureFlags(all).enabled);
        assertSame(range, new ZoomRangeQuirk(all).zoomRange);
        assertTrue(new OptionalQuirkHolder(all).hasQuirk());
        assertTrue(new CameraFeatureCheck(all).supported);

        ExtensionProvider extension = new ExtensionProvider();
        ProviderLookup.quirks.add(extension);
        // ExtensionHolder takes no components and reads the static lookup, so it picks up the
        // quirk just added.
        assertSame(extension, new ExtensionHolder().extension);
        assertNull(new SizeConstants().characteristicsProvider);
        assertEquals(new Size(320, 240), SizeConstants.previewSize);
        // The comparator orders a 10 by 10 size before a 20 by 20 one.
        assertTrue(SizeConstants.sizeComparator.compare(new Size(10, 10), new Size(20, 20)) < 0);
    }

    @Test
    public void cachedSettingsAreReadFromTheSettingsFile() throws Exception {
        File directory = RuntimeEnvironment.getApplication().getFilesDir();
        SettingsCacheLoader loader = new SettingsCacheLoader(new FileStore(directory));
        // No settings file exists yet, so the loader returns null.
        assertNull(loader.readCachedSettings());
        // The loader reads this fixed file name in the store's directory.
        File settings = new File(directory, "com.crashlytics.settings.json");
        Files.write(settings.toPath(), "{\"cache_duration\": 3600}".getBytes(StandardCharsets.UTF_8));
        assertEquals(3600, loader.readCachedSettings().getInt("cache_duration"));
        // Malformed JSON reads as no settings.
        Files.write(settings.toPath(), "{".getBytes(StandardCharsets.UTF_8));
        // The same file with malformed contents also returns null, as the existing comment says,
        // rather than throwing.
        assertNull(loader.readCachedSettings());

        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        Resource drawable = new SettingsCacheLoader(RuntimeEnvironment.getApplication().getResources())
                .transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), new Options());
        // The drawable wraps the very same bitmap, with no copy made.
        assertSame(bitmap, ((BitmapDrawable) drawable.get()).getBitmap());
    }

    @Test
    public void surfacesAreForceClosedOnlyWithAQuirk() {
        // The same surface is passed to each closer below, so once it is closed the later checks
        // would see that.
        DeferrableSurface surface = new DeferrableSurface();
        CameraComponents none = new CameraComponents(new ArrayList<>());
        new DeferrableSurfaceCloser(none, none).closeSurfaces(Arrays.asList(surface));
        // Neither components list holds the quirk, so the surface stays open.
        assertFalse(surface.closed);

        // The session quirk is read from the first components only.
        CameraComponents session = new CameraComponents(Arrays.asList(new ForceCloseSessionQuirk()));
        new DeferrableSurfaceCloser(none, session).closeSurfaces(Arrays.asList(surface));
        assertFalse(surface.closed);
        new DeferrableSurfaceCloser(session, none).closeSurfaces(Arrays.asList(surface));
        assertTrue(surface.closed);
        // A null list is accepted and must not throw.
        new DeferrableSurfaceCloser(session, none).closeSurfaces(null);
    }
}
