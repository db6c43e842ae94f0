/*
 * Asks a list of header parsers, in list order, for an image's orientation or type, and stops at
 * the first parser that gives a known answer. Both methods need a stream that supports mark, so a
 * stream without it is wrapped in a pooled buffered stream. The stream is marked once and rewound
 * after every parser, so each parser starts from the same bytes. A null stream returns -1 or
 * UNKNOWN without asking any parser.
 */
package app.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ImageHeaderParserUtils {
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream stream, ArrayPool byteArrayPool) throws IOException {
        if (stream == null) {
            return -1;
        }
        if (!stream.markSupported()) {
            // From here on the caller's stream is read only through this wrapper, which takes its
            // buffers from the given pool.
            stream = new RecyclableBufferedInputStream(stream, byteArrayPool);
        }

        // Each parser reads from the marked position and the stream is rewound afterwards.
        stream.mark(0x500000);
        int size = parsers.size();
        int result = -1;
        int i = 0;
        while (i < size) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = -1;
            try {
                orientation = parser.getOrientation(stream, byteArrayPool);
            } finally {
                // The reset is in finally so the stream is rewound even when a parser throws; the
                // exception still propagates and the parsers after it are not tried.
                stream.reset();
            }
            // -1 means the parser could not tell. With parsers answering -1 and then 3, the loop
            // rewinds after the first and returns 3 without calling any later parser.
            if (orientation != -1) {
                result = orientation;
                break;
            }
            ++i;
        }

        return result;
    }

    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers, InputStream stream, ArrayPool byteArrayPool) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, byteArrayPool);
        }

        stream.mark(0x500000);
        int size = parsers.size();
        ImageHeaderParser.ImageType result = ImageHeaderParser.ImageType.UNKNOWN;
        for (int i = 0; i < size; ++i) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                result = parser.getType(stream);
            } finally {
                stream.reset();
            }
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
