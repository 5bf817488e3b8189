package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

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

import d1.r.g0;
import d1.r.i0;

import app.coroutines.AppDispatcherProvider;
import app.base.coroutines.AppDispatcherProvider_Factory;
import app.base.coroutines.TimeFormatter;
import app.data.model.AppEnvironment;
import app.base.data.Repositories;
import app.sync.analytics.AnalyticsReporter;
import app.base.data.child.CannedChildApi;
import app.base.data.child.CannedChildApi_Factory;
import app.child.data.DefaultChildDataLayer;
import app.base.data.child.SwitchingChildApi;
import app.base.data.device.CannedDeviceApi;
import app.base.data.device.LocalDeviceApi;
import app.base.data.device.LocalDeviceApi_Factory;
import app.base.data.device.SwitchingDeviceApi;
import app.data.linkchild.CannedLinkChildApi;
import app.data.linkchild.DefaultLinkChildDataLayer;
import app.base.data.linkchild.SwitchingLinkChildApi;
import app.base.data.location.CannedLocationApi;
import app.base.data.location.CannedLocationApi_Factory;
import app.di.data.CurrentLocationDataLayer;
import app.di.data.DefaultCurrentLocationDataLayer;
import app.base.data.location.DefaultCurrentLocationDataLayer_Factory;
import app.di.data.DefaultLocationDataLayer;
import app.di.data.LocationApi;
import app.base.data.location.SwitchingLocationApi;
import app.base.data.location.SwitchingLocationApi_Factory;
import app.base.data.network.AuthInterceptor_Factory;
import app.base.data.network.ConnectivityInterceptor_Factory;
import app.base.data.network.DelayableApiFactory;
import app.base.data.network.DelayableApiFactory_Factory;
import app.base.data.network.DelayableChildApi;
import app.base.data.network.DelayableLinkChildApi;
import app.base.data.network.DelayableUnlinkChildApi;
import app.base.data.network.HttpClientFactory;
import app.base.data.network.HttpClientFactory_Factory;
import app.base.data.network.LoggingInterceptor_Factory;
import app.base.data.network.RequestHeadersInterceptor_Factory;
import app.base.data.network.ResponseErrorInterceptor_Factory;
import app.base.data.network.RetrofitFactory;
import app.base.data.network.RetrofitFactory_Factory;
import app.base.data.places.CannedPlacesApi;
import app.base.data.places.CannedPlacesApi_Factory;
import app.di.context.DefaultPlacesDataLayer;
import app.base.data.places.DefaultPlacesDataLayer_Factory;
import app.base.data.places.PlacesApi;
import app.di.context.PlacesDataLayer;
import app.base.data.places.PlacesNetworkDataLayer;
import app.base.data.places.PlacesNetworkDataLayer_Factory;
import app.base.data.places.SwitchingPlacesApi;
import app.base.data.places.SwitchingPlacesApi_Factory;
import app.data.prefs.actor.AppPreferences;
import app.base.data.prefs.AppPreferences_Factory;
import app.data.prefs.actor.EncryptedPrefsFactory;
import app.base.data.prefs.EncryptedPrefsFactory_Factory;
import app.base.data.prefs.PreferencesStore;
import app.settings.data.CannedUnlinkChildApi;
import app.settings.data.DefaultSettingsDataLayer;
import app.base.data.settings.SwitchingUnlinkChildApi;
import app.base.data.source.ContextDataSource;
import app.base.data.source.PreferencesDataSource;
import app.base.di.module.ApiModule;
import app.base.di.module.ProvideAnalyticsFactory;
import app.base.di.module.ProvideCacheFactory;
import app.base.di.module.ProvideCacheRegistryFactory;
import app.base.di.module.ProvideCacheStoreFactory;
import app.base.di.module.ProvideClockFactory;
import app.base.di.module.ProvideEnvironmentPreferencesFactory;
import app.base.di.module.ProvideEnvironmentPreferencesMapFactory;
import app.base.di.module.ProvideEnvironmentPreferencesSetFactory;
import app.base.di.module.ProvideFeatureFlagsFactory;
import app.base.di.module.ProvideFusedLocationClientFactory;
import app.base.di.module.ProvideGeocoderFactory;
import app.base.di.module.ProvideLegacyKeyFactory;
import app.base.di.module.ProvideLocationApiFactory;
import app.base.di.module.ProvideLocationClientFactory;
import app.base.di.module.ProvideNetworkJsonFactory;
import app.base.di.module.ProvideNetworkSettingsFactory;
import app.base.di.module.ProvideOkHttpClientFactory;
import app.base.di.module.ProvidePlacesApiFactory;
import app.base.di.module.ProvidePreferenceStoreFactory;
import app.base.di.module.ProvidePreferencesJsonFactory;
import app.base.di.module.ProvideRepositoryFactory;
import app.base.di.module.ProvideRetrofitFactory;
import app.base.di.module.ProvideSettingsFactory;
import app.base.di.module.ProvideSharedPreferencesFactory;
import app.base.mapping.display.AppListMapper;
import app.base.mapping.display.ChildMapper;
import app.transform.ClockHolder;
import app.base.mapping.display.DashboardMapper;
import app.base.mapping.display.DateTimeMapper;
import app.base.mapping.display.DeviceRestrictionsMapper;
import app.base.mapping.display.DeviceRulesMapper;
import app.base.mapping.display.LocationDisambiguationMapper;
import app.base.mapping.display.LocationHistoryMapper;
import app.base.mapping.display.LocationSearchMapper;
import app.base.mapping.display.LocationSelectionMapper;
import app.base.mapping.display.LocationsMapper;
import app.base.mapping.display.MotionSelectionMapper;
import app.base.mapping.display.PlacesMapper_Factory;
import app.base.mapping.display.ResponseListMapper;
import app.base.mapping.display.ResponseMapper;
import app.base.mapping.display.RestrictionsMapper;
import app.base.mapping.display.WeblockMapper;
import app.base.ui.addchild.QrCodeScanner;
import app.base.ui.addchild.QrCodeScanner_Factory;
import app.base.ui.addchild.RegisterChildFragment;
import app.ui.applock.AllowedAppsFragment;
import app.base.ui.child.ChildSetupFragment;
import app.base.ui.child.DeviceRestrictionsFragment;
import app.base.ui.child.DeviceRulesSheetFragment;
import app.base.ui.child.StartRuleFragment;
import app.ui.appbar.Marker;
import app.base.ui.common.browser.DefaultCustomTabHelper_Factory;
import app.base.ui.device.DeviceHelper;
import app.permissions.PermissionChecker;
import app.location.disambiguation.ContextHolder;
import app.navigation.MainActorFactory;
import app.base.viewmodel.addchild.LoginViewModel;
import app.base.viewmodel.addchild.QrCodePromptViewModel;
import app.base.viewmodel.addchild.QrCodeScanningViewModel;
import app.base.viewmodel.addchild.RegisterChildMapper;
import app.base.viewmodel.addchild.RegisterChildViewModel;
import app.base.viewmodel.child.AllowedAppsViewModel;
import app.base.viewmodel.child.ApplockViewModel;
import app.viewmodel.child.ChildDeviceInfoViewModel;
import app.base.viewmodel.child.ChildViewModel;
import app.base.viewmodel.child.DeviceRestrictionsViewModel;
import app.base.viewmodel.child.DeviceRulesSheetViewModel;
import app.base.viewmodel.child.DeviceRulesViewModel;
import app.base.viewmodel.child.LocationHistoryViewModel;
import app.base.viewmodel.child.RealtimeRecipeActor;
import app.base.viewmodel.child.RestrictDeviceFunctionalityViewModel;
import app.base.viewmodel.child.StartDeviceRuleViewModel;
import app.base.viewmodel.child.rules.AppSelectionViewModel;
import app.base.viewmodel.child.rules.DateTimeSelectionViewModel;
import app.rules.viewmodel.DeviceRuleTypeViewModel;
import app.rules.viewmodel.DeviceRuleWizardViewModel;
import app.base.viewmodel.child.rules.LocationSelectionViewModel;
import app.base.viewmodel.child.rules.MotionSelectionViewModel;
import app.base.viewmodel.child.rules.OverviewViewModel;
import app.base.viewmodel.child.rules.PackageSelectionViewModel;
import app.base.viewmodel.child.rules.WeblockViewModel;
import app.base.viewmodel.dashboard.DashboardViewModel;
import app.base.viewmodel.loading.LoadingViewModelFactory;
import app.location.viewmodel.LocationDataViewModelActor;
import app.base.viewmodel.location.LocationDisambiguationViewModel;
import app.base.viewmodel.location.LocationsViewModel;
import app.base.viewmodel.location.wizard.LocationConfigViewModel;
import app.base.viewmodel.location.wizard.LocationSearchViewModel;
import app.base.viewmodel.location.wizard.LocationWizardViewModel;
import app.base.viewmodel.main.MainViewModelFactory;
import app.base.viewmodel.onboarding.GetStartedViewModel;
import app.base.viewmodel.settings.SettingsViewModel;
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

