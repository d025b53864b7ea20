/*
 * Adds a Firebase extension that returns the default FirebaseDatabase instance.
 */
package database

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

fun Firebase.getDatabase() : FirebaseDatabase{
    val firebaseDB = FirebaseDatabase.getInstance()
    return firebaseDB
}
