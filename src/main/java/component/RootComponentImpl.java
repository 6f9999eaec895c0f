/*
 * Wires the program's object graph at three nested levels, each owning its own providers. The root
 * level holds the application context, storage configuration, statistics reporting and view-pool
 * settings. The scope level is built from a root, a theme wrapper, a theme id, parameters and a
 * value store, and holds view creation, state handling, one binder per view kind, fonts, values
 * and playback. The view level is tied to one host view and holds action handling, tracking and
 * error display, reading scope providers through its scope field. Constructors only connect
 * providers and never call get, so objects are built on first request.
 */
package component;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import action.ActionPerformer;

import binding.ActionBinder;
import binding.ActionBinderFactory;
import binding.ActionDispatcher;
import binding.AnimatedPictureBinder;
import binding.AnimatedPictureBinderFactory;
import binding.BaseBinder;
import binding.BaseBinderFactory;
import binding.CarouselBinder;
import binding.CarouselBinderFactory;
import binding.ChildRegistry;
import binding.ChildRegistryFactory;
import binding.ContainerBinder;
import binding.ContainerBinderFactory;
import binding.CustomBinder;
import binding.CustomBinderFactory;
import binding.DividerBinder;
import binding.GridBinder;
import binding.GridBinderFactory;
import binding.ImageBinding;
import binding.IndicatorBinder;
import binding.IndicatorBinderFactory;
import binding.InputBinder;
import binding.InputBinderFactory;
import binding.LabelBinder;
import binding.LabelBinderFactory;
import binding.PictureBinder;
import binding.SelectBinder;
import binding.SelectBinderFactory;
import binding.SliderBinder;
import binding.SliderBinderFactory;
import binding.StateStorage;
import binding.StateStorageFactory;
import binding.TabsBinder;
import binding.TabsBinderFactory;
import binding.VideoBinder;
import binding.VideoBinderFactory;

import core.ActionHandler;
import core.ActionHandlerFactory;
import core.ActionParser;
import core.ActionParserFactory;
import core.BackgroundLoader;
import core.BackgroundLoaderFactory;
import core.ErrorCounter;
import core.ErrorCounterFactory;
import core.FeatureSwitch;
import core.FontResolver;
import core.FontResolverFactory;
import core.HostView;
import core.ImagePreloader;
import core.ItemBinder;
import core.ItemBinderFactory;
import core.StateController;
import core.StateControllerFactory;
import core.StateProcessor;
import core.StateProcessorOrPictureBinderFactory;
import core.StateStoreFactory;
import core.ViewBuilder;
import core.ViewCreator;
import core.ViewCreatorFactory;
import core.ViewFactory;
import core.ViewFactoryOrActionPerformerFactory;

import download.Downloader;
import download.DownloaderFactory;

import errors.ErrorCollectors;
import errors.ErrorCollectorsFactory;
import errors.ErrorView;
import errors.ErrorViewFactory;

import evaluation.Evaluator;
import evaluation.EvaluatorFactory;

import extension.Extension;
import extension.ExtensionController;

import font.FontProvider;

import image.ImageLoader;

import inject.CachedProvider;
import inject.DelegateProvider;
import inject.InstanceProvider;

import list.ListBinder;
import list.ListBinderFactory;

import media.PlayerCreator;

import modules.ActionFlagFactory;
import modules.ActionListener;
import modules.ActionListenerOrReportClientFactory;
import modules.BackgroundConfig;
import modules.BackgroundConfigFactory;
import modules.ComponentModule;
import modules.ContextFlagOrRenderScriptFactory;
import modules.CustomAdapter;
import modules.CustomViewCreator;
import modules.DefaultFontFactory;
import modules.DisplayFontFactory;
import modules.EventLogger;
import modules.ExecutorOrCustomAdapterFactory;
import modules.ExtensionHandler;
import modules.ExtensionsOrDividerBinderFactory;
import modules.GestureFlagFactory;
import modules.ImageLoaderFactory;
import modules.InputFlagFactory;
import modules.LabelFlagFactory;
import modules.PlayerCreatorFactory;
import modules.PoolEnabledFactory;
import modules.PoolListenerFactory;
import modules.ProfilingFlagOrExtensionControllerFactory;
import modules.ScopeModule;
import modules.ScopeParams;
import modules.SettingsLoggerOrDispatcherFactory;
import modules.StateListener;
import modules.StateListenerFactory;
import modules.StatsConfigOrFeatureSwitchFactory;
import modules.StatsSinkOrCustomCreatorFactory;
import modules.StorageFlagOrTextLayoutFactory;
import modules.StorageModeOrImageBindingFactory;
import modules.StoreConfigFactory;
import modules.SwitchFlagFactory;
import modules.TrackingFlagOrSessionFactory;
import modules.VisibilityListener;
import modules.VisibilityListenerOrPreloaderFactory;

import overlay.OverlayController;
import overlay.OverlayControllerFactory;
import overlay.OverlayRegistry;
import overlay.OverlayRegistryFactory;

import pager.PagerBinder;
import pager.PagerBinderFactory;

import playback.PlaybackController;
import playback.PlaybackControllerFactory;
import playback.PlaybackRegistry;
import playback.PlaybackRegistryFactory;

import pool.PoolSettings;
import pool.ViewPool;
import pool.ViewPoolSource;

import provider.Provider;

import reporting.ReportClient;
import reporting.ReportScheduler;

import scheduling.Scheduler;
import scheduling.SchedulerFactory;

import state.StateBinder;
import state.StateBinderFactory;

