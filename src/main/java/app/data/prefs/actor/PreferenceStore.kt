/*
 * Exposes the app's tokens, onboarding flag and parent id as preferences.
 */
package app.data.prefs.actor

import com.fenralio.parent.model.disk.TokensDiskJson

interface PreferenceStore {

    val tokens: Preference<TokensDiskJson>

    val onboarded: Preference<Boolean>

    val parentId: Preference<String?>
}