import i1.e0;

import j$.time.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import k1.a0;

import u0.a.m1;
import u0.a.o0;

/**
 * Application-wide component. The constructor builds the shared provider graph once.
 * createRepositories and the nested activity and fragment components build per-screen objects from
 * those providers.
 */
public final class AppComponent extends BaseReceiver {
    public final e1.a.a.c.d.b applicationModule;
    public g1.a.a<ComponentProvider> settingsProvider;
    public g1.a.a<Context> contextProvider;
    public g1.a.a<SharedPreferences> sharedPreferencesProvider;
    public g1.a.a<FeatureFlagComponent> preferenceStoreProvider;
    public g1.a.a<StateComponent<AppEnvironment>> cacheStoreProvider;
    public g1.a.a<AnalyticsProvider> legacyKeyProvider;
    public g1.a.a<InputProvider> cacheProvider;
    public g1.a.a<FeatureFlagStore> storeProvider;
    public g1.a.a<InputEventHandler> repositoryProvider;
    public g1.a.a<EnvironmentProvider<AppEnvironment>> cacheRegistryProvider;
    public g1.a.a<EncryptedPrefsFactory> pageStoreProvider;
    public g1.a.a<Set<h1.d<AppEnvironment, SharedPreferences>>> setOfChildUrlsProvider;
    public g1.a.a<Set<h1.d<AppEnvironment, SharedPreferences>>> setOfNetworkInterceptorsProvider;
    public g1.a.a<Map<AppEnvironment, SharedPreferences>> getNetworkInterceptorsProvider;
    public g1.a.a<SharedPreferences> mainInteractorProvider;
    public g1.a.a<u0.b.n.a> childRepositoryProvider;
    public g1.a.a<AppPreferences> pageRepositoryProvider;
    public g1.a.a<u0.b.n.a> mainDispatcherProvider;
    public g1.a.a<Interceptor> apiClientProvider;
    public g1.a.a<HttpClientFactory> httpClientFactoryProvider;
    public g1.a.a<e0> httpClientProvider;
    public g1.a.a<RetrofitFactory> retrofitFactoryProvider;
    public g1.a.a<a0> jsonProvider;
    public g1.a.a<AnalyticsListener> analyticsRecorderProvider;
    public g1.a.a<CannedLocationApi> cannedLocationApiProvider;
    public g1.a.a<SwitchingLocationApi> switchingLocationApiProvider;
    public g1.a.a<DelayableApiFactory> delayableApiFactoryProvider;
    public g1.a.a<LocationApi> locationApiProvider;
    public g1.a.a<CannedPlacesApi> cannedPlacesApiProvider;
    public g1.a.a<SwitchingPlacesApi> switchingPlacesApiProvider;
    public g1.a.a<PlacesApi> placesApiProvider;
    public g1.a.a<PlacesNetworkDataLayer> placesNetworkDataLayerProvider;
    public g1.a.a<DefaultPlacesDataLayer> dataStoreProvider;
    public g1.a.a<Clock> clockProvider;
    public g1.a.a<CannedChildApi> childStoreProvider;
    public g1.a.a<LocalDeviceApi> deviceApiProvider;
    public g1.a.a<f.g.a.c> locationClientProvider;
    public g1.a.a<f.g.a.a> geocoderProvider;
    public g1.a.a<h1.b<f.d.a.b.h.a>> fusedLocationClientProvider;
    public g1.a.a<DefaultCurrentLocationDataLayer> currentLocationDataLayerProvider;
    public g1.a.a<QrCodeScanner> qrCodeProvider;

