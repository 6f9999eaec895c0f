package ui.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;

public final class DrawerBinding {
    public final DrawerLayout mainDrawer;
    public final NavigationView navigationView;
    public final DrawerLayout secondDrawer;
    public final Toolbar toolbar;

    /**
     * The FragmentContainerView argument is not stored; only the drawers, navigation view and
     * toolbar are kept.
     */
    public DrawerBinding(DrawerLayout mainDrawer, DrawerLayout secondDrawer, FragmentContainerView view, NavigationView navigationView, Toolbar toolbar) {
        this.mainDrawer = mainDrawer;
        this.secondDrawer = secondDrawer;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }
}
