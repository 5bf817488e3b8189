/*
 * Builds the application's dependency graph by hand and hands its parts to the application object,
 * the main activity and each fragment that has an inject method here. The constructor creates one
 * chain of providers, wrapping most in e1.b.a, and each step reads fields set by earlier steps, so
 * the order of assignments matters. createRepositories assembles a fresh CompositeDataLayer from
 * those providers on every call, and the inject methods call it one or more times per injection,
 * directly or through helpers. Nested builder classes answer the Hilt builder interfaces: the
 * retained component yields activity components, which yield fragment injectors and view model
 * factories.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenralio.parent.JamfParentApp;
import com.fenralio.parent.ui.LoadingFragment;
import com.fenralio.parent.ui.MainActivity;
import com.fenralio.parent.ui.addchild.LoginFragment;
import com.fenralio.parent.ui.addchild.QrCodePromptFragment;
import com.fenralio.parent.ui.addchild.QrCodeScanningFragment;
import com.fenralio.parent.ui.child.ApplockFragment;
import com.fenralio.parent.ui.child.ChildFragment;
import com.fenralio.parent.ui.child.LocationHistoryFragment;
import com.fenralio.parent.ui.child.RestrictDeviceFunctionalityFragment;
import com.fenralio.parent.ui.child.rules.AppSelectionFragment;
import com.fenralio.parent.ui.child.rules.DateTimeSelectionFragment;
import com.fenralio.parent.ui.child.rules.DeviceRuleTypeFragment;
import com.fenralio.parent.ui.child.rules.DeviceRuleWizardFragment;
import com.fenralio.parent.ui.child.rules.DeviceRuleWizardLoadingFragment;
import com.fenralio.parent.ui.child.rules.LocationSelectionFragment;
import com.fenralio.parent.ui.child.rules.MotionSelectionFragment;
import com.fenralio.parent.ui.child.rules.OverviewFragment;
import com.fenralio.parent.ui.child.rules.PackageSelectionFragment;
import com.fenralio.parent.ui.child.rules.WeblockFragment;
import com.fenralio.parent.ui.common.browser.DefaultCustomTabHelper;
import com.fenralio.parent.ui.dashboard.DashboardFragment;
import com.fenralio.parent.ui.location.LocationDisambiguationFragment;
import com.fenralio.parent.ui.location.LocationsFragment;
import com.fenralio.parent.ui.location.wizard.LocationConfigFragment;
import com.fenralio.parent.ui.location.wizard.LocationSearchFragment;
import com.fenralio.parent.ui.location.wizard.LocationWizardFragment;
import com.fenralio.parent.ui.onboarding.GetStartedFragment;
import com.fenralio.parent.ui.settings.SettingsFragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.coroutines.AppDispatcherProvider;
import app.coroutines.SingletonFactory;
import app.ticker.TickerFlowFactory;
import app.data.model.AppEnvironment;
import app.data.model.CompositeDataLayer;
import app.sync.analytics.AnalyticsReporter;
import app.child.data.FakeParentService;
import app.child.data.FakeParentService_Factory;
import app.child.data.DefaultChildDataLayer;
import app.child.data.SwitchingParentApi;
import app.di.context.DefaultPlacesDataLayer_Factory;
import app.data.linkchild.CannedLinkChildApi;
import app.data.linkchild.DefaultLinkChildDataLayer;
import app.data.linkchild.EnvironmentLinkChildApi;
import app.di.data.InMemoryLocationRepository;
import app.di.data.RepositoryFactory;
import app.di.data.CurrentLocationDataLayer;
import app.di.data.DefaultCurrentLocationDataLayer;
import app.di.data.DefaultCurrentLocationDataLayer_Factory;
import app.di.data.DefaultLocationDataLayer;
import app.di.data.LocationApi;
import app.di.data.CannedOrLiveLocationApi;
import app.di.data.CannedOrLiveLocationApi_Factory;
import app.di.domain.AuthorizationInterceptor_Factory;
import app.di.domain.ServerEnvironmentInterceptor_Factory;
import app.di.domain.DelayGate;
import app.di.domain.DelayGate_Factory;
import app.di.domain.DelayableApi;
import app.di.domain.DelayableAccountApi;
import app.di.domain.DelayableParentApi;
import app.di.domain.NetworkInterceptors;
import app.di.domain.NetworkInterceptors_Factory;
import app.di.domain.JsonContentTypeInterceptor_Factory;
import app.di.domain.SentryBreadcrumbInterceptor_Factory;
import app.di.domain.BaseUrlInterceptor_Factory;
import app.di.domain.ApiClientConfig;
import app.di.domain.ApiClientConfig_Factory;
import app.dashboard.data.CannedDashboardApi;
import app.dashboard.data.CannedDashboardApi_Factory;
import app.dashboard.data.DefaultDashboardDataLayer;
import app.dashboard.data.DefaultDashboardDataLayer_Factory;
import app.dashboard.data.DashboardApi;
import app.di.context.DefaultPlacesDataLayer;
import app.dashboard.data.DefaultDashboardNetworkDataLayer;
import app.dashboard.data.DefaultDashboardNetworkDataLayer_Factory;
import app.dashboard.data.SwitchingDashboardApi;
import app.dashboard.data.SwitchingDashboardApi_Factory;
import app.data.prefs.actor.AppPreferences;
import app.data.prefs.actor.PrefsStoreFactory;
import app.data.prefs.actor.EncryptedPrefsFactory;
import app.data.prefs.actor.PreferencesFactory;
import app.data.prefs.actor.PreferenceStore;
import app.settings.data.CannedUnlinkChildApi;
import app.settings.data.DefaultSettingsDataLayer;
import app.settings.data.EnvironmentUnlinkChildApi;
import app.data.disk.DiskDataContext;
import app.data.disk.DefaultDiskDataLayer;
import app.inject.DebuggerAnalyticsProvider;
import app.inject.DebuggerProvider;
import app.inject.DebuggerEnvironmentProvider;
import app.inject.EnvironmentStoreProvider;
import app.inject.ClockProvider;
import app.inject.EnvironmentPreferencesProvider;
import app.inject.PreferencesSetProvider;
import app.inject.EnvironmentPreferencesMapProvider;
import app.inject.DebuggerFeatureFlagsProvider;
import app.inject.StoreProvider;
import app.inject.LocalizedContextProvider;
import app.inject.DebuggerAnalyticsRecorderProvider;
import app.inject.LocationApiProvider;
import app.inject.AppContextProvider;
import app.inject.JsonSerializerProvider;
import app.inject.DebuggerNetworkApiProvider;
import app.inject.OkHttpClientProvider;
import app.inject.DashboardApiProvider;
import app.inject.FeatureFlagStoreProvider;
import app.inject.SerializationProvider;
import app.inject.DebuggerPluginProvider;
import app.inject.RetrofitProvider;
import app.inject.DebuggerNetworkModuleProvider;
import app.inject.GlobalPreferencesProvider;
import app.transform.EmptyType;
import app.transform.ChildColorMapper;
import app.transform.ClockHolder;
import app.transform.ChildGroupHolder;
import app.transform.EmptyType;
import app.transform.EmptyType;
import app.transform.ChildGroupRef;
import app.transform.EmptyType;
import app.transform.LocationSearchAdapterItemTransformer;
import app.transform.EmptyType;
import app.transform.LocationsAdapterItemTransformer;
import app.transform.EmptyType;
import app.transform.NetworkTransformerHolder;
import app.transform.NetworkTransformer;
import app.transform.AppIconMap;
import app.transform.EmptyType;
import app.ui.addchild.DefaultBarcodeScanningController;
import app.ui.addchild.DefaultBarcodeScanningController_Factory;
import app.ui.addchild.RegisterChildFragment;
import app.ui.applock.RestrictionFragmentArgs;
import app.ui.applock.ChildSetupActions;
import app.ui.applock.DeviceRestrictionsBase;
import app.ui.applock.LocationHistoryArgs;
import app.ui.applock.RuleFragmentArgs;
import app.ui.appbar.Marker;
import app.ui.appbar.connection.CustomTabHelperFactory;
import app.permissions.PermissionChecker;
import app.location.disambiguation.ContextHolder;
import app.navigation.ChildDashboardViewModel;
import app.navigation.MainViewModelActor;
import app.addchild.viewmodel.LoginViewModelActor;
import app.addchild.viewmodel.QrCodePromptViewModelActor;
import app.addchild.viewmodel.QrCodeScanningViewModelActor;
import app.addchild.viewmodel.QrCodeUriParser;
import app.addchild.viewmodel.RegisterChildViewModelActor;
import app.viewmodel.child.AllowedAppsViewModelActor;
import app.viewmodel.child.AppLockActor;
import app.viewmodel.child.ChildDeviceInfoActor;
import app.viewmodel.child.ChildViewModelActor;
import app.viewmodel.child.DeviceInfoActor;
import app.viewmodel.child.DeviceRulesActor;
import app.viewmodel.child.DeviceRulesViewModelActor;
import app.viewmodel.child.LocationHistoryActor;
import app.viewmodel.child.RealtimeRecipeActor;
import app.viewmodel.child.RestrictDeviceFunctionalityViewModelActor;
import app.viewmodel.child.StartDeviceRuleActor;
import app.rules.viewmodel.ApplockRuleActor;
import app.rules.viewmodel.DateTimeSelectionActor;
import app.rules.viewmodel.DeviceRuleTypeViewModelActor;
import app.rules.viewmodel.DeviceRuleWizardViewModel;
import app.rules.viewmodel.LocationSelectionViewModelActor;
import app.rules.viewmodel.MotionSelectionViewModelActor;
import app.rules.viewmodel.LocationWizardActor;
import app.rules.viewmodel.PackageSelectionViewModelActor;
import app.rules.viewmodel.WeblockViewModelActor;
import app.dashboard.viewmodel.DashboardViewModelActor;
import app.navigation.MainActor;
import app.location.viewmodel.LocationDataViewModelActor;
import app.location.viewmodel.LocationDisambiguationActor;
import app.location.viewmodel.LocationsActor;
import app.location.wizard.actor.LocationSearchViewModelActor;
import app.location.wizard.actor.LocationWizardViewModelActor;
import app.onboarding.getstarted.GetStartedActor;
import app.settings.state.SettingsViewModelActor;
import app.component.provider.ComponentProvider;
import app.component.provider.Interceptor;
import app.debugger.analytics.AnalyticsListener;
import app.debugger.analytics.AnalyticsProvider;
import app.debugger.input.InputEventHandler;
import app.debugger.input.InputProvider;
import app.featureflags.FeatureFlagComponent;
import app.featureflags.FeatureFlagStore;
import app.state.EnvironmentProvider;
import app.state.StateComponent;

import okhttp3.OkHttpClient;

import java.time.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import retrofit2.Retrofit;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.serialization.json.Json;

import com.google.android.gms.location.FusedLocationProviderClient;

import app.location.geocode.CoGeocoder;
import app.location.geocode.LocationSettingsChecker;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;

/**
 * Extends BaseReceiver, so the inject and retainedComponentBuilder overrides below fulfil that
 * type's contract. Every Provider field is public and assigned only in the constructor. The static
 * helpers createRepositories and createPermissionChecker take the component as a parameter instead
 * of using this, and the nested classes reach it through AppComponent.this.
 */
