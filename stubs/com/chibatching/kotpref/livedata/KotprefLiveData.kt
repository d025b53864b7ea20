// Stand-in for kotpref's livedata-support (com.chibatching.kotpref.livedata, not served by the registry):
// a preference property as LiveData, which takes the property's value when it becomes active and again
// whenever the preference under that property's key changes.
package com.chibatching.kotpref.livedata

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.chibatching.kotpref.KotprefModel
import kotlin.reflect.KProperty0

fun <T> KotprefModel.asLiveData(property: KProperty0<T>): LiveData<T> = PreferenceLiveData(this, property)

private class PreferenceLiveData<T>(private val model: KotprefModel, private val property: KProperty0<T>) :
    LiveData<T>(), SharedPreferences.OnSharedPreferenceChangeListener {
    private val key = model.getPrefKey(property)
    private var read = false

    override fun onActive() {
        model.preferences.registerOnSharedPreferenceChangeListener(this)
        val now = property.get()
        if (!read || value != now) value = now
        read = true
    }

    override fun onInactive() {
        model.preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, changedKey: String?) {
        if (changedKey == key) postValue(property.get())
    }
}
