/*
 * Decides whether a URL may be treated as belonging to an allowed site by checking it against a
 * fixed list of https prefixes. startsWithPrefix adds boundary and authority checks so that a
 * matching string prefix alone is not enough.
 */
package com.zalmevex.apblib.web;

public class SecurityUtil {

  /**
   * A null URL is rejected; passing any one prefix is enough.
   */
  public static boolean isTrustedUrl(String url) {
    return url != null && (startsWithPrefix(url, "https://uat.lender.example:5055/")
        || startsWithPrefix(url, "https://retailerapp.lender.example/")
        || startsWithPrefix(url, "https://uat.lender.example:5055/")
        || startsWithPrefix(url, "https://uat.lender.example:5050/")
        || startsWithPrefix(url, "https://uat.lender.example:5055/fs/")
        || startsWithPrefix(url, "https://apptest.lender.example/")
        || startsWithPrefix(url, "https://ecom.lender.example/")
        || startsWithPrefix(url, "https://portal.lender.example")
        || startsWithPrefix(url, "https://uat.lender.example")
        || startsWithPrefix(url, "https://retailerportalsit.lender.example/SbaQa/")
        || startsWithPrefix(url, "https://portal.lender.example/RetailerPortal2.0/")
        || startsWithPrefix(url, "https://portal.lender.example/RetailerPortal/")
        || startsWithPrefix(url, "https://uat.lender.example/RetailerPortal2.0/")
        || startsWithPrefix(url, "https://portal.lender.example/RetailerPortal/")
        || startsWithPrefix(url, "https://uat.lender.example/RetailerPortal2.0/")
        || startsWithPrefix(url, "https://portal.lender.example/RetailerPortal/")
        || startsWithPrefix(url, "https://www.telco.example/bank/static/terms-conditions-debit-card")

    );
  }

  private static boolean startsWithPrefix(String url, String prefix) {
    final int schemeLength = "https://".length();
    if (!url.startsWith(prefix)) {
      return false;
    }
    if (prefix.indexOf('/', schemeLength) < 0 && url.length() > prefix.length()
        && "/?#:".indexOf(url.charAt(prefix.length())) < 0) {
      return false;
    }
    int end = url.length();
    for (char c : "/?#".toCharArray()) {
      int i = url.indexOf(c, schemeLength);
      if (i >= 0 && i < end) {
        end = i;
      }
    }
    String authority = url.substring(schemeLength, end);
    return authority.indexOf('@') < 0 && authority.indexOf('\\') < 0;
  }

}