public final class AppComponent extends BaseReceiver {
    /**
     * Read directly, without going through contextProvider, by createPermissionChecker,
     * createRepositories, getHiltInternalFactoryFactory and injectLocationSearchFragment, each
     * through ApplicationContextModule_ProvideContextFactory.provideContext.
     */
    public final ApplicationContextModule applicationModule;
    /**
     * Holds the ComponentProvider from DebuggerNetworkModuleProvider; DebuggerProvider and
     * DebuggerNetworkApiProvider both read it, so the input provider and the network settings
     * start from the same provider object.
     */
    public Provider<ComponentProvider> settingsProvider;
    /**
     * Holds the unwrapped context factory. GlobalPreferencesProvider, PreferencesFactory,
     * DefaultPlacesDataLayer_Factory, AppContextProvider, LocalizedContextProvider, StoreProvider
     * and DefaultBarcodeScanningController_Factory are all built on it.
     */
    public Provider<Context> contextProvider;
    /**
     * SharedPreferences from GlobalPreferencesProvider. FeatureFlagStoreProvider and
     * EnvironmentStoreProvider are both built on it, so the flag store and the environment store
     * read one preferences provider.
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * FeatureFlagComponent from FeatureFlagStoreProvider; DebuggerProvider takes it as its second
     * argument, and DebuggerFeatureFlagsProvider builds storeProvider from it.
     */
    public Provider<FeatureFlagComponent> preferenceStoreProvider;
    /**
     * StateComponent for AppEnvironment; it is the third argument of DebuggerProvider and the
     * input of DebuggerEnvironmentProvider, which produces cacheRegistryProvider.
     */
    public Provider<StateComponent<AppEnvironment>> cacheStoreProvider;
    /**
     * AnalyticsProvider from DebuggerAnalyticsRecorderProvider; DebuggerProvider consumes it, and
     * so does DebuggerAnalyticsProvider, which yields analyticsRecorderProvider.
     */
    public Provider<AnalyticsProvider> legacyKeyProvider;
    /**
     * InputProvider from DebuggerProvider; inject for the application object stores its value, and
     * DebuggerPluginProvider builds repositoryProvider from it.
     */
    public Provider<InputProvider> cacheProvider;
    /**
     * FeatureFlagStore provider. Every inject method in this class reads it, as do
     * createDelayableApiFactory, DelayGate_Factory, PrefsStoreFactory and many of the actor
     * dependency objects built in FragmentInjector.
     */
    public Provider<FeatureFlagStore> storeProvider;
    /**
     * InputEventHandler from DebuggerPluginProvider; injectMainActivity and the fragments that
     * have a debuggerInputDelegate field receive its value.
     */
    public Provider<InputEventHandler> repositoryProvider;
    /**
     * Environment registry from DebuggerEnvironmentProvider. EnvironmentPreferencesProvider, both
     * switching API factories in the constructor and each switching API built by
     * createRepositories take it.
     */
    public Provider<EnvironmentProvider<AppEnvironment>> cacheRegistryProvider;
    /**
     * Unwrapped PreferencesFactory over the context; EnvironmentPreferencesMapProvider is built on
     * it through a raw Provider cast.
     */
    public Provider<EncryptedPrefsFactory> pageStoreProvider;
    /**
     * The single collection contribution passed to the e1.b.d in setOfNetworkInterceptorsProvider;
     * EnvironmentPreferencesMapProvider builds it from pageStoreProvider.
     */
    public Provider<Set<Pair<AppEnvironment, SharedPreferences>>> setOfChildUrlsProvider;
    /**
     * An e1.b.d instance built from an empty list and a list holding only setOfChildUrlsProvider;
     * it is stored unwrapped and handed to PreferencesSetProvider.
     */
    public Provider<Set<Pair<AppEnvironment, SharedPreferences>>> setOfNetworkInterceptorsProvider;
    /**
     * Map keyed by AppEnvironment from PreferencesSetProvider; EnvironmentPreferencesProvider
     * combines it with cacheRegistryProvider.
     */
    public Provider<Map<AppEnvironment, SharedPreferences>> getNetworkInterceptorsProvider;
    /**
     * SharedPreferences chosen by EnvironmentPreferencesProvider. It is the second argument of
     * PrefsStoreFactory, so AppPreferences is built on these and not on sharedPreferencesProvider.
     */
    public Provider<SharedPreferences> mainInteractorProvider;
    /**
     * Json from SerializationProvider, used on the preferences side as the last argument of
     * PrefsStoreFactory.
     */
    public Provider<Json> childRepositoryProvider;
    /**
     * AppPreferences from PrefsStoreFactory. createRepositories reads it four times per call, and
     * DefaultDashboardDataLayer_Factory takes it as its second argument.
     */
    public Provider<AppPreferences> pageRepositoryProvider;
    /**
     * Json from JsonSerializerProvider, used on the network side by ApiClientConfig_Factory and,
     * in each createRepositories call, by CannedLinkChildApi.
     */
    public Provider<Json> mainDispatcherProvider;
    /**
     * Interceptor from DebuggerNetworkApiProvider; it is the first argument of
     * NetworkInterceptors_Factory.
     */
    public Provider<Interceptor> apiClientProvider;
    /**
     * Unwrapped NetworkInterceptors_Factory; OkHttpClientProvider reads it.
     */
    public Provider<NetworkInterceptors> httpClientFactoryProvider;
    /**
     * OkHttpClient from OkHttpClientProvider; ApiClientConfig_Factory takes it as its second
     * argument.
     */
    public Provider<OkHttpClient> httpClientProvider;
    /**
     * Unwrapped ApiClientConfig_Factory; RetrofitProvider reads it.
     */
    public Provider<ApiClientConfig> retrofitFactoryProvider;
    /**
     * Retrofit from RetrofitProvider. The constructor's location and dashboard switching factories
     * take it, and createRepositories reads it four times per call, once for each switching API it
     * builds.
     */
    public Provider<Retrofit> jsonProvider;
    /**
     * AnalyticsListener from DebuggerAnalyticsProvider; createCacheAccessor reads it on every
     * call.
     */
    public Provider<AnalyticsListener> analyticsRecorderProvider;
    /**
     * InMemoryLocationRepository from RepositoryFactory; CannedOrLiveLocationApi_Factory and
     * createRepositories both read it, so each location API built anywhere here gets its canned
     * repository from this provider.
     */
    public Provider<InMemoryLocationRepository> cannedLocationApiProvider;
    /**
     * Unwrapped CannedOrLiveLocationApi_Factory; LocationApiProvider combines it with the delay
     * gate factory. createRepositories does not read this field and builds its own
     * CannedOrLiveLocationApi.
     */
    public Provider<CannedOrLiveLocationApi> switchingLocationApiProvider;
    /**
     * Unwrapped DelayGate_Factory shared by LocationApiProvider and DashboardApiProvider.
     * createRepositories gets its DelayGate objects from createDelayableApiFactory instead.
     */
    public Provider<DelayGate> delayableApiFactoryProvider;
    /**
     * LocationApi from LocationApiProvider; the same object is the input of
     * CannedDashboardApi_Factory.
     */
    public Provider<LocationApi> locationApiProvider;
    /**
     * Unwrapped CannedDashboardApi_Factory built on the location API provider, then handed to
     * SwitchingDashboardApi_Factory.
     */
    public Provider<CannedDashboardApi> cannedPlacesApiProvider;
    /**
     * Unwrapped SwitchingDashboardApi_Factory built from the environment registry, the canned
     * dashboard factory and the Retrofit provider.
     */
    public Provider<SwitchingDashboardApi> switchingPlacesApiProvider;
    /**
     * DashboardApiProvider combining the switching dashboard factory with the shared
     * DelayGate_Factory; DefaultDashboardNetworkDataLayer_Factory reads it.
     */
    public Provider<DashboardApi> placesApiProvider;
    /**
     * Unwrapped DefaultDashboardNetworkDataLayer_Factory built on the dashboard API provider and a
     * NetworkTransformer provider.
     */
    public Provider<DefaultDashboardNetworkDataLayer> placesNetworkDataLayerProvider;
    /**
     * DefaultDashboardDataLayer provider. createRepositories reads it twice per call, once as the
     * dashboard layer and once as an input of the location data layer.
     */
    public Provider<DefaultDashboardDataLayer> dataStoreProvider;
    /**
     * Clock from ClockProvider; FakeParentService_Factory, DefaultPlacesDataLayer_Factory, the
     * ClockHolder in the RestrictionFragmentArgs injection and createRealtimeRecipeFactory read
     * it.
     */
    public Provider<Clock> clockProvider;
    /**
     * FakeParentService from FakeParentService_Factory on the clock; createRepositories passes its
     * value as the canned API of SwitchingParentApi.
     */
    public Provider<FakeParentService> childStoreProvider;
    /**
     * DefaultPlacesDataLayer from the context and the clock; each CompositeDataLayer gets its
     * value as the places layer.
     */
    public Provider<DefaultPlacesDataLayer> deviceApiProvider;
    /**
     * LocationSettingsChecker from AppContextProvider; it is the first argument of
     * DefaultCurrentLocationDataLayer_Factory.
     */
    public Provider<LocationSettingsChecker> locationClientProvider;
    /**
     * CoGeocoder from LocalizedContextProvider; it is the second argument of
     * DefaultCurrentLocationDataLayer_Factory.
     */
    public Provider<CoGeocoder> geocoderProvider;
    /**
     * Lazy FusedLocationProviderClient from StoreProvider; it is the third argument of
     * DefaultCurrentLocationDataLayer_Factory.
     */
    public Provider<Lazy<FusedLocationProviderClient>> fusedLocationClientProvider;
    /**
     * DefaultCurrentLocationDataLayer provider; its value is the last argument of each
     * CompositeDataLayer.
     */
    public Provider<DefaultCurrentLocationDataLayer> currentLocationDataLayerProvider;
    /**
     * DefaultBarcodeScanningController provider; only injectQrCodeScanningFragment reads it.
     */
    public Provider<DefaultBarcodeScanningController> qrCodeProvider;

