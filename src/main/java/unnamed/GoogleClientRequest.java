/*
 * Extends ContentRequest with eleven optional fields carrying @sm8, some with an explicit name
 * string, and sends every parameter setter down one path. putParameter and the withParam override
 * both call a, and a calls setParameter, which passes the pair to ContentRequest.withParam and
 * casts the result back to this type.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

public class GoogleClientRequest<T> extends ContentRequest<T> {

  @sm8("$.xgafv")
  private String xgafv;

  @sm8("access_token")
  private String accessToken;

  @sm8
  private String alt;

  @sm8
  private String callback;

  @sm8
  private String fields;

  @sm8
  private String key;

  @sm8("oauth_token")
  private String oauthToken;

  @sm8
  private Boolean prettyPrint;

  @sm8
  private String quotaUser;

  @sm8("upload_protocol")
  private String uploadProtocol;

  @sm8
  private String uploadType;

  public GoogleClientRequest(VisionRequest visionRequest, String requestMethod, String uriTemplate, Object content, Class<T> responseClass) {
    super(visionRequest, requestMethod, uriTemplate, content, responseClass);
  }

  public GoogleClientRequest<T> setParameter(String fieldName, Object value) {
    return (GoogleClientRequest<T>) super.withParam(fieldName, value);
  }

    @Override
    public zzjf a(String fieldName, Object value) {
        return this.setParameter(fieldName, value);
    }

  @Override
  public ClientRequestBase putParameter(String fieldName, Object value) {
    return (GoogleClientRequest<T>) a(fieldName, value);
  }

  @Override
  public ContentRequest withParam(String fieldName, Object value) {
    return (GoogleClientRequest<T>) a(fieldName, value);
  }

  @Override
  public final ApiClientBase getClient() {
    // Must call super.getRequest() rather than getRequest(), because the override below calls
    // getClient() and the two would recurse until the stack overflows. The cast throws
    // ClassCastException if the stored object is not a VisionRequest.
    return (VisionRequest) super.getRequest();
  }

  @Override
  public final JsonApiClientBase getRequest() {
    return (VisionRequest) getClient();
  }
}
