/*
 * Checks two small pieces. A ViewPager insets listener is applied with insets larger than its
 * page's own, and the result keeps the smaller value on each side. A Firebase installations
 * registrar factory builds its component from a container that serves the application context.
 */
package ui.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationsRegistrarFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagerPiecesTest {

    @Test
    public void pagerInsetsKeepTheSmallestOfEachSide() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        View page = new View(context);
        pager.addView(page);
        // The page answers with 0, 10, 30, 40, below or equal to the incoming 24, 10, 30, 50 on
        // every side.
        ViewCompat.setOnApplyWindowInsetsListener(page, (view, insets) -> insets.replaceSystemWindowInsets(0, 10, 30, 40));
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(24, 10, 30, 50)).build();

        WindowInsetsCompat applied = new PagerInsetsListener(pager).onApplyWindowInsets(pager, insets);

        // Taking the smaller value on each side of 24, 10, 30, 50 and 0, 10, 30, 40 gives 0, 10,
        // 30, 40.
        assertEquals(Insets.of(0, 10, 30, 40), applied.getSystemWindowInsets());
    }

    @Test
    public void installationsFactoryBuildsItsComponent() {
        Context context = RuntimeEnvironment.getApplication();
        // The container answers any requested type by casting the application context, so a
        // request for a type the context is not would throw ClassCastException.
        Object component = InstallationsRegistrarFactory.INSTANCE.create(new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                return type.cast(context);
            }
        });
        // The built component keeps the context it was given.
        assertSame(context, ((FirebaseInstallations) component).context);
    }
}
