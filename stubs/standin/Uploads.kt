// Stand-in part: the bucket behind the Amplify Storage stand-in. Uploaded files stay here, in memory,
// under their path (e.g. "public/upload_1.jpg"), with the content type they were sent with.
package standin

object Uploads {
    class File(val bytes: ByteArray, val contentType: String?)

    private val files = LinkedHashMap<String, File>()

    @Synchronized fun put(path: String, bytes: ByteArray, contentType: String?) {
        files[path] = File(bytes, contentType)
    }

    @Synchronized operator fun get(path: String): File? = files[path]

    @Synchronized fun paths(): List<String> = files.keys.toList()

    @Synchronized fun clear() = files.clear()
}
