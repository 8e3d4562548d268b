/*
 * Finds an image's orientation or type by asking each parser in list order and returning the first
 * answer other than the no-answer value, which is -1 for orientation and UNKNOWN for type. The two
 * stream methods wrap a stream that lacks mark support in RecyclableBufferedStream, mark it once,
 * and reset it after every parser, so each parser starts reading at the same byte. The ByteBuffer
 * method passes the same buffer to every parser and does no repositioning of its own.
 */
package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.RecyclableBufferedStream;
import unnamed.ServiceRegistry;

public final class ImageHeaderParserUtils {

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ServiceRegistry serviceRegistry) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedStream(is, serviceRegistry);
        }
        // A parser that reads past this many bytes may leave the mark invalid, so the reset after
        // it can no longer return to the start.
        is.mark(5242880);
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int orientation = parser.getOrientation(is, serviceRegistry);
                // Example: if the parsers answer -1 and then 6, the result is 6 and no later
                // parser is called.
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Runs even when the parser throws, but the exception still ends the loop, so
                // later parsers are skipped.
                is.reset();
            }
        }
        return -1;
    }

    public static ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ServiceRegistry serviceRegistry) throws IOException {
        if (is == null) {
            return UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedStream(is, serviceRegistry);
        }
        is.mark(5242880);
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageType type = parser.getType(is);
                if (type != UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return UNKNOWN;
    }

    public static ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return UNKNOWN;
        }
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageType type = parsers.get(i).getType(buffer);
            if (type != UNKNOWN) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
