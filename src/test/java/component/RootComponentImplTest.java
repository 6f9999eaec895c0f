package component;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;

import core.HostView;
import modules.ComponentModule;
import modules.EventLogger;
import modules.ScopeModule;
import modules.ScopeParams;
import values.ValueStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// A plain Application: the graph needs only a context, not the app's start-up.
@Config(application = Application.class)
public class RootComponentImplTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, 0);

    private RootComponentImpl.ScopeComponentImpl scope(RootComponentImpl root, ScopeModule module) {
        return new RootComponentImpl.ScopeComponentImpl(root, module, themeWrapper, 0, new ScopeParams(), new ValueStore());
    }

    @Test
    public void divKitGraphHandsOutItsBindingsCachedAndShared() {
        RootComponentImpl root = new RootComponentImpl(new ComponentModule(), context);
        ScopeModule module = new ScopeModule();
        module.eventLogger = new EventLogger();
        RootComponentImpl.ScopeComponentImpl scope = scope(root, module);
        RootComponentImpl.ViewComponentImpl view = new RootComponentImpl.ViewComponentImpl(root, scope, new HostView());

        assertSame(module.eventLogger, scope.getEventLogger());
        assertSame(scope.getItemBinder(), scope.getItemBinder());
        // The view builder reaches the one item binder through the delegate filled at the end.
        assertSame(scope.getItemBinder(), scope.viewBuilderProvider.get().itemBinder);
        assertSame(scope.getPlaybackController(), scope.getPlaybackController());
        assertSame(scope.playbackRegistryProvider.get(), scope.getPlaybackController().registry);
        assertSame(scope.getStateController(), scope.getStateController());
        assertSame(scope.contextProvider.get(), scope.contextProvider.get());
        // The custom binder is left uncached: each get() makes a new one.
        assertNotSame(scope.customBinderProvider.get(), scope.customBinderProvider.get());
        assertSame(themeWrapper, view.getActionHandler().context);
        assertSame(view.getActionHandler(), view.getActionHandler());

        // A second scope of the same root has its own state controller over the root's one store manager.
        RootComponentImpl.ScopeComponentImpl otherScope = scope(root, module);
        assertNotSame(scope.getStateController(), otherScope.getStateController());
        assertSame(scope.getStateController().processor.storage.storeManager, otherScope.getStateController().processor.storage.storeManager);
        assertSame(root.poolSettingsProvider.get(), root.poolSettingsProvider.get());

        // Views of one scope share its error collectors; each has its own error view and counter.
        RootComponentImpl.ViewComponentImpl otherView = new RootComponentImpl.ViewComponentImpl(root, scope, new HostView());
        assertSame(view.getErrorCollectors(), otherView.getErrorCollectors());
        assertSame(view.getErrorCollectors(), view.getErrorView().errorCollectors);
        assertSame(view.getErrorView(), view.getErrorView());
        assertNotSame(view.getErrorView().errorCounter, otherView.getErrorView().errorCounter);
    }

    @Test
    public void missingInstancesFailFast() {
        assertThrows(NullPointerException.class, () -> new RootComponentImpl(new ComponentModule(), null));
        RootComponentImpl root = new RootComponentImpl(new ComponentModule(), context);
        ScopeModule module = new ScopeModule();
        assertThrows(NullPointerException.class, () -> new RootComponentImpl.ScopeComponentImpl(root, module, themeWrapper, 0, new ScopeParams(), null));
        RootComponentImpl.ScopeComponentImpl scope = scope(root, module);
        // No event logger in the module: the getter refuses to return null.
        assertThrows(NullPointerException.class, scope::getEventLogger);
        assertThrows(NullPointerException.class, () -> new RootComponentImpl.ViewComponentImpl(root, scope, null));
    }
}