import stats.StatsClock;
import stats.StatsClockFactory;
import stats.StatsConfig;
import stats.StatsReporter;
import stats.StatsSettings;
import stats.StatsSink;

import storage.StoreConfig;
import storage.StoreManager;

import text.TextLayoutCache;

import tracking.ScrollTracker;
import tracking.ScrollTrackerFactory;
import tracking.TrackerSelector;
import tracking.TrackingSession;
import tracking.ViewTracker;
import tracking.ViewTrackerFactory;

import values.ValueBinder;
import values.ValueBinderFactory;
import values.ValueController;
import values.ValueControllerFactory;
import values.ValueStore;

// Providers that are not cached yet are wrapped in CachedProvider so each scoped binding is created once.
public final class RootComponentImpl implements RootComponent {

	public final RootComponentImpl self = this;

	/**
	 * Supplies root-level configuration to the factories built in the constructor, such as the
	 * store config, stats config, stats sink, executor and stats settings.
	 */
	public final ComponentModule module;

	/**
	 * Wraps the context given to the constructor; it feeds the store manager factory.
	 */
	public Provider<Context> contextProvider;

	public Provider<StoreConfig> storeConfigProvider;

	/**
	 * Cached at root level and handed to each scope's state storage factory, so every scope built
	 * on this root sees the same provider.
	 */
	public Provider<StoreManager> storeManagerProvider;

	public Provider<StatsConfig> statsConfigProvider;

	/**
	 * Left unwrapped, so each get is passed straight to the factory instead of being served from a
	 * cache.
	 */
	public Provider<StatsSink> statsSinkProvider;

	public Provider<StatsClock> statsClockProvider;

	/**
	 * Not wrapped in CachedProvider here; the stats reporter below and each scope's report client
	 * both take this provider.
	 */
	public Provider<ReportScheduler> reportSchedulerProvider;

	/**
	 * Unwrapped executor provider, shared with the stats reporter and with each scope's background
	 * loader.
	 */
	public Provider<ExecutorService> executorServiceProvider;

	public Provider<StatsReporter> statsReporterProvider;

	public Provider<StatsSettings> statsSettingsProvider;

	/**
	 * Built from the stats settings and read by each scope's view pool source factory.
	 */
	public Provider<PoolSettings> poolSettingsProvider;

	/**
	 * Providers are assigned in dependency order: each factory receives provider fields as
	 * arguments, so a field read before it is assigned would hand the factory null.
	 */
	public RootComponentImpl(final ComponentModule module, final Context context) {
		this.module = module;
		// A null context fails here with a NullPointerException instead of surfacing later on some
		// get.
		Objects.requireNonNull(context, "instance cannot be null");
		this.contextProvider = new InstanceProvider<>(context);
		this.storeConfigProvider = new StoreConfigFactory(module);
		// The same factory class is used again in the scope for the view builder, with other
		// inputs and another trailing argument; here it takes the context and store config.
		Provider storeManager = new StoreManagerOrViewBuilderFactory(contextProvider, storeConfigProvider, 0);
		// The instanceof check keeps a provider that already caches as it is, so it is never
		// wrapped twice; a plain factory fails the check and gets wrapped.
		this.storeManagerProvider = !(storeManager instanceof CachedProvider) ? new CachedProvider<>(storeManager) : storeManager;
		// Same factory class as the scope's feature switch, given the module and a different
		// trailing argument from that use.
		Provider statsConfig = new StatsConfigOrFeatureSwitchFactory(module, 0);
		this.statsConfigProvider = !(statsConfig instanceof CachedProvider) ? new CachedProvider<>(statsConfig) : statsConfig;
		this.statsSinkProvider = new StatsSinkOrCustomCreatorFactory(module, 1);
		// The factory is a shared static instance; wrapping it here gives this root its own cache
		// rather than sharing one across roots.
		Provider statsClock = StatsClockFactory.InstanceHolder.INSTANCE;
		if (!(statsClock instanceof CachedProvider)) {
			statsClock = new CachedProvider<>(statsClock);
		}
		this.statsClockProvider = statsClock;
		// The scheduler needs the sink, config and clock, so all three must be assigned above this
		// line.
		this.reportSchedulerProvider = new ReportSchedulerFactory(statsSinkProvider, statsConfigProvider, statsClockProvider);
		this.executorServiceProvider = new ExecutorOrCustomAdapterFactory(module, 1);
		// Combines the sink, the scheduler and the executor; caching it means each root hands out
		// one reporter however often it is asked.
		Provider statsReporter = new StatsReporterFactory(statsSinkProvider, reportSchedulerProvider, executorServiceProvider);
		this.statsReporterProvider = !(statsReporter instanceof CachedProvider) ? new CachedProvider<>(statsReporter) : statsReporter;
		Provider statsSettings = new SettingsLoggerOrDispatcherFactory(module, 1);
		if (!(statsSettings instanceof CachedProvider)) {
			statsSettings = new CachedProvider<>(statsSettings);
		}
		this.statsSettingsProvider = statsSettings;
		// Depends on stats settings, which is why those are cached and assigned first.
		Provider poolSettings = new PoolSettingsFactory(statsSettingsProvider);
		this.poolSettingsProvider = !(poolSettings instanceof CachedProvider) ? new CachedProvider<>(poolSettings) : poolSettings;
	}

	/**
	 * Holds providers for one scope; root-level values come through the root field, so a scope
	 * must be built after its root is fully constructed.
	 */
	public static final class ScopeComponentImpl implements ScopeComponent {

		public final ScopeComponentImpl self = this;

