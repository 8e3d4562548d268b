/*
 * Describes one booster item offered with a plan: codes, display labels, pack and scale values,
 * flags, group, allocation limit, price and charge value. Equality rests on itemCode plus a
 * lenient match on vasChargeVal, and hashCode uses itemCode alone so that equal items hash alike.
 * All other fields are plain stored values.
 */
package com.zalmevex.agilelab.eCafCore.beans;

import java.io.Serializable;
import java.util.List;

public class MyPlanBoosterBean implements Serializable
{

    private static final long serialVersionUID = 1L;
    /**
     * Items match on itemCode, then on vasChargeVal. A null vasChargeVal on either side matches
     * any value on the other. For example, an item with "10" equals one with null, both ways.
     */
    @Override
    public boolean equals(Object boosterObject) {
       
        // An argument that is null or not a booster fails the instanceof test and returns false.
        if (boosterObject instanceof MyPlanBoosterBean) {
            MyPlanBoosterBean tempBooster = (MyPlanBoosterBean) boosterObject;
            // An argument whose itemCode is unset never matches.
            if (tempBooster.getItemCode() != null && tempBooster.getItemCode().equals(this.itemCode)) {
                // Reached only when both itemCodes are equal and non-null. Because a null charge
                // matches anything, X with 10 and X with 20 each equal X with null, yet they do
                // not equal each other.
                if(tempBooster.getVasChargeVal()==null || vasChargeVal==null){
                    return true;

                }
                else if(tempBooster.getVasChargeVal().equals(vasChargeVal)){
                    return true;
                }
                // Both charge values are set and differ, for example 10 against 20.
                return false;

            } 
            return false;
        } else {
            return false;
        }
    }
    /**
     * Matches equals, since equal boosters share an itemCode. itemCode must be set before the bean
     * is hashed, because a null itemCode makes this throw NullPointerException.
     */
    @Override
    public int hashCode(){
        return this.itemCode.hashCode();
    }

    private String boosterFreebieFlag;
    private String dispName;
    private String dispPackType;
    private String dispScale;
    private int dispUnit;
    /**
     * The setter keeps the caller's list, not a copy, so later edits to that list show through
     * getExclusionList.
     */
    private List<String>exclusionList;
    private String group;
    /**
     * Identity field: changing it while the bean is in a hash set or map changes its hashCode, so
     * lookups for it there will miss.
     */
    private String itemCode;
    private String itemId;
    private String itemType;
    private String mandatoryFlag;
    /**
     * These primitive ints default to 0 when never set, as do dispUnit and pricePoint.
     */
    private int maxAllocation;
    private String mbcFlag;
    private String mbcGroup;
    private String name;
    private String packType;
    /**
     * price is kept as a String and pricePoint as an int, with no conversion between them here.
     */
    private String price;
    private int pricePoint;
    private String productLineType;
    /**
     * Part of equality; leaving it null makes the booster match any charge value for the same
     * itemCode.
     */
    private String vasChargeVal;


    public String getBoosterFreebieFlag()
    {
	return boosterFreebieFlag;
    }


    public String getDispName()
    {
	return dispName;
    }


    public String getDispPackType()
    {
	return dispPackType;
    }


    public String getDispScale()
    {
	return dispScale;
    }


    public int getDispUnit()
    {
	return dispUnit;
    }


    public List<String> getExclusionList()
    {
	return exclusionList;
    }


    public String getGroup()
    {
	return group;
    }


    public String getItemCode()
    {
	return itemCode;
    }


    public String getItemId()
    {
	return itemId;
    }


    public String getItemType()
    {
	return itemType;
    }


    public String getMandatoryFlag()
    {
	return mandatoryFlag;
    }


    public int getMaxAllocation()
    {
	return maxAllocation;
    }


    public String getMbcFlag()
    {
	return mbcFlag;
    }


    public String getMbcGroup()
    {
	return mbcGroup;
    }


    public String getName()
    {
	return name;
    }


    public String getPackType()
    {
	return packType;
    }


    public String getPrice()
    {
	return price;
    }


    public int getPricePoint()
    {
	return pricePoint;
    }


    public String getProductLineType()
    {
	return productLineType;
    }


    public String getVasChargeVal()
    {
       
        return vasChargeVal;
    }


    public void setBoosterFreebieFlag(String boosterFreebieFlag)
    {
	this.boosterFreebieFlag = boosterFreebieFlag;
    }


    public void setDispName(String dispName)
    {
	this.dispName = dispName;
    }


    public void setDispPackType(String dispPackType)
    {
	this.dispPackType = dispPackType;
    }


    public void setDispScale(String dispScale)
    {
	this.dispScale = dispScale;
    }


    public void setDispUnit(int dispUnit)
    {
	this.dispUnit = dispUnit;
    }


    public void setExclusionList(List<String> exclusionList)
    {
	this.exclusionList = exclusionList;
    }


    public void setGroup(String group)
    {
	this.group = group;
    }


    public void setItemCode(String itemCode)
    {
	this.itemCode = itemCode;
    }


    public void setItemId(String itemId)
    {
	this.itemId = itemId;
    }


    public void setItemType(String itemType)
    {
	this.itemType = itemType;
    }


    public void setMandatoryFlag(String mandatoryFlag)
    {
	this.mandatoryFlag = mandatoryFlag;
    }


    public void setMaxAllocation(int maxAllocation)
    {
	this.maxAllocation = maxAllocation;
    }


    public void setMbcFlag(String mbcFlag)
    {
	this.mbcFlag = mbcFlag;
    }


    public void setMbcGroup(String mbcGroup)
    {
	this.mbcGroup = mbcGroup;
    }


    public void setName(String name)
    {
	this.name = name;
    }


    public void setPackType(String packType)
    {
	this.packType = packType;
    }


    public void setPrice(String price)
    {
	this.price = price;
    }


    public void setPricePoint(int pricePoint)
    {
	this.pricePoint = pricePoint;
    }


    public void setProductLineType(String productLineType)
    {
	this.productLineType = productLineType;
    }


    public void setVasChargeVal(String vasChargeVal)
    {
	this.vasChargeVal = vasChargeVal;
    }


}
