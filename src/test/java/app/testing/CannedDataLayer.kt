/*
 * Builds the app's whole data layer on the canned environment by calling its providers by hand,
 * and adds helpers that sign in and run the main looper. One shared-preferences file backs both
 * the environment store and the feature flags. A single delay gate, network transformer, Retrofit
 * and AppPreferences are shared by every part. One location API instance feeds both the
 * dashboard's canned API and the location data layer. withLocations rebuilds the composite with
 * another location layer. awaitMain pumps the main looper until a condition holds, and
 * signedInChild uses it to wait for the dashboard after signing in.
 */
package app.testing

import android.content.Context
import android.os.Looper
import android.security.keystore.AndroidKeyStoreStandIn
import app.child.data.DefaultChildDataLayer
import app.child.data.SwitchingParentApi
import app.child.data.FakeParentService_Factory
import app.coroutines.AppDispatcherProvider
import app.dashboard.data.CannedDashboardApi
import app.dashboard.data.DefaultDashboardDataLayer
import app.dashboard.data.DefaultDashboardNetworkDataLayer
import app.dashboard.data.SwitchingDashboardApi
import app.data.disk.DefaultDiskDataLayer
import app.data.disk.DiskDataContext
import app.data.linkchild.CannedLinkChildApi
import app.data.linkchild.DefaultLinkChildDataLayer
import app.data.linkchild.EnvironmentLinkChildApi
import app.data.model.AppEnvironment
import app.data.model.CompositeDataLayer
import app.data.prefs.actor.AppPreferences
import app.data.prefs.actor.PreferencesFactory
import app.data.prefs.actor.PrefsFactory
import app.debugger.analytics.AnalyticsListener
import app.debugger.analytics.AnalyticsProvider
import app.di.context.DefaultPlacesDataLayer
import app.di.data.CannedOrLiveLocationApi
import app.di.data.DefaultCurrentLocationDataLayer
import app.di.data.DefaultLocationDataLayer
import app.di.data.InMemoryLocationRepository
import app.di.data.LocationDataLayer
import app.di.domain.ApiClientConfig
import app.di.domain.DelayableAccountApi
import app.di.domain.DelayableApi
import app.di.domain.DelayGate
import app.di.domain.DelayableDashboardApi
import app.di.domain.DelayableParentApi
import app.di.domain.DelayedLocationApi
import app.featureflags.FeatureFlagComponent
import app.featureflags.FeatureFlagStore
import app.inject.ClientProvider
import app.inject.ClockProvider
import app.inject.DebuggerAnalyticsProvider
import app.inject.DebuggerAnalyticsRecorderProvider
import app.inject.DebuggerEnvironmentProvider
import app.inject.DebuggerFeatureFlagsProvider
import app.inject.EnvironmentStoreProvider
import app.inject.FeatureFlagStoreProvider
import app.inject.JsonConfig
import app.inject.RetrofitProvider
import app.location.geocode.CoGeocoderImpl
import app.location.geocode.CoLocationSettings
import app.settings.data.CannedUnlinkChildApi
import app.settings.data.DefaultSettingsDataLayer
import app.settings.data.EnvironmentUnlinkChildApi
import app.state.EnvironmentProvider
import app.state.StateComponent
import app.sync.analytics.AnalyticsReporter
import app.transform.NetworkTransformer
import app.transform.NetworkTransformerHolder
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.time.Clock
import java.util.Locale

