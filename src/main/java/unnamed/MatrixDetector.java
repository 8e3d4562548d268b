package unnamed;

import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

/**
 * Locates a symbol from three finder patterns, estimates its module size and dimension, then
 * samples the grid through a perspective transform.
 */
public class MatrixDetector {

    private final BitMatrix image;
    /**
     * Reset on every detect call; null when no hints are given.
     */
    private ResultPointCallback resultPointCallback;

    /**
     * .ctor
     *
     * @param image image to detect
     */
    public MatrixDetector(final BitMatrix image) {
        this.image = image;
    }

    /**
     * <p>Computes an average estimated module size based on estimated derived from the positions
     * of the three finder patterns.</p>
     *
     * @param topLeft finder pattern center positioned at the top left of the symbol
     * @param topRight finder pattern center positioned at the top right of the symbol
     * @param bottomLeft finder pattern center positioned at the bottom left of the symbol
     * @return estimated module size
     */
    protected final float calculateModuleSize(final ResultPoint topLeft, final ResultPoint topRight, final ResultPoint bottomLeft) {
        // Averages the estimates along the top-left to top-right and top-left to bottom-left axes.
        return (estimateModuleSize(topLeft, topRight) + estimateModuleSize(topLeft, bottomLeft)) / 2.0f;
    }

    private float estimateModuleSize(final ResultPoint topleft, final ResultPoint topRight) {
        final float sizeOfBlackWhiteBlackRunBothWays = sizeOfBlackWhiteBlackRunBothWays(
                (int) topleft.c(),
                (int) topleft.d(),
                (int) topRight.c(),
                (int) topRight.d());

        final float sizeOfBlackWhiteBlackRunBothWays1 = sizeOfBlackWhiteBlackRunBothWays(
                (int) topRight.c(),
                (int) topRight.d(),
                (int) topleft.c(),
                (int) topleft.d());

        // NaN means no black-white-black run was found in that direction, so only the other one is
        // used.
        if (Float.isNaN(sizeOfBlackWhiteBlackRunBothWays)) {
            return sizeOfBlackWhiteBlackRunBothWays1 / 7.0f;
        }
        if (Float.isNaN(sizeOfBlackWhiteBlackRunBothWays1)) {
            return sizeOfBlackWhiteBlackRunBothWays / 7.0f;
        }
        // Each run spans a 7-module finder pattern, so two runs are divided by 14. For example,
        // runs of 70 and 72 px give about 10.14 px per module.
        return (sizeOfBlackWhiteBlackRunBothWays + sizeOfBlackWhiteBlackRunBothWays1) / 14.0f;
    }

    /**
     * See {@link #sizeOfBlackWhiteRun(int, int, int, int)}; computes the total width of
     * a finder pattern by looking for a black-white-black run from the center in the direction
     * of another point (another finder pattern center), and in the opposite direction too.
     */
    private float sizeOfBlackWhiteBlackRunBothWays(final int fromX, final int fromY, final int toX, final int toY) {

        float result = sizeOfBlackWhiteRun(fromX, fromY, toX, toY);

        // Now count other way -- don't run off image though of course
        float scale = 1.0f;
        // Mirrors the target through the start point; for example, from 100 toward 160 gives 40.
        int otherToX = fromX - (toX - fromX);
        if (otherToX < 0) {
            // If the mirrored point leaves the image, the line is shortened, and Y is shortened by
            // the same factor to keep its direction. For example, fromX 30 and otherToX -20 give
            // scale 0.6.
            scale = fromX / (float) (fromX - otherToX);
            otherToX = 0;
        } else if (otherToX >= image.j()) {
            scale = (image.j() - 1 - fromX) / (float) (otherToX - fromX);
            otherToX = image.j() - 1;
        }
        int otherToY = (int) (fromY - (toY - fromY) * scale);

        // Y is then clamped the same way, and X is rescaled to match.
        scale = 1.0f;
        if (otherToY < 0) {
            scale = fromY / (float) (fromY - otherToY);
            otherToY = 0;
        } else if (otherToY >= image.g()) {
            scale = (image.g() - 1 - fromY) / (float) (otherToY - fromY);
            otherToY = image.g() - 1;
        }
        otherToX = (int) (fromX + (otherToX - fromX) * scale);

        result += sizeOfBlackWhiteRun(fromX, fromY, otherToX, otherToY);

        // Middle pixel is double-counted this way; subtract 1
        return result - 1.0f;
    }

