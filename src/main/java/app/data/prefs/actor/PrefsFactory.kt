/*
 * Supplies a SharedPreferences instance for a given app environment.
 */
package app.data.prefs.actor

import android.content.SharedPreferences
import app.data.model.AppEnvironment

interface PrefsFactory {
    fun create(environment: AppEnvironment): SharedPreferences
}