    /**
     * Each provider is created from fields or locals assigned on earlier lines, so the statements
     * must keep this order. Moving a read above the assignment it depends on hands a null provider
     * to the factory. Most factories are wrapped in e1.b.a before being stored; the few stored
     * without that wrap are noted where they occur.
     */
    public AppComponent(e1.a.a.c.d.b applicationModule, ComponentInitMarker marker) {
        this.applicationModule = applicationModule;
        g1.a.a settingsFactory = ProvideSettingsFactory.InstanceHolder.INSTANCE;
        // The value is unused; the read only loads the caching provider class.
        Object uninitialized = e1.b.a.c;
        // The instanceof check keeps a provider that is already an e1.b.a from being wrapped a
        // second time. The same check-then-wrap form recurs for every wrapped provider below.
        this.settingsProvider = !(settingsFactory instanceof e1.b.a) ? new e1.b.a(settingsFactory) : settingsFactory;
        // The assignment and the local share one object. contextProvider is the Context source for
        // every later factory that needs one.
        e1.a.a.c.d.c contextFactory = (e1.a.a.c.d.c) (this.contextProvider = new e1.a.a.c.d.c(applicationModule));
        g1.a.a sharedPreferencesFactory = new ProvideSharedPreferencesFactory(contextFactory);
        if (!(sharedPreferencesFactory instanceof e1.b.a)) {
            sharedPreferencesFactory = new e1.b.a(sharedPreferencesFactory);
        }
        this.sharedPreferencesProvider = sharedPreferencesFactory;
        g1.a.a<FeatureFlagComponent> preferenceStoreFactory = new ProvidePreferenceStoreFactory(sharedPreferencesFactory);
        this.preferenceStoreProvider = !(preferenceStoreFactory instanceof e1.b.a) ? new e1.b.a(preferenceStoreFactory) : preferenceStoreFactory;
        g1.a.a<SharedPreferences> sharedPreferences = this.sharedPreferencesProvider;
        g1.a.a<StateComponent<AppEnvironment>> cacheStoreFactory = new ProvideCacheStoreFactory(sharedPreferences);
        this.cacheStoreProvider = !(cacheStoreFactory instanceof e1.b.a) ? new e1.b.a(cacheStoreFactory) : cacheStoreFactory;
        g1.a.a legacyKeyFactory = ProvideLegacyKeyFactory.InstanceHolder.INSTANCE;
        if (!(legacyKeyFactory instanceof e1.b.a)) {
            legacyKeyFactory = new e1.b.a(legacyKeyFactory);
        }
        // The wrapped local is passed to ProvideCacheFactory below; it is the same object as this
        // field.
        legacyKeyProvider = legacyKeyFactory;
        g1.a.a<ComponentProvider> settings = this.settingsProvider;
        g1.a.a<FeatureFlagComponent> preferenceStore = this.preferenceStoreProvider;
        g1.a.a<StateComponent<AppEnvironment>> cacheStore = this.cacheStoreProvider;
        // ProvideCacheFactory takes settings, preference store, cache store and legacy key in this
        // order. Reordering the arguments changes which provider fills which constructor
        // parameter.
        g1.a.a<InputProvider> cacheFactory = new ProvideCacheFactory(settings, preferenceStore, cacheStore, legacyKeyFactory);
        this.cacheProvider = !(cacheFactory instanceof e1.b.a) ? new e1.b.a(cacheFactory) : cacheFactory;
        g1.a.a<FeatureFlagComponent> preferenceStoreForFlags = this.preferenceStoreProvider;
        g1.a.a<FeatureFlagStore> featureFlagsFactory = new ProvideFeatureFlagsFactory(preferenceStoreForFlags);
        storeProvider = !(featureFlagsFactory instanceof e1.b.a) ? new e1.b.a(featureFlagsFactory) : featureFlagsFactory;
        g1.a.a<InputProvider> cache = this.cacheProvider;
        g1.a.a<InputEventHandler> repositoryFactory = new ProvideRepositoryFactory(cache);
        repositoryProvider = !(repositoryFactory instanceof e1.b.a) ? new e1.b.a(repositoryFactory) : repositoryFactory;
        g1.a.a<StateComponent<AppEnvironment>> cacheStoreForRegistry = this.cacheStoreProvider;
        g1.a.a<EnvironmentProvider<AppEnvironment>> cacheRegistryFactory = new ProvideCacheRegistryFactory(cacheStoreForRegistry);
        this.cacheRegistryProvider = !(cacheRegistryFactory instanceof e1.b.a) ? new e1.b.a(cacheRegistryFactory) : cacheRegistryFactory;
        g1.a.a<Context> context = this.contextProvider;
        // pageStoreProvider is stored without the e1.b.a wrap. Its only use here is feeding the
        // set factory on the next line.
        EncryptedPrefsFactory_Factory encryptedPrefsFactory = (EncryptedPrefsFactory_Factory) (pageStoreProvider = new EncryptedPrefsFactory_Factory(context));
        // The set contribution is built on the EncryptedPrefsFactory provider. The raw cast lets
        // the unwrapped factory be passed as a plain g1.a.a.
        g1.a.a<Set<h1.d<AppEnvironment, SharedPreferences>>> preferencesSetFactory = new ProvideEnvironmentPreferencesSetFactory((g1.a.a) encryptedPrefsFactory);
        setOfChildUrlsProvider = !(preferencesSetFactory instanceof e1.b.a) ? new e1.b.a(preferencesSetFactory) : preferencesSetFactory;
        // The value is unused; the read only loads the set factory class.
        int setFactoryConstant = e1.b.d.c_3;
        // e1.b.d receives an empty list and a list whose only entry is setOfChildUrlsProvider. A
        // further set contribution must be appended to collectionProviders; its initial capacity
        // of 1 matches the current single entry.
        List individualProviders = Collections.emptyList();
        ArrayList collectionProviders = new ArrayList<>(1);
        collectionProviders.add(setOfChildUrlsProvider);
        e1.b.d setFactory = (e1.b.d) (setOfNetworkInterceptorsProvider = new e1.b.d<>(individualProviders, collectionProviders, null));
        // The map factory is fed by the e1.b.d set provider, so the AppEnvironment-keyed map comes
        // from that one set contribution.
        g1.a.a preferencesMapFactory = new ProvideEnvironmentPreferencesMapFactory(setFactory);
        if (!(preferencesMapFactory instanceof e1.b.a)) {
            preferencesMapFactory = new e1.b.a(preferencesMapFactory);
        }
        getNetworkInterceptorsProvider = preferencesMapFactory;
        g1.a.a<EnvironmentProvider<AppEnvironment>> cacheRegistry = this.cacheRegistryProvider;
        // ProvideEnvironmentPreferencesFactory receives the environment registry and the map of
        // AppEnvironment to SharedPreferences. Both must be assigned above this line.
        g1.a.a<SharedPreferences> environmentPreferencesFactory = new ProvideEnvironmentPreferencesFactory(cacheRegistry, preferencesMapFactory);
        mainInteractorProvider = !(environmentPreferencesFactory instanceof e1.b.a) ? new e1.b.a(environmentPreferencesFactory) : environmentPreferencesFactory;
        g1.a.a preferencesJsonFactory = ProvidePreferencesJsonFactory.InstanceHolder.INSTANCE;
        if (!(preferencesJsonFactory instanceof e1.b.a)) {
            preferencesJsonFactory = new e1.b.a(preferencesJsonFactory);
        }
        // Holds what ProvidePreferencesJsonFactory supplies; AppPreferences receives it as its
        // fourth argument.
        childRepositoryProvider = preferencesJsonFactory;
        // This singleton factory is passed unwrapped to AppPreferences, DefaultPlacesDataLayer,
        // the geocoder and the QR code scanner factories.
        AppDispatcherProvider_Factory dispatcherProviderFactory = AppDispatcherProvider_Factory.InstanceHolder.INSTANCE;
        g1.a.a<SharedPreferences> environmentPreferences = mainInteractorProvider;
        g1.a.a<FeatureFlagStore> featureFlags = storeProvider;
        // AppPreferences takes the dispatcher factory, the per-environment preferences, the
        // feature flags and the preferences json, in that constructor order.
        g1.a.a<AppPreferences> appPreferencesFactory = new AppPreferences_Factory((g1.a.a) dispatcherProviderFactory, environmentPreferences, featureFlags, preferencesJsonFactory);
        pageRepositoryProvider = !(appPreferencesFactory instanceof e1.b.a) ? new e1.b.a(appPreferencesFactory) : appPreferencesFactory;
        g1.a.a networkJsonFactory = ProvideNetworkJsonFactory.InstanceHolder.INSTANCE;
        // Holds what ProvideNetworkJsonFactory supplies. RetrofitFactory_Factory takes it below,
        // and createRepositories passes it as the json argument of CannedLinkChildApi.
        mainDispatcherProvider = !(networkJsonFactory instanceof e1.b.a) ? new e1.b.a(networkJsonFactory) : networkJsonFactory;
        g1.a.a<ComponentProvider> settingsForNetwork = this.settingsProvider;
        ProvideNetworkSettingsFactory networkSettingsFactory = new ProvideNetworkSettingsFactory(settingsForNetwork);
        g1.a.a networkSettings;
        // The cast to Object is needed because a direct instanceof between two unrelated class
        // types does not compile.
        if ((Object) networkSettingsFactory instanceof e1.b.a) {
            networkSettings = networkSettingsFactory;
        } else {
            networkSettings = new e1.b.a(networkSettingsFactory);
        }
        apiClientProvider = networkSettings;
        RequestHeadersInterceptor_Factory requestHeadersInterceptorFactory = RequestHeadersInterceptor_Factory.InstanceHolder.INSTANCE;
        ResponseErrorInterceptor_Factory responseErrorInterceptorFactory = ResponseErrorInterceptor_Factory.InstanceHolder.INSTANCE;
        ConnectivityInterceptor_Factory connectivityInterceptorFactory = ConnectivityInterceptor_Factory.InstanceHolder.INSTANCE;
        AuthInterceptor_Factory authInterceptorFactory = AuthInterceptor_Factory.InstanceHolder.INSTANCE;
        LoggingInterceptor_Factory loggingInterceptorFactory = LoggingInterceptor_Factory.InstanceHolder.INSTANCE;
        // Stored unwrapped. The five interceptor factories are the singleton instances fetched
        // just above.
        HttpClientFactory_Factory httpClientFactoryFactory = (HttpClientFactory_Factory) (httpClientFactoryProvider = new HttpClientFactory_Factory(networkSettings, requestHeadersInterceptorFactory, responseErrorInterceptorFactory, connectivityInterceptorFactory, authInterceptorFactory, loggingInterceptorFactory));
        g1.a.a okHttpClientFactory = new ProvideOkHttpClientFactory(httpClientFactoryFactory);
        if (!(okHttpClientFactory instanceof e1.b.a)) {
            okHttpClientFactory = new e1.b.a(okHttpClientFactory);
        }
        httpClientProvider = okHttpClientFactory;
        g1.a.a<u0.b.n.a> networkJson = mainDispatcherProvider;
        // RetrofitFactory_Factory takes the network json and the OkHttp client provider.
        // jsonProvider, set next, holds the a0 that ProvideRetrofitFactory builds from it. That a0
        // is what each switching API in createRepositories receives.
        RetrofitFactory_Factory retrofitFactoryFactory = (RetrofitFactory_Factory) (retrofitFactoryProvider = new RetrofitFactory_Factory(networkJson, okHttpClientFactory));
        g1.a.a<a0> retrofitFactory = new ProvideRetrofitFactory(retrofitFactoryFactory);
        this.jsonProvider = !(retrofitFactory instanceof e1.b.a) ? new e1.b.a(retrofitFactory) : retrofitFactory;
        g1.a.a<AnalyticsProvider> legacyKey = legacyKeyProvider;
        g1.a.a<AnalyticsListener> analyticsFactory = new ProvideAnalyticsFactory(legacyKey);
        analyticsRecorderProvider = !(analyticsFactory instanceof e1.b.a) ? new e1.b.a(analyticsFactory) : analyticsFactory;
        g1.a.a cannedLocationApiFactory = CannedLocationApi_Factory.InstanceHolder.INSTANCE;
        if (!(cannedLocationApiFactory instanceof e1.b.a)) {
            cannedLocationApiFactory = new e1.b.a(cannedLocationApiFactory);
        }
        cannedLocationApiProvider = cannedLocationApiFactory;
        // The location and places switching APIs share the same environment registry and the same
        // a0 provider.
        g1.a.a<EnvironmentProvider<AppEnvironment>> cacheRegistryForApis = this.cacheRegistryProvider;
        g1.a.a<a0> retrofit = this.jsonProvider;
        SwitchingLocationApi_Factory switchingLocationApiFactory = (SwitchingLocationApi_Factory) (switchingLocationApiProvider = new SwitchingLocationApi_Factory(cacheRegistryForApis, cannedLocationApiFactory, retrofit));
        g1.a.a<FeatureFlagStore> featureFlagsForDelay = storeProvider;
        DelayableApiFactory_Factory delayableApiFactoryFactory = new DelayableApiFactory_Factory(featureFlagsForDelay);
        // Stored unwrapped and shared by the location and places API factories.
        // createDelayableApiFactory makes separate instances for createRepositories.
        delayableApiFactoryProvider = delayableApiFactoryFactory;
        // The location, places and places-network factories on these lines are stored without the
        // e1.b.a wrap.
        ProvideLocationApiFactory locationApiFactory = (ProvideLocationApiFactory) (locationApiProvider = new ProvideLocationApiFactory(switchingLocationApiFactory, delayableApiFactoryFactory));
        // CannedPlacesApi_Factory depends on the location API factory, so that factory must exist
        // first.
        CannedPlacesApi_Factory cannedPlacesApiFactory = (CannedPlacesApi_Factory) (cannedPlacesApiProvider = new CannedPlacesApi_Factory(locationApiFactory));
        SwitchingPlacesApi_Factory switchingPlacesApiFactory = (SwitchingPlacesApi_Factory) (switchingPlacesApiProvider = new SwitchingPlacesApi_Factory(cacheRegistryForApis, cannedPlacesApiFactory, retrofit));
        ProvidePlacesApiFactory placesApiFactory = (ProvidePlacesApiFactory) (placesApiProvider = new ProvidePlacesApiFactory(switchingPlacesApiFactory, delayableApiFactoryFactory));
        PlacesMapper_Factory placesMapperFactory = PlacesMapper_Factory.InstanceHolder.INSTANCE;
        PlacesNetworkDataLayer_Factory placesNetworkDataLayerFactory = (PlacesNetworkDataLayer_Factory) (placesNetworkDataLayerProvider = new PlacesNetworkDataLayer_Factory(placesApiFactory, placesMapperFactory));
        g1.a.a<AppPreferences> appPreferences = pageRepositoryProvider;
        // The raw casts let these providers pass whatever type arguments the factory constructor
        // declares.
        g1.a.a<DefaultPlacesDataLayer> placesDataLayerFactory = new DefaultPlacesDataLayer_Factory((g1.a.a) placesNetworkDataLayerFactory, (g1.a.a) appPreferences, (g1.a.a) dispatcherProviderFactory);
        dataStoreProvider = !(placesDataLayerFactory instanceof e1.b.a) ? new e1.b.a(placesDataLayerFactory) : placesDataLayerFactory;
        g1.a.a clockFactory = ProvideClockFactory.InstanceHolder.INSTANCE;
        if (!(clockFactory instanceof e1.b.a)) {
            clockFactory = new e1.b.a(clockFactory);
        }
        clockProvider = clockFactory;
        // The canned child API depends on the clock, so clockProvider must be set before this
        // line.
        g1.a.a<CannedChildApi> cannedChildApiFactory = new CannedChildApi_Factory(clockFactory);
        childStoreProvider = !(cannedChildApiFactory instanceof e1.b.a) ? new e1.b.a(cannedChildApiFactory) : cannedChildApiFactory;
        g1.a.a<Context> contextForDevice = this.contextProvider;
        g1.a.a<Clock> clock = clockProvider;
        g1.a.a<LocalDeviceApi> localDeviceApiFactory = new LocalDeviceApi_Factory(contextForDevice, clock);
        deviceApiProvider = !(localDeviceApiFactory instanceof e1.b.a) ? new e1.b.a(localDeviceApiFactory) : localDeviceApiFactory;
        g1.a.a<Context> contextForLocationClient = this.contextProvider;
        g1.a.a<f.g.a.c> locationClientFactory = new ProvideLocationClientFactory(contextForLocationClient);
        locationClientProvider = !(locationClientFactory instanceof e1.b.a) ? new e1.b.a(locationClientFactory) : locationClientFactory;
        g1.a.a<Context> contextForGeocoder = this.contextProvider;
        g1.a.a<f.g.a.a> geocoderFactory = new ProvideGeocoderFactory((g1.a.a) dispatcherProviderFactory, contextForGeocoder);
        geocoderProvider = !(geocoderFactory instanceof e1.b.a) ? new e1.b.a(geocoderFactory) : geocoderFactory;
        g1.a.a<Context> contextForFusedClient = this.contextProvider;
        g1.a.a fusedLocationClientFactory = new ProvideFusedLocationClientFactory(contextForFusedClient);
        if (!(fusedLocationClientFactory instanceof e1.b.a)) {
            fusedLocationClientFactory = new e1.b.a(fusedLocationClientFactory);
        }
        fusedLocationClientProvider = fusedLocationClientFactory;
        g1.a.a<f.g.a.c> locationClient = locationClientProvider;
        g1.a.a<f.g.a.a> geocoder = geocoderProvider;
        // Combines the location client, geocoder and fused client providers, which must all be
        // assigned above.
        g1.a.a<DefaultCurrentLocationDataLayer> currentLocationFactory = new DefaultCurrentLocationDataLayer_Factory(locationClient, geocoder, fusedLocationClientFactory);
        currentLocationDataLayerProvider = !(currentLocationFactory instanceof e1.b.a) ? new e1.b.a(currentLocationFactory) : currentLocationFactory;
        g1.a.a<Context> contextForScanner = this.contextProvider;
        g1.a.a<QrCodeScanner> qrCodeScannerFactory = new QrCodeScanner_Factory(contextForScanner, (g1.a.a) dispatcherProviderFactory);
        qrCodeProvider = !(qrCodeScannerFactory instanceof e1.b.a) ? new e1.b.a(qrCodeScannerFactory) : qrCodeScannerFactory;
    }