    /**
     * <p>This method traces a line from a point in the image, in the direction towards another point.
     * It begins in a black region, and keeps going until it finds white, then black, then white again.
     * It reports the distance from the start to this point.</p>
     *
     * <p>This is used when figuring out how wide a finder pattern is, when the finder pattern
     * may be skewed or rotated.</p>
     */
    private float sizeOfBlackWhiteRun(int fromX, int fromY, int toX, int toY) {

        // Bresenham line walk. The axes are swapped so that x is always the axis with the larger
        // change, giving one pixel per step.
        final boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            //noinspection SuspiciousNameCombination
            toX = toY;
            //noinspection SuspiciousNameCombination
            toY = temp;
        }
        final int deltaX = Math.abs(toX - fromX);
        final int deltaY = Math.abs(toY - fromY);
        // Starting at -deltaX/2 makes the minor axis step at midpoints, which rounds rather than
        // truncates.
        int error = -deltaX / 2;
        final int ystep = fromY < toY ? 1 : -1;
        final int xstep = fromX < toX ? 1 : -1;
        // One past toX, so toX itself is visited.
        final int xLimit = toX + xstep;
        int state = 0; // In black pixels, looking for white, first or second time
        for (int x = fromX, y = fromY; x != xLimit; x += xstep) {

            final int realX = steep ? y : x;
            final int realY = steep ? x : y;

            // In white pixels (state 1) we look for black, otherwise for white
            if ((state == 1) == image.d(realX, realY)) {
                if (state == 2) { // Found black, white, black, and stumbled back onto white; done
                    return MathUtils.distance(x, y, fromX, fromY);
                }
                state++;
            }

            error += deltaY;
            if (error > 0) {
                // Stops instead of stepping the minor axis past the target.
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= deltaX;
            }
        }
        // Found black, white, but ran off the edge. Return the distance.
        if (state == 2) {
            // The pattern reached the end, so the distance runs to the one-past-end point.
            return MathUtils.distance(xLimit, toY, fromX, fromY);
        }
        // else we didn't find even black-white-black; no estimate is really possible
        return Float.NaN;
    }

    /**
     * Attempts to locate the finder patterns in the image and sample the symbol grid.
     */
    public final DetectorResult detect(final Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException {

        resultPointCallback = hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);

        FinderPatternFinder finder = new FinderPatternFinder(image, resultPointCallback);
        FinderPatternInfo info = finder.find(hints);

        return processFinderPatternInfo(info);
    }

    /**
     * <p>Initially locates and extracts the module sampling grid from an image.</p>
     */
    protected final DetectorResult processFinderPatternInfo(final FinderPatternInfo info)
            throws NotFoundException, FormatException {

        final ResultPoint topleft = info.b();
        final ResultPoint topRight = info.c();
        final ResultPoint bottomLeft = info.a();

        final float moduleSize = calculateModuleSize(topleft, topRight, bottomLeft);
        // A module smaller than one pixel is treated as no symbol.
        if (moduleSize < 1.0f) {
            throw NotFoundException.a();
        }
        final int dimension = computeDimension(topleft, topRight, bottomLeft, moduleSize);
        final Version provisionalVersion = Version.g(dimension);
        final int modulesBetweenFPCenters = provisionalVersion.e() - 7;

        AlignmentPattern alignmentPattern = null;

        // Only versions with alignment pattern centers have an alignment pattern
        if (provisionalVersion.d().length > 0) {
            // Guess where a "bottom right" finder pattern would have been
            final float bottomRightX = topRight.c() - topleft.c() + bottomLeft.c();
            final float bottomRightY = topRight.d() - topleft.d() + bottomLeft.d();

            // Places the estimate 3 modules short of the guessed corner. For example, 18 modules
            // between centres gives 1 - 3/18 ≈ 0.83 of the way.
            float correctionToTopLeft = 1.0f - 3.0f / modulesBetweenFPCenters;

            int estAlignmentX = (int) (topleft.c() + correctionToTopLeft * (bottomRightX - topleft.c()));
            int estAlignmentY = (int) (topleft.d() + correctionToTopLeft * (bottomRightY - topleft.d()));

            // Radii of 4, 8 and then 16 module sizes; the first hit wins. If none is found,
            // detection continues without an alignment pattern.
            for (int i = 4; i <= 16; i <<= 1) {
                try {
                    alignmentPattern = findAlignmentInRegion(moduleSize,
                                                             estAlignmentX,
                                                             estAlignmentY,
                                                             (float) i);
                    break;
                } catch (final NotFoundException re) {
                    // try next round
                }
            }
            // If we didn't find alignment pattern... well try anyway without it
        }

        final PerspectiveTransform transform =
                createTransform(topleft, topRight, bottomLeft, alignmentPattern, dimension);

        final BitMatrix bits = sampleGrid(image, transform, dimension);

        final ResultPoint[] points;
        // The point order is fixed: bottom-left, top-left, top-right, then the alignment pattern
        // if one was found.
        if (alignmentPattern == null) {
            points = new ResultPoint[]{bottomLeft, topleft, topRight};
        } else {
            points = new ResultPoint[]{bottomLeft, topleft, topRight, alignmentPattern};
        }
        return new DetectorResult(bits, points);
    }

    private static PerspectiveTransform createTransform(final ResultPoint topleft,
                                                        final ResultPoint topRight,
                                                        final ResultPoint bottomLeft,
                                                        final ResultPoint alignmentPattern,
                                                        final int dimension) {

        // Finder centres sit 3.5 modules in from each edge. For example, dimension 25 puts them at
        // 3.5 and 21.5.
        final float dimMinusThree = dimension - 3.5f;
        final float bottomRightX;
        final float bottomRightY;
        final float sourceBottomRightX;
        final float sourceBottomRightY;
        if (alignmentPattern != null) {
            bottomRightX = alignmentPattern.c();
            bottomRightY = alignmentPattern.d();
            // The alignment centre is taken 3 modules further in, for example 18.5 at dimension
            // 25.
            sourceBottomRightX = sourceBottomRightY = dimMinusThree - 3.0f;
        } else {
            // Don't have an alignment pattern, just make up the bottom-right point
            bottomRightX = (topRight.c() - topleft.c()) + bottomLeft.c();
            bottomRightY = (topRight.d() - topleft.d()) + bottomLeft.d();
            sourceBottomRightX = dimMinusThree;
            sourceBottomRightY = dimMinusThree;
        }

        // Maps the ideal grid corners (the first eight values) onto the image points (the last
        // eight), in the order top-left, top-right, bottom-right, bottom-left.
        return PerspectiveTransform.quadrilateralToQuadrilateral(
                3.5f,
                3.5f,
                dimMinusThree,
                3.5f,
                sourceBottomRightX,
                sourceBottomRightY,
                3.5f,
                dimMinusThree,
                topleft.c(),
                topleft.d(),
                topRight.c(),
                topRight.d(),
                bottomRightX,
                bottomRightY,
                bottomLeft.c(),
                bottomLeft.d());
    }

    private static BitMatrix sampleGrid(final BitMatrix image, final PerspectiveTransform transform, final int dimension)
            throws NotFoundException {

        GridSampler sampler = GridSampler.b();

        return sampler.sampleGrid(image, dimension, dimension, transform);
    }


    /**
     * <p>Computes the dimension (number of modules on a side) of the matrix from the three finder
     * pattern locations and an estimated module size.</p>
     */
    private static int computeDimension(final ResultPoint topLeft,
                                        final ResultPoint topRight,
                                        final ResultPoint bottomLeft,
                                        final float moduleSize) throws NotFoundException {

        final int tltrCentersDimension = MathUtils.round(ResultPoint.distance(topLeft, topRight) / moduleSize);
        final int tlblCentersDimension = MathUtils.round(ResultPoint.distance(topLeft, bottomLeft) / moduleSize);

        // Adding 7 covers the 3.5 modules outside each centre. For example, 18 and 18 give 25.
        // Integer division truncates odd sums.
        int dimension = ((tltrCentersDimension + tlblCentersDimension) / 2) + 7;
        // Only sizes of the form 4k+1 are accepted. A remainder of 0 or 2 is nudged by one (24 or
        // 26 becomes 25); a remainder of 3 is rejected.
        switch (dimension & 0x03) { // mod 4
            case 0:
                dimension++;
                break;
            // 1? do nothing
            case 2:
                dimension--;
                break;
            case 3:
                throw NotFoundException.a();
        }
        return dimension;
    }

    /**
     * <p>Attempts to locate an alignment pattern in a limited region of the image, which is
     * guessed to contain it. This method uses {@link AlignmentPatternFinder}.</p>
     *
     * @param overallEstModuleSize estimated module size so far
     * @param estAlignmentX x coordinate of center of area probably containing alignment pattern
     * @param estAlignmentY y coordinate of above
     * @param allowanceFactor number of pixels in all directions to search from the center
     * @return {@link AlignmentPattern} found in the region
     * @throws NotFoundException if the region is too small or no pattern is found
     */
    protected final AlignmentPattern findAlignmentInRegion(final float overallEstModuleSize,
                                                           final int estAlignmentX,
                                                           final int estAlignmentY,
                                                           final float allowanceFactor)
            throws NotFoundException {

        // Look for an alignment pattern (3 modules in size) around where it
        // should be
        final int allowance = (int) (allowanceFactor * overallEstModuleSize);
        // The search window is clamped to the image. For example, a factor of 4 and a module size
        // of 10 give 40 px on each side.
        final int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
        final int alignmentAreaRightX = Math.min(image.j() - 1, estAlignmentX + allowance);
        // A window narrower than 3 modules cannot hold the pattern. The caller catches this and
        // retries with a larger factor.
        if (alignmentAreaRightX - alignmentAreaLeftX < overallEstModuleSize * 3) {
            throw NotFoundException.a();
        }

        final int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
        final int alignmentAreaBottomY = Math.min(image.g() - 1, estAlignmentY + allowance);
        if (alignmentAreaBottomY - alignmentAreaTopY < overallEstModuleSize * 3) {
            throw NotFoundException.a();
        }

        final AlignmentPatternFinder alignmentFinder =
                new AlignmentPatternFinder(
                        image,
                        alignmentAreaLeftX,
                        alignmentAreaTopY,
                        alignmentAreaRightX - alignmentAreaLeftX,
                        alignmentAreaBottomY - alignmentAreaTopY,
                        overallEstModuleSize,
                        resultPointCallback);

        return alignmentFinder.c();
    }
}
