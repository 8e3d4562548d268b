/*
 * Immutable pairing of a landmark type code and its FacePoint position, whose toString joins both
 * through ToStringHelper.
 */
package unnamed;

public class FaceLandmark {
    private final int type;
    private final FacePoint position;

    FaceLandmark(int type, FacePoint position) {
        this.type = type;
        this.position = position;
    }

    public String toString() {
        return ToStringHelper.a("FirebaseVisionFaceLandmark").c("type", this.type).d("position", this.position).toString();
    }
}
