/*
 * Binds the main activity layout, whose root is a DrawerLayout, to typed fields for the drawer,
 * the navigation view and the toolbar. inflate builds the view tree without attaching it to a
 * parent and looks each child up by id.
 */
package ui.binding;

import android.view.LayoutInflater;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.solvobex.calculator.photo.vault.R;

public final class DrawerBinding {
    public final DrawerLayout mainDrawer;
    public final NavigationView navigationView;
    public final DrawerLayout secondDrawer;
    public final Toolbar toolbar;

    /**
     * The FragmentContainerView is accepted but not kept.
     */
    public DrawerBinding(DrawerLayout mainDrawer, DrawerLayout secondDrawer, FragmentContainerView view, NavigationView navigationView, Toolbar toolbar) {
        this.mainDrawer = mainDrawer;
        this.secondDrawer = secondDrawer;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }

    /**
     * The main screen's layout: its root is the drawer, so both drawer fields hold the root.
     */
    public static DrawerBinding inflate(LayoutInflater inflater) {
        DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.activity_main, null, false);
        // findViewById returns null for an id absent from the layout. That null is stored as is,
        // with no missing-view exception as in the id-checking binders.
        return new DrawerBinding(root, root, root.findViewById(R.id.nav_host_fragment), root.findViewById(R.id.navigation_view), root.findViewById(R.id.toolbar));
    }
}