    /**
     * Assigns the provider fields in dependency order. Each step reads either a local built just
     * before it or a field assigned earlier, so moving a step above what it reads hands a null
     * provider to a factory constructor. The marker parameter is never read. contextProvider,
     * pageStoreProvider, setOfNetworkInterceptorsProvider, httpClientFactoryProvider,
     * retrofitFactoryProvider, placesNetworkDataLayerProvider and the location, delay gate and
     * dashboard API factories are stored without e1.b.a; the rest are wrapped.
     */
    public AppComponent(ApplicationContextModule applicationModule, ComponentInitMarker marker) {
        this.applicationModule = applicationModule;
        // Comes from the holder's shared INSTANCE, so every AppComponent starts its settings chain
        // from the same factory object.
        Provider settingsFactory = DebuggerNetworkModuleProvider.InstanceHolder.INSTANCE;
        // The value is unused; the read only loads the caching provider class.
        Object uninitialized = e1.b.a.c;
        this.settingsProvider = !(settingsFactory instanceof e1.b.a) ? new e1.b.a(settingsFactory) : settingsFactory;
        // Assigns contextProvider and keeps a typed local in one expression; the factory is stored
        // without e1.b.a and reads applicationModule.
        ApplicationContextModule_ProvideContextFactory contextFactory = (ApplicationContextModule_ProvideContextFactory) (this.contextProvider = new ApplicationContextModule_ProvideContextFactory(applicationModule));
        // Built on the typed local, which is the same object as contextProvider.
        Provider sharedPreferencesFactory = new GlobalPreferencesProvider(contextFactory);
        // Wrapping only when the factory is not already an e1.b.a keeps a provider from being
        // wrapped twice; the same test repeats for each wrapped field below.
        if (!(sharedPreferencesFactory instanceof e1.b.a)) {
            sharedPreferencesFactory = new e1.b.a(sharedPreferencesFactory);
        }
        this.sharedPreferencesProvider = sharedPreferencesFactory;
        // Receives the wrapped local, which is the same object just stored in
        // sharedPreferencesProvider.
        Provider<FeatureFlagComponent> preferenceStoreFactory = new FeatureFlagStoreProvider(sharedPreferencesFactory);
        this.preferenceStoreProvider = !(preferenceStoreFactory instanceof e1.b.a) ? new e1.b.a(preferenceStoreFactory) : preferenceStoreFactory;
        // Reads the field back, so the environment store is built on the same wrapped preferences
        // provider as the flag store.
        Provider<SharedPreferences> sharedPreferences = this.sharedPreferencesProvider;
        Provider<StateComponent<AppEnvironment>> cacheStoreFactory = new EnvironmentStoreProvider(sharedPreferences);
        this.cacheStoreProvider = !(cacheStoreFactory instanceof e1.b.a) ? new e1.b.a(cacheStoreFactory) : cacheStoreFactory;
        // Another shared holder INSTANCE, wrapped by the same test before DebuggerProvider
        // receives it.
        Provider legacyKeyFactory = DebuggerAnalyticsRecorderProvider.InstanceHolder.INSTANCE;
        if (!(legacyKeyFactory instanceof e1.b.a)) {
            legacyKeyFactory = new e1.b.a(legacyKeyFactory);
        }
        // The wrapped local is passed to DebuggerProvider below; it is the same object as this
        // field.
        legacyKeyProvider = legacyKeyFactory;
        // All three locals come from fields assigned above; if any assignment moved below this
        // point, DebuggerProvider would receive null for that slot.
        Provider<ComponentProvider> settings = this.settingsProvider;
        Provider<FeatureFlagComponent> preferenceStore = this.preferenceStoreProvider;
        Provider<StateComponent<AppEnvironment>> cacheStore = this.cacheStoreProvider;
        // DebuggerProvider takes settings, preference store, cache store and legacy key in this
        // order. Reordering the arguments changes which provider fills which constructor
        // parameter.
        Provider<InputProvider> cacheFactory = new DebuggerProvider(settings, preferenceStore, cacheStore, legacyKeyFactory);
        // The stored cacheProvider is read a few steps later by DebuggerPluginProvider, and later
        // still by inject for the application object.
        this.cacheProvider = !(cacheFactory instanceof e1.b.a) ? new e1.b.a(cacheFactory) : cacheFactory;
        // Built from preferenceStoreProvider, so storeProvider rests on the same SharedPreferences
        // provider as the environment store.
        Provider<FeatureFlagComponent> preferenceStoreForFlags = this.preferenceStoreProvider;
        Provider<FeatureFlagStore> featureFlagsFactory = new DebuggerFeatureFlagsProvider(preferenceStoreForFlags);
        storeProvider = !(featureFlagsFactory instanceof e1.b.a) ? new e1.b.a(featureFlagsFactory) : featureFlagsFactory;
        // cacheProvider must already be assigned here, or DebuggerPluginProvider receives null.
        Provider<InputProvider> cache = this.cacheProvider;
        Provider<InputEventHandler> repositoryFactory = new DebuggerPluginProvider(cache);
        repositoryProvider = !(repositoryFactory instanceof e1.b.a) ? new e1.b.a(repositoryFactory) : repositoryFactory;
        // DebuggerEnvironmentProvider is built on the same environment store that DebuggerProvider
        // took as its third argument.
        Provider<StateComponent<AppEnvironment>> cacheStoreForRegistry = this.cacheStoreProvider;
        Provider<EnvironmentProvider<AppEnvironment>> cacheRegistryFactory = new DebuggerEnvironmentProvider(cacheStoreForRegistry);
        this.cacheRegistryProvider = !(cacheRegistryFactory instanceof e1.b.a) ? new e1.b.a(cacheRegistryFactory) : cacheRegistryFactory;
        Provider<Context> context = this.contextProvider;
        // Stores the PreferencesFactory unwrapped; the typed local is what the set contribution
        // below is built on.
        PreferencesFactory encryptedPrefsFactory = (PreferencesFactory) (pageStoreProvider = new PreferencesFactory(context));
        // The set contribution is built on the EncryptedPrefsFactory provider. The raw cast lets
        // the unwrapped factory be passed as a plain Provider.
        Provider<Set<Pair<AppEnvironment, SharedPreferences>>> preferencesSetFactory = new EnvironmentPreferencesMapProvider((Provider) encryptedPrefsFactory);
        // setOfChildUrlsProvider must be assigned before the add two lines down, which reads the
        // field rather than the local.
        setOfChildUrlsProvider = !(preferencesSetFactory instanceof e1.b.a) ? new e1.b.a(preferencesSetFactory) : preferencesSetFactory;
        // The e1.b.d below receives this empty list, the one-element list and null, in that order;
        // the list capacity of one matches the single add.
        List individualProviders = Collections.emptyList();
        ArrayList collectionProviders = new ArrayList<>(1);
        collectionProviders.add(setOfChildUrlsProvider);
        e1.b.d setFactory = (e1.b.d) (setOfNetworkInterceptorsProvider = new e1.b.d<>(individualProviders, collectionProviders, null));
        // Takes the unwrapped e1.b.d, which was assigned in the same expression as
        // setOfNetworkInterceptorsProvider.
        Provider preferencesMapFactory = new PreferencesSetProvider(setFactory);
        if (!(preferencesMapFactory instanceof e1.b.a)) {
            preferencesMapFactory = new e1.b.a(preferencesMapFactory);
        }
        getNetworkInterceptorsProvider = preferencesMapFactory;
        // cacheRegistryProvider is read from the field, so it must have been assigned before this
        // point along with preferencesMapFactory.
        Provider<EnvironmentProvider<AppEnvironment>> cacheRegistry = this.cacheRegistryProvider;
        // EnvironmentPreferencesProvider receives the environment registry and the map of
        // AppEnvironment to SharedPreferences. Both must be assigned above this line.
        Provider<SharedPreferences> environmentPreferencesFactory = new EnvironmentPreferencesProvider(cacheRegistry, preferencesMapFactory);
        mainInteractorProvider = !(environmentPreferencesFactory instanceof e1.b.a) ? new e1.b.a(environmentPreferencesFactory) : environmentPreferencesFactory;
        // Another shared holder INSTANCE; after wrapping, the same local is stored in
        // childRepositoryProvider and passed to PrefsStoreFactory.
        Provider preferencesJsonFactory = SerializationProvider.InstanceHolder.INSTANCE;
        if (!(preferencesJsonFactory instanceof e1.b.a)) {
            preferencesJsonFactory = new e1.b.a(preferencesJsonFactory);
        }
        // Holds what SerializationProvider supplies; AppPreferences receives it as its
        // fourth argument.
        childRepositoryProvider = preferencesJsonFactory;
        // This singleton factory is passed unwrapped to AppPreferences, DefaultDashboardDataLayer,
        // the geocoder and the QR code scanner factories.
        SingletonFactory dispatcherProviderFactory = SingletonFactory.SingletonHolder.INSTANCE;
        // mainInteractorProvider and storeProvider must both be assigned before these reads; a
        // missing one would reach PrefsStoreFactory as null.
        Provider<SharedPreferences> environmentPreferences = mainInteractorProvider;
        Provider<FeatureFlagStore> featureFlags = storeProvider;
        // The dispatcher singleton goes in first through a raw cast, then the environment
        // preferences, the flags and the preferences Json.
        Provider<AppPreferences> appPreferencesFactory = new PrefsStoreFactory((Provider) dispatcherProviderFactory, environmentPreferences, featureFlags, preferencesJsonFactory);
        pageRepositoryProvider = !(appPreferencesFactory instanceof e1.b.a) ? new e1.b.a(appPreferencesFactory) : appPreferencesFactory;
        // JsonSerializerProvider is separate from SerializationProvider, so the network side and
        // the preferences side use different Json providers.
        Provider networkJsonFactory = JsonSerializerProvider.InstanceHolder.INSTANCE;
        // Holds what JsonSerializerProvider supplies. ApiClientConfig_Factory takes it below,
        // and createRepositories passes it as the json argument of CannedLinkChildApi.
        mainDispatcherProvider = !(networkJsonFactory instanceof e1.b.a) ? new e1.b.a(networkJsonFactory) : networkJsonFactory;
        // settingsProvider is read a second time; DebuggerNetworkApiProvider and DebuggerProvider
        // therefore share it.
        Provider<ComponentProvider> settingsForNetwork = this.settingsProvider;
        DebuggerNetworkApiProvider networkSettingsFactory = new DebuggerNetworkApiProvider(settingsForNetwork);
        Provider networkSettings;
        // The instanceof test goes through an Object cast; either branch leaves networkSettings as
        // the provider stored in apiClientProvider and passed first to
        // NetworkInterceptors_Factory.
        if ((Object) networkSettingsFactory instanceof e1.b.a) {
            networkSettings = networkSettingsFactory;
        } else {
            networkSettings = new e1.b.a(networkSettingsFactory);
        }
        apiClientProvider = networkSettings;
        // The five interceptor factories come from shared holder instances.
        // NetworkInterceptors_Factory takes them after networkSettings in the order written, so
        // swapping arguments changes which slot each fills.
        SentryBreadcrumbInterceptor_Factory requestHeadersInterceptorFactory = SentryBreadcrumbInterceptor_Factory.UserHolder.INSTANCE;
        ServerEnvironmentInterceptor_Factory responseErrorInterceptorFactory = ServerEnvironmentInterceptor_Factory.WrapperHolder.INSTANCE;
        BaseUrlInterceptor_Factory connectivityInterceptorFactory = BaseUrlInterceptor_Factory.ServiceHolder.INSTANCE;
        AuthorizationInterceptor_Factory authInterceptorFactory = AuthorizationInterceptor_Factory.DomainHolder.INSTANCE;
        JsonContentTypeInterceptor_Factory loggingInterceptorFactory = JsonContentTypeInterceptor_Factory.ModuleHolder.INSTANCE;
        // Assigned unwrapped to httpClientFactoryProvider and kept as a typed local in one
        // expression.
        NetworkInterceptors_Factory httpClientFactoryFactory = (NetworkInterceptors_Factory) (httpClientFactoryProvider = new NetworkInterceptors_Factory(networkSettings, requestHeadersInterceptorFactory, responseErrorInterceptorFactory, connectivityInterceptorFactory, authInterceptorFactory, loggingInterceptorFactory));
        // OkHttpClientProvider reads the unwrapped interceptor factory; the wrapped result is
        // passed directly as a local to ApiClientConfig_Factory.
        Provider okHttpClientFactory = new OkHttpClientProvider(httpClientFactoryFactory);
        if (!(okHttpClientFactory instanceof e1.b.a)) {
            okHttpClientFactory = new e1.b.a(okHttpClientFactory);
        }
        httpClientProvider = okHttpClientFactory;
        Provider<Json> networkJson = mainDispatcherProvider;
        // ApiClientConfig_Factory takes the network json and the OkHttp client provider.
        // jsonProvider, set next, holds the Retrofit that RetrofitProvider builds from it. That Retrofit
        // is what each switching API in createRepositories receives.
        ApiClientConfig_Factory retrofitFactoryFactory = (ApiClientConfig_Factory) (retrofitFactoryProvider = new ApiClientConfig_Factory(networkJson, okHttpClientFactory));
        Provider<Retrofit> retrofitFactory = new RetrofitProvider(retrofitFactoryFactory);
        this.jsonProvider = !(retrofitFactory instanceof e1.b.a) ? new e1.b.a(retrofitFactory) : retrofitFactory;
        // legacyKeyProvider is the same object as the legacyKeyFactory local given to
        // DebuggerProvider, so analytics and the input provider share one AnalyticsProvider
        // source.
        Provider<AnalyticsProvider> legacyKey = legacyKeyProvider;
        Provider<AnalyticsListener> analyticsFactory = new DebuggerAnalyticsProvider(legacyKey);
        analyticsRecorderProvider = !(analyticsFactory instanceof e1.b.a) ? new e1.b.a(analyticsFactory) : analyticsFactory;
        // Another shared holder INSTANCE; the wrapped local is both stored and passed to
        // CannedOrLiveLocationApi_Factory, so the constructor graph and createRepositories read
        // one provider.
        Provider cannedLocationApiFactory = RepositoryFactory.RepositoryHolder.INSTANCE;
        if (!(cannedLocationApiFactory instanceof e1.b.a)) {
            cannedLocationApiFactory = new e1.b.a(cannedLocationApiFactory);
        }
        cannedLocationApiProvider = cannedLocationApiFactory;
        // The location and places switching APIs share the same environment registry and the same
        // Retrofit provider.
        Provider<EnvironmentProvider<AppEnvironment>> cacheRegistryForApis = this.cacheRegistryProvider;
        Provider<Retrofit> retrofit = this.jsonProvider;
        // Takes the environment registry, the canned location repository and Retrofit, in that
        // order; the factory is stored unwrapped.
        CannedOrLiveLocationApi_Factory switchingLocationApiFactory = (CannedOrLiveLocationApi_Factory) (switchingLocationApiProvider = new CannedOrLiveLocationApi_Factory(cacheRegistryForApis, cannedLocationApiFactory, retrofit));
        // DelayGate_Factory reads storeProvider, so it must follow the flags assignment.
        Provider<FeatureFlagStore> featureFlagsForDelay = storeProvider;
        DelayGate_Factory delayableApiFactoryFactory = new DelayGate_Factory(featureFlagsForDelay);
        delayableApiFactoryProvider = delayableApiFactoryFactory;
        // Combines the switching location factory with the delay gate factory and is stored
        // unwrapped; the typed local feeds the dashboard factory next.
        LocationApiProvider locationApiFactory = (LocationApiProvider) (locationApiProvider = new LocationApiProvider(switchingLocationApiFactory, delayableApiFactoryFactory));
        // CannedDashboardApi_Factory depends on the location API factory, so that factory must exist
        // first.
        CannedDashboardApi_Factory cannedPlacesApiFactory = (CannedDashboardApi_Factory) (cannedPlacesApiProvider = new CannedDashboardApi_Factory(locationApiFactory));
        // Uses the same registry and Retrofit locals as the location factory, so both switching
        // factories read one environment source.
        SwitchingDashboardApi_Factory switchingPlacesApiFactory = (SwitchingDashboardApi_Factory) (switchingPlacesApiProvider = new SwitchingDashboardApi_Factory(cacheRegistryForApis, cannedPlacesApiFactory, retrofit));
        // Reuses delayableApiFactoryFactory, so the location and dashboard APIs built here share
        // one DelayGate_Factory.
        DashboardApiProvider placesApiFactory = (DashboardApiProvider) (placesApiProvider = new DashboardApiProvider(switchingPlacesApiFactory, delayableApiFactoryFactory));
        // A constructor reference used as a Provider, so each get builds a new NetworkTransformer.
        Provider<NetworkTransformer> placesMapperFactory = NetworkTransformer::new;
        // Built on the dashboard API provider and that NetworkTransformer provider; stored
        // unwrapped.
        DefaultDashboardNetworkDataLayer_Factory placesNetworkDataLayerFactory = (DefaultDashboardNetworkDataLayer_Factory) (placesNetworkDataLayerProvider = new DefaultDashboardNetworkDataLayer_Factory(placesApiFactory, placesMapperFactory));
        Provider<AppPreferences> appPreferences = pageRepositoryProvider;
        // The network layer and the dispatcher singleton pass through raw casts;
        // pageRepositoryProvider must already be assigned, or the dashboard layer gets null
        // preferences.
        Provider<DefaultDashboardDataLayer> placesDataLayerFactory = new DefaultDashboardDataLayer_Factory((Provider) placesNetworkDataLayerFactory, (Provider) appPreferences, (Provider) dispatcherProviderFactory);
        dataStoreProvider = !(placesDataLayerFactory instanceof e1.b.a) ? new e1.b.a(placesDataLayerFactory) : placesDataLayerFactory;
        // Another shared holder INSTANCE; the wrapped clock local is reused by
        // FakeParentService_Factory next.
        Provider clockFactory = ClockProvider.InstanceHolder.INSTANCE;
        if (!(clockFactory instanceof e1.b.a)) {
            clockFactory = new e1.b.a(clockFactory);
        }
        clockProvider = clockFactory;
        // Built on the wrapped clock local, the same object as clockProvider.
        Provider<FakeParentService> cannedChildApiFactory = new FakeParentService_Factory(clockFactory);
        childStoreProvider = !(cannedChildApiFactory instanceof e1.b.a) ? new e1.b.a(cannedChildApiFactory) : cannedChildApiFactory;
        Provider<Context> contextForDevice = this.contextProvider;
        Provider<Clock> clock = clockProvider;
        // Built on the context and the clock provider, in that order.
        Provider<DefaultPlacesDataLayer> localDeviceApiFactory = new DefaultPlacesDataLayer_Factory(contextForDevice, clock);
        deviceApiProvider = !(localDeviceApiFactory instanceof e1.b.a) ? new e1.b.a(localDeviceApiFactory) : localDeviceApiFactory;
        Provider<Context> contextForLocationClient = this.contextProvider;
        // AppContextProvider on the context yields the LocationSettingsChecker.
        Provider<LocationSettingsChecker> locationClientFactory = new AppContextProvider(contextForLocationClient);
        locationClientProvider = !(locationClientFactory instanceof e1.b.a) ? new e1.b.a(locationClientFactory) : locationClientFactory;
        Provider<Context> contextForGeocoder = this.contextProvider;
        // The dispatcher singleton goes in through a raw cast, followed by the context.
        Provider<CoGeocoder> geocoderFactory = new LocalizedContextProvider((Provider) dispatcherProviderFactory, contextForGeocoder);
        geocoderProvider = !(geocoderFactory instanceof e1.b.a) ? new e1.b.a(geocoderFactory) : geocoderFactory;
        Provider<Context> contextForFusedClient = this.contextProvider;
        // StoreProvider on the context yields the Lazy FusedLocationProviderClient.
        Provider fusedLocationClientFactory = new StoreProvider(contextForFusedClient);
        if (!(fusedLocationClientFactory instanceof e1.b.a)) {
            fusedLocationClientFactory = new e1.b.a(fusedLocationClientFactory);
        }
        fusedLocationClientProvider = fusedLocationClientFactory;
        // The three inputs must be set above: locationClientProvider, geocoderProvider and the
        // wrapped fused client local.
        Provider<LocationSettingsChecker> locationClient = locationClientProvider;
        Provider<CoGeocoder> geocoder = geocoderProvider;
        Provider<DefaultCurrentLocationDataLayer> currentLocationFactory = new DefaultCurrentLocationDataLayer_Factory(locationClient, geocoder, fusedLocationClientFactory);
        currentLocationDataLayerProvider = !(currentLocationFactory instanceof e1.b.a) ? new e1.b.a(currentLocationFactory) : currentLocationFactory;
        Provider<Context> contextForScanner = this.contextProvider;
        // The last provider built; nothing else in the constructor reads qrCodeProvider.
        Provider<DefaultBarcodeScanningController> qrCodeScannerFactory = new DefaultBarcodeScanningController_Factory(contextForScanner, (Provider) dispatcherProviderFactory);
        qrCodeProvider = !(qrCodeScannerFactory instanceof e1.b.a) ? new e1.b.a(qrCodeScannerFactory) : qrCodeScannerFactory;
    }

