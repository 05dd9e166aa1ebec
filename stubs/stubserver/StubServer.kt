// Base of the stand-in servers (ad server, novel server): an HTTP server on 127.0.0.1 whose
// subclass answers each GET from its path and query.
package stubserver

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

abstract class StubServer(port: Int) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val base = "http://127.0.0.1:$port"

    /** The answer's body to a GET of path?name=value, or null for 404. */
    abstract fun answer(path: String, value: String): ByteArray?

    fun start() {
        server.createContext("/") { ex ->
            val body = answer(ex.requestURI.path, (ex.requestURI.query ?: "").substringAfter("="))
            val length = body?.size ?: 0
            ex.sendResponseHeaders(if (body == null) 404 else 200, if (length == 0) -1 else length.toLong())
            body?.let { ex.responseBody.write(it) }
            ex.close()
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
