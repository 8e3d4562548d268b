package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;

import java.io.File;
import java.util.HashMap;

/**
 * Stamps a captured re-verification image with the agent's details (CAF number, location, agent
 * name, POS number and the time, drawn by ExifStampProcessor on a white margin), stores the same
 * values as EXIF tags and saves the result over the image file. The listener hears whether the
 * stamped image was saved.
 */
public class ImageValidationTask extends AsyncTask<Void, Void, Boolean> {

    /** Share of the image height added as a white margin on the left and on the right. */
    private static final float MARGIN_RATIO = 0.2f;

    // Read by ExifStampProcessor: the stamped lines and the EXIF values it records.
    final String bodySerialNumber;
    final Location location;
    final String cameraOwnerName;
    final String imageDescription;
    final String imageUniqueId;
    float rowsPerStrip;
    final HashMap<String, Object> exifAttributes = new HashMap<>();

    private final File imageFile;
    private final Bitmap bitmap;
    private final ValidationListener listener;

    /**
     * Stamps the image already saved in imageFile. The front-side flag is the capture mode of the
     * controller; the stamp is the same for both sides.
     */
    public ImageValidationTask(File imageFile, Location location, String uniqueId, String cafNumber,
                               boolean frontSide, ValidationListener listener) {
        this(imageFile, location, null, uniqueId, frontSide, cafNumber, listener);
    }

    /**
     * Stamps the given bitmap and writes it to outputFile, replacing what is there.
     */
    public ImageValidationTask(File outputFile, Location location, Bitmap bitmap, String uniqueId,
                               boolean frontSide, String cafNumber, ValidationListener listener) {
        this.imageFile = outputFile;
        this.location = location;
        this.bitmap = bitmap;
        this.imageUniqueId = uniqueId;
        this.bodySerialNumber = cafNumber;
        this.listener = listener;
        // The agent's name and POS number come from the session that the journey was started with.
        this.cameraOwnerName = ReverificationSession.posAgentName;
        this.imageDescription = ReverificationSession.agentLapuNumber;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // Agent name, CAF number and POS number are required, and so is a location for the
            // coordinates line; without them nothing is written.
            if (!AppUtils4.isNotBlank(cameraOwnerName) || !AppUtils4.isNotBlank(bodySerialNumber)
                    || !AppUtils4.isNotBlank(imageDescription) || location == null) {
                return false;
            }
            Bitmap source = bitmap;
            if (source == null) {
                if (!imageFile.exists()) {
                    return false;
                }
                source = BitmapFactory.decodeFile(imageFile.getPath());
            }
            if (source == null) {
                return false;
            }
            Bitmap stamped = new ExifStampProcessor().process(addWhiteMargin(AppUtils4.scaleBitmap(source)), this);
            return AppUtils4.saveBitmap(stamped, imageFile, exifAttributes);
        } catch (Exception e) {
            System.gc();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        super.onPostExecute(saved);
        if (listener != null) {
            listener.onFinish(Boolean.TRUE.equals(saved));
        }
    }

    /**
     * Widens the image by a white margin on each side, so the stamp does not hide the document.
     * The margin width is kept in rowsPerStrip, which goes into the EXIF tags.
     */
    private Bitmap addWhiteMargin(Bitmap source) {
        rowsPerStrip = source.getHeight() * MARGIN_RATIO;
        Bitmap result = Bitmap.createBitmap((int) (source.getWidth() + rowsPerStrip * 2),
                source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(source, rowsPerStrip, 0, null);
        return result;
    }

    public interface ValidationListener {
        void onFinish(boolean success);
    }
}
