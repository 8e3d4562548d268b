/*
 * Holds an integer contour type and its points; toString prints both under a fixed label, turning
 * the list into an array.
 */
package unnamed;

import java.util.List;

/**
 * A face contour: its type and its points.
 */
public class FaceContour {

    private final int type;

    private final List<FacePoint> points;

    public FaceContour(int type, List<FacePoint> points) {

        this.type = type;
        this.points = points;
    }

    @Override
    public String toString() {

        return ToStringHelper.of("FirebaseVisionFaceContour")
                .add("type", type)
                .add("points", points.toArray())
                .toString();

    }

}
