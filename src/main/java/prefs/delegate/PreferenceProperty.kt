/*
 * Backs preference delegates on a PreferenceModel. Outside a transaction each get reads
 * SharedPreferences and each set commits at once; inside one, gets are served from a per-delegate
 * cache and sets are staged on the model's editor. Subclasses supply read, write and commit for
 * one value type.
 */
package prefs.delegate

import android.content.SharedPreferences
import android.os.SystemClock
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import preferences.PreferenceModel

/** Shared backing logic for preference delegates. Subclasses implement read, write and commit for a concrete type. */
abstract class PreferenceProperty<T> : ReadWriteProperty<PreferenceModel, T>, PreferenceKeyProvider {
    /**
     * uptimeMillis of the last read or set made during a transaction. Starting at 0, the first get
     * in a transaction whose transactionStartTime is 5000 sees 0 < 5000 and re-reads.
     */
    private var lastReadTime = 0L
    private var cachedValue: Any? = null
    /**
     * Set only by register; reading preferenceKey with a null key before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var property: KProperty<*>
    abstract val key: String?

    override val preferenceKey: String
        get() {
            return key ?: property.name
        }

    @Suppress("UNCHECKED_CAST")
    override operator fun getValue(thisRef: PreferenceModel, property: KProperty<*>): T {
        return if (!thisRef.isInTransaction) {
            read(property, thisRef.preferences)
        } else {
            // Re-read once per transaction, then serve the cached value
            if (lastReadTime < thisRef.transactionStartTime) {
                cachedValue = read(property, thisRef.preferences)
                lastReadTime = SystemClock.uptimeMillis()
            }
            cachedValue as T
        }
    }

    fun register(thisRef: PreferenceModel, property: KProperty<*>): ReadWriteProperty<PreferenceModel, T> {
        this.property = property
        thisRef.properties[property.name] = this
        return this
    }

    override operator fun setValue(thisRef: PreferenceModel, property: KProperty<*>, value: T) {
        if (thisRef.isInTransaction) {
            // Caching the value and stamping lastReadTime stops a later get in this transaction
            // from re-reading the stored, not yet applied value. editor must be non-null whenever
            // isInTransaction is true.
            this.cachedValue = value
            this.lastReadTime = SystemClock.uptimeMillis()
            write(property, value, thisRef.editor!!)
        } else commit(property, value, thisRef.preferences)
    }

    abstract fun write(property: KProperty<*>, value: T, editor: SharedPreferences.Editor)

    abstract fun commit(property: KProperty<*>, value: T, preference: SharedPreferences)

    abstract fun read(property: KProperty<*>, preference: SharedPreferences): T
}