    /**
     * Returns a new PermissionChecker on each call, over the context obtained from
     * applicationModule.
     */
    public static PermissionChecker createPermissionChecker(AppComponent component) {
        return new PermissionChecker(e1.a.a.c.d.c.a(component.applicationModule));
    }

    /**
     * Builds a new Repositories graph on every call: fresh mappers, canned APIs, and switching and
     * delayable wrappers. Only the parts read through providers come from the constructor's graph.
     * Callers in the nested components call this once per factory, so one injection can build
     * several graphs. For example, injectChildFragment builds four: one through
     * createRepositoriesHelper, one for ChildViewModel.Factory, one in createDeviceRulesFactory
     * and one in createChildDeviceInfoFactory.
     */
    public static Repositories createRepositories(AppComponent component) {
        PreferencesStore linkPreferences = component.pageRepositoryProvider.get();
        PreferencesDataSource linkPreferencesSource = new PreferencesDataSource(linkPreferences);
        ResponseMapper linkMapper = new ResponseMapper();
        EnvironmentProvider<AppEnvironment> linkEnvironment = component.cacheRegistryProvider.get();
        u0.b.n.a json = component.mainDispatcherProvider.get();
        Context context = e1.a.a.c.d.c.a(component.applicationModule);
        AppDispatcherProvider dispatcherProvider = new AppDispatcherProvider();
        ContextDataSource contextDataSource = new ContextDataSource(context, dispatcherProvider);
        CannedLinkChildApi cannedLinkChildApi = new CannedLinkChildApi(json, contextDataSource);
        a0 linkRetrofit = component.jsonProvider.get();
        SwitchingLinkChildApi switchingLinkChildApi = new SwitchingLinkChildApi(linkEnvironment, cannedLinkChildApi, linkRetrofit);
        DelayableApiFactory linkApiFactory = component.createDelayableApiFactory();
        // Throws NullPointerException if the companion is null, before any API is wrapped.
        Objects.requireNonNull(ApiModule.Companion);
        h1.o.c.k.e(switchingLinkChildApi, "switcherLinkChildApi");
        h1.o.c.k.e(linkApiFactory, "delayableApiFactory");
        h1.o.c.k.e(switchingLinkChildApi, "linkChildApi");
        // Each delayable API below wraps its switching API with its own DelayableApiFactory from
        // createDelayableApiFactory.
        DelayableLinkChildApi delayableLinkChildApi = new DelayableLinkChildApi(linkApiFactory, switchingLinkChildApi);
        PreferencesStore linkStore = component.pageRepositoryProvider.get();
        AnalyticsReporter linkReporter = component.createCacheAccessor();
        DefaultLinkChildDataLayer linkChildDataLayer = new DefaultLinkChildDataLayer(linkPreferencesSource, linkMapper, delayableLinkChildApi, linkStore, linkReporter);
        PlacesDataLayer placesDataLayer = component.dataStoreProvider.get();
        PreferencesStore settingsPreferences = component.pageRepositoryProvider.get();
        EnvironmentProvider<AppEnvironment> unlinkEnvironment = component.cacheRegistryProvider.get();
        CannedUnlinkChildApi cannedUnlinkChildApi = new CannedUnlinkChildApi();
        a0 unlinkRetrofit = component.jsonProvider.get();
        SwitchingUnlinkChildApi switchingUnlinkChildApi = new SwitchingUnlinkChildApi(unlinkEnvironment, cannedUnlinkChildApi, unlinkRetrofit);
        DelayableApiFactory unlinkApiFactory = component.createDelayableApiFactory();
        h1.o.c.k.e(switchingUnlinkChildApi, "switcherUnlinkChildApi");
        h1.o.c.k.e(unlinkApiFactory, "delayableApiFactory");
        h1.o.c.k.e(switchingUnlinkChildApi, "unlinkChildApi");
        DelayableUnlinkChildApi delayableUnlinkChildApi = new DelayableUnlinkChildApi(unlinkApiFactory, switchingUnlinkChildApi);
        PreferencesStore unlinkPreferences = component.pageRepositoryProvider.get();
        PreferencesDataSource unlinkPreferencesSource = new PreferencesDataSource(unlinkPreferences);
        AnalyticsReporter settingsReporter = component.createCacheAccessor();
        DefaultSettingsDataLayer settingsDataLayer = new DefaultSettingsDataLayer(settingsPreferences, delayableUnlinkChildApi, unlinkPreferencesSource, settingsReporter);
        EnvironmentProvider<AppEnvironment> childEnvironment = component.cacheRegistryProvider.get();
        CannedChildApi cannedChildApi = component.childStoreProvider.get();
        a0 childRetrofit = component.jsonProvider.get();
        SwitchingChildApi switchingChildApi = new SwitchingChildApi(childEnvironment, cannedChildApi, childRetrofit);
        DelayableApiFactory childApiFactory = component.createDelayableApiFactory();
        h1.o.c.k.e(switchingChildApi, "switcherChildApi");
        h1.o.c.k.e(childApiFactory, "delayableApiFactory");
        h1.o.c.k.e(switchingChildApi, "childApi");
        DelayableChildApi delayableChildApi = new DelayableChildApi(childApiFactory, switchingChildApi);
        // The child mapper and the list item mapper are separate instances; ResponseListMapper
        // gets only the second.
        ResponseMapper childMapper = new ResponseMapper();
        ResponseMapper childListItemMapper = new ResponseMapper();
        ResponseListMapper childListMapper = new ResponseListMapper(childListItemMapper);
        AnalyticsReporter childReporter = component.createCacheAccessor();
        DefaultChildDataLayer childDataLayer = new DefaultChildDataLayer(delayableChildApi, childMapper, childListMapper, childReporter);
        EnvironmentProvider<AppEnvironment> locationEnvironment = component.cacheRegistryProvider.get();
        CannedLocationApi cannedLocationApi = component.cannedLocationApiProvider.get();
        a0 locationRetrofit = component.jsonProvider.get();
        // Builds a fresh SwitchingLocationApi and delayable wrapper here instead of reading
        // locationApiProvider. The location API in each Repositories is therefore a different
        // object from the one the constructor's places graph uses.
        LocationApi locationApi = ProvideLocationApiFactory.provideLocationApi(new SwitchingLocationApi(locationEnvironment, cannedLocationApi, locationRetrofit), component.createDelayableApiFactory());
        ResponseMapper locationMapper = new ResponseMapper();
        PlacesDataLayer locationPlaces = component.dataStoreProvider.get();
        DefaultLocationDataLayer locationDataLayer = new DefaultLocationDataLayer(locationApi, locationMapper, locationPlaces);
        EnvironmentProvider<AppEnvironment> deviceEnvironment = component.cacheRegistryProvider.get();
        CannedDeviceApi cannedDeviceApi = new CannedDeviceApi();
        LocalDeviceApi localDeviceApi = component.deviceApiProvider.get();
        // The device API switches between the canned API and LocalDeviceApi, not an a0 like the
        // other switching APIs.
        SwitchingDeviceApi deviceApi = new SwitchingDeviceApi(deviceEnvironment, cannedDeviceApi, localDeviceApi);
        CurrentLocationDataLayer currentLocationDataLayer = component.currentLocationDataLayerProvider.get();
        // Arguments must follow the Repositories constructor order: link child, places, settings,
        // child, location, device, current location.
        return new Repositories(linkChildDataLayer, placesDataLayer, settingsDataLayer, childDataLayer, locationDataLayer, deviceApi, currentLocationDataLayer);
    }

