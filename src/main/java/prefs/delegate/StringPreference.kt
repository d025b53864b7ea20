/*
 * Stores a nullable String property of a PreferenceModel in one SharedPreferences entry under
 * preferenceKey. A null defaultValue makes a missing entry read as null.
 */
package prefs.delegate

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import preferences.PreferenceEditors

/** Persists a String value. Delegate on any property to auto-sync with SharedPreferences. */
class StringPreference(
    private val defaultValue: String?,
    key: String?,
    private val commitByDefault: Boolean,
) : PreferenceProperty<String?>() {
    override val key: String? = key

    override fun read(property: KProperty<*>, preference: SharedPreferences): String? {
        return preference.getString(preferenceKey, defaultValue)
    }

    override fun write(property: KProperty<*>, value: String?, editor: SharedPreferences.Editor) {
        // Per the Android editor contract, putting a null String removes the entry instead of
        // storing a value.
        editor.putString(preferenceKey, value)
    }

    override fun commit(property: KProperty<*>, value: String?, preference: SharedPreferences) {
        PreferenceEditors.execute(
            preference.edit().putString(preferenceKey, value),
            commitByDefault,
        )
    }
}
