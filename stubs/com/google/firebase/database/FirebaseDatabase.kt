// Small working replacement for the Firebase Realtime Database (com.google.firebase.database): one JSON-like
// tree kept in memory in this process, references by path, setValue/get, and value listeners that fire on
// the main looper when the value under their path changes (presence and typing flags of the chat).
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import standin.Documents
import standin.MainThread

class FirebaseDatabase private constructor() {
    private val root = HashMap<String, Any?>()
    private val listeners = LinkedHashMap<ValueEventListener, Listening>()

    private class Listening(val path: List<String>) {
        var last: Any? = null
        var started = false
    }

    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    fun getReference(path: String) = reference.child(path)

    internal fun read(path: List<String>): Any? = synchronized(this) {
        Documents.copy(path.fold(root as Any?) { v, key -> (v as? Map<*, *>)?.get(key) })
    }

    @Suppress("UNCHECKED_CAST")
    internal fun write(path: List<String>, value: Any?) {
        synchronized(this) {
            // A non-map value written at the root just empties the tree here, whereas Firebase
            // stores that value at the root.
            if (path.isEmpty()) {
                root.clear()
                (value as? Map<String, Any?>)?.let(root::putAll)
            } else {
                val parents = ArrayList<HashMap<String, Any?>>()
                var node = root
                for (key in path.dropLast(1)) {
                    parents.add(node)
                    node = (node[key] as? HashMap<String, Any?>) ?: HashMap<String, Any?>().also { node[key] = it }
                }
                if (value == null) node.remove(path.last()) else node[path.last()] = value
                // The database keeps no empty nodes.
                for (i in parents.indices.reversed()) {
                    if ((parents.getOrNull(i + 1) ?: node).isEmpty()) parents[i].remove(path[i]) else break
                }
            }
        }
        synchronized(listeners) { listeners.toList() }.forEach { (l, w) -> notify(l, w) }
    }

    /**
     * Listeners are keyed by the listener object alone: adding one again replaces its earlier
     * path, and removing it through any reference drops it, while Firebase keeps each registration
     * with its own reference.
     */
    internal fun listen(listener: ValueEventListener, path: List<String>) {
        val w = Listening(path)
        synchronized(listeners) { listeners[listener] = w }
        notify(listener, w)
    }

    internal fun stop(listener: ValueEventListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    private fun notify(listener: ValueEventListener, w: Listening) {
        val now = read(w.path)
        synchronized(w) {
            if (w.started && now == w.last) return
            w.started = true
            w.last = now
        }
        MainThread.post {
            if (synchronized(listeners) { listeners[listener] === w }) listener.onDataChange(DataSnapshot(w.path.lastOrNull(), now))
        }
    }

    companion object {
        private val instance = FirebaseDatabase()
        @JvmStatic fun getInstance() = instance
    }
}

class DatabaseReference internal constructor(private val db: FirebaseDatabase, private val path: List<String>) {
    val key: String? get() = path.lastOrNull()

    /** [pathString] may hold several keys ("rooms/abc/12"). */
    fun child(pathString: String) = DatabaseReference(db, path + pathString.split('/').filter { it.isNotEmpty() })

    /** Stores [value] (null removes it); objects are stored as maps of their fields. */
    fun setValue(value: Any?): Task<Void> {
        db.write(path, Documents.toStored(value, false))
        return Tasks.forResult(null)
    }

    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(key, db.read(path)))

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        db.listen(listener, path)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) = db.stop(listener)
}

class DataSnapshot internal constructor(val key: String?, private val data: Any?) {
    /** Maps for objects, Long for whole numbers, Double, Boolean, String; null when nothing is there. */
    val value: Any? get() = Documents.copy(data)

    fun exists() = data != null

    fun child(path: String): DataSnapshot {
        val keys = path.split('/').filter { it.isNotEmpty() }
        return DataSnapshot(keys.lastOrNull(), keys.fold(data) { v, k -> (v as? Map<*, *>)?.get(k) })
    }

    fun hasChild(path: String) = child(path).exists()

    /**
     * Children come in hash-map order here, not in the key order that Firebase gives.
     */
    val children: Iterable<DataSnapshot>
        get() = (data as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k as String, v) } ?: emptyList()

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? = Documents.convert(data, valueType) as T?
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

class DatabaseError(val code: Int, val message: String)

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class Exclude