    @Override
    public void inject(JamfParentApp jamfParentApp) {
        // Sets the application's settings and feature flags from providers, plus a new
        // AppDispatcherProvider on each call.
        jamfParentApp.settings = cacheProvider.get();
        jamfParentApp.featureFlagManager = storeProvider.get();
        jamfParentApp.dispatchers = new AppDispatcherProvider();
    }

    @Override
    public e1.a.a.c.a.b b() {
        // The builder's constructor ignores its marker, so passing null is accepted.
        return new ServiceComponentBuilder(null);
    }

    /**
     * Returns a new AnalyticsReporter on each call, all wrapping the listener from
     * analyticsRecorderProvider.
     */
    public final AnalyticsReporter createCacheAccessor() {
        return new AnalyticsReporter(analyticsRecorderProvider.get());
    }

    /**
     * Returns a new DelayableApiFactory on each call; the constructor's
     * delayableApiFactoryProvider is a separate object.
     */
    public final DelayableApiFactory createDelayableApiFactory() {
        return new DelayableApiFactory(storeProvider.get());
    }

    /**
     * Builder for activity-level components; holds one activity provider wrapped in e1.b.a.
     */
    public final class ActivityComponentBuilder extends BaseFragmentWrapper {
        public g1.a.a activityProvider;

        public ActivityComponentBuilder(ComponentInitMarker marker) {
            g1.a.a lifecycleFactory = e1.a.a.c.c.c.a.a;
            // The value is unused; the read only loads the caching provider class.
            Object uninitialized = e1.b.a.c;
            activityProvider = !(lifecycleFactory instanceof e1.b.a) ? new e1.b.a(lifecycleFactory) : lifecycleFactory;
        }

        @Override
        public e1.a.a.c.a.a a() {
            return new ActivityBuilder(null);
        }

