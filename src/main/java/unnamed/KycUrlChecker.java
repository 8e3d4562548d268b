/*
 * Tells whether a full request URL is one of ten fixed KYC or authentication endpoints under
 * PostpaidApiPaths.apiBaseUrl.
 */
package unnamed;

public class KycUrlChecker {

  public static boolean isKycOrAuthPath(String path) {
    // Each candidate is rebuilt from the current apiBaseUrl on every call and compared
    // case-insensitively. A path that differs only in letter case matches, but one with a trailing
    // slash or a query string does not. A null path returns false, since equalsIgnoreCase(null) is
    // false.
    return (PostpaidApiPaths.apiBaseUrl + "/api/v2_5/mitra/agent/kyc")
        .equalsIgnoreCase(path) ||
        (PostpaidApiPaths.apiBaseUrl + "/api/v2_5/mitra/customer/kyc")
            .equalsIgnoreCase(path) ||
        (PostpaidApiPaths.apiBaseUrl + "/api/v2_5/mitra/agent/auth")
            .equalsIgnoreCase(path) ||
        (PostpaidApiPaths.apiBaseUrl + "/api/v2_5/mitra/customer/auth")
            .equalsIgnoreCase(path) ||
        (PostpaidApiPaths.apiBaseUrl + "/client/aadhaar/auth")
            .equalsIgnoreCase(path) ||
        (PostpaidApiPaths.apiBaseUrl + "/client/aadhaar/auth_v1")
            .equalsIgnoreCase(path) ||
        (PostpaidApiPaths.apiBaseUrl + "/api/v2_5/aadhaar/customer/auth")
            .equalsIgnoreCase(path) ||
        (PostpaidApiPaths.apiBaseUrl + "/api/v2_5/aadhaar/agent/auth")
            .equalsIgnoreCase(path) ||
        (PostpaidApiPaths.apiBaseUrl + "/api/v2_5/aadhaar/customer/kyc")
            .equalsIgnoreCase(path) ||
        (PostpaidApiPaths.apiBaseUrl + "/api/v2_5/aadhaar/agent/kyc")
            .equalsIgnoreCase(path);
  }
}
