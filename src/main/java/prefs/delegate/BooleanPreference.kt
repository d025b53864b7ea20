/*
 * Maps a Boolean property of a PreferenceModel onto one SharedPreferences entry, while
 * PreferenceProperty decides on each access whether to stage the change on a transaction editor or
 * commit it at once.
 */
package prefs.delegate

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import preferences.PreferenceEditors

/** Persists a Boolean value. Delegate on any property to auto-sync with SharedPreferences. */
class BooleanPreference(
    private val defaultValue: Boolean,
    key: String?,
    private val commitByDefault: Boolean,
) : PreferenceProperty<Boolean>() {
    /**
     * When key is null, preferenceKey falls back to the delegated property's name.
     */
    override val key: String? = key

    override fun write(property: KProperty<*>, value: Boolean, editor: SharedPreferences.Editor) {
        writeBoolean(property, value, editor)
    }

    override fun commit(property: KProperty<*>, value: Boolean, preference: SharedPreferences) {
        commitBoolean(property, value, preference)
    }

    override fun read(property: KProperty<*>, preference: SharedPreferences): Boolean {
        // getBoolean yields defaultValue when no entry exists and throws ClassCastException if the
        // entry holds another type.
        return preference.getBoolean(preferenceKey, defaultValue)
    }

    fun writeBoolean(property: KProperty<*>, value: Boolean, editor: SharedPreferences.Editor) {
        editor.putBoolean(preferenceKey, value)
    }

    fun commitBoolean(property: KProperty<*>, value: Boolean, preference: SharedPreferences) {
        // Opens a separate editor just for this change and passes it, with commitByDefault, to
        // PreferenceEditors.execute.
        PreferenceEditors.execute(preference.edit().putBoolean(preferenceKey, value), commitByDefault)
    }
}
