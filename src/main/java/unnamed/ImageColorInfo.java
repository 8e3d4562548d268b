/*
 * API data model holding one annotated field, dominantColors. Its overrides narrow the base
 * class's setter and copy methods to return ImageColorInfo and route into each other without
 * looping: setField goes through a to super.setField, and c and copyFields go through clone to
 * super.copyFields.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

public final class ImageColorInfo extends ApiData
{
    @ApiField
    private DominantColorsInfo dominantColors;

    @Override
    public final zzjf a(String str, Object obj)
    {
        return (ImageColorInfo) super.setField(str, obj);
    }

    @Override
    public final zzjf c()
    {
        try
        {
            return (ImageColorInfo) clone();
        }
        catch (Throwable th)
        {
            throw rethrow(th);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException
    {
        return (ImageColorInfo) super.copyFields();
    }

    @Override
    public final ApiData setField(String str, Object obj)
    {
        return (ImageColorInfo) a(str, obj);
    }

    @Override
    public final ApiData copyFields()
    {
        try
        {
            return (ImageColorInfo) clone();
        }
        catch (Throwable th)
        {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows anything from clone without wrapping; the cast is erased.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T
    {
        throw (T) th;
    }
}
