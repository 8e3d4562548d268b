/*
 * Builds a closed outline inside given bounds from four corner paths and four edge paths taken
 * from a ShapeAppearanceModel. A build first places each corner with a translate-and-rotate matrix
 * and anchors an edge matrix on it. It then appends corner and edge pairs in index order and tells
 * an optional listener about each piece. Edges for which the provider's a() is true, or that
 * overlap a neighboring corner, go into a separate path that is unioned in at the end. Scratch
 * paths, matrices and arrays are reused fields, so one instance, including the singleton, must not
 * run two builds at once.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Builds the path of a shape from the corner and edge treatments of a {@link
 * ShapeAppearanceModel}, one corner and one edge at a time.
 */
public class ShapePathProvider {

  /** Listener for corner and edge {@link ShapePath} creation. */
  public interface ShapePathListener {
    /**
     * Called once per corner, in index order 0 to 3, right after that corner is appended; the path
     * and matrix are fields reused by the next build, so copy them to keep them.
     */
    void onCornerPathBuilt(ShapePath cornerPath, Matrix cornerTransform, int index);
    /**
     * Called after each edge; the same ShapePath object is refilled and passed for all four edges.
     */
    void onEdgePathBuilt(ShapePath edgePath, Matrix edgeTransform, int index);
  }

  /**
   * Parameters shared by the steps that build one shape path.
   */
  static final class BuildParams {

    public final ShapeAppearanceModel shape;

    public final float interpolation;

    public final RectF bounds;

    public final ShapePathListener listener;

    public final Path path;

    BuildParams(
        ShapeAppearanceModel shape,
        float interpolation,
        RectF bounds,
        ShapePathListener listener,
        Path path) {
      this.listener = listener;
      this.shape = shape;
      this.interpolation = interpolation;
      this.bounds = bounds;
      this.path = path;
    }
  }

  /**
   * One slot per corner index 0 to 3, all allocated in the constructor and refilled on every
   * build.
   */
  private final ShapePath[] cornerPaths = new ShapePath[4];
  private final Matrix[] cornerTransforms = new Matrix[4];
  private final Matrix[] edgeTransforms = new Matrix[4];
  private final PointF pointF = new PointF();

  private final Path edgeUnionPath = new Path();
  private final Path overlap = new Path();

  private final Path edge = new Path();
  private boolean edgeIntersectionCheckEnabled = true;
  /**
   * Yields 90, 180, 270 and 360 degrees for indices 0 to 3; for example, corner 2 at bottom left
   * is turned 270.
   */
  private static float getCornerAngle(int i) {
    return 90 * (i + 1);
  }
  private final ShapePath shapePath = new ShapePath();

  private final float[] scratch1 = new float[2];

  private final float[] scratch2 = new float[2];

  private final Path cornerPath = new Path();

  private static class SingletonHolder {
    static final ShapePathProvider INSTANCE = new ShapePathProvider();
  }

  /**
   * @return Singleton instance
   */
  public static ShapePathProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public ShapePathProvider() {
    for (int i = 0; i < 4; i++) {
      cornerPaths[i] = new ShapePath();
      cornerTransforms[i] = new Matrix();
      edgeTransforms[i] = new Matrix();
    }
  }

  public void buildShapePath(
      ShapeAppearanceModel shape,
      float interpolation,
      RectF bounds,
      Path path) {
    buildShapePathWithListener(shape, interpolation, bounds, /* listener= */ null, path);
  }

  public void buildShapePathWithListener(
      ShapeAppearanceModel shape,
      float interpolation,
      RectF bounds,
      ShapePathListener listener,
      Path path) {
    path.rewind();
    edgeUnionPath.rewind();
    overlap.rewind();
    overlap.addRect(bounds, Path.Direction.CW);
    BuildParams buildParams =
        new BuildParams(shape, interpolation, bounds, listener, path);

    int i = 0;
    // Every transform is set before any piece is appended, because edge i reads corner (i+1)%4;
    // edge 0 needs corner 1's path and matrix. For each index the corner setup must come before
    // the edge setup, since the edge matrix maps a point of that corner.
    for (int k = 0; k < 4; k++) {
      setupCornerTransform(buildParams, k);
      setupEdgeTransform(k);
    }
    for (; i < 4; i++) {
      addCornerPath(buildParams, i);
      addEdgePath(buildParams, i);
    }
    path.close();
    edgeUnionPath.close();
    if (!edgeUnionPath.isEmpty()) {
      // Union the separately drawn edge paths into the result.
      path.op(edgeUnionPath, Path.Op.UNION);
    }
  }