		/**
		 * Source of the store manager, pool settings, executor and report scheduler providers used
		 * by this scope.
		 */
		public final RootComponentImpl root;

		/**
		 * Scope configuration that many factories below read directly, mostly for flags, listeners
		 * and loaders.
		 */
		public final ScopeModule module;

		public final ScopeParams params;

		public Provider<ContextThemeWrapper> themeWrapperProvider;

		public Provider<Integer> themeIdProvider;

		public Provider<Boolean> contextFlagProvider;

		/**
		 * Context derived from the theme wrapper, theme id and context flag, cached so each scope
		 * builds it at most once.
		 */
		public Provider<Context> contextProvider;

		public Provider<Boolean> poolEnabledProvider;

		public Provider<Boolean> poolProfilingProvider;

		public Provider<ViewPool.Listener> poolListenerProvider;

		public Provider<ViewPool> viewPoolProvider;

		public Provider<ViewPoolSource> viewPoolSourceProvider;

		public Provider<ViewCreator> viewCreatorProvider;

		public Provider<ViewFactory> viewFactoryProvider;

		public Provider<ImageLoader> imageLoaderProvider;

		public Provider<ImageBinding> imageBindingProvider;

		/**
		 * Starts as an empty delegate and receives its real provider near the end of the
		 * constructor, after the item binder exists.
		 */
		public Provider<ViewBuilder> viewBuilderProvider;

		public Provider<StateListener> stateListenerProvider;

		public Provider<EventLogger> eventLoggerProvider;

		public Provider<VisibilityListener> visibilityListenerProvider;

		public Provider<ActionListener> actionListenerProvider;

		public Provider<Boolean> storageFlagProvider;

		public Provider<Boolean> storageModeProvider;

		public Provider<StateStorage> stateStorageProvider;

		public Provider<StateProcessor> stateProcessorProvider;

		public Provider<StateController> stateControllerProvider;

		public Provider<ImagePreloader> imagePreloaderProvider;

		public Provider<CustomAdapter> customAdapterProvider;

		public Provider<List<? extends Extension>> extensionsProvider;

		public Provider<ExtensionController> extensionControllerProvider;

		public Provider<ExtensionHandler> extensionHandlerProvider;

		public Provider<StateBinder> stateBinderProvider;

		public Provider<Boolean> actionFlagProvider;

		public Provider<Boolean> gestureFlagProvider;

		public Provider<Boolean> switchFlagProvider;

		public Provider<ActionBinder> actionBinderProvider;

		public Provider<ActionDispatcher> actionDispatcherProvider;

		public Provider<FeatureSwitch> featureSwitchProvider;

		/**
		 * Shared base used by nearly every view-kind binder below, so it must be assigned before
		 * any of them.
		 */
		public Provider<BaseBinder> baseBinderProvider;

		public Provider<FontProvider> defaultFontProvider;

		public Provider<FontProvider> displayFontProvider;

		public Provider<FontResolver> fontResolverProvider;

		public Provider<Boolean> labelFlagProvider;

		public Provider<LabelBinder> labelBinderProvider;

		public Provider<OverlayRegistry> overlayRegistryProvider;

		public Provider<OverlayController> overlayControllerProvider;

		/**
		 * Empty delegate until every view-kind binder exists; container, grid, pager, carousel and
		 * tabs binders receive it before it is filled.
		 */
		public Provider<ItemBinder> itemBinderProvider;

		public Provider<ErrorCollectors> errorCollectorsProvider;

		public Provider<ContainerBinder> containerBinderProvider;

		public Provider<DividerBinder> dividerBinderProvider;

		public Provider<BackgroundConfig> backgroundConfigProvider;

		public Provider<BackgroundLoader> backgroundLoaderProvider;

		public Provider<PictureBinder> pictureBinderProvider;

		public Provider<AnimatedPictureBinder> animatedPictureBinderProvider;

		public Provider<GridBinder> gridBinderProvider;

		public Provider<PagerBinder> pagerBinderProvider;

		public Provider<ChildRegistry> childRegistryProvider;

		public Provider<CarouselBinder> carouselBinderProvider;

		public Provider<TextLayoutCache> textLayoutCacheProvider;

		public Provider<ListBinder> listBinderProvider;

		public Provider<PlayerCreator> playerCreatorProvider;

		public Provider<PlaybackRegistry> playbackRegistryProvider;

		public Provider<TabsBinder> tabsBinderProvider;

		public Provider<CustomViewCreator> customViewCreatorProvider;

		/**
		 * Stored unwrapped, like the indicator and input binders, so a get on it is passed
		 * straight to its factory each time.
		 */
		public Provider<CustomBinder> customBinderProvider;

		public Provider<IndicatorBinder> indicatorBinderProvider;

		/**
		 * Wraps the value store passed to the constructor; evaluation and value binding are built
		 * on it.
		 */
		public Provider<ValueStore> valueStoreProvider;

		public Provider<Evaluator> evaluatorProvider;

		public Provider<ValueBinder> valueBinderProvider;

		public Provider<Boolean> inputFlagProvider;

		public Provider<InputBinder> inputBinderProvider;

		public Provider<ValueController> valueControllerProvider;

		public Provider<SelectBinder> selectBinderProvider;

		public Provider<SliderBinder> sliderBinderProvider;

		public Provider<VideoBinder> videoBinderProvider;

		public Provider<Scheduler> schedulerProvider;

		public Provider<Downloader> downloaderProvider;

		public Provider<PlaybackController> playbackControllerProvider;

		public Provider<ReportClient> reportClientProvider;

		public Provider<RenderScript> renderScriptProvider;

