package app.data.linkchild

import android.content.Context
import android.security.keystore.AndroidKeyStoreStandIn
import app.addchild.viewmodel.QrCodeUriParser
import app.coroutines.AppDispatcherProvider
import app.dashboard.data.CannedDashboardApi
import app.dashboard.data.DefaultDashboardDataLayer
import app.dashboard.data.DefaultDashboardNetworkDataLayer
import app.dashboard.data.SwitchingDashboardApi
import app.data.disk.DefaultDiskDataLayer
import app.data.disk.DiskDataContext
import app.data.model.AppEnvironment
import app.data.model.LoadState
import app.data.model.Result
import app.data.prefs.actor.AppPreferences
import app.data.prefs.actor.PreferencesFactory
import app.data.prefs.actor.PrefsFactory
import app.debugger.analytics.AnalyticsListener
import app.debugger.analytics.AnalyticsProvider
import app.di.data.CannedOrLiveLocationApi
import app.di.data.InMemoryLocationRepository
import app.di.domain.ApiClientConfig
import app.di.domain.DelayableAccountApi
import app.di.domain.DelayableApiFactory
import app.di.domain.DelayableDashboardApi
import app.di.domain.DelayableParentApi
import app.di.domain.DelayedLocationApi
import app.featureflags.FeatureFlagComponent
import app.featureflags.FeatureFlagStore
import app.inject.DebuggerAnalyticsProvider
import app.inject.DebuggerAnalyticsRecorderProvider
import app.inject.DebuggerEnvironmentProvider
import app.inject.DebuggerFeatureFlagsProvider
import app.inject.EnvironmentStoreProvider
import app.inject.FeatureFlagStoreProvider
import app.inject.JsonConfig
import app.inject.RetrofitProvider
import app.recipe.AuthLink
import app.recipe.Child
import app.recipe.SettingsTokenEntry
import app.settings.data.CannedUnlinkChildApi
import app.settings.data.DefaultSettingsDataLayer
import app.settings.data.EnvironmentUnlinkChildApi
import app.recipe.ListItem
import app.recipe.MapSelectionState
import app.state.EnvironmentProvider
import app.state.StateComponent
import app.sync.analytics.AnalyticsReporter
import app.transform.NetworkTransformer
import com.fenralio.parent.data.linkchild.InvalidDomainException
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.disk.TokenDiskJson
import com.fenralio.parent.viewmodel.addchild.InvalidQRCodeException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LinkChildTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val dispatchers = AppDispatcherProvider()
    private val transformer = NetworkTransformer()
    private val parser = QrCodeUriParser()

    @Suppress("UNCHECKED_CAST")
    private val environment = DebuggerEnvironmentProvider {
        EnvironmentStoreProvider { context.getSharedPreferences("debugger", Context.MODE_PRIVATE) }.get() as StateComponent<AppEnvironment>
    }.get() as EnvironmentProvider<AppEnvironment>
    private val flags = DebuggerFeatureFlagsProvider {
        FeatureFlagStoreProvider { context.getSharedPreferences("debugger", Context.MODE_PRIVATE) }.get() as FeatureFlagComponent
    }.get() as FeatureFlagStore
    private val retrofit = RetrofitProvider { ApiClientConfig(JsonConfig.jsonFormat, OkHttpClient()) }.get() as Retrofit
    private val analytics = AnalyticsReporter(
        DebuggerAnalyticsProvider { DebuggerAnalyticsRecorderProvider().get() as AnalyticsProvider }.get() as AnalyticsListener
    )

    /** The encrypted preferences of the current environment, on the stand-in keystore. */
    private val preferences = run {
        AndroidKeyStoreStandIn.install()
        val prefsFactory = PreferencesFactory { context }.get() as PrefsFactory
        AppPreferences(dispatchers, prefsFactory.create(environment.get()), flags, JsonConfig.jsonFormat)
    }

    /** The link-child data layer as createRepositories joins it. */
    private val linkChild = DefaultLinkChildDataLayer(
        DefaultDiskDataLayer(preferences),
        transformer,
        DelayableAccountApi(
            DelayableApiFactory(flags),
            EnvironmentLinkChildApi(environment, CannedLinkChildApi(JsonConfig.jsonFormat, DiskDataContext(context, dispatchers)), retrofit)
        ),
        preferences,
        analytics,
    )

    /** The dashboard data layer as the dashboard providers join it. */
    private fun dashboard() = DefaultDashboardDataLayer(
        DefaultDashboardNetworkDataLayer(
            DelayableDashboardApi(
                DelayableApiFactory(flags),
                SwitchingDashboardApi(
                    environment,
                    CannedDashboardApi(DelayedLocationApi(DelayableApiFactory(flags), CannedOrLiveLocationApi(environment, InMemoryLocationRepository(), retrofit))),
                    retrofit
                )
            ),
            transformer
        ),
        preferences,
        dispatchers
    )

    private fun tokens() = runBlocking { preferences.tokens.get().tokens }

    @Test
    fun qrLinkRegistersAChildThatTheDashboardLists() = runBlocking {
        val link = parser.parse("https://parent.example/link?url=https://school.example/api&hash=h1&companyId=c1&userId=u1")

        assertEquals(Result.Success(Unit), linkChild.registerChild((link as Result.Success).value))
        assertEquals(
            listOf(TokenDiskJson("register_child_token", "https://school.example/api/", true, emptyList(), "c1")),
            tokens()
        )
        val dashboard = withTimeout(10_000) { dashboard().observeSummary().first { it is LoadState.Loaded } }.value!!
        assertEquals(
            listOf(
                ListItem.LocationsItem(0),
                ListItem.ChildItem(
                    ChildIdentifier("1", "https://school.example/api/", "register_child_token"),
                    LoadState.Loaded(Child("1", "First Last"))
                )
            ),
            dashboard.items
        )
    }

    @Test
    fun signInStoresATokenAndABadQrLinkIsRefused() = runBlocking {
        assertEquals(Result.Success(Unit), linkChild.login("acme", "parent@example.com", "secret"))
        assertEquals(
            listOf(TokenDiskJson("login_token", "https://acme.service.example/api/", false, emptyList(), "123")),
            tokens()
        )

        val bad = parser.parse("https://parent.example/link?url=https://school.example/api&hash=h1")
        assertTrue((bad as Result.Failure).throwable is InvalidQRCodeException)
    }

    @Test
    fun aProLinkIsParsedFromItsThreeParameters() {
        assertEquals(
            Result.Success(AuthLink.JamfProLink("https://pro.example", "https://service.example", "code")),
            parser.parse("https://parent.example/link?jamfProUrl=https://pro.example&serviceUrl=https://service.example&authCode=code")
        )
    }

    @Test
    fun aSubdomainThatMakesNoUrlFailsWithoutStoringAToken() = runBlocking {
        assertTrue((linkChild.login("no such", "parent@example.com", "secret") as Result.Failure).throwable is InvalidDomainException)
        assertEquals(emptyList<TokenDiskJson>(), tokens())
    }

    @Test
    fun unlinkingTheOnlyAccountRemovesItsToken() = runBlocking {
        linkChild.login("acme", "parent@example.com", "secret")
        val settings = DefaultSettingsDataLayer(
            preferences,
            DelayableParentApi(DelayableApiFactory(flags), EnvironmentUnlinkChildApi(environment, CannedUnlinkChildApi(), retrofit)),
            DefaultDiskDataLayer(preferences),
            analytics,
        )
        val entry = settings.settingsEntries().first().single()

        assertEquals(SettingsTokenEntry("https://acme.service.example/api/", "login_token", emptyList()), entry)
        assertEquals(MapSelectionState.NoSelectionState, settings.unlink(entry))
        assertEquals(emptyList<TokenDiskJson>(), tokens())
    }
}
