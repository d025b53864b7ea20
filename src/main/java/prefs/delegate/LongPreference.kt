/*
 * Ties a Long property of a PreferenceModel to one SharedPreferences entry. PreferenceProperty
 * routes each set either to write, which stages on a transaction editor, or to commit, which uses
 * a new editor.
 */
package prefs.delegate

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import preferences.PreferenceEditors

/** Persists a Long value. Delegate on any property to auto-sync with SharedPreferences. */
class LongPreference(
    private val defaultValue: Long,
    key: String?,
    private val commitByDefault: Boolean,
) : PreferenceProperty<Long>() {
    /**
     * Null here means the entry is stored under the delegated property's name.
     */
    override val key: String? = key

    override fun write(property: KProperty<*>, value: Long, editor: SharedPreferences.Editor) {
        writeLong(property, value, editor)
    }

    override fun commit(property: KProperty<*>, value: Long, preference: SharedPreferences) {
        commitLong(property, value, preference)
    }

    override fun read(property: KProperty<*>, preference: SharedPreferences): Long {
        // If nothing is stored under preferenceKey the result is defaultValue; a non-Long entry
        // makes getLong throw ClassCastException.
        return preference.getLong(preferenceKey, defaultValue)
    }

    fun writeLong(property: KProperty<*>, value: Long, editor: SharedPreferences.Editor) {
        editor.putLong(preferenceKey, value)
    }

    fun commitLong(property: KProperty<*>, value: Long, preference: SharedPreferences) {
        // The change travels alone in a new editor, handed to PreferenceEditors.execute together
        // with commitByDefault.
        PreferenceEditors.execute(
            preference.edit().putLong(preferenceKey, value),
            commitByDefault,
        )
    }
}