  private void addCornerPath(BuildParams buildParams, int i) {
    // Apply the corner transform to the corner's ShapePath object, then append this path
    // to the building path.
    scratch1[0] = cornerPaths[i].k();
    scratch1[1] = cornerPaths[i].l();
    cornerTransforms[i].mapPoints(scratch1);

    // Corner 0 starts the outline; each later corner is joined by a straight line from wherever
    // the previous edge ended.
    if (i == 0) {
      buildParams.path.moveTo(scratch1[0], scratch1[1]);
    } else {
      buildParams.path.lineTo(scratch1[0], scratch1[1]);
    }

    cornerPaths[i].d(cornerTransforms[i], buildParams.path);

    if (buildParams.listener != null) {
      buildParams.listener.onCornerPathBuilt(cornerPaths[i], cornerTransforms[i], i);
    }
  }

  private void addEdgePath(BuildParams buildParams, int i) {
    float edgeDistance = getEdgeDistance(buildParams.bounds, i);

    scratch1[0] = cornerPaths[i].i();
    scratch1[1] = cornerPaths[i].j();
    cornerTransforms[i].mapPoints(scratch1);

    scratch2[0] = cornerPaths[(i + 1) % 4].k();
    scratch2[1] = cornerPaths[(i + 1) % 4].l();
    cornerTransforms[(i + 1) % 4].mapPoints(scratch2);

    // Distance between the end of this corner and the start of the next one.
    float cornerSize = (float) Math.hypot(scratch1[0] - scratch2[0], scratch1[1] - scratch2[1]) - .001F;
    // hypot is never negative, so only a gap under 0.001 drops below zero and is clamped; a gap of
    // 80 gives 79.999.
    float edgeLength = Math.max(cornerSize, 0);

    shapePath.n(0, 0);

    CornerPathProvider cornerPathProvider = selectCornerPathProvider(i, buildParams.shape);
    cornerPathProvider.b(edgeLength, edgeDistance, buildParams.interpolation, shapePath);

    edge.reset();
    shapePath.d(edgeTransforms[i], edge);

    // The tests short-circuit: if a() is true, neither corner is tested, and corner (i+1)%4 is
    // tested only when corner i shows no overlap.
    if (edgeIntersectionCheckEnabled
        && (cornerPathProvider.a() || isEdgeIntersecting(edge, i) || isEdgeIntersecting(edge, (i + 1) % 4))) {
      // Draw the edge into the separate edge union path instead of the main path.
      edge.op(edge, overlap, Path.Op.DIFFERENCE);

      scratch1[0] = shapePath.k();
      scratch1[1] = shapePath.l();

      edgeTransforms[i].mapPoints(scratch1);
      // Starts a separate subpath so this edge is not joined by a line to anything already in the
      // union path.
      edgeUnionPath.moveTo(scratch1[0], scratch1[1]);
      shapePath.d(edgeTransforms[i], edgeUnionPath);
    } else {
      // Just draw the edge path with transforms if no special cases were encountered.
      shapePath.d(edgeTransforms[i], buildParams.path);
    }

    if (buildParams.listener != null) {
      buildParams.listener.onEdgePathBuilt(shapePath, edgeTransforms[i], i);
    }
  }