    /**
     * Builds a new PermissionChecker on each call, reading the context straight from
     * applicationModule; injectQrCodeScanningFragment, injectQrCodePromptFragment and
     * injectLocationSearchFragment each call it once.
     */
    public static PermissionChecker createPermissionChecker(AppComponent component) {
        return new PermissionChecker(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
    }

    /**
     * Builds a new CompositeDataLayer graph on every call: fresh mappers, canned APIs, and switching and
     * delayable wrappers. Only the parts read through providers come from the constructor's graph.
     * Callers in the nested components call this once per factory, so one injection can build
     * several graphs. For example, injectChildFragment builds four: one through
     * createRepositoriesHelper, one for ChildViewModel.Factory, one in createDeviceRulesFactory
     * and one in createChildDeviceInfoFactory.
     */
    public static CompositeDataLayer createRepositories(AppComponent component) {
        // First of four pageRepositoryProvider reads in this method: two feed the link child
        // layer, as its disk source and its store, and two feed the settings layer.
        PreferenceStore linkPreferences = component.pageRepositoryProvider.get();
        DefaultDiskDataLayer linkPreferencesSource = new DefaultDiskDataLayer(linkPreferences);
        // One of four NetworkTransformer objects made per call: this link mapper, the child and
        // child list mappers, and the location mapper.
        NetworkTransformer linkMapper = new NetworkTransformer();
        // Each of the four switching APIs built here reads the environment registry and Retrofit
        // separately, so one call makes four get calls on each provider.
        EnvironmentProvider<AppEnvironment> linkEnvironment = component.cacheRegistryProvider.get();
        // The network Json from mainDispatcherProvider; in this method only CannedLinkChildApi
        // uses it.
        Json json = component.mainDispatcherProvider.get();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
        // A new AppDispatcherProvider per call, used only by the DiskDataContext behind the canned
        // link child API.
        AppDispatcherProvider dispatcherProvider = new AppDispatcherProvider();
        DiskDataContext contextDataSource = new DiskDataContext(context, dispatcherProvider);
        CannedLinkChildApi cannedLinkChildApi = new CannedLinkChildApi(json, contextDataSource);
        Retrofit linkRetrofit = component.jsonProvider.get();
        EnvironmentLinkChildApi switchingLinkChildApi = new EnvironmentLinkChildApi(linkEnvironment, cannedLinkChildApi, linkRetrofit);
        // First of four createDelayableApiFactory calls, so one CompositeDataLayer holds four
        // separate DelayGate objects: link, unlink, child and location.
        DelayGate linkApiFactory = component.createDelayableApiFactory();
        // Each check throws if its argument is null; the values were just made with new, so none
        // is null here.
        Intrinsics.checkNotNullParameter(switchingLinkChildApi, "switcherLinkChildApi");
        Intrinsics.checkNotNullParameter(linkApiFactory, "delayableApiFactory");
        Intrinsics.checkNotNullParameter(switchingLinkChildApi, "linkChildApi");
        // Each delayable API below wraps its switching API with its own DelayGate from
        // createDelayableApiFactory.
        DelayableAccountApi delayableLinkChildApi = new DelayableAccountApi(linkApiFactory, switchingLinkChildApi);
        // Second pageRepositoryProvider read; the link child layer's store comes from this call.
        PreferenceStore linkStore = component.pageRepositoryProvider.get();
        // First of three createCacheAccessor calls; the link, settings and child layers each get
        // their own AnalyticsReporter.
        AnalyticsReporter linkReporter = component.createCacheAccessor();
        // Arguments follow the DefaultLinkChildDataLayer order: disk source, mapper, delayable
        // API, store and reporter.
        DefaultLinkChildDataLayer linkChildDataLayer = new DefaultLinkChildDataLayer(linkPreferencesSource, linkMapper, delayableLinkChildApi, linkStore, linkReporter);
        // Read through the constructor's provider, not built here; the location layer below reads
        // the same provider again.
        DefaultDashboardDataLayer placesDataLayer = component.dataStoreProvider.get();
        PreferenceStore settingsPreferences = component.pageRepositoryProvider.get();
        EnvironmentProvider<AppEnvironment> unlinkEnvironment = component.cacheRegistryProvider.get();
        // Unlike the canned link API, the canned unlink API takes no arguments.
        CannedUnlinkChildApi cannedUnlinkChildApi = new CannedUnlinkChildApi();
        Retrofit unlinkRetrofit = component.jsonProvider.get();
        EnvironmentUnlinkChildApi switchingUnlinkChildApi = new EnvironmentUnlinkChildApi(unlinkEnvironment, cannedUnlinkChildApi, unlinkRetrofit);
        DelayGate unlinkApiFactory = component.createDelayableApiFactory();
        Intrinsics.checkNotNullParameter(switchingUnlinkChildApi, "switcherUnlinkChildApi");
        Intrinsics.checkNotNullParameter(unlinkApiFactory, "delayableApiFactory");
        Intrinsics.checkNotNullParameter(switchingUnlinkChildApi, "unlinkChildApi");
        DelayableParentApi delayableUnlinkChildApi = new DelayableParentApi(unlinkApiFactory, switchingUnlinkChildApi);
        PreferenceStore unlinkPreferences = component.pageRepositoryProvider.get();
        DefaultDiskDataLayer unlinkPreferencesSource = new DefaultDiskDataLayer(unlinkPreferences);
        AnalyticsReporter settingsReporter = component.createCacheAccessor();
        // settingsPreferences goes first and unlinkPreferencesSource third; swapping them changes
        // which slot each fills.
        DefaultSettingsDataLayer settingsDataLayer = new DefaultSettingsDataLayer(settingsPreferences, delayableUnlinkChildApi, unlinkPreferencesSource, settingsReporter);
        EnvironmentProvider<AppEnvironment> childEnvironment = component.cacheRegistryProvider.get();
        // The canned child API comes from childStoreProvider, while the canned link and unlink
        // APIs are constructed in this method.
        FakeParentService cannedChildApi = component.childStoreProvider.get();
        Retrofit childRetrofit = component.jsonProvider.get();
        SwitchingParentApi switchingChildApi = new SwitchingParentApi(childEnvironment, cannedChildApi, childRetrofit);
        DelayGate childApiFactory = component.createDelayableApiFactory();
        Intrinsics.checkNotNullParameter(switchingChildApi, "switcherChildApi");
        Intrinsics.checkNotNullParameter(childApiFactory, "delayableApiFactory");
        Intrinsics.checkNotNullParameter(switchingChildApi, "childApi");
        // DelayableApi wraps the switching child API with the third DelayGate of this call.
        DelayableApi delayableChildApi = new DelayableApi(childApiFactory, switchingChildApi);
        // The child mapper and the list item mapper are separate instances; NetworkTransformerHolder
        // gets only the second.
        NetworkTransformer childMapper = new NetworkTransformer();
        NetworkTransformer childListItemMapper = new NetworkTransformer();
        NetworkTransformerHolder childListMapper = new NetworkTransformerHolder(childListItemMapper);
        AnalyticsReporter childReporter = component.createCacheAccessor();
        // Takes the delayable child API, the first mapper, the holder around the second mapper,
        // and its own reporter.
        DefaultChildDataLayer childDataLayer = new DefaultChildDataLayer(delayableChildApi, childMapper, childListMapper, childReporter);
        EnvironmentProvider<AppEnvironment> locationEnvironment = component.cacheRegistryProvider.get();
        // The canned location repository comes from the constructor's provider.
        InMemoryLocationRepository cannedLocationApi = component.cannedLocationApiProvider.get();
        Retrofit locationRetrofit = component.jsonProvider.get();
        // Builds a fresh CannedOrLiveLocationApi and delayable wrapper here instead of reading
        // locationApiProvider. The location API in each CompositeDataLayer is therefore a different
        // object from the one the constructor's places graph uses.
        LocationApi locationApi = LocationApiProvider.provideLocationApi(new CannedOrLiveLocationApi(locationEnvironment, cannedLocationApi, locationRetrofit), component.createDelayableApiFactory());
        NetworkTransformer locationMapper = new NetworkTransformer();
        DefaultDashboardDataLayer locationPlaces = component.dataStoreProvider.get();
        // Takes the fresh location API, a new mapper and the dashboard layer read again through
        // dataStoreProvider.
        DefaultLocationDataLayer locationDataLayer = new DefaultLocationDataLayer(locationApi, locationMapper, locationPlaces);
        // The places search runs on the platform geocoder in every environment.
        DefaultPlacesDataLayer deviceApi = component.deviceApiProvider.get();
        // Read through the constructor's provider, like the places layer above.
        CurrentLocationDataLayer currentLocationDataLayer = component.currentLocationDataLayerProvider.get();
        // Arguments must follow the CompositeDataLayer constructor order: link child, dashboard,
        // settings, child, location, places, current location.
        return new CompositeDataLayer(linkChildDataLayer, placesDataLayer, settingsDataLayer, childDataLayer, locationDataLayer, deviceApi, currentLocationDataLayer);
    }

    @Override
    public void inject(JamfParentApp jamfParentApp) {
        // settings gets the InputProvider from cacheProvider, featureFlagManager the store, and
        // dispatchers a new AppDispatcherProvider on every injection.
        jamfParentApp.settings = cacheProvider.get();
        jamfParentApp.featureFlagManager = storeProvider.get();
        jamfParentApp.dispatchers = new AppDispatcherProvider();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new builder on each call and passes null for the marker.
        return new ServiceComponentBuilder(null);
    }

    public final AnalyticsReporter createCacheAccessor() {
        // Each call wraps the current analyticsRecorderProvider value in a new AnalyticsReporter;
        // one createRepositoriesHelper call makes four, three inside createRepositories and one
        // for the actor factory.
        return new AnalyticsReporter(analyticsRecorderProvider.get());
    }

    /**
     * Returns a new DelayGate on each call; the constructor's
     * delayableApiFactoryProvider is a separate object.
     */
    public final DelayGate createDelayableApiFactory() {
        // Reads storeProvider at call time, so the gate is built on whatever FeatureFlagStore that
        // provider returns at that moment.
        return new DelayGate(storeProvider.get());
    }

    /**
     * Acts as the ActivityRetainedComponent, since ServiceComponentBuilder.build returns an
     * instance of it. Each instance owns its own lifecycle provider, and its nested classes build
     * activity components, view model components and their builders.
     */
    public final class ActivityComponentBuilder extends BaseFragmentWrapper {
        /**
         * Raw Provider holding the retained lifecycle source; getActivityRetainedLifecycle reads
         * it.
         */
        public Provider activityProvider;

        public ActivityComponentBuilder(ComponentInitMarker marker) {
            // Taken from ActivityRetainedComponentManager_Lifecycle_Factory.create; the marker
            // parameter is not read.
            Provider lifecycleFactory = ActivityRetainedComponentManager_Lifecycle_Factory.create();
            // The value is unused; the read only loads the caching provider class.
            Object uninitialized = e1.b.a.c;
            activityProvider = !(lifecycleFactory instanceof e1.b.a) ? new e1.b.a(lifecycleFactory) : lifecycleFactory;
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Returns a new ActivityBuilder on each call with a null marker.
            return new ActivityBuilder(null);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast throws ClassCastException if the provider yields anything other than an
            // ActivityRetainedLifecycle.
            return (ActivityRetainedLifecycle) activityProvider.get();
        }

        /**
         * The SavedStateHandle is accepted and dropped; the constructor body is empty, and the
         * only override returns an empty map.
         */
        public final class ViewModelComponent extends BaseViewHolder {
            public ViewModelComponent(SavedStateHandle savedStateHandle) {}

            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // No view model is a Hilt view model, so the map is empty.
                return Collections.emptyMap();
            }
        }

        /**
         * Collects a SavedStateHandle through savedStateHandle and passes it to ViewModelComponent
         * at build time; that component does not keep it.
         */
        public final class SavedStateHolder implements ViewModelComponentBuilder {
            public SavedStateHandle owner;

            public SavedStateHolder(ComponentInitMarker marker) {}

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // Overwrites any earlier handle; build uses the last one set, or null if none was.
                owner = handle;
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each build returns a new ViewModelComponent.
                return new ViewModelComponent(owner);
            }
        }

