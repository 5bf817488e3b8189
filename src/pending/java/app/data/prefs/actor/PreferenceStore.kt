package app.data.prefs.actor

import com.fenralio.parent.model.disk.TokensDiskJson

/**
 * Typed access to the app's stored values; each returned preference can be read, written or
 * observed.
 */
interface PreferenceStore {

    fun getTokens(): Preference<TokensDiskJson>

    fun getOnboarded(): Preference<Boolean>

    fun getParentId(): Preference<String?>
}
