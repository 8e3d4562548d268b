/*
 * Base response with a private list of offer strings and no accessors.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

import java.util.ArrayList;

public class MNPOffer extends BaseResponseBean{
	
	private ArrayList<String> mnpOffers;
}
