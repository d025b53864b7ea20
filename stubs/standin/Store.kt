// Test state of the app store's stand-ins (stubs/com/google/android/play/core/review).
package standin

object Store {
    /** The activities that launched the in-app review flow, in order. */
    val reviewsLaunched = mutableListOf<String>()
}
