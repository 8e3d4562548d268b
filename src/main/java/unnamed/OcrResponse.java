/*
 * Holds one OCR answer as mutable fields with plain accessors. The number and name candidates
 * (primary, secondary, fallback) have getters but no setters in this class. Their values are set
 * without these methods, and number and name hold the settled result. addressLines keeps the raw
 * text lines, and address holds the structured OcrAddress built from them.
 */
package unnamed;

import java.util.List;

/**
 * What the OCR service read from one document image. The service answers with its candidates for
 * the number and the name (primary, secondary, fallback); the uploader settles them into number and
 * name, turns the address lines into an OcrAddress and merges the results of both sides.
 */
public class OcrResponse {

    private String docType;
    /**
     * The failure text for this image; the other fields may be empty when it is set.
     */
    private String error;
    /**
     * The unparsed address text, in the order it was read.
     */
    private List<String> addressLines;
    /**
     * The structured form of the address lines, holding the ordered lines, pin code and district.
     */
    private OcrAddress address;
    private String date;
    /**
     * The settled document number picked from the number candidates below.
     */
    private String number;
    /**
     * The settled name picked from the name candidates below.
     */
    private String name;
    private String fatherName;
    private String relativeName;
    private String sex;
    /**
     * The candidates are kept separately from number, so the chosen value can be compared with
     * what each source read.
     */
    private String primaryNumber;
    private String secondaryNumber;
    private String fallbackNumber;
    private String primaryName;
    private String secondaryName;
    private String fallbackName;

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<String> getAddressLines() {
        return addressLines;
    }

    public void setAddressLines(List<String> addressLines) {
        this.addressLines = addressLines;
    }

    public OcrAddress getAddress() {
        return address;
    }

    public void setAddress(OcrAddress address) {
        this.address = address;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getRelativeName() {
        return relativeName;
    }

    public void setRelativeName(String relativeName) {
        this.relativeName = relativeName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPrimaryNumber() {
        return primaryNumber;
    }

    public String getSecondaryNumber() {
        return secondaryNumber;
    }

    public String getFallbackNumber() {
        return fallbackNumber;
    }

    public String getPrimaryName() {
        return primaryName;
    }

    public String getSecondaryName() {
        return secondaryName;
    }

    public String getFallbackName() {
        return fallbackName;
    }
}
