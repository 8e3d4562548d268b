/*
 * Mutable float x/y pair. Instances come from POOL.b() through the obtain variants and go back
 * through POOL.c() in recycle. PARCELER rebuilds instances from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class PointF2 extends ey4.a {

    private static ey4<PointF2> POOL;
    public static final Parcelable.Creator<PointF2> PARCELER;

    public float x;

    public float y;

    public PointF2() {
    }

    public static PointF2 obtain() {
        return (PointF2) POOL.b();
    }

    public static PointF2 obtain(float f, float f2) {
        final PointF2 result = obtain();
        result.x = f;
        result.y = f2;
        return result;
    }

    /**
     * Copies both coordinates into a separate instance, so later changes to point2 do not reach
     * the result.
     */
    public static PointF2 obtainCopy(PointF2 point2) {
        final PointF2 result = obtain();
        result.x = point2.x;
        result.y = point2.y;
        return result;
    }

    /**
     * Reads x, then y, so the parcel must hold the two floats in that order.
     */
    public void readFromParcel(Parcel parcel) {
        x = parcel.readFloat();
        y = parcel.readFloat();
    }

    public PointF2(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    @Override
    protected ey4.a a() {
        return new PointF2(0.f, 0.f);
    }


    public static void recycle(PointF2 point2) {
        POOL.c(point2);
    }

    static {
        POOL = ey4.a(32, new PointF2(0.0F, 0.0F));
        POOL.g(0.5F);
        PARCELER = new Parcelable.Creator<PointF2>() {
            @Override
            public PointF2 createFromParcel(Parcel parcel) {
                // Allocates with new here rather than going through POOL.
                PointF2 point2 = new PointF2(0.0F, 0.0F);
                point2.readFromParcel(parcel);
                return point2;
            }

            @Override
            public PointF2[] newArray(int size) {
                return new PointF2[size];
            }
        };
    }
}