        /**
         * Activity-scoped component built by ActivityBuilder. It keeps the activity, a
         * FragmentActivity derived from it and a custom tab helper, and supplies MainActivity
         * injection, view model factories and fragment builders.
         */
        public final class ActivityComponent extends BaseActivityWrapper {
            public Provider<Activity> activityProvider;
            public Provider<FragmentActivity> fragmentActivityProvider;
            public Provider<DefaultCustomTabHelper> customTabHelperProvider;

            public ActivityComponent(Activity activity, ComponentInitMarker marker) {
                // ActivityBuilder passes its activity field, which stays null until activity is
                // called, so building without calling it first fails here.
                Objects.requireNonNull(activity, "instance cannot be null");
                // Assigns activityProvider and keeps a typed local for the FragmentActivity
                // factory on the next line.
                e1.b.c activityFactory = (e1.b.c) (activityProvider = new e1.b.c(activity));
                Provider fragmentActivityFactory = new ActivityModule_ProvideFragmentActivityFactory(activityFactory);
                // The value is unused; the read only loads the single-check provider class.
                Object singleCheckUninitialized = e1.b.e.c;
                // Wrapped in e1.b.e unless it is already an e1.b.e or an e1.b.a; every other
                // wrapped provider in this class is tested against e1.b.a only.
                if (!(fragmentActivityFactory instanceof e1.b.e) && !(fragmentActivityFactory instanceof e1.b.a)) {
                    fragmentActivityFactory = new e1.b.e<>(fragmentActivityFactory);
                }
                fragmentActivityProvider = fragmentActivityFactory;
                // Built on the FragmentActivity provider, so the tab helper is tied to this
                // component's activity.
                Provider<DefaultCustomTabHelper> customTabHelperFactory = new CustomTabHelperFactory(fragmentActivityFactory);
                // As with the other reads of e1.b.a.c, the value is never used.
                Object doubleCheckUninitialized = e1.b.a.c;
                // Read only by the get-started and settings fragment injections.
                customTabHelperProvider = !(customTabHelperFactory instanceof e1.b.a) ? new e1.b.a(customTabHelperFactory) : customTabHelperFactory;
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // The application comes from applicationModule's context, not from the activity. The cast
                // throws ClassCastException if that context is not an Application, and
                // requireNonNull rejects null with the given message.
                Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.applicationModule).getApplicationContext();
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                // The key set is empty, and each call creates a new SavedStateHolder whose owner
                // starts null.
                Set<String> keySet = Collections.emptySet();
                SavedStateHolder viewModelComponentBuilder = new SavedStateHolder(null);
                // Passes the application, the empty key set and the new holder, in that order.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelComponentBuilder);
            }

