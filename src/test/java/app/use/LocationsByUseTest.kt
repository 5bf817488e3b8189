/*
 * Drives the Locations screen under Robolectric the way a user would. Each test signs in, walks
 * from the dashboard into the locations list or the add-location wizard dialog, and checks what
 * the list, the dialog and the map show. A temp places file, named through the parent.places
 * system property, supplies the place search results, and the parent.location.lat/lng properties
 * supply the device position. @Before writes the file and @After clears all three properties, so
 * one test's position never reaches another. The helpers chain in order (openLocations, then
 * openWizard, then fillIn), and each ends by waiting for the screen it leads to.
 */
package app.use

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.KnownPlacesGeocoder
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.Space
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.AppComponent
import app.base.ParentBaseApplication
import app.data.model.Result
import app.recipe.Coordinate
import app.recipe.JamfLocationBuilder
import app.testing.PHONE
import app.testing.all
import app.testing.awaitMain
import app.testing.currentDestination
import app.testing.rowTexts
import app.testing.startSignedIn
import com.fenralio.parent.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Locations, tried as a new user would from the dashboard's Locations card in the app the start command runs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class LocationsByUseTest {
    /**
     * The Robolectric application, used as the context for fallback views and as the target of the
     * permission and location-service shadows.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance for every test, so each test starts with its own file, which
     * deleteOnExit removes when the JVM ends.
     */
    private val places = File.createTempFile("places", ".txt").apply { deleteOnExit() }

    /**
     * With no dialog showing, this returns a bare View, so lookups find nothing instead of failing
     * on null, and awaitMain conditions simply stay false.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog()?.window?.decorView ?: View(app)
    /**
     * Matches the whole text exactly, not a substring, and takes the first TextView that all()
     * yields.
     */
    private fun View.withText(text: String) = all().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
    private fun FragmentActivity.list() = findViewById<RecyclerView>(R.id.locationsRecyclerView)
    /**
     * Takes the first RecyclerView in the dialog; with none, an empty RecyclerView stands in, so
     * rowTexts reads no rows rather than failing.
     */
    private fun searchList() = dialog().all().filterIsInstance<RecyclerView>().firstOrNull() ?: RecyclerView(app)
    private fun FragmentActivity.map(): GoogleMap {
        var map: GoogleMap? = null
        // getMapAsync hands the map over in a later callback, so the wait polls until that
        // callback has stored it; once the wait returns, the !! below cannot fail.
        awaitMain { dialog().findViewById<MapView>(R.id.mapView).getMapAsync { map = it }; map != null }
        return map!!
    }

    /** Signs in, then taps the dashboard's Locations card (the canned account has one child). */
    private fun openLocations(): FragmentActivity = startSignedIn().apply {
        val dashboard = findViewById<RecyclerView>(R.id.dashboardRecyclerView)
        // Waits for the card's label so that adapter position 0 has a laid-out view holder to
        // click.
        awaitMain { window.decorView.withText("Locations") != null }
        dashboard.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // An empty list still has one row (the Space that the first test checks), so a child count
        // of 1 means the screen has loaded.
        awaitMain { currentDestination(this) == R.id.locations && list()?.childCount == 1 }
    }

    /** Opens the locations, taps Add location and waits for the wizard. */
    private fun openWizard(): FragmentActivity = openLocations().apply {
        findViewById<View>(R.id.addLocationButton).performClick()
        // The wizard dialog is recognised by its Select location text.
        awaitMain { dialog().withText("Select location") != null }
    }

    /** In the open wizard: types [name], picks the first place listed for [query], and returns to the config step. */
    private fun fillIn(name: String, query: String, address: String) {
        // The first EditText in the dialog is the location's name field.
        dialog().all().filterIsInstance<EditText>().first().setText(name)
        dialog().withText("Select location")!!.performClick()
        awaitMain { dialog().findViewById<EditText>(R.id.searchText) != null }
        dialog().findViewById<EditText>(R.id.searchText).setText(query)
        // Waits until the first result row contains the expected address, because results arrive
        // after the query is typed.
        awaitMain { rowTexts(searchList()).firstOrNull()?.contains(address) == true }
        searchList().getChildAt(0).performClick()
        // Back on the config step, recognised by the save button together with the chosen address
        // text.
        awaitMain { dialog().findViewById<View>(R.id.saveButton) != null && dialog().withText(address) != null }
    }

    private fun FragmentActivity.rows() = rowTexts(list())

    @Before
    fun namePlaces() {
        // One place per line, with pipe-separated fields: name, address, latitude, longitude. The
        // map test expects this place's marker at (1.0, 2.0).
        places.writeText("Park|1 Park Rd, Springfield|1.0|2.0\n")
        System.setProperty("parent.places", places.path)
    }

    @After
    fun clearLocation() {
        // Only pickTheCurrentLocation sets these, but clearing them after every test keeps a
        // device position from reaching later tests in the same JVM.
        System.clearProperty("parent.location.lat")
        System.clearProperty("parent.location.lng")
        System.clearProperty("parent.places")
    }

    @Test
    fun theLocationsCardOpensTheOnlyChildsLocationsWithTheNoLocationsRowAndBackReturns() {
        val activity = openLocations()
        // With no saved locations, the list's single row is a Space.
        assertTrue(activity.list().getChildAt(0) is Space)
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { currentDestination(activity) == R.id.dashboard }
    }

    @Test
    fun withTwoChildrenThePickerListsThemAndPickingOneOpensItsLocations() {
        // Uses startSignedIn rather than openLocations because a second child has to be added
        // before the Locations card is tapped.
        val activity = startSignedIn()
        // a second account, signed in through Add child
        awaitMain { activity.window.decorView.withText("Add child") != null }
        activity.window.decorView.withText("Add child")!!.performClick()
        awaitMain { currentDestination(activity) == R.id.qrPrompt && activity.findViewById<View>(R.id.sign_in_btn) != null }
        activity.findViewById<View>(R.id.sign_in_btn).performClick()
        awaitMain { activity.findViewById<EditText>(R.id.domainEditText) != null }
        activity.findViewById<EditText>(R.id.domainEditText).setText("school")
        activity.findViewById<EditText>(R.id.usernameEditText).setText("parent@example.com")
        activity.findViewById<EditText>(R.id.passwordEditText).setText("secret")
        awaitMain { activity.findViewById<View>(R.id.signInButton).isEnabled }
        activity.findViewById<View>(R.id.signInButton).performClick()
        // With two accounts, the dashboard shows the canned child's name twice, once for each.
        awaitMain { currentDestination(activity) == R.id.dashboard && activity.window.decorView.all().count { (it as? TextView)?.text == "First Last" } == 2 }

        // With two children, the Locations card leads to a picker instead of straight to a child's
        // locations.
        activity.findViewById<RecyclerView>(R.id.dashboardRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitMain { currentDestination(activity) == R.id.locationDisambiguation }
        // Waits for the dashboard list to leave the view tree, so that the first RecyclerView
        // found below is the picker.
        awaitMain { activity.findViewById<View>(R.id.dashboardRecyclerView) == null }
        val picker = activity.window.decorView.all().filterIsInstance<RecyclerView>().first()
        awaitMain { rowTexts(picker).size == 2 }
        assertEquals(listOf(true, true), picker.children.map { it.isEnabled }.toList())
        picker.getChildAt(1).performClick()
        awaitMain { currentDestination(activity) == R.id.locations }
    }

    @Test
    fun addingALocationThroughTheWizardListsIt() {
        val activity = openWizard()
        // A lambda, so the save button is looked up again in whatever dialog is current at each
        // use.
        val save = { dialog().findViewById<View>(R.id.saveButton) }
        fillIn("Playground", "park", "1 Park Rd, Springfield")
        // Save turns on only once both a name and a place are set;
        // saveIsRefusedWithANameButNoPlace covers the name-only case.
        awaitMain { save().isEnabled }
        // the map shows the place with the centre marker, the radius thumb and circle
        val map = activity.map()
        // Two markers: the centre and the radius thumb.
        awaitMain { map.markers.size == 2 }
        assertEquals(LatLng(1.0, 2.0), map.markers.first { it.contentDescription == "1 Park Rd, Springfield" }.position)
        // The default radius is exactly 50 metres, the same value the drag test reaches as its
        // floor.
        assertEquals(50.0, map.circles.single().radius, 0.0)
        save().performClick()
        // The new row holds the name, then the address.
        awaitMain { activity.rows() == listOf(listOf("Playground", "1 Park Rd, Springfield")) }
    }

    @Test
    fun saveIsRefusedWithANameButNoPlace() {
        openWizard()
        dialog().all().filterIsInstance<EditText>().first().setText("Playground")
        // The condition is true at once, so this only gives the main thread a turn before the
        // assertion.
        awaitMain { true }
        assertFalse(dialog().findViewById<View>(R.id.saveButton).isEnabled)
    }

    @Test
    fun draggingTheRadiusThumbKeepsTheRadiusWithin50And500Metres() {
        val activity = openWizard()
        fillIn("Playground", "park", "1 Park Rd, Springfield")
        val map = activity.map()
        awaitMain { map.markers.size == 2 }
        fun drag(to: LatLng) {
            // The radius thumb is told apart from the centre marker by being draggable and by a
            // description that ends in "meters".
            val thumb = map.markers.first { it.contentDescription.endsWith("meters") && it.isDraggable }
            // The listener is called in the order a real drag produces: start, move, end.
            map.onMarkerDragListener.onMarkerDragStart(thumb)
            thumb.position = to
            map.onMarkerDragListener.onMarkerDrag(thumb)
            map.onMarkerDragListener.onMarkerDragEnd(thumb)
        }
        // At latitude 1°, 0.1° of longitude is about 0.1 × 111 km ≈ 11 km, far past 500 m, so the
        // radius is expected to stop at 500.
        drag(LatLng(1.0, 2.1)) // ~11 km east
        awaitMain { map.circles.single().radius == 500.0 }
        // A thumb west of the centre is expected to give the 50-metre minimum.
        drag(LatLng(1.0, 1.9)) // west of the centre
        awaitMain { map.circles.single().radius == 50.0 }
    }

    @Test
    fun anEmptyQueryOffersTheCurrentLocationWhichReturnsWithItsAddressAndCoordinates() {
        // This place sits at the device position that pickTheCurrentLocation sets, (1.5, 2.5), so
        // the current-location row is expected to carry its address.
        places.appendText("Home|1 Main St, Springfield|1.5|2.5\n")
        pickTheCurrentLocation { it == listOf(listOf("Current location", "1 Main St, Springfield")) }
        awaitMain { dialog().withText("1 Main St, Springfield") != null }
    }

    /**
     * With the device at (1.5, 2.5), location allowed and on, opens the wizard's place search, picks its first row once
     * the rows' texts pass [listed], and waits for the wizard to return with the map's marker on that point.
     */
    private fun pickTheCurrentLocation(listed: (List<List<String>>) -> Boolean) {
        System.setProperty("parent.location.lat", "1.5")
        System.setProperty("parent.location.lng", "2.5")
        // Both the permission grant and location-on are set, so the search does not stop to ask
        // for them; searchAsksForTheLocationPermissionThenForLocationServices shows what happens
        // otherwise.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val activity = openWizard()
        // No query is typed, so the search opens on its empty-query rows.
        dialog().withText("Select location")!!.performClick()
        awaitMain { listed(rowTexts(searchList())) }
        searchList().getChildAt(0).performClick()
        awaitMain { dialog().findViewById<View>(R.id.saveButton) != null }
        val map = activity.map()
        // Checks any marker, since the radius thumb is on the map as well.
        awaitMain { map.markers.any { it.position == LatLng(1.5, 2.5) } }
    }

    /** A device with no geocoding backend: the platform's lookup by point answers null. */
    @Implements(Geocoder::class)
    class NoBackendGeocoder : KnownPlacesGeocoder() {
        @Implementation
        override fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address>? = null
    }

    @Test
    @Config(shadows = [NoBackendGeocoder::class])
    fun withNoGeocodingBackendTheCurrentLocationStillReturnsItsCoordinates() {
        // Only the row label is checked, since no address comes back; the wait inside
        // pickTheCurrentLocation for a marker at (1.5, 2.5) shows that the coordinates still
        // arrive.
        pickTheCurrentLocation { it.firstOrNull()?.firstOrNull() == "Current location" }
    }

    @Test
    fun searchAsksForTheLocationPermissionThenForLocationServices() {
        // Location is off and the permission is not granted, so the search has to ask for both, in
        // that order.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val activity = openWizard()
        dialog().withText("Select location")!!.performClick()
        awaitMain { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // the user allows it
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // The test grants the permission and then delivers the result to the activity itself;
        // nothing else calls onRequestPermissionsResult here.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // With the permission granted but location still off, the next thing the activity starts
        // is an intent-sender request.
        awaitMain { shadowOf(activity).lastIntentSenderRequest != null }
    }

    @Test
    fun tappingALocationOpensTheWizardOnItAndSavingUpdatesIt() {
        val activity = openWizard()
        fillIn("Playground", "park", "1 Park Rd, Springfield")
        dialog().findViewById<View>(R.id.saveButton).performClick()
        awaitMain { activity.rows().firstOrNull()?.firstOrNull() == "Playground" }

        // Taps the row's first clickable view, not the row itself.
        activity.list().getChildAt(0).all().first { it.hasOnClickListeners() }.performClick()
        // The wizard opens with the saved name already filled in.
        awaitMain { dialog().all().filterIsInstance<EditText>().firstOrNull()?.text?.toString() == "Playground" }
        dialog().all().filterIsInstance<EditText>().first().setText("Big park")
        awaitMain { dialog().findViewById<View>(R.id.saveButton).isEnabled }
        dialog().findViewById<View>(R.id.saveButton).performClick()
        // Still one row, with the same address, so saving edits the location instead of adding a
        // second one.
        awaitMain { activity.rows() == listOf(listOf("Big park", "1 Park Rd, Springfield")) }
    }

    @Test
    fun pullToRefreshReloadsAndSwipingALocationAwayDeletesIt() {
        val activity = openLocations()
        // the location is added elsewhere (the canned server's store)
        val dataLayer = AppComponent.createRepositories((app as ParentBaseApplication).generatedComponent() as AppComponent)
        dataLayer.refresh()
        // Child items appear only after the refresh completes; the first item supplies the child
        // for the calls below.
        awaitMain { !dataLayer.getItems().isNullOrEmpty() }
        val child = dataLayer.getItems()!!.first().childIdentifier
        runBlocking { dataLayer.createLocation(child, JamfLocationBuilder.CompleteJamfLocationBuilder("Home", "1 Main St", Coordinate(1.0, 2.0), 100.0)) }
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Sets the refreshing flag as the gesture would, then calls the private mListener through
        // reflection, because no public getter exposes it.
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        awaitMain { activity.rows() == listOf(listOf("Home", "1 Main St")) }

        val list = activity.list()
        // ItemTouchHelper attaches itself to the list as an item decoration, so it is found among
        // the decorations, and single() requires exactly one.
        val helper = (0 until list.itemDecorationCount).map(list::getItemDecorationAt).filterIsInstance<ItemTouchHelper>().single()
        // The swipe callback is in the private mCallback field, so it is read through reflection
        // to fire onSwiped directly.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        // After deletion the list falls back to its single Space row.
        awaitMain { list.childCount == 1 && list.getChildAt(0) is Space }
        // The store has no locations for that child either, so the swipe reached the data layer.
        assertEquals(Result.Success(emptyList<Any>()), runBlocking { dataLayer.getLocations(child) })
    }
}
