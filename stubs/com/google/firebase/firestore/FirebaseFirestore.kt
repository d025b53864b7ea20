// Small working replacement for Cloud Firestore (com.google.firebase.firestore): documents and their
// sub-collections kept in memory in this process, written with set/update/add/delete, read with get and
// ordered and filtered queries (orderBy, whereEqualTo, limit, startAfter), and snapshot listeners that fire on the main looper when
// what they watch changes. The backend replacement writes here; the app's listeners read it back.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import standin.Documents
import standin.MainThread
import java.util.UUID

class FirebaseFirestore private constructor() {
    internal val documents = HashMap<String, HashMap<String, Any?>>()
    internal val watchers = LinkedHashSet<Watcher>()

    /** A listener and what it last saw; it is told only when that changes. */
    internal class Watcher(val read: () -> Any?, val deliver: (Any?) -> Unit) {
        var last: Any? = null
        var started = false
    }

    /**
     * Paths are not checked here; Firestore throws when a collection path has an even number of
     * segments or a document path an odd one.
     */
    fun collection(path: String) = CollectionReference(this, clean(path))
    fun document(path: String) = DocumentReference(this, clean(path))

    internal fun read(path: String): HashMap<String, Any?>? = synchronized(this) { documents[path]?.let { Documents.copy(it) as HashMap<String, Any?> } }

    internal fun children(collection: String): List<Pair<String, HashMap<String, Any?>>> = synchronized(this) {
        documents.filterKeys { it.substringBeforeLast('/', "") == collection }.toSortedMap()
            .map { (path, data) -> path to Documents.copy(data) as HashMap<String, Any?> }
    }

    internal fun write(path: String, data: HashMap<String, Any?>?) {
        synchronized(this) { if (data == null) documents.remove(path) else documents[path] = data }
        synchronized(watchers) { watchers.toList() }.forEach(::notify)
    }

    internal fun watch(w: Watcher): ListenerRegistration {
        synchronized(watchers) { watchers.add(w) }
        notify(w)
        return ListenerRegistration { synchronized(watchers) { watchers.remove(w) } }
    }

    private fun notify(w: Watcher) {
        val now = w.read()
        synchronized(w) {
            if (w.started && now == w.last) return
            w.started = true
            w.last = now
        }
        MainThread.post { if (synchronized(watchers) { w in watchers }) w.deliver(now) }
    }

    companion object {
        private val instance = FirebaseFirestore()
        @JvmStatic fun getInstance() = instance
        internal fun clean(path: String) = path.trim('/')
    }
}

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val collectionPath: String,
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Long? = null,
    private val after: DocumentSnapshot? = null,
    private val equal: List<Pair<String, Any?>> = emptyList(),
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun orderBy(field: String, direction: Direction) = Query(db, collectionPath, orders + (field to direction), limit, after, equal)
    fun orderBy(field: String) = orderBy(field, Direction.ASCENDING)
    /**
     * A limit of zero gives no documents here; Firestore throws for a limit that is not positive.
     */
    fun limit(limit: Long) = Query(db, collectionPath, orders, limit, after, equal)
    fun startAfter(snapshot: DocumentSnapshot) = Query(db, collectionPath, orders, limit, snapshot, equal)
    fun whereEqualTo(field: String, value: Any?) = Query(db, collectionPath, orders, limit, after, equal + (field to value))

    private fun compare(a: Pair<String, Map<String, Any?>>, b: Pair<String, Map<String, Any?>>): Int {
        for ((field, dir) in orders) {
            val c = Documents.compare(a.second[field], b.second[field])
            if (c != 0) return if (dir == Direction.DESCENDING) -c else c
        }
        val c = a.first.compareTo(b.first)
        return if (orders.lastOrNull()?.second == Direction.DESCENDING) -c else c
    }

    /** The documents the query selects, in its order (documents without an ordered field are left out). */
    internal fun run(): List<Pair<String, HashMap<String, Any?>>> {
        var docs = db.children(collectionPath).filter { (_, data) -> orders.all { it.first in data } && equal.all { Documents.compare(data[it.first], it.second) == 0 } }
            .sortedWith { a, b -> compare(a, b) }
        after?.let { cursor ->
            val at = cursor.reference.path to (cursor.data ?: emptyMap<String, Any?>())
            docs = docs.filter { compare(it, at) > 0 }
        }
        return if (limit != null) docs.take(limit.toInt()) else docs
    }

    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(db, run(), emptyList()))

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        var previous: List<Pair<String, HashMap<String, Any?>>> = emptyList()
        return db.watch(FirebaseFirestore.Watcher({ run() }) { now ->
            @Suppress("UNCHECKED_CAST") val docs = now as List<Pair<String, HashMap<String, Any?>>>
            val snapshot = QuerySnapshot(db, docs, previous)
            previous = docs
            listener.onEvent(snapshot, null)
        })
    }
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path) {
    val id: String get() = collectionPath.substringAfterLast('/')
    val path: String get() = collectionPath

    fun document(id: String) = DocumentReference(db, "$collectionPath/${FirebaseFirestore.clean(id)}")
    /**
     * Generated ids are 20 lowercase hex characters here, not Firestore's 20 letters and digits of
     * either case.
     */
    fun document() = document(UUID.randomUUID().toString().replace("-", "").take(20))

    fun add(data: Any): Task<DocumentReference> {
        val ref = document()
        return ref.set(data).continueWith { ref }
    }
}

class DocumentReference internal constructor(internal val db: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(path: String) = CollectionReference(db, "${this.path}/${FirebaseFirestore.clean(path)}")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, db.read(path)))

    @Suppress("UNCHECKED_CAST")
    fun set(data: Any): Task<Void> {
        db.write(path, Documents.toStored(data, true) as HashMap<String, Any?>)
        return Tasks.forResult(null)
    }

    /** Changes the given fields ("a.b" reaches into maps); the document must exist. */
    @Suppress("UNCHECKED_CAST")
    fun update(fields: Map<String, Any?>): Task<Void> {
        val data = db.read(path) ?: return Tasks.forException(FirebaseFirestoreException("No document to update: $path"))
        for ((key, value) in fields) {
            val parts = key.split('.')
            var map = data
            for (part in parts.dropLast(1)) map = map.getOrPut(part) { HashMap<String, Any?>() } as HashMap<String, Any?>
            map[parts.last()] = Documents.toStored(value, true)
        }
        db.write(path, data)
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        db.write(path, null)
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        db.watch(FirebaseFirestore.Watcher({ db.read(path) }) { now ->
            @Suppress("UNCHECKED_CAST")
            listener.onEvent(DocumentSnapshot(this, now as HashMap<String, Any?>?), null)
        })

    override fun equals(other: Any?) = other is DocumentReference && other.path == path
    override fun hashCode() = path.hashCode()
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

/**
 * Carries only a message here; Firestore's exception also has a code.
 */
class FirebaseFirestoreException(message: String) : Exception(message)

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class Exclude