		public Provider<Boolean> trackingFlagProvider;

		/**
		 * Every provider field is assigned once here, in dependency order; the two delegate fields
		 * let providers that depend on each other be created before the cycle is closed.
		 */
		public ScopeComponentImpl(final RootComponentImpl root, final ScopeModule module, final ContextThemeWrapper themeWrapper, final Integer themeId, final ScopeParams params, final ValueStore valueStore) {
			this.root = root;
			this.module = module;
			this.params = params;
			// Theme wrapper and theme id are required; a null for either throws before any
			// provider is built.
			Objects.requireNonNull(themeWrapper, "instance cannot be null");
			this.themeWrapperProvider = new InstanceProvider<>(themeWrapper);
			Objects.requireNonNull(themeId, "instance cannot be null");
			this.themeIdProvider = new InstanceProvider<>(themeId);
			this.contextFlagProvider = new ContextFlagOrRenderScriptFactory(module, 0);
			// Themed context depends on the two wrapped instances and the context flag, so all
			// three are assigned first.
			Provider context = new ThemedContextFactory(themeWrapperProvider, themeIdProvider, contextFlagProvider);
			this.contextProvider = !(context instanceof CachedProvider) ? new CachedProvider<>(context) : context;
			this.poolEnabledProvider = new PoolEnabledFactory(module);
			this.poolProfilingProvider = new ProfilingFlagOrExtensionControllerFactory(module, 0);
			this.poolListenerProvider = new PoolListenerFactory(module);
			// The pool takes the profiling flag and listener; caching keeps a single pool for the
			// whole scope.
			Provider viewPool = new ViewPoolFactory(poolProfilingProvider, poolListenerProvider);
			if (!(viewPool instanceof CachedProvider)) {
				viewPool = new CachedProvider<>(viewPool);
			}
			this.viewPoolProvider = viewPool;
			// Mixes scope values with the root's pool settings; the enabled flag stays unwrapped
			// and is read through its own factory.
			Provider viewPoolSource = new ViewPoolSourceFactory(poolEnabledProvider, viewPoolProvider, root.poolSettingsProvider);
			this.viewPoolSourceProvider = !(viewPoolSource instanceof CachedProvider) ? new CachedProvider<>(viewPoolSource) : viewPoolSource;
			// Shared static factory instance, wrapped so the scope keeps its own cached view
			// creator.
			Provider viewCreator = ViewCreatorFactory.InstanceHolder.INSTANCE;
			if (!(viewCreator instanceof CachedProvider)) {
				viewCreator = new CachedProvider<>(viewCreator);
			}
			this.viewCreatorProvider = viewCreator;
			// Same factory class as the view component's action performer, here taking context,
			// pool source and creator with a different trailing argument.
			Provider viewFactory = new ViewFactoryOrActionPerformerFactory(contextProvider, viewPoolSourceProvider, viewCreatorProvider, 0);
			this.viewFactoryProvider = !(viewFactory instanceof CachedProvider) ? new CachedProvider<>(viewFactory) : viewFactory;
			this.imageLoaderProvider = new ImageLoaderFactory(module);
			// Same factory class as the storage mode flag below; here it builds the image binding
			// on top of the image loader.
			Provider imageBinding = new StorageModeOrImageBindingFactory(imageLoaderProvider, 1);
			this.imageBindingProvider = !(imageBinding instanceof CachedProvider) ? new CachedProvider<>(imageBinding) : imageBinding;
			// Filled in below once the item binder exists; breaks the dependency cycle.
			this.viewBuilderProvider = new DelegateProvider<>();
			// The following listeners and flags come straight from the module through unwrapped
			// factories.
			this.stateListenerProvider = new StateListenerFactory(module);
			this.eventLoggerProvider = new SettingsLoggerOrDispatcherFactory(module, 0);
			this.visibilityListenerProvider = new VisibilityListenerOrPreloaderFactory(module, 0);
			this.actionListenerProvider = new ActionListenerOrReportClientFactory(module, 0);
			this.storageFlagProvider = new StorageFlagOrTextLayoutFactory(module, 0);
			this.storageModeProvider = new StorageModeOrImageBindingFactory(module, 0);
			// State storage uses the root store manager plus the two storage flags, so one store
			// manager backs the storage of every scope of a root.
			Provider stateStorage = new StateStorageFactory(root.storeManagerProvider, storageFlagProvider, storageModeProvider);
			if (!(stateStorage instanceof CachedProvider)) {
				stateStorage = new CachedProvider<>(stateStorage);
			}
			this.stateStorageProvider = stateStorage;
			// Same factory class as the picture binder below, taking logger, visibility and action
			// listeners and state storage for this use.
			Provider stateProcessor = new StateProcessorOrPictureBinderFactory(eventLoggerProvider, visibilityListenerProvider, actionListenerProvider, stateStorageProvider, 0);
			if (!(stateProcessor instanceof CachedProvider)) {
				stateProcessor = new CachedProvider<>(stateProcessor);
			}
			this.stateProcessorProvider = stateProcessor;
			StateStoreFactory stateStore = StateStoreFactory.InstanceHolder.INSTANCE;
			// The state store factory is a plain static instance passed in directly, not wrapped
			// in any provider.
			Provider stateController = new StateControllerFactory(stateStore, stateProcessorProvider);
			this.stateControllerProvider = !(stateController instanceof CachedProvider) ? new CachedProvider<>(stateController) : stateController;
			Provider imagePreloader = new VisibilityListenerOrPreloaderFactory(imageLoaderProvider, 1);
			this.imagePreloaderProvider = !(imagePreloader instanceof CachedProvider) ? new CachedProvider<>(imagePreloader) : imagePreloader;
			this.customAdapterProvider = new ExecutorOrCustomAdapterFactory(module, 0);
			this.extensionsProvider = new ExtensionsOrDividerBinderFactory(module, 0);
			// Extension controller is built from the unwrapped extensions list, whose get goes
			// back to the module each time.
			Provider extensionController = new ProfilingFlagOrExtensionControllerFactory(extensionsProvider, 1);
			if (!(extensionController instanceof CachedProvider)) {
				extensionController = new CachedProvider<>(extensionController);
			}
			this.extensionControllerProvider = extensionController;
			// Extension handler combines the image preloader, the custom adapter and the extension
			// controller.
			Provider extensionHandler = new ExtensionHandlerFactory(imagePreloaderProvider, customAdapterProvider, extensionControllerProvider);
			if (!(extensionHandler instanceof CachedProvider)) {
				extensionHandler = new CachedProvider<>(extensionHandler);
			}
			this.extensionHandlerProvider = extensionHandler;
			// Receives the view builder while it is still an empty delegate; this is fine only
			// because no get happens until the delegate is filled further down.
			Provider stateBinder = new StateBinderFactory(viewBuilderProvider, stateListenerProvider, stateControllerProvider, extensionHandlerProvider);
			this.stateBinderProvider = !(stateBinder instanceof CachedProvider) ? new CachedProvider<>(stateBinder) : stateBinder;
			this.actionFlagProvider = new ActionFlagFactory(module);
			this.gestureFlagProvider = new GestureFlagFactory(module);
			this.switchFlagProvider = new SwitchFlagFactory(module);
			// Action binder takes three separate flags from the module along with listeners and
			// state storage.
			Provider actionBinder = new ActionBinderFactory(actionListenerProvider, eventLoggerProvider, stateStorageProvider, actionFlagProvider, gestureFlagProvider, switchFlagProvider);
			if (!(actionBinder instanceof CachedProvider)) {
				actionBinder = new CachedProvider<>(actionBinder);
			}
			this.actionBinderProvider = actionBinder;
			// Dispatcher is built on the cached action binder with the same factory class that
			// yields the root's stats settings and the scope's event logger.
			Provider actionDispatcher = new SettingsLoggerOrDispatcherFactory(actionBinderProvider, 2);
			this.actionDispatcherProvider = !(actionDispatcher instanceof CachedProvider) ? new CachedProvider<>(actionDispatcher) : actionDispatcher;
			Provider featureSwitch = new StatsConfigOrFeatureSwitchFactory(switchFlagProvider, 1);
			this.featureSwitchProvider = !(featureSwitch instanceof CachedProvider) ? new CachedProvider<>(featureSwitch) : featureSwitch;
			// Base binder gathers image binding, state binder, extension controller, dispatcher
			// and feature switch; every one of them must already be assigned.
			Provider baseBinder = new BaseBinderFactory(imageBindingProvider, stateBinderProvider, extensionControllerProvider, actionDispatcherProvider, featureSwitchProvider);
			this.baseBinderProvider = !(baseBinder instanceof CachedProvider) ? new CachedProvider<>(baseBinder) : baseBinder;
			this.defaultFontProvider = new DefaultFontFactory(module);
			this.displayFontProvider = new DisplayFontFactory(module);
			// Resolves fonts from the default and display font providers, both taken unwrapped
			// from the module.
			Provider fontResolver = new FontResolverFactory(defaultFontProvider, displayFontProvider);
			this.fontResolverProvider = !(fontResolver instanceof CachedProvider) ? new CachedProvider<>(fontResolver) : fontResolver;
			this.labelFlagProvider = new LabelFlagFactory(module);
			Provider labelBinder = new LabelBinderFactory(baseBinderProvider, fontResolverProvider, imageLoaderProvider, labelFlagProvider);
			this.labelBinderProvider = !(labelBinder instanceof CachedProvider) ? new CachedProvider<>(labelBinder) : labelBinder;
			// Overlay registry is cached per scope, so overlay controller, container, grid, pager,
			// carousel, list and tabs binders all reach the same registry.
			Provider overlayRegistry = OverlayRegistryFactory.InstanceHolder.INSTANCE;
			if (!(overlayRegistry instanceof CachedProvider)) {
				overlayRegistry = new CachedProvider<>(overlayRegistry);
			}
			this.overlayRegistryProvider = overlayRegistry;
			// Also takes the empty view builder delegate, so overlays depend on the cycle being
			// closed before use.
			Provider overlayController = new OverlayControllerFactory(overlayRegistryProvider, viewBuilderProvider);
			this.overlayControllerProvider = !(overlayController instanceof CachedProvider) ? new CachedProvider<>(overlayController) : overlayController;
			// Filled in below once all binders exist; breaks the dependency cycle.
			this.itemBinderProvider = new DelegateProvider<>();
			Provider errorCollectors = ErrorCollectorsFactory.InstanceHolder.INSTANCE;
			this.errorCollectorsProvider = !(errorCollectors instanceof CachedProvider) ? new CachedProvider<>(errorCollectors) : errorCollectors;
			// Takes the item binder delegate while the item binder itself will take this container
			// binder: the cycle the delegate exists to break.
			Provider containerBinder = new ContainerBinderFactory(baseBinderProvider, viewFactoryProvider, overlayControllerProvider, overlayRegistryProvider, itemBinderProvider, errorCollectorsProvider);
			this.containerBinderProvider = !(containerBinder instanceof CachedProvider) ? new CachedProvider<>(containerBinder) : containerBinder;
			// Same factory class as the extensions list; here it builds the divider binder from
			// the base binder.
			Provider dividerBinder = new ExtensionsOrDividerBinderFactory(baseBinderProvider, 1);
			this.dividerBinderProvider = !(dividerBinder instanceof CachedProvider) ? new CachedProvider<>(dividerBinder) : dividerBinder;
			this.backgroundConfigProvider = new BackgroundConfigFactory(module);
			// Background loader runs on the root executor, configured by the module's background
			// config.
			Provider backgroundLoader = new BackgroundLoaderFactory(backgroundConfigProvider, root.executorServiceProvider);
			this.backgroundLoaderProvider = !(backgroundLoader instanceof CachedProvider) ? new CachedProvider<>(backgroundLoader) : backgroundLoader;
			// Picture and animated picture binders take the same four inputs, with separate
			// factories and caches.
			Provider pictureBinder = new StateProcessorOrPictureBinderFactory(baseBinderProvider, imageLoaderProvider, backgroundLoaderProvider, errorCollectorsProvider, 1);
			this.pictureBinderProvider = !(pictureBinder instanceof CachedProvider) ? new CachedProvider<>(pictureBinder) : pictureBinder;
			Provider animatedPictureBinder = new AnimatedPictureBinderFactory(baseBinderProvider, imageLoaderProvider, backgroundLoaderProvider, errorCollectorsProvider);
			this.animatedPictureBinderProvider = !(animatedPictureBinder instanceof CachedProvider) ? new CachedProvider<>(animatedPictureBinder) : animatedPictureBinder;
			// Grid, pager, carousel and tabs binders below also take the item binder delegate, so
			// each depends on it being filled at the end.
			Provider gridBinder = new GridBinderFactory(baseBinderProvider, overlayControllerProvider, overlayRegistryProvider, itemBinderProvider);
			this.gridBinderProvider = !(gridBinder instanceof CachedProvider) ? new CachedProvider<>(gridBinder) : gridBinder;
			Provider pagerBinder = new PagerBinderFactory(baseBinderProvider, viewFactoryProvider, itemBinderProvider, overlayRegistryProvider);
			this.pagerBinderProvider = !(pagerBinder instanceof CachedProvider) ? new CachedProvider<>(pagerBinder) : pagerBinder;
			Provider childRegistry = ChildRegistryFactory.InstanceHolder.INSTANCE;
			this.childRegistryProvider = !(childRegistry instanceof CachedProvider) ? new CachedProvider<>(childRegistry) : childRegistry;
			Provider carouselBinder = new CarouselBinderFactory(baseBinderProvider, viewFactoryProvider, itemBinderProvider, overlayRegistryProvider, actionBinderProvider, childRegistryProvider);
			this.carouselBinderProvider = !(carouselBinder instanceof CachedProvider) ? new CachedProvider<>(carouselBinder) : carouselBinder;
			// Text layout cache is built from the default font provider, using the factory class
			// that also yields the storage flag.
			Provider textLayoutCache = new StorageFlagOrTextLayoutFactory(defaultFontProvider, 1);
			this.textLayoutCacheProvider = !(textLayoutCache instanceof CachedProvider) ? new CachedProvider<>(textLayoutCache) : textLayoutCache;
			// List binder takes the widest set of inputs, including the pool source and themed
			// context, so all of them must already be set.
			Provider listBinder = new ListBinderFactory(baseBinderProvider, viewFactoryProvider, viewPoolSourceProvider, textLayoutCacheProvider, actionBinderProvider, eventLoggerProvider, stateControllerProvider, overlayRegistryProvider, contextProvider);
			// The check is written the other way round here but has the same effect: a provider
			// that already caches is kept and any other is wrapped.
			this.listBinderProvider = listBinder instanceof CachedProvider ? listBinder : new CachedProvider<>(listBinder);
			this.playerCreatorProvider = new PlayerCreatorFactory(module);
			Provider playbackRegistry = PlaybackRegistryFactory.InstanceHolder.INSTANCE;
			this.playbackRegistryProvider = !(playbackRegistry instanceof CachedProvider) ? new CachedProvider<>(playbackRegistry) : playbackRegistry;
			// Tabs binder reuses the playback registry and player creator that the playback
			// controller also takes, so both see one registry per scope.
			Provider tabsBinder = new TabsBinderFactory(baseBinderProvider, viewFactoryProvider, itemBinderProvider, playerCreatorProvider, playbackRegistryProvider, actionBinderProvider, overlayControllerProvider, overlayRegistryProvider, eventLoggerProvider, stateControllerProvider, errorCollectorsProvider);
			this.tabsBinderProvider = !(tabsBinder instanceof CachedProvider) ? new CachedProvider<>(tabsBinder) : tabsBinder;
			this.customViewCreatorProvider = new StatsSinkOrCustomCreatorFactory(module, 0);
			this.customBinderProvider = new CustomBinderFactory(baseBinderProvider, customViewCreatorProvider, customAdapterProvider, extensionControllerProvider);
			this.indicatorBinderProvider = new IndicatorBinderFactory(baseBinderProvider, childRegistryProvider);
			// The value store is checked here, after most providers are built, so a null one fails
			// only midway through construction.
			Objects.requireNonNull(valueStore, "instance cannot be null");
			this.valueStoreProvider = new InstanceProvider<>(valueStore);
			// Evaluator reads the value store and reports through the action listener, error
			// collectors and event logger.
			Provider evaluator = new EvaluatorFactory(valueStoreProvider, actionListenerProvider, errorCollectorsProvider, eventLoggerProvider);
			this.evaluatorProvider = !(evaluator instanceof CachedProvider) ? new CachedProvider<>(evaluator) : evaluator;
			Provider valueBinder = new ValueBinderFactory(errorCollectorsProvider, evaluatorProvider);
			this.valueBinderProvider = !(valueBinder instanceof CachedProvider) ? new CachedProvider<>(valueBinder) : valueBinder;
			this.inputFlagProvider = new InputFlagFactory(module);
			// Input binder is left unwrapped, unlike the select and slider binders below.
			this.inputBinderProvider = new InputBinderFactory(baseBinderProvider, eventLoggerProvider, defaultFontProvider, valueBinderProvider, errorCollectorsProvider, inputFlagProvider);
			// Value controller is built from the same inputs as the value binder but is a separate
			// cached object.
			Provider valueController = new ValueControllerFactory(errorCollectorsProvider, evaluatorProvider);
			this.valueControllerProvider = !(valueController instanceof CachedProvider) ? new CachedProvider<>(valueController) : valueController;
			Provider selectBinder = new SelectBinderFactory(baseBinderProvider, fontResolverProvider, valueControllerProvider, errorCollectorsProvider);
			this.selectBinderProvider = !(selectBinder instanceof CachedProvider) ? new CachedProvider<>(selectBinder) : selectBinder;
			Provider sliderBinder = new SliderBinderFactory(baseBinderProvider, fontResolverProvider, valueControllerProvider, errorCollectorsProvider);
			this.sliderBinderProvider = !(sliderBinder instanceof CachedProvider) ? new CachedProvider<>(sliderBinder) : sliderBinder;
			Provider videoBinder = new VideoBinderFactory(baseBinderProvider, valueBinderProvider, actionListenerProvider);
			this.videoBinderProvider = !(videoBinder instanceof CachedProvider) ? new CachedProvider<>(videoBinder) : videoBinder;
			// Item binder collects the view creator and every view-kind binder, so it can only be
			// built after all of them are assigned.
			Provider itemBinder = new ItemBinderFactory(viewCreatorProvider, labelBinderProvider, containerBinderProvider, dividerBinderProvider, pictureBinderProvider, animatedPictureBinderProvider, gridBinderProvider, pagerBinderProvider, carouselBinderProvider, listBinderProvider, tabsBinderProvider, customBinderProvider, indicatorBinderProvider, inputBinderProvider, selectBinderProvider, sliderBinderProvider, videoBinderProvider,
					extensionControllerProvider, childRegistryProvider);
			if (!(itemBinder instanceof CachedProvider)) {
				itemBinder = new CachedProvider<>(itemBinder);
			}
			// The cast holds because itemBinderProvider was set to a DelegateProvider above and is
			// not reassigned before this point.
			DelegateProvider itemBinderDelegate = (DelegateProvider) itemBinderProvider;
			// A delegate may be filled only once: on the first pass its delegate is null and gets
			// set; if it were already set the constructor throws IllegalStateException.
			if (itemBinderDelegate.delegate != null) {
				throw new IllegalStateException();
			}
			// From here on a get through any provider holding the item binder delegate reaches the
			// cached item binder.
			itemBinderDelegate.delegate = itemBinder;
			// The view builder takes the view factory and the item binder delegate, which is
			// already filled at this point.
			Provider viewBuilder = new StoreManagerOrViewBuilderFactory(viewFactoryProvider, itemBinderProvider, 1);
			if (!(viewBuilder instanceof CachedProvider)) {
				viewBuilder = new CachedProvider<>(viewBuilder);
			}
			DelegateProvider viewBuilderDelegate = (DelegateProvider) viewBuilderProvider;
			if (viewBuilderDelegate.delegate != null) {
				throw new IllegalStateException();
			}
			// Closes the second cycle; state binder and overlay controller now reach a real view
			// builder through their delegate.
			viewBuilderDelegate.delegate = viewBuilder;
			Provider scheduler = new SchedulerFactory(actionListenerProvider, errorCollectorsProvider);
			this.schedulerProvider = !(scheduler instanceof CachedProvider) ? new CachedProvider<>(scheduler) : scheduler;
			Provider downloader = DownloaderFactory.InstanceHolder.INSTANCE;
			this.downloaderProvider = !(downloader instanceof CachedProvider) ? new CachedProvider<>(downloader) : downloader;
			Provider playbackController = new PlaybackControllerFactory(playerCreatorProvider, playbackRegistryProvider);
			this.playbackControllerProvider = !(playbackController instanceof CachedProvider) ? new CachedProvider<>(playbackController) : playbackController;
			// Report client is built on the root report scheduler, so reporting from every scope
			// goes through that root's provider.
			Provider reportClient = new ActionListenerOrReportClientFactory(root.reportSchedulerProvider, 1);
			this.reportClientProvider = !(reportClient instanceof CachedProvider) ? new CachedProvider<>(reportClient) : reportClient;
			// Same factory class as the context flag, given the theme wrapper to build the render
			// script provider.
			Provider renderScript = new ContextFlagOrRenderScriptFactory(themeWrapperProvider, 1);
			this.renderScriptProvider = !(renderScript instanceof CachedProvider) ? new CachedProvider<>(renderScript) : renderScript;
			// Tracking flag is read by the view component's tracker selector, which takes it
			// through the scope field.
			this.trackingFlagProvider = new TrackingFlagOrSessionFactory(module, 0);
		}

