/*
 * Produces EncryptedSharedPreferences, one file per AppEnvironment, all protected by a single
 * AES-256-GCM master key in the Android key store. The alias is resolved once per factory
 * instance. The spec is checked first, and the key is generated only if the alias is absent.
 * create then reuses that alias for every environment.
 */
package app.data.prefs.actor

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.data.model.AppEnvironment
import java.security.KeyStore
import java.util.Arrays
import javax.crypto.KeyGenerator

/** Creates encrypted shared preferences suitable for storing sensitive data. */
class EncryptedPrefsFactory(
    private val context: Context
) : PrefsFactory {

    // Validates the master key spec and creates the key in the Android key store if it is missing.
    private val keyAlias: String = MasterKeys.AES256_GCM_SPEC.let { spec ->
        require(spec.keySize == 256) {
            "invalid key size, want 256 bits got ${spec.keySize} bits"
        }
        // Each require throws IllegalArgumentException during construction, so any spec mismatch
        // stops the factory from being built.
        require(Arrays.equals(spec.blockModes, arrayOf(KeyProperties.BLOCK_MODE_GCM))) {
            "invalid block mode, want GCM got ${Arrays.toString(spec.blockModes)}"
        }
        require(spec.purposes == (KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)) {
            "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ${spec.purposes}"
        }
        require(Arrays.equals(spec.encryptionPaddings, arrayOf(KeyProperties.ENCRYPTION_PADDING_NONE))) {
            "invalid padding mode, want NoPadding got ${Arrays.toString(spec.encryptionPaddings)}"
        }
        // Keys requiring user authentication are accepted only with a validity window of at least
        // one second.
        require(!(spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1)) {
            "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
        }
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The key store must be loaded before containsAlias can be queried.
        keyStore.load(null)
        if (!keyStore.containsAlias(spec.keystoreAlias)) {
            KeyGenerator.getInstance("AES", "AndroidKeyStore").apply {
                init(spec)
                generateKey()
            }
        }
        spec.keystoreAlias
    }

    override fun create(environment: AppEnvironment): SharedPreferences {
        // For example, an environment whose key is "prod" gets the file "encrypted_prod", so
        // distinct keys never share a file.
        val fileName = "encrypted_${environment.key}"
        val prefsKeyAlias = keyAlias

        return EncryptedSharedPreferences.create(
            fileName,
            prefsKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
