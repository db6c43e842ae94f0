/*
 * Checks that ImageHeaderParserUtils asks parsers in list order and returns the first answer that
 * is not unknown, rewinding the stream between parsers. A parser that reads nine bytes and
 * recognises nothing goes first in the shared list. The real DefaultImageHeaderParser can
 * therefore only succeed if the stream was put back to its start. Streams without mark support, a
 * stream the caller keeps, null, unknown data and a throwing parser are each covered.
 */
package com.jalvelin.app

import android.app.Application
import app.load.ImageHeaderParserUtils
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

/** app.load.ImageHeaderParserUtils over Glide's own parser and array pool. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageHeaderParserUtilsTest {
    private val pool = LruArrayPool()

    /**
     * Takes Ints so values above 0x7F can be written plainly; toByte keeps the low eight bits, so
     * 0xFF becomes -1.
     */
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    /** A JPEG start with an APP1 Exif segment (big-endian TIFF) holding one tag: orientation 6. */
    private val exifJpeg = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0, 34) + "Exif\u0000\u0000MM".toByteArray() +
        bytes(0, 0x2A, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, 0xFF, 0xD9)

    /** A PNG signature and IHDR of a 1x1 picture with colour type 6 (RGBA). */
    private val png = bytes(0x89, 'P'.code, 'N'.code, 'G'.code, 13, 10, 26, 10, 0, 0, 0, 13) + "IHDR".toByteArray() +
        bytes(0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0)

    /** A stream without mark/reset, as a file or network stream is. */
    private fun unmarkable(data: ByteArray): InputStream = object : ByteArrayInputStream(data) {
        // Without mark support the stream cannot rewind itself, so a right answer after the greedy
        // parser shows the utilities rewound it some other way.
        override fun markSupported() = false
    }

    /** A parser that reads ahead and recognises nothing, so the next parser needs the stream rewound. */
    private val greedy = object : ImageHeaderParser {
        // skip(9) runs inside also, before UNKNOWN is returned, so the stream is left nine bytes
        // in.
        override fun getType(stream: InputStream) = ImageType.UNKNOWN.also { stream.skip(9) }
        override fun getType(buffer: ByteBuffer) = ImageType.UNKNOWN
        override fun getOrientation(stream: InputStream, pool: ArrayPool) = -1.also { stream.skip(9) }
        override fun getOrientation(buffer: ByteBuffer, pool: ArrayPool) = -1
    }
    /**
     * Greedy comes first, so every lookup through this list depends on the rewind before the
     * default parser reads.
     */
    private val parsers = listOf(greedy, DefaultImageHeaderParser())

    @Test
    fun theFirstKnownAnswerIsFoundAfterEachParserRewindsTheStream() {
        // Greedy answers -1 after skipping; the default parser then reads the Exif segment from
        // byte 0 and finds orientation 6.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, unmarkable(exifJpeg), pool))
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getImageType(parsers, unmarkable(exifJpeg), pool))
        // A stream that can rewind itself is used as it is, and the caller gets it back rewound.
        val stream = ByteArrayInputStream(png)
        // Colour type 6 in the IHDR is what makes this PNG_A rather than PNG.
        assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getImageType(parsers, stream, pool))
        // Reading 0x89, the first signature byte, shows the caller's stream is back at position 0.
        assertEquals(0x89, stream.read())
    }

    @Test
    fun aNullStreamOrUnknownDataGivesTheUnknownValues() {
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, null, pool))
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getImageType(parsers, null, pool))
        // A PNG carries no Exif orientation, and plain text is no image.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, ByteArrayInputStream(png), pool))
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getImageType(parsers, ByteArrayInputStream("plain text".toByteArray()), pool))
    }

    @Test
    fun aParserThatThrowsPassesItsErrorOnWithTheStreamRewound() {
        // Delegation to greedy supplies the ByteBuffer overloads; only the two stream methods are
        // replaced.
        val broken = object : ImageHeaderParser by greedy {
            // also runs before throw, so five bytes are consumed before the IOException leaves the
            // parser.
            override fun getType(stream: InputStream) = throw IOException("bad header").also { stream.skip(5) }
            override fun getOrientation(stream: InputStream, pool: ArrayPool) = throw IOException("bad header").also { stream.skip(5) }
        }
        val stream = ByteArrayInputStream(exifJpeg)
        assertThrows(IOException::class.java) { ImageHeaderParserUtils.getImageType(listOf(broken), stream, pool) }
        // The IOException reaches the caller and the stream is still rewound: its first byte,
        // 0xFF, is read again.
        assertEquals(0xFF, stream.read())
        // Returns the stream to its start after that one-byte read, so the orientation call sees
        // the whole header.
        stream.reset()
        assertThrows(IOException::class.java) { ImageHeaderParserUtils.getOrientation(listOf(broken), stream, pool) }
        assertEquals(0xFF, stream.read())
    }
}