		/**
		 * Reads the module field directly instead of going through eventLoggerProvider; each call
		 * checks it again and throws NullPointerException with that message if it is null.
		 */
		public EventLogger getEventLogger() {
			EventLogger eventLogger = module.eventLogger;
			Objects.requireNonNull(eventLogger, "Cannot return null from a non-@Nullable @Provides method");
			return eventLogger;
		}

		/**
		 * Goes through the delegate to the cached item binder; the first call builds it and,
		 * through it, every binder it depends on.
		 */
		public ItemBinder getItemBinder() {
			return itemBinderProvider.get();
		}

		public PlaybackController getPlaybackController() {
			return playbackControllerProvider.get();
		}

		/**
		 * Returns the cached state controller, built on first call from the shared state store
		 * factory and the state processor.
		 */
		public StateController getStateController() {
			return stateControllerProvider.get();
		}
	}

	/**
	 * Holds providers for one host view, built on top of a scope; scope-owned providers are
	 * reached through the scope field and are shared by every view of that scope.
	 */
	public static final class ViewComponentImpl implements ViewComponent {

		public final ScopeComponentImpl scope;

		public Provider<ActionParser> actionParserProvider;

		public Provider<ActionHandler> actionHandlerProvider;

		public Provider<HostView> hostViewProvider;