        @Override
        public e1.a.a.a b() {
            // The cast throws ClassCastException if the provider yields anything other than an
            // e1.a.a.a.
            return (e1.a.a.a) activityProvider.get();
        }

        public final class ViewModelComponent extends BaseViewHolder {
            /**
             * savedStateHandle is ignored by this constructor.
             */
            public ViewModelComponent(g0 savedStateHandle) {}

            @Override
            public Map<String, g1.a.a<i0>> a() {
                // The raw Map cast is unchecked. Entry types are not verified here, so a wrong
                // type only shows up when a caller uses an entry.
                return (Map<String, g1.a.a<i0>>) (Map) f.d.b.b.k.j;
            }
        }

        public final class SavedStateHolder implements e1.a.a.c.a.d {
            public g0 owner;

            public SavedStateHolder(ComponentInitMarker marker) {}
        }

        /**
         * Per-activity component. It holds providers for the activity, the fragment activity
         * derived from it, and the custom tab helper.
         */
        public final class ActivityComponent extends BaseActivityWrapper {
            public g1.a.a<Activity> activityProvider;
            public g1.a.a<d1.p.b.m> fragmentActivityProvider;
            public g1.a.a<DefaultCustomTabHelper> customTabHelperProvider;

            public ActivityComponent(Activity activity, ComponentInitMarker marker) {
                // A null activity fails here with this message, before any provider holds it.
                Objects.requireNonNull(activity, "instance cannot be null");
                e1.b.c activityFactory = (e1.b.c) (activityProvider = new e1.b.c(activity));
                g1.a.a fragmentActivityFactory = new e1.a.a.c.d.a(activityFactory);
                // The value is unused; the read only loads the single-check provider class.
                Object singleCheckUninitialized = e1.b.e.c;
                // Wraps in e1.b.e only when the factory is neither an e1.b.e nor an e1.b.a, so
                // wraps are never layered.
                if (!(fragmentActivityFactory instanceof e1.b.e) && !(fragmentActivityFactory instanceof e1.b.a)) {
                    fragmentActivityFactory = new e1.b.e<>(fragmentActivityFactory);
                }
                fragmentActivityProvider = fragmentActivityFactory;
                // The custom tab helper is built from the fragment activity provider, so it
                // belongs to this ActivityComponent's activity.
                g1.a.a<DefaultCustomTabHelper> customTabHelperFactory = new DefaultCustomTabHelper_Factory(fragmentActivityFactory);
                Object doubleCheckUninitialized = e1.b.a.c;
                customTabHelperProvider = !(customTabHelperFactory instanceof e1.b.a) ? new e1.b.a(customTabHelperFactory) : customTabHelperFactory;
            }

            @Override
            public e1.a.a.c.b.c a() {
                // The application comes from applicationModule.a, not from the activity. The cast
                // throws ClassCastException if that context is not an Application, and
                // requireNonNull rejects null with the given message.
                Application application = (Application) AppComponent.this.applicationModule.a.getApplicationContext();
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                // The value is unused; the read only loads the set class.
                int setConstant = f.d.b.b.f_2.h;
                // The same keySet object fills three arguments, and each call creates a new
                // SavedStateHolder whose owner starts null.
                f.d.b.b.l keySet = f.d.b.b.l.n;
                SavedStateHolder viewModelComponentBuilder = new SavedStateHolder(null);
                return new e1.a.a.c.b.c(application, keySet, viewModelComponentBuilder, keySet, keySet);
            }

            @Override
            public void injectMainActivity(MainActivity mainActivity) {
                // MainActivity gets the InputEventHandler, the feature flags, and a
                // MainViewModelFactory with its own Repositories graph.
                mainActivity.inputEventHandler = AppComponent.this.repositoryProvider.get();
                mainActivity.featureFlags = AppComponent.this.storeProvider.get();
                mainActivity.mainViewModelFactory = createRepositoriesHelper();
            }

            @Override
            public e1.a.a.c.a.c c() {
                return new FragmentBuilder(null);
            }

            /**
             * Despite its name, returns a new MainViewModelFactory, and every call runs
             * createRepositories again. A fragment that also calls createRepositories directly
             * ends up with more than one graph.
             */
            public final MainViewModelFactory createRepositoriesHelper() {
                return new MainViewModelFactory(new MainActorFactory(AppComponent.createRepositories(AppComponent.this), AppComponent.this.createCacheAccessor(), AppComponent.this.storeProvider.get()));
            }

            /**
             * The fragment argument is ignored. Inject methods fill one of two field layouts:
             * navigation, featureFlags and mainViewModelFactory, or dialogStyleHolder,
             * featureFlagManager, mainViewModelLazy and viewModelDelegate.
             */
            public final class FragmentInjector extends InjectableBase {
                public FragmentInjector(Fragment fragment) {}

                @Override
                public void injectGetStartedFragment(GetStartedFragment getStartedFragment) {
                    getStartedFragment.navigation = new Marker();
                    getStartedFragment.featureFlags = AppComponent.this.storeProvider.get();
                    getStartedFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    getStartedFragment.viewModelActorFactory = new GetStartedViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                    getStartedFragment.customTabHelper = ActivityComponent.this.customTabHelperProvider.get();
                }

                @Override
                public void injectDeviceRuleWizardLoadingFragment(DeviceRuleWizardLoadingFragment deviceRuleWizardLoadingFragment) {
                    deviceRuleWizardLoadingFragment.navigation = new Marker();
                    deviceRuleWizardLoadingFragment.featureFlags = AppComponent.this.storeProvider.get();
                    deviceRuleWizardLoadingFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    deviceRuleWizardLoadingFragment.viewModelActorFactory = new LoadingViewModelFactory(AppComponent.this.storeProvider.get());
                }

                @Override
                public void injectChildFragment(ChildFragment childFragment) {
                    childFragment.navigation = new Marker();
                    childFragment.featureFlags = AppComponent.this.storeProvider.get();
                    childFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    childFragment.viewModelActorFactory = new ChildViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), new ChildMapper());
                    childFragment.deviceRulesViewModelFactory = createDeviceRulesFactory();
                    childFragment.childDeviceInfoViewModelFactory = createChildDeviceInfoFactory();
                }

                @Override
                public void injectDateTimeSelectionFragment(DateTimeSelectionFragment dateTimeSelectionFragment) {
                    dateTimeSelectionFragment.navigation = new Marker();
                    dateTimeSelectionFragment.featureFlags = AppComponent.this.storeProvider.get();
                    dateTimeSelectionFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    dateTimeSelectionFragment.viewModelActorFactory = new DateTimeSelectionViewModel.Factory(AppComponent.this.storeProvider.get(), new DateTimeMapper());
                    dateTimeSelectionFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectAllowedAppsFragment(AllowedAppsFragment allowedAppsFragment) {
                    allowedAppsFragment.navigation = new Marker();
                    allowedAppsFragment.featureFlags = AppComponent.this.storeProvider.get();
                    allowedAppsFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    allowedAppsFragment.viewModelActorFactory = new AllowedAppsViewModel.Factory(AppComponent.this.storeProvider.get(), new ClockHolder(AppComponent.this.clockProvider.get()), new TimeFormatter());
                    allowedAppsFragment.realtimeRecipeActorFactory = createRealtimeRecipeFactory();
                    allowedAppsFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectLocationWizardFragment(LocationWizardFragment locationWizardFragment) {
                    locationWizardFragment.dialogStyleHolder = new Marker();
                    locationWizardFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    // In this field layout, mainViewModelLazy receives the InputEventHandler from
                    // repositoryProvider, and viewModelDelegate receives the MainViewModelFactory.
                    locationWizardFragment.mainViewModelLazy = AppComponent.this.repositoryProvider.get();
                    locationWizardFragment.viewModelDelegate = ActivityComponent.this.createRepositoriesHelper();
                    locationWizardFragment.viewModelActorFactory = new LocationWizardViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                    locationWizardFragment.locationDataViewModelFactory = createLocationDataFactory();
                }

                @Override
                public void injectApplockFragment(ApplockFragment applockFragment) {
                    applockFragment.dialogStyleHolder = new Marker();
                    applockFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    applockFragment.mainViewModelLazy = AppComponent.this.repositoryProvider.get();
                    applockFragment.viewModelDelegate = ActivityComponent.this.createRepositoriesHelper();
                    applockFragment.viewModelActorFactory = new ApplockViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), new AppListMapper());
                    applockFragment.realtimeRecipeActorFactory = createRealtimeRecipeFactory();
                    applockFragment.dispatchers = new AppDispatcherProvider();
                }