  /**
   * fillPath is replaced in place by its intersection with the corner, so the caller's edge path
   * is changed by this test.
   */
  private boolean isEdgeIntersecting(Path fillPath, int index) {
    // Intersect the given path with the transformed corner path at the index and check
    // whether anything is left.
    cornerPath.reset();
    cornerPaths[index].d(cornerTransforms[index], cornerPath);

    RectF edgeBounds = new RectF();
    fillPath.computeBounds(edgeBounds, true);
    cornerPath.computeBounds(edgeBounds, true);
    fillPath.op(cornerPath, Path.Op.INTERSECT);
    fillPath.computeBounds(edgeBounds, true);

    // True whenever the last computed bounds, those of the intersection, are non-empty.
    return !edgeBounds.isEmpty() || edgeBounds.width() > 1.0F && edgeBounds.height() > 1.0F;
  }

  /**
   * Index 0, and any value outside 1 to 3, takes the default branch; the two selectors below
   * follow the same scheme.
   */
  private CornerPathProvider selectCornerPathProvider(int index, ShapeAppearanceModel shape) {
    switch (index) {
      case 1:
        return shape.h();
      case 2:
        return shape.n();
      case 3:
        return shape.p();
      default:
        return shape.o();
    }
  }

  private EdgeTreatment selectEdgeTreatment(int index, ShapeAppearanceModel shape) {
    switch (index) {
      case 1:
        return shape.k();
      case 2:
        return shape.i();
      case 3:
        return shape.q();
      default:
        return shape.s();
    }
  }

  private CornerTreatment selectCornerTreatment(int index, ShapeAppearanceModel shape) {
    switch (index) {
      case 1:
        return shape.l();
      case 2:
        return shape.j();
      case 3:
        return shape.r();
      default:
        return shape.t();
    }
  }

  /**
   * Builds the corner path for the given corner and sets up the transform that moves it to its
   * position on the bounds.
   */
  private void setupCornerTransform(BuildParams buildParams, int i) {
    CornerTreatment cornerTreatment = selectCornerTreatment(i, buildParams.shape);
    EdgeTreatment edgeTreatment = selectEdgeTreatment(i, buildParams.shape);

    edgeTreatment.b(cornerPaths[i], 90, buildParams.interpolation, buildParams.bounds, cornerTreatment);

    float cornerAngle = getCornerAngle(i);

    cornerTransforms[i].reset();

    getCornerPosition(i, buildParams.bounds, pointF);
    // preRotate applies the rotation first: corner path points are turned about the origin and
    // then moved to the corner, so corner 1 is turned 180 degrees and placed at (right, bottom).
    cornerTransforms[i].setTranslate(pointF.x, pointF.y);
    cornerTransforms[i].preRotate(cornerAngle);
  }

  private void setupEdgeTransform(int i) {
    scratch1[0] = cornerPaths[i].i();
    scratch1[1] = cornerPaths[i].j();

    cornerTransforms[i].mapPoints(scratch1);

    float cornerAngle = getCornerAngle(i);

    edgeTransforms[i].reset();
    edgeTransforms[i].setTranslate(scratch1[0], scratch1[1]);
    edgeTransforms[i].preRotate(cornerAngle);
  }

  /**
   * Indices run clockwise on screen: 0 top right, 1 bottom right, 2 bottom left, 3 top left;
   * values outside that range fall back to top right.
   */
  private void getCornerPosition(int index, RectF bounds, PointF pointF) {
    switch (index) {
      case 1:
        pointF.set(bounds.right, bounds.bottom);
        break;
      case 2:
        pointF.set(bounds.left, bounds.bottom);
        break;
      case 3:
        pointF.set(bounds.left, bounds.top);
        break;
      default:
        pointF.set(bounds.right, bounds.top);
    }
  }

  private float getEdgeDistance(RectF bounds, int index) {
    scratch1[0] = cornerPaths[index].c;
    scratch1[1] = cornerPaths[index].d_4;
    cornerTransforms[index].mapPoints(scratch1);
    // Indices 1 and 3 measure horizontally from the bounds' center and 0 and 2 vertically; for
    // bounds 0 to 100 and a mapped x of 20, index 1 gives 30.
    if (index == 1 || index == 3) {
      return Math.abs(bounds.centerX() - scratch1[0]);
    }
    return Math.abs(bounds.centerY() - scratch1[1]);
  }
}