            @Override
            public void injectMainActivity(MainActivity mainActivity) {
                // MainActivity gets the InputEventHandler, the feature flags, and a
                // MainViewModelFactory with its own CompositeDataLayer graph.
                mainActivity.debuggerInputDelegate = AppComponent.this.repositoryProvider.get();
                mainActivity.featureFlagManager = AppComponent.this.storeProvider.get();
                mainActivity.viewModelFactory = createRepositoriesHelper();
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // Returns a new FragmentBuilder on each call with a null marker.
                return new FragmentBuilder(null);
            }

            /**
             * Despite its name, returns a new ChildDashboardViewModelFactory, and every call runs
             * createRepositories again. A fragment that also calls createRepositories directly
             * ends up with more than one graph.
             */
            public final ChildDashboardViewModel.ChildDashboardViewModelFactory createRepositoriesHelper() {
                // Runs createRepositories and createCacheAccessor and reads storeProvider once
                // each, then wraps the resulting actor factory in the view model factory.
                return new ChildDashboardViewModel.ChildDashboardViewModelFactory(new MainViewModelActor.ActorFactory(AppComponent.createRepositories(AppComponent.this), AppComponent.this.createCacheAccessor(), AppComponent.this.storeProvider.get()));
            }

            /**
             * The fragment argument is ignored. Inject methods fill one of two field layouts:
             * navigation, featureFlagManager and mainViewModelFactory, or dialogStyleHolder,
             * featureFlagManager, debuggerInputDelegate and mainViewModelFactory.
             */
            public final class FragmentInjector extends InjectableBase {
                /**
                 * The constructor body is empty, so the fragment handed over by FragmentBuilder is
                 * not kept.
                 */
                public FragmentInjector(Fragment fragment) {}

                @Override
                public void injectFragment(GetStartedFragment getStartedFragment) {
                    // Two CompositeDataLayer graphs are built here: one inside
                    // createRepositoriesHelper and one for GetStartedActor.Dependencies.
                    getStartedFragment.navigation = new Marker();
                    getStartedFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    getStartedFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    getStartedFragment.viewModelActorFactoryFactory = new GetStartedActor.Dependencies(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                    getStartedFragment.customTabHelper = ActivityComponent.this.customTabHelperProvider.get();
                }

                @Override
                public void inject(DeviceRuleWizardLoadingFragment deviceRuleWizardLoadingFragment) {
                    // Only one graph is built, from createRepositoriesHelper; MainActorFactory
                    // takes the flags alone.
                    deviceRuleWizardLoadingFragment.navigation = new Marker();
                    deviceRuleWizardLoadingFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    deviceRuleWizardLoadingFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    deviceRuleWizardLoadingFragment.viewModelActorFactoryFactory = new MainActor.MainActorFactory(AppComponent.this.storeProvider.get());
                }

                @Override
                public void inject(ChildFragment childFragment) {
                    // storeProvider is read five times in this injection: the flags field, the
                    // helper, the actor dependencies and each of the two helper factories.
                    childFragment.navigation = new Marker();
                    childFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    childFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    childFragment.viewModelActorFactoryFactory = new ChildViewModelActor.DeviceRulesActorDependencies(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), new ChildColorMapper());
                    childFragment.deviceRulesViewModelActorFactoryFactory = createDeviceRulesFactory();
                    childFragment.childDeviceInfoDataViewModelActorFactoryFactory = createChildDeviceInfoFactory();
                }

