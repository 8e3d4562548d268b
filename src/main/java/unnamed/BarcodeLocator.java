/*
 * Finds a rectangular two-dimensional barcode in a black-and-white image and samples it into a
 * grid of module bits. The white-rectangle detector gives four rough corners, and each edge
 * between them is scored by counting black/white changes along a Bresenham line. The two edges
 * with the fewest changes are taken as the solid L-shaped border. Their shared corner and two far
 * ends are ordered with ResultPoint.orderBestPatterns, and the fourth corner is re-estimated from
 * the other three. Module counts come from the change counts on the two remaining edges, and a 7:4
 * side ratio test chooses between square and rectangular sampling.
 */
package unnamed;

import com.google.zxing.NotFoundException;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BarcodeLocator {
    private final BitMatrix image;
    /**
     * Built once in the constructor, which declares NotFoundException because creating the
     * detector can fail for the given image.
     */
    private final WhiteRectangleDetector detector;

    public BarcodeLocator(BitMatrix image) throws NotFoundException {
        this.image = image;
        detector = new WhiteRectangleDetector(image);
    }

    /**
     * Rounds the Euclidean distance to the nearest int. Callers divide float differences by it, so
     * coincident points give infinity or NaN rather than an exception, and isInsideImage then
     * rejects the resulting point.
     */
    private static int distance(ResultPoint a, ResultPoint b) {
        return MathUtils.round(ResultPoint.distance(a, b));
    }

    /**
     * A key not yet in the table starts at 1, and each later call adds 1, so a corner shared by
     * two edges ends at 2.
     */
    private static void incrementCount(Map<ResultPoint, Integer> table, ResultPoint key) {
        Integer value = table.get(key);
        table.put(key, value == null ? 1 : value + 1);
    }

    /**
     * Maps the quadrilateral given by the four image points onto a dimensionX by dimensionY grid,
     * reading each module at its centre through the 0.5 offsets.
     */
    private static BitMatrix sampleGrid(BitMatrix image,
                                        ResultPoint topLeft,
                                        ResultPoint bottomLeft,
                                        ResultPoint bottomRight,
                                        ResultPoint topRight,
                                        int dimensionX,
                                        int dimensionY) throws NotFoundException {

        GridSampler sampler = GridSampler.getInstance();
        int dimension_x = dimensionX;
        int dimension_y = dimensionY;

        // Grid corner (0.5, 0.5) pairs with topLeft, (w - 0.5, 0.5) with topRight, (w - 0.5, h -
        // 0.5) with bottomRight and (0.5, h - 0.5) with bottomLeft. The image points are passed in
        // that order, not in the order of the parameter list.
        return sampler.sampleGrid(
                image,
                dimension_x,
                dimension_y,
                0.5f,
                0.5f,
                dimension_x - 0.5f,
                0.5f,
                dimension_x - 0.5f,
                dimension_y - 0.5f,
                0.5f,
                dimension_y - 0.5f,
                topLeft.getX(),
                topLeft.getY(),
                topRight.getX(),
                topRight.getY(),
                bottomRight.getX(),
                bottomRight.getY(),
                bottomLeft.getX(),
                bottomLeft.getY()
        );
    }

    /**
     * Counts colour changes along the integer Bresenham line between the truncated coordinates of
     * the two points. The end pixel itself is never read. For example, from (0,0) to (4,2): dx=4
     * and dy=2, so error starts at -2. The loop reads (0,0), (1,0), (2,1) and (3,1), stepping y
     * after x=1 and after x=3, and stops when x reaches 4.
     */
    private Transition transitionsBetween(ResultPoint from, ResultPoint to) {
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = (int) to.getY();

        // For a steep line, x and y are swapped so that the loop advances one pixel per step along
        // the longer axis; without the swap a near-vertical line would skip most of its pixels.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);

        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Starting the error at -dx/2 makes y step near the midpoint between rows, not at the
        // first pixel.
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int transitions = 0;

        int realX = steep ? fromY : fromX;
        int realY = steep ? fromX : fromY;

        // The first pixel sets the starting colour, so the first iteration, which rereads that
        // pixel, never counts a change.
        boolean inBlack = image.get(realX, realY);

        for (int x = fromX, y = fromY; x != toX; x += xstep) {

            int _realX = steep ? y : x;
            int _realY = steep ? x : y;

            boolean _black = image.get(_realX, _realY);

            if (_black != inBlack) {
                transitions++;
                inBlack = _black;
            }
            error += dy;

            if (error > 0) {
                // Stops the walk once y has reached its end row and would step past it.
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }

        return new Transition(from, to, transitions);
    }

    /**
     * Checks the point against the image width and height. It filters out extrapolated corner
     * guesses that land off the image before they are sampled or traced.
     */
    private boolean isInsideImage(ResultPoint point) {
        return point.getX() >= 0 && point.getX() < image.getWidth() && point.getY() > 0 && point.getY() < image.getHeight();
    }

    /**
     * Builds two guesses for the fourth corner, each stepping one module past bottomRight. The
     * first continues the bottomLeft-to-bottomRight direction, with the module length taken as the
     * topLeft-topRight distance divided by moduleSize. The second continues the
     * topRight-to-bottomRight direction, using the topLeft-bottomLeft distance. For example, a top
     * edge of length 100 with moduleSize 20 gives scale 5; with bottomLeft at (0,100) and
     * bottomRight at (100,100), position1 is (105,100). It returns null when neither guess is
     * inside the image.
     */
    private ResultPoint estimateAlignmentPoint(ResultPoint topLeft,
                                               ResultPoint topRight,
                                               ResultPoint bottomLeft,
                                               ResultPoint bottomRight,
                                               int moduleSize) {

        float moduleSizeEst1;
        float moduleSizeEst2;
        float scale;

        scale = (float) distance(topLeft, topRight) / moduleSize;

        moduleSizeEst1 = ((bottomRight.getX() - bottomLeft.getX()) / distance(bottomLeft, bottomRight)) * scale;
        moduleSizeEst1 += bottomRight.getX();

        moduleSizeEst2 = ((bottomRight.getY() - bottomLeft.getY()) / distance(bottomLeft, bottomRight)) * scale;
        moduleSizeEst2 += bottomRight.getY();

        ResultPoint position1 = new ResultPoint(moduleSizeEst1, moduleSizeEst2);

        scale = (float) distance(topLeft, bottomLeft) / moduleSize;

        moduleSizeEst1 = ((bottomRight.getX() - topRight.getX()) / distance(topRight, bottomRight)) * scale;
        moduleSizeEst1 += bottomRight.getX();

        moduleSizeEst2 = ((bottomRight.getY() - topRight.getY()) / distance(topRight, bottomRight)) * scale;
        moduleSizeEst2 += bottomRight.getY();

        ResultPoint position2 = new ResultPoint(moduleSizeEst1, moduleSizeEst2);

        if (!isInsideImage(position1)) {
            if (isInsideImage(position2)) {
                return position2;
            }
            return null;
        }
        if (!isInsideImage(position2)) {
            return position1;
        }

        // When both guesses are inside, each is scored by how far apart its transition counts from
        // the two neighbouring corners are. The smaller absolute difference wins, and a tie keeps
        // position1.
        int distance1 = transitionsBetween(bottomLeft, position1).getTransitions() - transitionsBetween(topRight, position1).getTransitions();
        int distance2 = transitionsBetween(bottomLeft, position2).getTransitions() - transitionsBetween(topRight, position2).getTransitions();

        return Math.abs(distance1) <= Math.abs(distance2) ? position1 : position2;
    }

    /**
     * Builds the same two extrapolated guesses as estimateAlignmentPoint, but divides each edge by
     * its own module count so that non-square shapes are handled. A guess off the image is
     * dropped, and null means neither guess survived.
     */
    private ResultPoint estimateAlignmentPointXY(ResultPoint topLeft,
                                                 ResultPoint topRight,
                                                 ResultPoint bottomLeft,
                                                 ResultPoint bottomRight,
                                                 int dimensionTop,
                                                 int dimensionSide) {

        float moduleSizeEst1;
        float moduleSizeEst2;
        float scale;

        scale = (float) distance(topLeft, topRight) / dimensionTop;

        moduleSizeEst1 = ((bottomRight.getX() - bottomLeft.getX()) / distance(bottomLeft, bottomRight)) * scale;
        moduleSizeEst1 += bottomRight.getX();

        moduleSizeEst2 = ((bottomRight.getY() - bottomLeft.getY()) / distance(bottomLeft, bottomRight)) * scale;
        moduleSizeEst2 += bottomRight.getY();

        ResultPoint position1 = new ResultPoint(moduleSizeEst1, moduleSizeEst2);

        scale = (float) distance(topLeft, bottomLeft) / dimensionSide;

        moduleSizeEst1 = ((bottomRight.getX() - topRight.getX()) / distance(topRight, bottomRight)) * scale;
        moduleSizeEst1 += bottomRight.getX();

        moduleSizeEst2 = ((bottomRight.getY() - topRight.getY()) / distance(topRight, bottomRight)) * scale;
        moduleSizeEst2 += bottomRight.getY();

        ResultPoint position2 = new ResultPoint(moduleSizeEst1, moduleSizeEst2);


        if (!isInsideImage(position1)) {
            if (isInsideImage(position2)) {
                return position2;
            }
            return null;
        }
        if (!isInsideImage(position2)) {
            return position1;
        }

        // Each guess is scored by the summed absolute differences between its transition counts
        // and the expected dimensions. The lower score wins, and a tie keeps position1.
        int distance1 = Math.abs(dimensionTop - transitionsBetween(bottomLeft, position1).getTransitions()) + Math.abs(dimensionSide - transitionsBetween(topRight, position1).getTransitions());
        int distance2 = Math.abs(dimensionTop - transitionsBetween(bottomLeft, position2).getTransitions()) + Math.abs(dimensionSide - transitionsBetween(topRight, position2).getTransitions());

        return distance1 <= distance2 ? position1 : position2;
    }

    public DetectionResult detect() throws NotFoundException {

        // The four points are taken by index 0 to 3 and named in that order. The names only label
        // slots until the L-shaped border is identified below.
        ResultPoint[] cornerPoints = detector.detect();

        ResultPoint topLeft = cornerPoints[0];
        ResultPoint topRight = cornerPoints[1];
        ResultPoint bottomLeft = cornerPoints[2];
        ResultPoint bottomRight = cornerPoints[3];


        List<Transition> transitions1 = new ArrayList<>(4);
        transitions1.add(transitionsBetween(topLeft, topRight));
        transitions1.add(transitionsBetween(topLeft, bottomLeft));
        transitions1.add(transitionsBetween(topRight, bottomRight));
        transitions1.add(transitionsBetween(bottomLeft, bottomRight));

        // Sorts in ascending order of transition count. Collections.sort is stable, so tied edges
        // keep the insertion order above, and the first two entries are the edges with the fewest
        // changes.
        Collections.sort(transitions1, new TransitionComparator());

        Transition lSideOne = transitions1.get(0);
        Transition lSideTwo = transitions1.get(1);

        // If the two chosen edges meet, their shared corner is counted twice and their far ends
        // once each. If they are opposite edges, all four corners count once, bottomMost stays
        // null, and the check below throws.
        Map<ResultPoint, Integer> pointCount = new HashMap<>();
        incrementCount(pointCount, lSideOne.getFrom());
        incrementCount(pointCount, lSideOne.getTo());
        incrementCount(pointCount, lSideTwo.getFrom());
        incrementCount(pointCount, lSideTwo.getTo());

        ResultPoint maybeTopLeft = null;
        ResultPoint bottomMost = null;
        ResultPoint maybeTopRight = null;
        for (Map.Entry<ResultPoint, Integer> entry : pointCount.entrySet()) {
            ResultPoint point = entry.getKey();
            Integer value = entry.getValue();
            if (value == 2) {
                bottomMost = point;
            } else {

                if (maybeTopLeft == null) {
                    maybeTopLeft = point;
                } else {
                    maybeTopRight = point;
                }
            }
        }

        if (maybeTopLeft == null || bottomMost == null || maybeTopRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // orderBestPatterns uses distances and a cross product to place the L's vertex at index 1
        // and to order the two other points consistently around it.
        ResultPoint[] corners = new ResultPoint[]{maybeTopLeft, bottomMost, maybeTopRight};
        ResultPoint.orderBestPatterns(corners);

        ResultPoint bottomLeft2 = corners[0];
        ResultPoint topLeft2 = corners[1];
        ResultPoint topRight2 = corners[2];
        ResultPoint bottomRight2;


        // The fourth corner is the detector point absent from pointCount. It is tested against
        // topLeft, topRight and bottomLeft in turn, and otherwise falls back to bottomRight.
        if (!pointCount.containsKey(topLeft)) {
            bottomRight2 = topLeft;
        } else if (!pointCount.containsKey(topRight)) {
            bottomRight2 = topRight;
        } else if (!pointCount.containsKey(bottomLeft)) {
            bottomRight2 = bottomLeft;
        } else {
            bottomRight2 = bottomRight;
        }


        // Counts changes along the two edges outside the L, which run from each far end to the
        // fourth corner.
        int transitionsX = transitionsBetween(topRight2, bottomRight2).getTransitions();
        int transitionsY = transitionsBetween(bottomLeft2, bottomRight2).getTransitions();

        // Odd counts are rounded up to even, so 9 changes become 10.
        if ((transitionsX & 0x01) == 1) {
            transitionsX += 1;
        }
        if ((transitionsY & 0x01) == 1) {
            transitionsY += 1;
        }

        // Adds 2 to each count, so 10 changes give a dimension of 12.
        int dimensionX = (transitionsX + 2);
        int dimensionY = (transitionsY + 2);
        BitMatrix bits;

        // The symbol is treated as square unless one side exceeds 7/4 of the other. For example,
        // 12 by 20 gives 48 < 140 and 80 < 84, which is square, while 12 by 22 fails on 88 < 84
        // and is treated as rectangular.
        if (dimensionX * 4 < dimensionY * 7 && dimensionY * 4 < dimensionX * 7) {

            // bottomLeft2 fills the topRight parameter slot and topRight2 fills the bottomLeft
            // slot. The smaller dimension serves as the module count for both edges, and a null
            // result keeps the previous fourth corner.
            ResultPoint correctedTopRight = estimateAlignmentPoint(topLeft2, bottomLeft2, topRight2, bottomRight2, Math.min(dimensionY, dimensionX));
            if (correctedTopRight != null) {
                bottomRight2 = correctedTopRight;
            }

            transitionsX = transitionsBetween(topRight2, bottomRight2).getTransitions();
            transitionsY = transitionsBetween(bottomLeft2, bottomRight2).getTransitions();

            // The larger recount plus 1, rounded up to even, becomes the side length. A maximum of
            // 11 gives 12, and a maximum of 12 gives 13, then 14.
            int dimension = Math.max(transitionsX, transitionsY);

            dimension += 1;

            if ((dimension & 0x01) == 1) {
                dimension += 1;
            }
            // topRight2, topLeft2, bottomLeft2 and bottomRight2 fill sampleGrid's topLeft,
            // bottomLeft, bottomRight and topRight slots, which sets the orientation of the
            // sampled bits.
            bits = sampleGrid(image, topRight2, topLeft2, bottomLeft2, bottomRight2, dimension, dimension);

        } else {

            ResultPoint correctedTopRightRect = estimateAlignmentPointXY(topLeft2, bottomLeft2, topRight2, bottomRight2, dimensionX, dimensionY);
            if (correctedTopRightRect != null) {
                bottomRight2 = correctedTopRightRect;
            }

            transitionsX = transitionsBetween(topRight2, bottomRight2).getTransitions();
            transitionsY = transitionsBetween(bottomLeft2, bottomRight2).getTransitions();

            if ((transitionsX & 0x01) == 1) {
                transitionsX += 1;
            }
            if ((transitionsY & 0x01) == 1) {
                transitionsY += 1;
            }


            // In the rectangular case the even recounts are used directly as the grid size, with
            // no +2 added.
            bits = sampleGrid(image, topRight2, topLeft2, bottomLeft2, bottomRight2, transitionsX, transitionsY);
        }

        // The corner array follows the same slot order that was passed to sampleGrid.
        return new DetectionResult(bits, new ResultPoint[]{topRight2, topLeft2, bottomLeft2, bottomRight2});
    }

    /**
     * Pairs an edge's two endpoints with the number of colour changes found along it; toString
     * renders the three values as from/to/count.
     */
    private static final class Transition {
        private final ResultPoint from;
        private final ResultPoint to;
        private final int transitions;

        private Transition(ResultPoint from, ResultPoint to, int transitions) {
            this.from = from;
            this.to = to;
            this.transitions = transitions;
        }

        ResultPoint getFrom() {
            return from;
        }

        ResultPoint getTo() {
            return to;
        }

        int getTransitions() {
            return transitions;
        }

        @Override
        public String toString() {
            return from + "/" + to + '/' + transitions;
        }
    }

    private static final class TransitionComparator implements Serializable, Comparator<Transition> {
        @Override
        public int compare(Transition o1, Transition o2) {
            // Orders edges by ascending change count. Counts are non-negative and bounded by the
            // line length, so the subtraction cannot overflow.
            return o1.getTransitions() - o2.getTransitions();
        }
    }
}
