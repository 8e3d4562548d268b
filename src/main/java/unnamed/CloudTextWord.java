/*
 * JSON model holding four @Key2 fields, of which only words has a getter. The overrides all funnel
 * into two superclass calls and cast the result to CloudTextWord: a and e reach super.e, while c,
 * h and clone reach super.h.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

import java.util.List;

public final class CloudTextWord extends GenericJson {
    @Key2
    private BoundingBox boundingBox;
    @Key2
    private Float confidence;
    @Key2
    private TextProperty property;
    @Key2
    private List<TextElement2> words;

    @Override
    public final zzjf a(String str, Object obj) {
        return (CloudTextWord) super.e(str, obj);
    }

    @Override
    public final zzjf c() {
        return (CloudTextWord) clone();
    }

    @Override
    public final Object clone() {
        return (CloudTextWord) super.h();
    }

    @Override
    public final GenericJson e(String str, Object obj) {
        return (CloudTextWord) a(str, obj);
    }

    @Override
    public final GenericJson h() {
        return (CloudTextWord) clone();
    }

    public final List<TextElement2> getWords() {
        return this.words;
    }
}