/** The whole data layer on the canned environment, joined as the app's providers join it. */
@Suppress("UNCHECKED_CAST")
class CannedDataLayer(context: Context) {
    /**
     * The same file backs the environment and the flags below, so both read the same stored
     * values.
     */
    private val prefs = context.getSharedPreferences("debugger", Context.MODE_PRIVATE)
    private val environment = DebuggerEnvironmentProvider {
        EnvironmentStoreProvider { prefs }.get() as StateComponent<AppEnvironment>
    }.get() as EnvironmentProvider<AppEnvironment>
    /**
     * Public so tests can hand the same flag store to view models and fragments.
     */
    val flags = DebuggerFeatureFlagsProvider { FeatureFlagStoreProvider { prefs }.get() as FeatureFlagComponent }.get() as FeatureFlagStore
    val analytics = AnalyticsReporter(
        DebuggerAnalyticsProvider { DebuggerAnalyticsRecorderProvider().get() as AnalyticsProvider }.get() as AnalyticsListener
    )
    private val dispatchers = AppDispatcherProvider()
    private val transformer = NetworkTransformer()
    /**
     * A plain OkHttpClient with no interceptors.
     */
    private val retrofit = RetrofitProvider { ApiClientConfig(JsonConfig.jsonFormat, OkHttpClient()) }.get() as Retrofit
    /**
     * One gate is shared by every Delayable wrapper below.
     */
    private val delay = DelayGate(flags)
    /**
     * The install must come before AppPreferences is created, and doing it in this initializer
     * orders it by property order. The preferences are created for the environment read at this
     * point.
     */
    private val preferences = run {
        AndroidKeyStoreStandIn.install()
        AppPreferences(dispatchers, (PreferencesFactory { context }.get() as PrefsFactory).create(environment.get()), flags, JsonConfig.jsonFormat)
    }
    /**
     * One instance serves both the dashboard's canned API and the location data layer below.
     */
    private val locationApi = DelayedLocationApi(delay, CannedOrLiveLocationApi(environment, InMemoryLocationRepository(), retrofit))
    /**
     * Kept in a field because it is passed both to the composite and to DefaultLocationDataLayer.
     */
    private val dashboard = DefaultDashboardDataLayer(
        DefaultDashboardNetworkDataLayer(
            DelayableDashboardApi(delay, SwitchingDashboardApi(environment, CannedDashboardApi(locationApi), retrofit)), transformer
        ),
        preferences,
        dispatchers
    )
    /**
     * The argument order is the one withLocations repeats when it swaps out the location layer.
     */
    val dataLayer = CompositeDataLayer(
        DefaultLinkChildDataLayer(
            DefaultDiskDataLayer(preferences), transformer,
            DelayableAccountApi(delay, EnvironmentLinkChildApi(environment, CannedLinkChildApi(JsonConfig.jsonFormat, DiskDataContext(context, dispatchers)), retrofit)),
            preferences, analytics,
        ),
        dashboard,
        DefaultSettingsDataLayer(
            preferences, DelayableParentApi(delay, EnvironmentUnlinkChildApi(environment, CannedUnlinkChildApi(), retrofit)),
            DefaultDiskDataLayer(preferences), analytics,
        ),
        DefaultChildDataLayer(
            DelayableApi(delay, SwitchingParentApi(environment, FakeParentService_Factory { ClockProvider().get() as Clock }.get(), retrofit)),
            transformer, NetworkTransformerHolder(transformer), analytics,
        ),
        DefaultLocationDataLayer(locationApi, transformer, dashboard),
        DefaultPlacesDataLayer(context, ClockProvider().get() as Clock),
        DefaultCurrentLocationDataLayer(
            CoLocationSettings(context), CoGeocoderImpl(context, Locale.getDefault(), Dispatchers.IO), lazy(ClientProvider(context))
        ),
    )

    /** The same data layer with [locations] in place of its location data layer. */
    fun withLocations(locations: LocationDataLayer) = with(dataLayer) {
        // All other parts stay the same instances, so sign-in state and stored data are shared
        // with dataLayer.
        CompositeDataLayer(linkChildDataLayer, dashboardDataLayer, settingsDataLayer, childDataLayer, locations, placesDataLayer, currentLocationDataLayer)
    }
}

/** Runs the main looper until [condition] holds (the view models' scope runs there), failing after 10 s. */
fun awaitMain(condition: () -> Boolean) {
    // The deadline is fixed once; the condition is tested before any idling, so a condition that
    // already holds returns at once.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        // Fails with an IllegalStateException once ten seconds pass without the condition holding.
        check(System.currentTimeMillis() < end) { "condition not reached" }
        // Runs whatever is queued on the main looper, then sleeps 10 ms so work on background
        // threads can post its results.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Signs in to the canned account as Get Started and sign-in do, loads the dashboard and returns its first child. */
fun CannedDataLayer.signedInChild(): com.fenralio.parent.model.datalayer.ChildIdentifier {
    // enableAnalytics runs before login, in the order the app's Get Started and sign-in steps are
    // described to use.
    kotlinx.coroutines.runBlocking {
        dataLayer.enableAnalytics()
        dataLayer.login("acme", "parent@example.com", "secret")
    }
    dataLayer.refresh()
    // refresh is asynchronous, so items stay null or empty until the main looper has run its
    // result.
    awaitMain { !dataLayer.getItems().isNullOrEmpty() }
    // The !! holds because awaitMain only returns once the items are non-empty.
    return dataLayer.getItems()!!.first().childIdentifier
}
