/*
 * Base for read-only delegates that expose a Set<String> from a PreferenceModel; getValue is left
 * to subclasses. register records the property and adds the delegate to the model's properties,
 * and must come before preferenceKey is read while key is null.
 */
package prefs.delegate

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import preferences.PreferenceModel

/** Shared backing logic for string set preference delegates. Subclasses supply the value. */
abstract class StringSetPreferenceProperty : ReadOnlyProperty<PreferenceModel, Set<String>>, PreferenceKeyProvider {
    private lateinit var property: KProperty<*>
    abstract val key: String?
    override val preferenceKey: String
        get() {
            return key ?: property.name
        }

    fun register(thisRef: PreferenceModel, property: KProperty<*>): ReadOnlyProperty<PreferenceModel, Set<String>> {
        this.property = property
        thisRef.properties[property.name] = this
        return this
    }
}
