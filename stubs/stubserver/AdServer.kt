// Stand-in for the ad server (an ad service, not rebuilt): for the position asked it serves ad info whose
// URLs point back at itself (callbacks in Base64), serves the video and image bytes its caller gave it,
// and counts the expose reports it receives.
package stubserver

import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger

class AdServer(port: Int, private val video: ByteArray, private val image: ByteArray) : StubServer(port) {
    val exposes = AtomicInteger()

    override fun answer(path: String, pos: String): ByteArray? = when (path) {
        "/ad" -> ("""{"data":{"ads":{"video_url":"$base/video?pos=$pos","image_url":"$base/image?pos=$pos",""" +
            """"download_page_url":"$base/page?pos=$pos","download_type":1,"android_download_url":"$base/apk?pos=$pos"},""" +
            """"callback":{"click":"${b64("$base/click?pos=$pos")}","expose":"${b64("$base/expose?pos=$pos")}"}}}""").toByteArray()
        "/video" -> video
        "/image" -> image
        "/expose" -> ByteArray(0).also { exposes.incrementAndGet() }
        else -> null
    }

    private fun b64(s: String) = Base64.getEncoder().encodeToString(s.toByteArray())
}
