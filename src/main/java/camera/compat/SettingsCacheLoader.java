/*
 * Wraps one source object whose type is set by the constructor and assumed by each method.
 * transcode needs Resources, addEntry and applyTrimPath need a list of trim paths,
 * readCachedSettings needs a settings file, and get needs a context provider. Calling a method
 * that expects a different source type throws ClassCastException. provide() ignores the source and
 * wraps the static executor.
 */
package camera.compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.util.Log;

import app.animation.Utils;
import app.di.ExecutorHolder;
import app.di.ExecutorModule;
import app.di.InstanceProvider;
import app.files.FileStore;
import app.io.StreamUtils;
import app.provider.ValueProvider;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.play.core.assetpacks.c1_2;
import com.google.android.play.core.assetpacks.ContextProvider;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public class SettingsCacheLoader implements ResourceTranscoder, InstanceProvider, ValueProvider {

	public Object source;

	public SettingsCacheLoader(Resources resources) {
		this.source = resources;
	}

	@Override
	public Object provide() {
		Executor executor = ExecutorModule.executor;
		// A null executor fails here with this message rather than being wrapped.
		Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
		return new ExecutorHolder(executor);
	}

	public void applyTrimPath(Path path) {
		// Walks the list from last to first, so trims added later are applied to the path first.
		for (int i = ((List) this.source).size() - 1; i >= 0; i--) {
			TrimPathContent trimPath = (TrimPathContent) ((List) this.source).get(i);
			if (trimPath != null && !trimPath.isHidden()) {
				// Start and end are percentages and offset is degrees, so start 25, end 75 and
				// offset 90 become 0.25, 0.75 and 0.25.
				Utils.applyTrimPath(path, ((FloatKeyframeAnimation) trimPath.getStart()).getFloatValue() / 100.0f,
						((FloatKeyframeAnimation) trimPath.getEnd()).getFloatValue() / 100.0f,
						((FloatKeyframeAnimation) trimPath.getOffset()).getFloatValue() / 360.0f);
			}
		}
	}

	public JSONObject readCachedSettings() {
		boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
		FileInputStream fileInputStream = null;
		if (isLoggable) {
			Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
		}
		try {
			File file = (File) this.source;
			if (file.exists()) {
				fileInputStream = new FileInputStream(file);
				String json = StreamUtils.readString(fileInputStream);
				// Returns the whole file parsed as one JSON object.
				return new JSONObject(json);
			}
			if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
				Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
			}
			return null;
		} catch (Exception e) {
			Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
			return null;
		} finally {
			// Runs on every path, including the early returns.
			StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
		}
	}

	@Override
	public Object get() {
		Context context = ((ContextProvider) this.source).getContext();
		return new c1_2(context);
	}

	public SettingsCacheLoader(Object source) {
		this.source = source;
	}

	@Override
	public Resource transcode(Resource resource, Options options) {
		return LazyBitmapDrawableResource.obtain((Resources) this.source, resource);
	}

	public void addEntry(TrimPathContent trimPath) {
		((List) this.source).add(trimPath);
	}

	public SettingsCacheLoader() {
		// The no-argument form starts an empty trim-path list for addEntry.
		this.source = new ArrayList();
	}

	public SettingsCacheLoader(FileStore fileStore) {
		// The settings file need not exist yet; readCachedSettings checks for it before reading.
		this.source = fileStore.getFile("com.crashlytics.settings.json");
	}
}
