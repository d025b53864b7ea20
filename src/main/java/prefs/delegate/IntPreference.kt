/*
 * Binds an Int property of a PreferenceModel to a single SharedPreferences entry. Inside a
 * transaction, write stages the value on the model's shared editor; outside one, commit builds its
 * own editor.
 */
package prefs.delegate

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import preferences.PreferenceEditors

/** Persists an Int value. Delegate on any property to auto-sync with SharedPreferences. */
class IntPreference(
    private val defaultValue: Int,
    key: String?,
    private val commitByDefault: Boolean,
) : PreferenceProperty<Int>() {
    /**
     * A null key makes preferenceKey use the property's name instead.
     */
    override val key: String? = key

    override fun write(property: KProperty<*>, value: Int, editor: SharedPreferences.Editor) {
        writeInt(property, value, editor)
    }

    override fun commit(property: KProperty<*>, value: Int, preference: SharedPreferences) {
        commitInt(property, value, preference)
    }

    override fun read(property: KProperty<*>, preference: SharedPreferences): Int {
        // Missing entries read as defaultValue; an entry stored under another type makes getInt
        // throw ClassCastException.
        return preference.getInt(preferenceKey, defaultValue)
    }

    fun writeInt(property: KProperty<*>, value: Int, editor: SharedPreferences.Editor) {
        editor.putInt(preferenceKey, value)
    }

    fun commitInt(property: KProperty<*>, value: Int, preference: SharedPreferences) {
        // Each commit uses a fresh editor holding only this key, and commitByDefault is forwarded
        // to PreferenceEditors.execute.
        PreferenceEditors.execute(
            preference.edit().putInt(preferenceKey, value),
            commitByDefault,
        )
    }
}
