/*
 * Describes one service inside a benefit-change result: its account, lob, bundle and service
 * types, unique identifier, Si list and the Benefits that apply to it. Every field is exposed only
 * through getters.
 */
package com.cyvobex.cart.data.models.home;

import androidx.annotation.Keep;

import com.cyvobex.cart_common.domain.sharedmodels.Si;

import java.util.List;

@Keep
public final class ServiceBenefits {

    @Keep
    private String accountId;

    /**
     * Primitive boolean, so it reads false when no value was ever assigned, unlike the String and
     * List fields, which read null.
     */
    @Keep
    private boolean alreadyPartOfHome;

    @Keep
    private List<Benefits> benefits;

    @Keep
    private String bundleType;

    @Keep
    private String lob;

    @Keep
    private String serviceType;

    @Keep
    private List<Si> siList;

    @Keep
    private String uniqueIdentifier;

    public final String getAccountId() {
        return accountId;
    }

    public final boolean getAlreadyPartOfHome() {
        return alreadyPartOfHome;
    }

    public final List<Benefits> getBenefits() {
        return benefits;
    }

    public final String getBundleType() {
        return bundleType;
    }

    public final String getLob() {
        return lob;
    }

    public final String getServiceType() {
        return serviceType;
    }

    public final List<Si> getSiList() {
        return siList;
    }

    public final String getUniqueIdentifier() {
        return uniqueIdentifier;
    }
}
