/*
 * Resolves the launcher intent through the package manager and takes the activity its alias
 * targets, or the entry itself if it names no target. It drives that activity through
 * Robolectric's setup(), then walks the window's view tree depth first. Views that are not visible
 * are skipped, together with all their children.
 */
package com.solvobex.calculator.photo.vault;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the app as Android would, the Application from the manifest
 * and then its launcher activity, and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setPackage limits resolution to this app, so launcher activities from other installed
        // packages can't match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertNotNull("the manifest names no launcher activity", info);
        // The launcher entries are the app icon's aliases; each names the activity it starts.
        String activityName = info.activityInfo.targetActivity != null ? info.activityInfo.targetActivity : info.activityInfo.name;
        // asSubclass throws ClassCastException if the manifest entry is not an Activity, which
        // stops the run before anything is built.
        Class<? extends Activity> activityClass = Class.forName(activityName).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the layout is
        // inflated and attached before printing.
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        System.out.println("Started " + activityClass.getName() + "; its screen shows:");
        // The decor view is the window's root, so views the activity adds outside its content
        // layout are printed too.
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A non-visible view ends the recursion here, so a GONE or INVISIBLE container hides its
        // whole subtree from the output.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views with neither an id nor text print nothing, but their children are still visited
        // one indent deeper, so a nameless layout shows only as extra indentation.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
