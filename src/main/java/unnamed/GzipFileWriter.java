package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPOutputStream;

class GzipFileWriter {
   private static void copyGzip(InputStream stream, File path) throws IOException {
      // A null stream is skipped and no file is created.
      if (stream != null) {
         byte[] buffer = new byte[8192];
         GZIPOutputStream gzip = null;

         try {
            int read;
            // Loops until read returns -1 at end of stream. An existing file at path is truncated.
            for(gzip = new GZIPOutputStream(new FileOutputStream(path)); (read = stream.read(buffer)) > 0; gzip.write(buffer, 0, read)) {
            }

            // finish writes the gzip trailer; without it the file is incomplete.
            gzip.finish();
         } finally {
            IoUtils.closeQuietly(gzip);
         }

      }
   }

   /**
    * An IOException on one entry skips that entry; the remaining entries are still written.
    */
   static void writeEntries(File root, List<FilePayload> entries) {
      Iterator<FilePayload> entriesIter = entries.iterator();

      while(entriesIter.hasNext()) {
         FilePayload entry = entriesIter.next();
         InputStream contentStream = null;

         try {
            contentStream = entry.openStream();
            if (contentStream != null) {
               copyGzip(contentStream, new File(root, entry.getName()));
            }
         } catch (IOException ignore) {
         } finally {
            IoUtils.closeQuietly(contentStream);
         }
      }

   }
}
