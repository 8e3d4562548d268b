/*
 * Describes one freebie item offered with a plan. It holds the same kind of code, display, pack,
 * group and allocation values as a booster, plus a selectedCount. Equality pairs itemCode with a
 * lenient vasChargeVal match, and hashCode uses itemCode alone, so equal freebies hash alike.
 */
package com.zalmevex.agilelab.eCafCore.beans;

import java.io.Serializable;
import java.util.List;

public class MyPlanFreebieBean implements Serializable
{

    private static final long serialVersionUID = 1L;
    /**
     * Same rule as MyPlanBoosterBean: match on itemCode, then on vasChargeVal, with a null on either
     * side matching any value on the other. selectedCount plays no part, so freebies that differ only
     * in count are equal.
     */
    @Override
    public boolean equals(Object freebieObj) {
       
        // A null or non-freebie argument returns false without reading any field.
        if (freebieObj instanceof MyPlanFreebieBean) {
            MyPlanFreebieBean tempFreebie = (MyPlanFreebieBean) freebieObj;
            // Unlike the booster check, this reads the argument's itemCode first, so an argument
            // with a null itemCode throws NullPointerException; a null itemCode on this side
            // simply gives false.
            if (tempFreebie.getItemCode().equals(this.itemCode)) {
                if(tempFreebie.getVasChargeVal()==null || vasChargeVal==null){
                    return true;

                }
                else if(tempFreebie.getVasChargeVal().equals(vasChargeVal)){
                    return true;
                }
                // Reached when both charge values are set and differ.
                return false;

            } 
            return false;
        } else {
            return false;
        }
    }
    /**
     * Callers must set itemCode before hashing, because a null itemCode makes this throw
     * NullPointerException.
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
     * Accessors for selectedCount, which is declared further down; an unset count reads as 0.
     */
    public int getSelectedCount() {
	return selectedCount;
}
public void setSelectedCount(int selectedCount) {
	this.selectedCount = selectedCount;
}
	/**
	 * The setter keeps the caller's list itself, so later edits to it show through
	 * getExclusionList.
	 */
	private List<String> exclusionList;



    private String group;
    /**
     * Identity field: changing it while the bean is in a hash set or map changes its hashCode, so
     * lookups for it there will miss.
     */
    private String itemCode;
    private String itemId;
    private String itemType;
    /**
     * A primitive, so an unset limit reads as 0, as does dispUnit.
     */
    private int maxAllocation;
    private String name;
    private String packType;
	private String productLineType;
    /**
     * Leaving this null makes the freebie equal to any freebie with the same itemCode, whatever
     * its charge value: X with null equals both X with 5 and X with 7.
     */
    private String vasChargeVal;
    private int selectedCount;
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
    public int getMaxAllocation()
    {
	return maxAllocation;
    }
    public String getName()
    {
	return name;
    }
    public String getPackType()
    {
	return packType;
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
    public void setMaxAllocation(int maxAllocation)
    {
	this.maxAllocation = maxAllocation;
    }
    public void setName(String name)
    {
	this.name = name;
    }
    public void setPackType(String packType)
    {
	this.packType = packType;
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