		public Provider<ActionPerformer> actionPerformerProvider;

		public Provider<ScrollTracker> scrollTrackerProvider;

		public Provider<ViewTracker> viewTrackerProvider;

		public Provider<TrackerSelector> trackerSelectorProvider;

		public Provider<TrackingSession> trackingSessionProvider;

		public Provider<ErrorCounter> errorCounterProvider;

		public Provider<ErrorView> errorViewProvider;

		/**
		 * The host view is required; providers are set up in dependency order, the trackers
		 * depending on the scope item binder and the error view on the scope error collectors.
		 */
		public ViewComponentImpl(final RootComponentImpl root, final ScopeComponentImpl scope, final HostView hostView) {
			this.scope = scope;
			// Shared static parser factory, wrapped so each view keeps its own cached parser.
			Provider actionParser = ActionParserFactory.InstanceHolder.INSTANCE;
			if (!(actionParser instanceof CachedProvider)) {
				actionParser = new CachedProvider<>(actionParser);
			}
			this.actionParserProvider = actionParser;
			// The action handler takes the scope theme wrapper and this view's parser.
			Provider actionHandler = new ActionHandlerFactory(scope.themeWrapperProvider, actionParserProvider);
			this.actionHandlerProvider = !(actionHandler instanceof CachedProvider) ? new CachedProvider<>(actionHandler) : actionHandler;
			Objects.requireNonNull(hostView, "instance cannot be null");
			this.hostViewProvider = new InstanceProvider<>(hostView);
			// Same factory class as the scope's view factory; here it takes the host view, custom
			// adapter and extension controller with a different trailing argument.
			Provider actionPerformer = new ViewFactoryOrActionPerformerFactory(hostViewProvider, scope.customAdapterProvider, scope.extensionControllerProvider, 1);
			this.actionPerformerProvider = !(actionPerformer instanceof CachedProvider) ? new CachedProvider<>(actionPerformer) : actionPerformer;
			// Scroll and view trackers each take the host view and the scope item binder delegate.
			Provider scrollTracker = new ScrollTrackerFactory(hostViewProvider, scope.itemBinderProvider);
			this.scrollTrackerProvider = !(scrollTracker instanceof CachedProvider) ? new CachedProvider<>(scrollTracker) : scrollTracker;
			Provider viewTracker = new ViewTrackerFactory(hostViewProvider, scope.itemBinderProvider);
			if (!(viewTracker instanceof CachedProvider)) {
				viewTracker = new CachedProvider<>(viewTracker);
			}
			this.viewTrackerProvider = viewTracker;
			// The selector gets the scope tracking flag and both trackers, so the trackers must be
			// assigned first.
			Provider trackerSelector = new TrackerSelectorFactory(scope.trackingFlagProvider, scrollTrackerProvider, viewTrackerProvider);
			this.trackerSelectorProvider = !(trackerSelector instanceof CachedProvider) ? new CachedProvider<>(trackerSelector) : trackerSelector;
			// Same factory class as the scope tracking flag; here it builds a session from the
			// host view.
			Provider trackingSession = new TrackingFlagOrSessionFactory(hostViewProvider, 1);
			this.trackingSessionProvider = !(trackingSession instanceof CachedProvider) ? new CachedProvider<>(trackingSession) : trackingSession;
			Provider errorCounter = ErrorCounterFactory.InstanceHolder.INSTANCE;
			if (!(errorCounter instanceof CachedProvider)) {
				errorCounter = new CachedProvider<>(errorCounter);
			}
			this.errorCounterProvider = errorCounter;
			// Error view takes the scope error collectors, the scope input flag and this view's
			// error counter.
			Provider errorView = new ErrorViewFactory(scope.errorCollectorsProvider, scope.inputFlagProvider, errorCounterProvider);
			this.errorViewProvider = !(errorView instanceof CachedProvider) ? new CachedProvider<>(errorView) : errorView;
		}

		/**
		 * Returns the scope-level collectors, so every view of one scope gets whatever that
		 * scope's cached provider holds.
		 */
		public ErrorCollectors getErrorCollectors() {
			return scope.errorCollectorsProvider.get();
		}

		public ErrorView getErrorView() {
			return errorViewProvider.get();
		}

		/**
		 * The cached handler is built on first call from the theme wrapper and action parser.
		 */
		public ActionHandler getActionHandler() {
			return actionHandlerProvider.get();
		}
	}
}
