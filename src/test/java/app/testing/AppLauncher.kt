package app.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.security.keystore.AndroidKeyStoreStandIn
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.AppComponent
import app.base.ParentBaseApplication
import kotlinx.coroutines.runBlocking
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.FragmentActivity
import com.fenralio.parent.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A phone-sized screen (Robolectric's default, 320x470 dp, scrolls the Get started button out of sight). */
const val PHONE = "w411dp-h891dp"

/**
 * Starts the manifest's launcher activity in the manifest's application, as a launcher would, once
 * the key store stand-in is in place, and runs the main looper until it leaves the loading screen.
 */
fun startApp(): FragmentActivity {
    AndroidKeyStoreStandIn.install()
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val launcher = Class.forName(intent.component!!.className) as Class<FragmentActivity>
    val activity = Robolectric.buildActivity(launcher, intent).setup().get()
    awaitMain { currentDestination(activity) != R.id.loading }
    return activity
}

/** Stores the canned account's token and the onboarded flag as signing in does, then starts the app on the dashboard. */
fun startSignedIn(): FragmentActivity {
    AndroidKeyStoreStandIn.install()
    val app = RuntimeEnvironment.getApplication() as ParentBaseApplication
    val dataLayer = AppComponent.createRepositories(app.generatedComponent() as AppComponent)
    runBlocking {
        dataLayer.linkChildDataLayer.login("family", "parent@example.com", "secret")
        dataLayer.settingsDataLayer.enableAnalytics()
    }
    return startApp()
}

/** The main graph's destination on screen. */
fun currentDestination(activity: FragmentActivity): Int? =
    (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
        .navController.currentDestination?.id

/** Each visible view with an id or a text, one a line, indented by depth: its id name and text. */
fun describeScreen(activity: Activity): String = buildString {
    fun visit(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        if (id != null || text != null) appendLine("  ".repeat(depth) + listOfNotNull(id, text?.let { "\"$it\"" }).joinToString(" "))
        if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i), depth + 1)
    }
    visit(activity.window.decorView, 0)
}

/** Draws the window's decor view into a bitmap and saves it as a PNG. */
fun saveScreen(activity: Activity, file: File) {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
