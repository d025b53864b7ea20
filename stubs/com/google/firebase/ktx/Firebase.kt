// Stand-in for the Firebase KTX entry object (com.google.firebase.ktx.Firebase) that the Kotlin
// extensions (Firebase.database, Firebase.remoteConfig) hang on.
package com.google.firebase.ktx

object Firebase