                @Override
                public void inject(DateTimeSelectionFragment dateTimeSelectionFragment) {
                    // The actor dependencies get the flags and a new EmptyType with no data layer,
                    // so only the helper builds a graph.
                    dateTimeSelectionFragment.navigation = new Marker();
                    dateTimeSelectionFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    dateTimeSelectionFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    dateTimeSelectionFragment.viewModelActorFactoryFactory = new DateTimeSelectionActor.DateTimeSelectionDependencies(AppComponent.this.storeProvider.get(), new EmptyType());
                    dateTimeSelectionFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void inject(RestrictionFragmentArgs allowedAppsFragment) {
                    // Two graphs, from the helper and createRealtimeRecipeFactory; the ClockHolder
                    // and the realtime factory each read clockProvider separately.
                    allowedAppsFragment.navigation = new Marker();
                    allowedAppsFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    allowedAppsFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    allowedAppsFragment.viewModelActorFactoryFactory = new AllowedAppsViewModelActor.AllowedAppsActorDependencies(AppComponent.this.storeProvider.get(), new ClockHolder(AppComponent.this.clockProvider.get()), new TickerFlowFactory());
                    allowedAppsFragment.realtimeRecipeViewModelActorFactoryFactory = createRealtimeRecipeFactory();
                    allowedAppsFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectLocationWizardFragment(LocationWizardFragment locationWizardFragment) {
                    // Three graphs are built: by the helper, by the wizard dependencies and by
                    // createLocationDataFactory.
                    locationWizardFragment.dialogStyleHolder = new Marker();
                    locationWizardFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    // In this field layout, debuggerInputDelegate receives the InputEventHandler from
                    // repositoryProvider, and mainViewModelFactory the ChildDashboardViewModelFactory.
                    locationWizardFragment.debuggerInputDelegate = AppComponent.this.repositoryProvider.get();
                    locationWizardFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    locationWizardFragment.viewModelActorFactoryFactory = new LocationWizardViewModelActor.Dependencies(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                    locationWizardFragment.locationDataViewModelActorFactoryFactory = createLocationDataFactory();
                }

                @Override
                public void injectApplockFragment(ApplockFragment applockFragment) {
                    // Three graphs are built: by the helper, by AppLockActorDependencies and by
                    // createRealtimeRecipeFactory.
                    applockFragment.dialogStyleHolder = new Marker();
                    applockFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    applockFragment.debuggerInputDelegate = AppComponent.this.repositoryProvider.get();
                    applockFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    applockFragment.viewModelActorFactoryFactory = new AppLockActor.AppLockActorDependencies(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                    applockFragment.realtimeRecipeViewModelActorFactoryFactory = createRealtimeRecipeFactory();
                    applockFragment.dispatchers = new AppDispatcherProvider();
                }

                /**
                 * Returns new dependencies with their own CompositeDataLayer on every call.
                 */
                public final ChildDeviceInfoActor.Dependencies createChildDeviceInfoFactory() {
                    return new ChildDeviceInfoActor.Dependencies(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                }

                /**
                 * Returns new dependencies with their own CompositeDataLayer on every call,
                 * reading the flags first.
                 */
                public final LocationDataViewModelActor.ActorFactoryProvider createLocationDataFactory() {
                    return new LocationDataViewModelActor.ActorFactoryProvider(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                }

                /**
                 * Each call builds a graph and a new TickerFlowFactory, reading the flags and the
                 * clock at call time.
                 */
                public final RealtimeRecipeActor.FactoryProvider createRealtimeRecipeFactory() {
                    return new RealtimeRecipeActor.FactoryProvider(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), AppComponent.this.clockProvider.get(), new TickerFlowFactory());
                }

                /**
                 * Reads the flags before building the graph; the pair is passed in that order to
                 * the factory constructor.
                 */
                public final DeviceRulesViewModelActor.DeviceRulesViewModelActorFactoryFactory createDeviceRulesFactory() {
                    FeatureFlagStore featureFlags = AppComponent.this.storeProvider.get();
                    CompositeDataLayer repositories = AppComponent.createRepositories(AppComponent.this);
                    return new DeviceRulesViewModelActor.DeviceRulesViewModelActorFactoryFactory(featureFlags, repositories);
                }

                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    // Delegates to the enclosing activity component, which builds a new
                    // SavedStateHolder on each call.
                    return ActivityComponent.this.getHiltInternalFactoryFactory();
                }

                @Override
                public void injectHost(ChildSetupActions childSetupFragment) {
                    // Three graphs: the helper, createDeviceRulesFactory and
                    // createChildDeviceInfoFactory; here viewModelActorFactoryFactory holds the
                    // device rules factory.
                    childSetupFragment.navigation = new Marker();
                    childSetupFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    childSetupFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    childSetupFragment.viewModelActorFactoryFactory = createDeviceRulesFactory();
                    childSetupFragment.childDeviceInfoDataViewModelActorFactoryFactory = createChildDeviceInfoFactory();
                    childSetupFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectSettingsFragment(SettingsFragment settingsFragment) {
                    // Two graphs; customTabHelper comes from the activity component's provider.
                    settingsFragment.navigation = new Marker();
                    settingsFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    settingsFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    settingsFragment.viewModelActorFactoryFactory = new SettingsViewModelActor.ViewModelDependencies(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                    settingsFragment.dispatchers = new AppDispatcherProvider();
                    settingsFragment.customTabHelper = ActivityComponent.this.customTabHelperProvider.get();
                }

                @Override
                public void inject(OverviewFragment overviewFragment) {
                    // Two graphs, from the helper and createLocationDataFactory;
                    // LocationWizardDependencies takes only the flags.
                    overviewFragment.navigation = new Marker();
                    overviewFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    overviewFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    overviewFragment.viewModelActorFactoryFactory = new LocationWizardActor.LocationWizardDependencies(AppComponent.this.storeProvider.get());
                    overviewFragment.locationDataViewModelActorFactoryFactory = createLocationDataFactory();
                    // The values are unused; the reads only load the dispatcher classes.
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    CoroutineDispatcher unconfinedDispatcher = Dispatchers.getUnconfined();
                }

                @Override
                public void inject(DeviceRuleTypeFragment deviceRuleTypeFragment) {
                    // Two graphs, from the helper and the rule type dependencies.
                    deviceRuleTypeFragment.navigation = new Marker();
                    deviceRuleTypeFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    deviceRuleTypeFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    deviceRuleTypeFragment.viewModelActorFactoryFactory = new DeviceRuleTypeViewModelActor.Dependencies(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                    deviceRuleTypeFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void inject(AppSelectionFragment appSelectionFragment) {
                    // Two graphs; the actor dependencies take the flags, a graph and a new
                    // EmptyType, in that order.
                    appSelectionFragment.navigation = new Marker();
                    appSelectionFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    appSelectionFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    appSelectionFragment.viewModelActorFactoryFactory = new ApplockRuleActor.ApplockRuleActorDependencies(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), new EmptyType());
                    appSelectionFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void inject(RuleFragmentArgs startRuleFragment) {
                    // This fragment gets no navigation field.
                    startRuleFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    // Two graphs are built: by the helper and by StartDeviceRuleActorDependencies.
                    startRuleFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    startRuleFragment.viewModelActorFactoryFactory = new StartDeviceRuleActor.StartDeviceRuleActorDependencies(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                }

                @Override
                public void injectDeviceRestrictions(DeviceRestrictionsBase deviceRestrictionsFragment) {
                    // Two graphs, from the helper and createChildDeviceInfoFactory;
                    // DeviceInfoDependencies takes the flags and an EmptyType.
                    deviceRestrictionsFragment.navigation = new Marker();
                    deviceRestrictionsFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    deviceRestrictionsFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    deviceRestrictionsFragment.viewModelActorFactoryFactory = new DeviceInfoActor.DeviceInfoDependencies(AppComponent.this.storeProvider.get(), new EmptyType());
                    deviceRestrictionsFragment.childDeviceInfoDataViewModelActorFactoryFactory = createChildDeviceInfoFactory();
                    deviceRestrictionsFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void inject(DeviceRuleWizardFragment deviceRuleWizardFragment) {
                    // Four graphs: the helper, the wizard dependencies, createDeviceRulesFactory
                    // and createChildDeviceInfoFactory; the wizard also gets a new
                    // NetworkTransformer.
                    deviceRuleWizardFragment.dialogStyleHolder = new Marker();
                    deviceRuleWizardFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    deviceRuleWizardFragment.debuggerInputDelegate = AppComponent.this.repositoryProvider.get();
                    deviceRuleWizardFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    deviceRuleWizardFragment.viewModelActorFactoryFactory = new DeviceRuleWizardViewModel.Dependencies(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), new NetworkTransformer());
                    deviceRuleWizardFragment.deviceRulesViewModelActorFactoryFactory = createDeviceRulesFactory();
                    deviceRuleWizardFragment.childDeviceInfoDataViewModelActorFactoryFactory = createChildDeviceInfoFactory();
                }

                @Override
                public void inject(LocationSelectionFragment locationSelectionFragment) {
                    // Two graphs, from the helper and createLocationDataFactory; the selection
                    // dependencies take the flags and an EmptyType.
                    locationSelectionFragment.navigation = new Marker();
                    locationSelectionFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    locationSelectionFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    locationSelectionFragment.viewModelActorFactoryFactory = new LocationSelectionViewModelActor.LocationSelectionDependencies(AppComponent.this.storeProvider.get(), new EmptyType());
                    locationSelectionFragment.locationDataViewModelActorFactoryFactory = createLocationDataFactory();
                    locationSelectionFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void inject(LocationHistoryArgs deviceRulesSheetFragment) {
                    // Neither navigation nor dialogStyleHolder is set here; two graphs come from
                    // the helper and DeviceRulesActorDependencies.
                    deviceRulesSheetFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    deviceRulesSheetFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    deviceRulesSheetFragment.viewModelActorFactoryFactory = new DeviceRulesActor.DeviceRulesActorDependencies(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                }

                @Override
                public void injectFragment(RegisterChildFragment registerChildFragment) {
                    // No navigation field is set; two graphs, and the dependencies also get a new
                    // QrCodeUriParser as their third argument.
                    registerChildFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    registerChildFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    registerChildFragment.viewModelActorFactoryFactory = new RegisterChildViewModelActor.Dependencies(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), new QrCodeUriParser());
                }

                @Override
                public void inject(LocationHistoryFragment locationHistoryFragment) {
                    // Two graphs, from the helper and the history dependencies, with a new
                    // EmptyType as the last argument.
                    locationHistoryFragment.dialogStyleHolder = new Marker();
                    locationHistoryFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    locationHistoryFragment.debuggerInputDelegate = AppComponent.this.repositoryProvider.get();
                    locationHistoryFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    locationHistoryFragment.viewModelActorFactoryFactory = new LocationHistoryActor.LocationHistoryActorDependencies(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), new EmptyType());
                    locationHistoryFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectLoadingFragment(LoadingFragment loadingFragment) {
                    // One graph from the helper; MainActorFactory takes only the flags.
                    loadingFragment.navigation = new Marker();
                    loadingFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    loadingFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    loadingFragment.viewModelActorFactoryFactory = new MainActor.MainActorFactory(AppComponent.this.storeProvider.get());
                }

                @Override
                public void injectQrCodeScanningFragment(QrCodeScanningFragment qrCodeScanningFragment) {
                    // One graph from the helper. The actor dependencies get a new
                    // PermissionChecker first and the flags second, and the scanner comes from
                    // qrCodeProvider.
                    qrCodeScanningFragment.navigation = new Marker();
                    qrCodeScanningFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    qrCodeScanningFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    qrCodeScanningFragment.viewModelActorFactoryFactory = new QrCodeScanningViewModelActor.Dependencies(AppComponent.createPermissionChecker(AppComponent.this), AppComponent.this.storeProvider.get());
                    qrCodeScanningFragment.barcodeScanningController = AppComponent.this.qrCodeProvider.get();
                }

                @Override
                public void injectDashboardFragment(DashboardFragment dashboardFragment) {
                    // Two graphs; the actor dependencies take the graph first and the flags last,
                    // and ChildGroupHolder wraps a new ChildColorMapper.
                    dashboardFragment.navigation = new Marker();
                    dashboardFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    dashboardFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    dashboardFragment.viewModelActorFactoryFactory = new DashboardViewModelActor.Dependencies(AppComponent.createRepositories(AppComponent.this), new ChildGroupHolder(new ChildColorMapper()), AppComponent.this.storeProvider.get());
                    dashboardFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectQrCodePromptFragment(QrCodePromptFragment qrCodePromptFragment) {
                    // One graph; the dependencies take the flags first and the checker second, the
                    // reverse of the scanning fragment.
                    qrCodePromptFragment.navigation = new Marker();
                    qrCodePromptFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    qrCodePromptFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    qrCodePromptFragment.viewModelActorFactoryFactory = new QrCodePromptViewModelActor.Dependencies(AppComponent.this.storeProvider.get(), AppComponent.createPermissionChecker(AppComponent.this));
                }

                @Override
                public void injectLocationDisambiguationFragment(LocationDisambiguationFragment locationDisambiguationFragment) {
                    // Two graphs; ChildGroupRef wraps a new ChildColorMapper as the third
                    // argument.
                    locationDisambiguationFragment.navigation = new Marker();
                    locationDisambiguationFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    locationDisambiguationFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    locationDisambiguationFragment.viewModelActorFactoryFactory = new LocationDisambiguationActor.Dependencies(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), new ChildGroupRef(new ChildColorMapper()));
                    locationDisambiguationFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void inject(WeblockFragment weblockFragment) {
                    // One graph from the helper; the weblock dependencies take the flags and an
                    // EmptyType.
                    weblockFragment.navigation = new Marker();
                    weblockFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    weblockFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    weblockFragment.viewModelActorFactoryFactory = new WeblockViewModelActor.Dependencies(AppComponent.this.storeProvider.get(), new EmptyType());
                    weblockFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectLocationConfigFragment(LocationConfigFragment locationConfigFragment) {
                    // Only navigation, featureFlagManager and mainViewModelFactory are set; no
                    // actor factory is assigned here.
                    locationConfigFragment.navigation = new Marker();
                    locationConfigFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    locationConfigFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    // The values are unused; the reads only load the dispatcher classes.
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    CoroutineDispatcher unconfinedDispatcher = Dispatchers.getUnconfined();
                }

                @Override
                public void inject(MotionSelectionFragment motionSelectionFragment) {
                    // Two graphs; the motion dependencies take the flags, a graph and an
                    // EmptyType.
                    motionSelectionFragment.navigation = new Marker();
                    motionSelectionFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    motionSelectionFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    motionSelectionFragment.viewModelActorFactoryFactory = new MotionSelectionViewModelActor.MotionSelectionDependencies(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), new EmptyType());
                    motionSelectionFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void inject(PackageSelectionFragment packageSelectionFragment) {
                    // One graph from the helper; PackageSelectionFeatureFlags takes only the
                    // flags.
                    packageSelectionFragment.navigation = new Marker();
                    packageSelectionFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    packageSelectionFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    packageSelectionFragment.viewModelActorFactoryFactory = new PackageSelectionViewModelActor.PackageSelectionFeatureFlags(AppComponent.this.storeProvider.get());
                    packageSelectionFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectRestrictDevice(RestrictDeviceFunctionalityFragment restrictDeviceFunctionalityFragment) {
                    // Two graphs, from the helper and createRealtimeRecipeFactory; the actor
                    // dependencies get the flags and a new AppIconMap.
                    restrictDeviceFunctionalityFragment.dialogStyleHolder = new Marker();
                    restrictDeviceFunctionalityFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    restrictDeviceFunctionalityFragment.debuggerInputDelegate = AppComponent.this.repositoryProvider.get();
                    restrictDeviceFunctionalityFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    restrictDeviceFunctionalityFragment.viewModelActorFactoryFactory = new RestrictDeviceFunctionalityViewModelActor.DeviceRulesActorDependencies(AppComponent.this.storeProvider.get(), new AppIconMap());
                    restrictDeviceFunctionalityFragment.realtimeRecipeViewModelActorFactoryFactory = createRealtimeRecipeFactory();
                    restrictDeviceFunctionalityFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectLocationsFragment(LocationsFragment locationsFragment) {
                    // Two graphs, from the helper and createLocationDataFactory;
                    // LocationsActor.ActorDependencies takes the flags and a new item transformer.
                    locationsFragment.navigation = new Marker();
                    locationsFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    locationsFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    locationsFragment.viewModelActorFactoryFactory = new LocationsActor.ActorDependencies(AppComponent.this.storeProvider.get(), new LocationsAdapterItemTransformer());
                    locationsFragment.locationDataViewModelActorFactoryFactory = createLocationDataFactory();
                    locationsFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectLocationSearchFragment(LocationSearchFragment locationSearchFragment) {
                    locationSearchFragment.navigation = new Marker();
                    locationSearchFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    locationSearchFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    // Two graphs; provideContext is called twice, once for the ContextHolder and
                    // once as the last argument, and a new PermissionChecker is built.
                    FeatureFlagStore featureFlags = AppComponent.this.storeProvider.get();
                    CompositeDataLayer repositories = AppComponent.createRepositories(AppComponent.this);
                    LocationSearchAdapterItemTransformer locationSearchMapper = new LocationSearchAdapterItemTransformer();
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.applicationModule);
                    ContextHolder contextHolder = new ContextHolder(context);
                    PermissionChecker permissionChecker = AppComponent.createPermissionChecker(AppComponent.this);
                    Context searchContext = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.applicationModule);
                    locationSearchFragment.viewModelActorFactoryFactory = new LocationSearchViewModelActor.Dependencies(featureFlags, repositories, locationSearchMapper, contextHolder, permissionChecker, searchContext);
                    locationSearchFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectLoginFragment(LoginFragment loginFragment) {
                    // Two graphs; the login dependencies take the graph first and the flags
                    // second.
                    loginFragment.navigation = new Marker();
                    loginFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    loginFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    loginFragment.viewModelActorFactoryFactory = new LoginViewModelActor.Dependencies(AppComponent.createRepositories(AppComponent.this), AppComponent.this.storeProvider.get());
                }
            }

            /**
             * Stores the fragment from the fragment call and hands it to a new FragmentInjector at
             * build time; with no fragment call, null is passed, which FragmentInjector accepts
             * because it ignores the argument.
             */
            public final class FragmentBuilder implements FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentBuilder(ComponentInitMarker marker) {}

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentInjector(fragment);
                }
            }
        }

        /**
         * Collects the activity and builds an ActivityComponent; if the activity call never
         * happened, build fails in that constructor's null check.
         */
        public final class ActivityBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            public Activity activity;

            public ActivityBuilder(ComponentInitMarker marker) {}

            @Override
            public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ActivityComponent(activity, null);
            }
        }
    }

    /**
     * Builds the retained component; each build makes a new ActivityComponentBuilder with its own
     * lifecycle provider.
     */
    public final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder {
        public ServiceComponentBuilder(ComponentInitMarker marker) {}

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityComponentBuilder(null);
        }
    }
}