                /**
                 * Each of these helper factories calls createRepositories, so every use builds one
                 * more graph.
                 */
                public final ChildDeviceInfoViewModel.Factory createChildDeviceInfoFactory() {
                    return new ChildDeviceInfoViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                }

                public final LocationDataViewModelActor.Factory createLocationDataFactory() {
                    return new LocationDataViewModelActor.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                }

                public final RealtimeRecipeActor.Factory createRealtimeRecipeFactory() {
                    return new RealtimeRecipeActor.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), AppComponent.this.clockProvider.get(), new TimeFormatter());
                }

                public final DeviceRulesViewModel.Factory createDeviceRulesFactory() {
                    FeatureFlagStore featureFlags = AppComponent.this.storeProvider.get();
                    Repositories repositories = AppComponent.createRepositories(AppComponent.this);
                    DeviceRulesMapper deviceRulesMapper = new DeviceRulesMapper();
                    // DeviceHelper gets the context from applicationModule, not from the fragment.
                    Context context = e1.a.a.c.d.c.a(AppComponent.this.applicationModule);
                    DeviceHelper deviceHelper = new DeviceHelper(context);
                    return new DeviceRulesViewModel.Factory(featureFlags, repositories, deviceRulesMapper, deviceHelper);
                }

                @Override
                public e1.a.a.c.b.c a() {
                    // Delegates to the enclosing ActivityComponent, so fragments get the same
                    // application and key set as their activity.
                    return ActivityComponent.this.a();
                }

                @Override
                public void injectChildSetupFragment(ChildSetupFragment childSetupFragment) {
                    childSetupFragment.navigation = new Marker();
                    childSetupFragment.featureFlags = AppComponent.this.storeProvider.get();
                    childSetupFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    // ChildSetupFragment's viewModelActorFactory is a
                    // DeviceRulesViewModel.Factory, built the same way as ChildFragment's
                    // deviceRulesViewModelFactory.
                    childSetupFragment.viewModelActorFactory = createDeviceRulesFactory();
                    childSetupFragment.childDeviceInfoViewModelFactory = createChildDeviceInfoFactory();
                    childSetupFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectSettingsFragment(SettingsFragment settingsFragment) {
                    settingsFragment.navigation = new Marker();
                    settingsFragment.featureFlags = AppComponent.this.storeProvider.get();
                    settingsFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    settingsFragment.viewModelActorFactory = new SettingsViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                    settingsFragment.dispatchers = new AppDispatcherProvider();
                    settingsFragment.customTabHelper = ActivityComponent.this.customTabHelperProvider.get();
                }

                @Override
                public void injectOverviewFragment(OverviewFragment overviewFragment) {
                    overviewFragment.navigation = new Marker();
                    overviewFragment.featureFlags = AppComponent.this.storeProvider.get();
                    overviewFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    overviewFragment.viewModelActorFactory = new OverviewViewModel.Factory(AppComponent.this.storeProvider.get());
                    overviewFragment.locationDataViewModelFactory = createLocationDataFactory();
                    // The values are unused; the reads only load the dispatcher classes.
                    u0.a.b0 defaultDispatcher = o0.a;
                    m1 mainDispatcher = u0.a.a.o.b;
                    u0.a.b0 ioDispatcher = o0.c;
                    u0.a.b0 unconfinedDispatcher = o0.b_4;
                }

                @Override
                public void injectDeviceRuleTypeFragment(DeviceRuleTypeFragment deviceRuleTypeFragment) {
                    deviceRuleTypeFragment.navigation = new Marker();
                    deviceRuleTypeFragment.featureFlags = AppComponent.this.storeProvider.get();
                    deviceRuleTypeFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    deviceRuleTypeFragment.viewModelActorFactory = new DeviceRuleTypeViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                    deviceRuleTypeFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectAppSelectionFragment(AppSelectionFragment appSelectionFragment) {
                    appSelectionFragment.navigation = new Marker();
                    appSelectionFragment.featureFlags = AppComponent.this.storeProvider.get();
                    appSelectionFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    appSelectionFragment.viewModelActorFactory = new AppSelectionViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), new AppListMapper());
                    appSelectionFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectStartRuleFragment(StartRuleFragment startRuleFragment) {
                    // The storeProvider field receives the FeatureFlagStore value itself, and this
                    // fragment gets no navigation field.
                    startRuleFragment.storeProvider = AppComponent.this.storeProvider.get();
                    startRuleFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    startRuleFragment.viewModelActorFactory = new StartDeviceRuleViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                }

                @Override
                public void injectDeviceRestrictionsFragment(DeviceRestrictionsFragment deviceRestrictionsFragment) {
                    deviceRestrictionsFragment.navigation = new Marker();
                    deviceRestrictionsFragment.featureFlags = AppComponent.this.storeProvider.get();
                    deviceRestrictionsFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    deviceRestrictionsFragment.viewModelActorFactory = new DeviceRestrictionsViewModel.Factory(AppComponent.this.storeProvider.get(), new DeviceRestrictionsMapper());
                    deviceRestrictionsFragment.childDeviceInfoViewModelFactory = createChildDeviceInfoFactory();
                    deviceRestrictionsFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectDeviceRuleWizardFragment(DeviceRuleWizardFragment deviceRuleWizardFragment) {
                    deviceRuleWizardFragment.dialogStyleHolder = new Marker();
                    deviceRuleWizardFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    deviceRuleWizardFragment.mainViewModelLazy = AppComponent.this.repositoryProvider.get();
                    deviceRuleWizardFragment.viewModelDelegate = ActivityComponent.this.createRepositoriesHelper();
                    deviceRuleWizardFragment.viewModelActorFactory = new DeviceRuleWizardViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), new ResponseMapper());
                    deviceRuleWizardFragment.deviceRulesViewModelFactory = createDeviceRulesFactory();
                    deviceRuleWizardFragment.childDeviceInfoViewModelFactory = createChildDeviceInfoFactory();
                }

                @Override
                public void injectLocationSelectionFragment(LocationSelectionFragment locationSelectionFragment) {
                    locationSelectionFragment.navigation = new Marker();
                    locationSelectionFragment.featureFlags = AppComponent.this.storeProvider.get();
                    locationSelectionFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    locationSelectionFragment.viewModelActorFactory = new LocationSelectionViewModel.Factory(AppComponent.this.storeProvider.get(), new LocationSelectionMapper());
                    locationSelectionFragment.locationDataViewModelFactory = createLocationDataFactory();
                    locationSelectionFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectDeviceRulesSheetFragment(DeviceRulesSheetFragment deviceRulesSheetFragment) {
                    deviceRulesSheetFragment.storeProvider = AppComponent.this.storeProvider.get();
                    deviceRulesSheetFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    deviceRulesSheetFragment.viewModelActorFactory = new DeviceRulesSheetViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this));
                }

                @Override
                public void injectRegisterChildFragment(RegisterChildFragment registerChildFragment) {
                    registerChildFragment.storeProvider = AppComponent.this.storeProvider.get();
                    registerChildFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    registerChildFragment.viewModelActorFactory = new RegisterChildViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), new RegisterChildMapper());
                }

                @Override
                public void injectLocationHistoryFragment(LocationHistoryFragment locationHistoryFragment) {
                    locationHistoryFragment.dialogStyleHolder = new Marker();
                    locationHistoryFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    locationHistoryFragment.mainViewModelLazy = AppComponent.this.repositoryProvider.get();
                    locationHistoryFragment.viewModelDelegate = ActivityComponent.this.createRepositoriesHelper();
                    locationHistoryFragment.viewModelActorFactory = new LocationHistoryViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), new LocationHistoryMapper());
                    locationHistoryFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectLoadingFragment(LoadingFragment loadingFragment) {
                    loadingFragment.navigation = new Marker();
                    loadingFragment.featureFlags = AppComponent.this.storeProvider.get();
                    loadingFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    loadingFragment.viewModelActorFactory = new LoadingViewModelFactory(AppComponent.this.storeProvider.get());
                }

                @Override
                public void injectQrCodeScanningFragment(QrCodeScanningFragment qrCodeScanningFragment) {
                    qrCodeScanningFragment.navigation = new Marker();
                    qrCodeScanningFragment.featureFlags = AppComponent.this.storeProvider.get();
                    qrCodeScanningFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    // The permission checker is new on each call, while the scanner comes from the
                    // shared qrCodeProvider.
                    qrCodeScanningFragment.viewModelActorFactory = new QrCodeScanningViewModel.Factory(AppComponent.createPermissionChecker(AppComponent.this), AppComponent.this.storeProvider.get());
                    qrCodeScanningFragment.qrCodeScanner = AppComponent.this.qrCodeProvider.get();
                }

                @Override
                public void injectDashboardFragment(DashboardFragment dashboardFragment) {
                    dashboardFragment.navigation = new Marker();
                    dashboardFragment.featureFlags = AppComponent.this.storeProvider.get();
                    dashboardFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    dashboardFragment.viewModelActorFactory = new DashboardViewModel.Factory(AppComponent.createRepositories(AppComponent.this), new DashboardMapper(new ChildMapper()), AppComponent.this.storeProvider.get());
                    dashboardFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectQrCodePromptFragment(QrCodePromptFragment qrCodePromptFragment) {
                    qrCodePromptFragment.navigation = new Marker();
                    qrCodePromptFragment.featureFlags = AppComponent.this.storeProvider.get();
                    qrCodePromptFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    qrCodePromptFragment.viewModelActorFactory = new QrCodePromptViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createPermissionChecker(AppComponent.this));
                }

                @Override
                public void injectLocationDisambiguationFragment(LocationDisambiguationFragment locationDisambiguationFragment) {
                    locationDisambiguationFragment.navigation = new Marker();
                    locationDisambiguationFragment.featureFlags = AppComponent.this.storeProvider.get();
                    locationDisambiguationFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    locationDisambiguationFragment.viewModelActorFactory = new LocationDisambiguationViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), new LocationDisambiguationMapper(new ChildMapper()));
                    locationDisambiguationFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectWeblockFragment(WeblockFragment weblockFragment) {
                    weblockFragment.navigation = new Marker();
                    weblockFragment.featureFlags = AppComponent.this.storeProvider.get();
                    weblockFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    weblockFragment.viewModelActorFactory = new WeblockViewModel.Factory(AppComponent.this.storeProvider.get(), new WeblockMapper());
                    weblockFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectLocationConfigFragment(LocationConfigFragment locationConfigFragment) {
                    locationConfigFragment.navigation = new Marker();
                    locationConfigFragment.featureFlags = AppComponent.this.storeProvider.get();
                    locationConfigFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    locationConfigFragment.viewModelActorFactory = new LocationConfigViewModel.Factory(AppComponent.this.storeProvider.get());
                    // The values are unused; the reads only load the dispatcher classes.
                    u0.a.b0 defaultDispatcher = o0.a;
                    m1 mainDispatcher = u0.a.a.o.b;
                    u0.a.b0 ioDispatcher = o0.c;
                    u0.a.b0 unconfinedDispatcher = o0.b_4;
                }

                @Override
                public void injectMotionSelectionFragment(MotionSelectionFragment motionSelectionFragment) {
                    motionSelectionFragment.navigation = new Marker();
                    motionSelectionFragment.featureFlags = AppComponent.this.storeProvider.get();
                    motionSelectionFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    motionSelectionFragment.viewModelActorFactory = new MotionSelectionViewModel.Factory(AppComponent.this.storeProvider.get(), AppComponent.createRepositories(AppComponent.this), new MotionSelectionMapper());
                    motionSelectionFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectPackageSelectionFragment(PackageSelectionFragment packageSelectionFragment) {
                    packageSelectionFragment.navigation = new Marker();
                    packageSelectionFragment.featureFlags = AppComponent.this.storeProvider.get();
                    packageSelectionFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    packageSelectionFragment.viewModelActorFactory = new PackageSelectionViewModel.Factory(AppComponent.this.storeProvider.get());
                    packageSelectionFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectRestrictDeviceFunctionalityFragment(RestrictDeviceFunctionalityFragment restrictDeviceFunctionalityFragment) {
                    restrictDeviceFunctionalityFragment.dialogStyleHolder = new Marker();
                    restrictDeviceFunctionalityFragment.featureFlagManager = AppComponent.this.storeProvider.get();
                    restrictDeviceFunctionalityFragment.mainViewModelLazy = AppComponent.this.repositoryProvider.get();
                    restrictDeviceFunctionalityFragment.viewModelDelegate = ActivityComponent.this.createRepositoriesHelper();
                    restrictDeviceFunctionalityFragment.viewModelActorFactory = new RestrictDeviceFunctionalityViewModel.Factory(AppComponent.this.storeProvider.get(), new RestrictionsMapper());
                    restrictDeviceFunctionalityFragment.realtimeRecipeActorFactory = createRealtimeRecipeFactory();
                    restrictDeviceFunctionalityFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectLocationsFragment(LocationsFragment locationsFragment) {
                    locationsFragment.navigation = new Marker();
                    locationsFragment.featureFlags = AppComponent.this.storeProvider.get();
                    locationsFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    locationsFragment.viewModelActorFactory = new LocationsViewModel.Factory(AppComponent.this.storeProvider.get(), new LocationsMapper());
                    locationsFragment.locationDataViewModelFactory = createLocationDataFactory();
                    locationsFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectLocationSearchFragment(LocationSearchFragment locationSearchFragment) {
                    locationSearchFragment.navigation = new Marker();
                    locationSearchFragment.featureFlags = AppComponent.this.storeProvider.get();
                    locationSearchFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    // Feature flags and the application context are each read twice in this
                    // method: once for the fragment fields, and again for the factory and the
                    // ContextHolder.
                    FeatureFlagStore featureFlags = AppComponent.this.storeProvider.get();
                    Repositories repositories = AppComponent.createRepositories(AppComponent.this);
                    LocationSearchMapper locationSearchMapper = new LocationSearchMapper();
                    Context context = e1.a.a.c.d.c.a(AppComponent.this.applicationModule);
                    ContextHolder contextHolder = new ContextHolder(context);
                    PermissionChecker permissionChecker = AppComponent.createPermissionChecker(AppComponent.this);
                    Context searchContext = e1.a.a.c.d.c.a(AppComponent.this.applicationModule);
                    locationSearchFragment.viewModelActorFactory = new LocationSearchViewModel.Factory(featureFlags, repositories, locationSearchMapper, contextHolder, permissionChecker, searchContext);
                    locationSearchFragment.dispatchers = new AppDispatcherProvider();
                }

                @Override
                public void injectLoginFragment(LoginFragment loginFragment) {
                    loginFragment.navigation = new Marker();
                    loginFragment.featureFlags = AppComponent.this.storeProvider.get();
                    loginFragment.mainViewModelFactory = ActivityComponent.this.createRepositoriesHelper();
                    loginFragment.viewModelActorFactory = new LoginViewModel.Factory(AppComponent.createRepositories(AppComponent.this), AppComponent.this.storeProvider.get());
                }
            }

            public final class FragmentBuilder implements e1.a.a.c.a.c {
                /**
                 * fragment starts null; the constructor ignores its marker.
                 */
                public Fragment fragment;

                public FragmentBuilder(ComponentInitMarker marker) {}
            }
        }

        public final class ActivityBuilder implements e1.a.a.c.a.a {
            /**
             * activity starts null; the constructor ignores its marker.
             */
            public Activity activity;

            public ActivityBuilder(ComponentInitMarker marker) {}
        }
    }

    public final class ServiceComponentBuilder implements e1.a.a.c.a.b {
        public ServiceComponentBuilder(ComponentInitMarker marker) {}
    }
}
