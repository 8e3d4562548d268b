/*
 * Base response holding a private MNPOffer result with no accessors.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class MNPOfferResponse extends BaseResponseBean {

	private MNPOffer result;
}
