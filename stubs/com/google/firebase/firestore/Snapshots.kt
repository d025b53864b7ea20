// Stand-in for Cloud Firestore's snapshots (DocumentSnapshot, QueryDocumentSnapshot, QuerySnapshot,
// DocumentChange): what the in-memory Firestore replacement hands its readers.
package com.google.firebase.firestore

import standin.Documents

open class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: HashMap<String, Any?>?) {
    val id: String get() = reference.id

    fun exists() = fields != null

    /** A copy of the fields (nested maps are HashMaps), or null when the document does not exist. */
    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any>? get() = fields?.let { Documents.copy(it) as Map<String, Any> }

    /** A field, "a.b" reaching into maps. */
    fun get(field: String): Any? =
        field.split('.').fold(fields as Any?) { v, part -> (v as? Map<*, *>)?.get(part) }.let(Documents::copy)

    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { Documents.toObject(it, valueType) }
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, fields: HashMap<String, Any?>) :
    DocumentSnapshot(reference, fields) {
    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class DocumentChange internal constructor(val type: Type, val document: QueryDocumentSnapshot) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}

class QuerySnapshot internal constructor(
    db: FirebaseFirestore,
    docs: List<Pair<String, HashMap<String, Any?>>>,
    previous: List<Pair<String, HashMap<String, Any?>>>,
) : Iterable<QueryDocumentSnapshot> {
    private val snapshots = docs.map { (path, data) -> QueryDocumentSnapshot(DocumentReference(db, path), data) }

    val documents: List<DocumentSnapshot> get() = snapshots

    /** Against the snapshot this listener had before: the documents added, changed and removed. */
    val documentChanges: List<DocumentChange> = run {
        val before = previous.toMap()
        val now = docs.toMap()
        snapshots.mapNotNull { s ->
            when (before[s.reference.path]) {
                null -> DocumentChange(DocumentChange.Type.ADDED, s)
                now[s.reference.path] -> null
                else -> DocumentChange(DocumentChange.Type.MODIFIED, s)
            }
        } + previous.filter { it.first !in now }
            .map { (path, data) -> DocumentChange(DocumentChange.Type.REMOVED, QueryDocumentSnapshot(DocumentReference(db, path), data)) }
    }

    val isEmpty: Boolean get() = snapshots.isEmpty()

    fun size() = snapshots.size

    override fun iterator() = snapshots.iterator()
}
