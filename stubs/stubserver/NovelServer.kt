// Stand-in for the novel server (the app's backend): keeps the books (id to name) its caller gives it,
// answers guess-you-like with the other books, everyone-is-reading page by page (page N is the Nth slice
// of pageSize books), and records the exposures and catalog updates by book id.
package stubserver

import com.google.gson.Gson
import java.util.Collections

class NovelServer(port: Int, private val books: List<Pair<String, String>>, private val pageSize: Int) : StubServer(port) {
    val exposures: MutableList<String> = Collections.synchronizedList(ArrayList())
    val catalogUpdates: MutableList<String> = Collections.synchronizedList(ArrayList())

    override fun answer(path: String, value: String): ByteArray? {
        val result = when (path) {
            "/book/expose" -> null.also { exposures.add(value) }
            "/book/catalogUpdate" -> null.also { catalogUpdates.add(value) }
            "/like/guess" -> books.filter { it.first != value }
            "/like/all" -> books.drop(((value.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * pageSize).take(pageSize)
            else -> return null
        }
        val answer = mutableMapOf<String, Any>("code" to 0)
        result?.let { list -> answer["result"] = list.map { mapOf("id" to it.first, "name" to it.second) } }
        return Gson().toJson(answer).toByteArray()
    }
}
