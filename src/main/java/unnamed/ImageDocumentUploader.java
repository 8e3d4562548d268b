/*
 * Sends document images to an OCR service one at a time and merges the answers into a single
 * OcrResponse. startUpload validates the batch, clears the previous result and uploads the first
 * image. Each callback then removes the head of pendingRequests and uploads the next one, so the
 * requests run strictly in sequence. Address responses are parsed into an OcrAddress holding a pin
 * code, district and lines, while other responses supply name, number and date; handleResponse
 * folds both kinds into lastResult. The listener hears nothing until the queue is empty, and a
 * partial result is then delivered as success even if the last step failed.
 */
package unnamed;

import com.jalvono.airtel.ocr_library.DocType;
import com.jalvono.airtel.ocr_library.InvalidRequestException;

import java.io.File;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageDocumentUploader extends BaseApiHandler {

    private final String imagePartName;

    private final String docTypeKey;

    private final ResultListener listener;

    private OcrResponse lastResult;

    /**
     * This is the caller's own list, which the callbacks shrink with remove(0). Its size is the
     * signal that the batch has finished.
     */
    private List<OcrImage> pendingRequests;

    public ImageDocumentUploader(ResultListener listener) {
        this.listener = listener;
        imagePartName = "image";
        docTypeKey = "DOC_TYPE";
    }

    /**
     * Returns what is left of the line after the relation prefix, pin code and district are taken
     * out, writing those values into lastResult and address. For example, 'S/O NAME, Andheri,
     * Mumbai 400053' yields relative name 'NAME', pin '400053', district 'Mumbai' and leftover
     * 'Andheri,'.
     */
    private String parseAddressLine(String line, OcrAddress address) {
        if (line.startsWith("S/O") || line.startsWith("s/o") ||
                line.startsWith("D/O") || line.startsWith("d/o") ||
                line.startsWith("W/O") || line.startsWith("w/o") ||
                line.startsWith("C/O") || line.startsWith("c/o")) { // relation prefix: keep the related person's name
            try {
                if (lastResult == null)
                    lastResult = new OcrResponse();
                if (lastResult.getRelativeName() == null) {
                    int i;
                    // Index 4 skips the three-character prefix and the space after it. The name
                    // runs to the first comma or to the end of the line, and only the first
                    // relation line in a batch sets it.
                    String name = line.substring(4, ((i = line.indexOf(",")) == -1 ? line.length() : i));
                    lastResult.setRelativeName(name == null ? name : name.trim());
                }
                // A relation line with no comma holds nothing but the name, so it is dropped from
                // the address.
                if (line.indexOf(",") == -1)
                    return "";
                line = line.substring(line.indexOf(",") + 1);
            } catch (Exception e) {

            }

        }
        // Takes the first run of six digits that ends at a word boundary as the pin code.
        Pattern p = Pattern.compile("(\\d{6}\\b)");
        Matcher m = p.matcher(line);
        if (m.find()) {
            String pinCode = m.group(1);
            //remove pincode
            line = line.replace(pinCode, "").trim();
            // If the pin stood alone on its line, the district comes from the last address line
            // already collected, or is null when there is none.
            if (line == null || line.trim().isEmpty()) {
                address.setPinCode(pinCode);
                List<String> districtLines = address.getAddressLine();
                address.setDistrict(districtLines != null && districtLines.size() > 0 ? districtLines.get(districtLines.size() - 1) : null);
                return "";
            }
            // Otherwise the last comma-separated piece is the district; it is cut out of the line,
            // and the rest is left for the address lines.
            String[] lineSplit = line.split(",");
            String district = null;
            if (lineSplit.length > 0) {
                district = lineSplit[lineSplit.length - 1];
                address.setDistrict(district == null ? district : district.trim());
            }
            address.setPinCode(pinCode);
            if (district != null)
                line = line.replace(district, "");
        }
        return line;
    }

    /**
     * Returns '' for an empty string and null for a bare four-character value such as a year.
     * Otherwise it turns a dd/MM/yyyy or dd-MM-yyyy date into MM/dd/yyyy: '25-12-1990' fails the
     * first pattern and becomes '12/25/1990'. Anything neither pattern parses yields null.
     */
    private String normalizeDate(String date) {
        if (date.equals(""))
            return "";
        if (date.length() == 4 && !date.contains("/") && !date.contains("-"))
            return null;
        DateFormat targetFormat = new SimpleDateFormat("MM/dd/yyyy");
        Date parsedDate = null;
        DateFormat parseFormat = null;
        // The first format that parses wins; a ParseException just moves on to the next format.
        for (DateFormat format : new SimpleDateFormat[]{new SimpleDateFormat("dd/MM/yyyy"), new SimpleDateFormat("dd-MM-yyyy")}) {
            parseFormat = format;
            try {
                parsedDate = parseFormat.parse(date);
                break;
            } catch (ParseException ex) {
            }
        }
        if (parsedDate != null) {

            return targetFormat.format(parsedDate);
        }

        return null;
    }

    /**
     * A null body or any exception goes to notifyError with the generic message. Address responses
     * set only the address on lastResult. Other responses replace lastResult but carry its address
     * and relative name over.
     */
    private void handleResponse(String docType, Response<OcrResponse> response) {
        try {
            OcrResponse body = response.body();
            body.setDocType(docType);

            if (body.getError() == null) {
                if (body.getAddressLines() != null) { //address
                    if (body.getAddressLines().size() > 0) {

                        OcrAddress address = new OcrAddress();
                        for (String addressLine : body.getAddressLines()) {
                            // Keeps only letters, digits, '.', ',', '/', '-' and spaces, so the
                            // prefix and pin checks see plain text.
                            addressLine = addressLine.replaceAll("[^a-zA-Z0-9.,/\\- ]", "");
                            addressLine = parseAddressLine(addressLine, address);
                            // Whatever parsing leaves is split on commas and appended piece by
                            // piece. A line that was fully consumed adds nothing.
                            if (addressLine != null && !addressLine.isEmpty()) {
                                String[] addressLineSplit = addressLine.split(",");
                                for (String add : addressLineSplit) {
                                    address.getAddressLine().add(add);
                                }
                            }
                        }
                        body.setAddress(address);

                        // Only the address is written into an existing result, so the name, number
                        // and date from an earlier document survive.
                        if (lastResult != null)
                            lastResult.setAddress(address);
                        else {
                            lastResult = new OcrResponse();
                            lastResult.setAddress(address);
                        }

                    }
                } else {//other data
                    // A null date becomes '' and an unparseable one becomes null.
                    body.setDate(formatDateOrEmpty(body.getDate()));

                    // Number and name each fall back from primary to secondary to fallback. Spaces
                    // are then stripped from the chosen number, so '1234 5678' becomes '12345678'.
                    body.setNumber(body.getPrimaryNumber() != null ? body.getPrimaryNumber() : body.getSecondaryNumber() != null ? body.getSecondaryNumber() : body.getFallbackNumber());
                    body.setNumber(body.getNumber() != null ? body.getNumber().replaceAll(" ", "") : body.getNumber());
                    body.setName(body.getPrimaryName() != null ? body.getPrimaryName() : body.getSecondaryName() != null ? body.getSecondaryName() : body.getFallbackName());

                    if (lastResult == null)
                        lastResult = body;
                    else {
                        // The body's own relative name is kept when it has one; the saved one
                        // fills in only when it is null.
                        OcrAddress address = lastResult.getAddress();
                        String relativeName = lastResult.getRelativeName();
                        lastResult = body;
                        lastResult.setAddress(address);
                        if (lastResult.getRelativeName() == null)
                            lastResult.setRelativeName(relativeName);
                    }

                }

                // Also reached after an address response with an empty list. In that case
                // lastResult may still be null, and the error path runs.
                if (lastResult != null)
                    notifySuccess(lastResult);
                else
                    notifyError("Something went wrong. Please try again later.");
            } else
                notifyError(body.getError());
        } catch (Exception e) {
            notifyError("Something went wrong. Please try again later.");
        }

    }

    private String formatDateOrEmpty(String date) {
        if (date == null)
            return "";
        return normalizeDate(date);
    }

    /**
     * Rejects a null or empty batch before any upload starts, so startUpload can safely read the
     * first element.
     */
    private void validateRequests(List<OcrImage> requests) throws InvalidRequestException {
        if (requests == null || requests.size() <= 0)
            throw new InvalidRequestException("Some inputs in request are missing.");
    }

    private RequestBody createTextPart(String key) {
        return RequestBody.create(MediaType.parse("text/plain"), key);
    }

    /**
     * A null fileName falls back to the file's own name; uploadImage passes 'img'.
     */
    private MultipartBody.Part createImagePart(String key, String fileName, String imagePath) {
        File imgFile = new File(imagePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imgFile);

        if (fileName == null)
            fileName = imgFile.getName();

        return MultipartBody.Part.createFormData(key, fileName, requestFile);
    }


    private void uploadImage(DocType docType, String path) {
        OcrApi ocrApi = RetrofitFactory2.createApi(OcrApi.class);
        MultipartBody.Part imgPart = createImagePart(imagePartName, "img", path);

        // Sends three multipart parts: the document type label, the current time in milliseconds
        // as text, and the image under the 'image' part name.
        Call<OcrResponse> call = ocrApi.uploadDocument(createTextPart(docType.getLabel()), createTextPart(String.valueOf(System.currentTimeMillis())), imgPart);

        // The label is the tag the callbacks pass to handleResponse as the result's doc type.
        enqueue(call, docType.getLabel());
    }

    /**
     * Throws InvalidRequestException for a null or empty list; otherwise it returns as soon as the
     * first upload is queued.
     */
    public void startUpload(List<OcrImage> requests) throws InvalidRequestException {
        validateRequests(requests);
        pendingRequests = requests;
        // Clearing lastResult keeps fields from a previous batch out of this batch's merge.
        if (lastResult != null) {
            lastResult = null;
        }
        uploadImage(requests.get(0).getDocType(), requests.get(0).getImagePath());
    }


    @Override
    protected void enqueue(Call call, String docType) {
        super.enqueue(call, docType);

        call.enqueue(new Callback<OcrResponse>() {
            @Override
            public void onResponse(Call<OcrResponse> call, Response<OcrResponse> response) {
                onCallFinished(docType);
                // The head is removed before handling so that, for the last request, the queue is
                // already empty and notifySuccess or notifyError reaches the listener.
                pendingRequests.remove(0);
                // An HTTP error is reported as the status code plus the generic message, such as
                // '500: Something went wrong. Please try again later.', and only if this was the
                // last request.
                if (response.isSuccessful())
                    handleResponse(docType, response);
                else
                    notifyError(response.code() + ": " + "Something went wrong. Please try again later.");

                // The next upload starts only after this response has arrived, which keeps the
                // requests in order.
                if (pendingRequests.size() > 0) {
                    uploadImage(pendingRequests.get(0).getDocType(), pendingRequests.get(0).getImagePath());
                }
            }

            @Override
            public void onFailure(Call<OcrResponse> call, Throwable t) {
                onCallFinished(docType);
                // A cancelled call returns before removing its entry, so the chain stops and the
                // listener is not called.
                if (call.isCanceled())
                    return;

                pendingRequests.remove(0);
                // A failure in the middle of the batch is silent and the chain goes on. Only a
                // failure of the last request reports an error, and a timeout gets its own
                // message.
                if (pendingRequests.size() > 0) {
                    uploadImage(pendingRequests.get(0).getDocType(), pendingRequests.get(0).getImagePath());
                } else {
                    if (t instanceof SocketTimeoutException)
                        notifyError("Connection timeout.");
                    else
                        notifyError("Internal Server Error. Please try again later.");
                }
            }
        });
    }

    private void notifySuccess(OcrResponse data) {
        // Intermediate results are held back until the queue is empty.
        if (listener != null && pendingRequests.size() <= 0)
            listener.onSuccess(data);
    }

    private void notifyError(String msg) {
        // If lastResult holds any merged data, an error at the end is turned into onSuccess with
        // that result, so onError fires only while lastResult is still null.
        if (listener != null && pendingRequests.size() <= 0) {
            if (lastResult == null)
                listener.onError(msg);
            else{

                listener.onSuccess(lastResult);}
        }
    }

    public interface ResultListener {
        void onSuccess(OcrResponse data);
        void onError(String msg);
    }

}
