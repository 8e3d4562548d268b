package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

public final class AnnotateImageRequest extends GoogleClientRequest<AnnotateImagesResult> {
    protected AnnotateImageRequest(CallFactory webServices, BatchRequest httpContent) {
        // POSTs the batch to the v1 images:annotate endpoint and parses the reply as
        // AnnotateImagesResult.
        super(webServices.dispatcher, "POST", "v1/images:annotate", httpContent, AnnotateImagesResult.class);
    }

    @Override
    public final zzjf a(String str, Object obj) {
        // The other setter overrides route through this one, so all of them return this request
        // type for chaining.
        return (AnnotateImageRequest) super.setParameter(str, obj);
    }

    @Override
    public final ExceptionFactory setParameterGeneric(String str, Object obj) {
        return (AnnotateImageRequest) a(str, obj);
    }

    @Override
    public final ContentRequest setContentParameter(String str, Object obj) {
        return (AnnotateImageRequest) a(str, obj);
    }

    @Override
    public final GoogleClientRequest setParameter(String str, Object obj) {
        return (AnnotateImageRequest) a(str, obj);
    }
}
