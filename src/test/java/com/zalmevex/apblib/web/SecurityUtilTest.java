/*
 * Tests SecurityUtil.isTrustedUrl on sample URLs: https partner pages pass, while null, plain http
 * and hosts that only begin like a partner host fail.
 */
package com.zalmevex.apblib.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loan and insurance web journeys load only pages that isTrustedUrl lets in. */
@RunWith(RobolectricTestRunner.class)
public class SecurityUtilTest {

    @Test
    public void letsInThePartnerPagesOnly() {
        assertTrue(SecurityUtil.isTrustedUrl("https://portal.lender.example/RetailerPortal/loan?id=1"));
        // An explicit port of 443 on the same host still counts as trusted.
        assertTrue(SecurityUtil.isTrustedUrl("https://portal.lender.example:443/x"));
        assertFalse(SecurityUtil.isTrustedUrl(null));
        // The same host and path over http is refused, so the scheme is checked too.
        assertFalse(SecurityUtil.isTrustedUrl("http://portal.lender.example/RetailerPortal/"));
    }

    @Test
    public void refusesHostsThatOnlyStartLikeATrustedOne() {
        // A host that merely extends the partner host's name is another host.
        assertFalse(SecurityUtil.isTrustedUrl("https://portal.lender.example.attacker.example/"));
        assertFalse(SecurityUtil.isTrustedUrl("https://portal.lender.example@attacker.example/"));
        assertFalse(SecurityUtil.isTrustedUrl("https://uat.lender.example\\@attacker.example/"));
    }
}
