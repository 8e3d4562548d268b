/*
 * Computes a CRC-32 over a zip file's central directory. findEndOfCentralDirectory scans backwards
 * for the end record and reads the directory's size and offset from it. computeEntryCrc then
 * checksums that many bytes starting at that offset. computeFileCrc chains the two on one
 * read-only file and closes it even when either step throws.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

final class ZipCrc {

    static long computeEntryCrc(RandomAccessFile file, CentralDirectoryInfo info) throws IOException {
        CRC32 crc = new CRC32();
        long remaining = info.centralDirectorySize;
        file.seek(info.centralDirectoryOffset);
        // Reads in chunks of at most 16384 bytes until size bytes are used or the file ends early.
        // For example, a size of 40000 reads 16384, 16384, then 7232.
        int toRead = (int) Math.min(16384L, remaining);
        byte[] buffer = new byte[16384];
        int read = file.read(buffer, 0, toRead);
        while (read != -1) {
            crc.update(buffer, 0, read);
            remaining -= read;
            if (remaining == 0L) {
                break;
            }
            read = file.read(buffer, 0, (int) Math.min(16384L, remaining));
        }
        return crc.getValue();
    }

    static CentralDirectoryInfo findEndOfCentralDirectory(RandomAccessFile file) throws IOException, ZipException {
        // 22 bytes is the smallest end record, one with an empty comment, so the scan starts where
        // such a record would begin.
        long position = file.length() - 22L;
        if (position < 0L) {
            throw new ZipException("File too short to be a zip file: " + file.length());
        } else {
            // A comment of up to 65535 bytes may follow the record, so the scan goes back at most
            // 65536 positions, never past the start. For example, a length of 100000 scans
            // positions 99978 down to 34442.
            long minPosition = position - 65536L;
            if (minPosition < 0L) {
                minPosition = 0;
            }
            // End of central directory signature, stored little-endian in the file
            int signature = Integer.reverseBytes(101010256);
            do {
                file.seek(position);
                if (file.readInt() == signature) {
                    // Skips the four two-byte count fields between the signature and the directory
                    // size.
                    file.skipBytes(2);
                    file.skipBytes(2);
                    file.skipBytes(2);
                    file.skipBytes(2);
                    CentralDirectoryInfo info = new CentralDirectoryInfo();
                    // Fields are little-endian. Reversing the bytes and masking keeps the unsigned
                    // 32-bit value in a long.
                    info.centralDirectorySize = (Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL);
                    info.centralDirectoryOffset = (Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL);
                    return info;
                }
                position -= 1L;
            } while (position >= minPosition);
            throw new ZipException("End Of Central Directory signature not found");
        }
    }

    static long computeFileCrc(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            long crc = computeEntryCrc(raf, findEndOfCentralDirectory(raf));
            return crc;
        } finally {
            raf.close();
        }
    }

    static class CentralDirectoryInfo {
        long centralDirectoryOffset;
        long centralDirectorySize;
    }
}
