/*
 * A serializable type with no fields, so an instance carries no data.
 */
package com.zalmevex.agilelab.eactivation.beans;

import java.io.Serializable;

public class SimSwapAadhaarKYCBean implements Serializable {
}
