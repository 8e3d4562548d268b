/*
 * Lists the flow types, each tied to a numeric id that getFlowType() returns and that the static
 * getFlowType(int) maps back to a constant.
 */
package com.zalmevex.agilelab.eCafCore.beans;

public enum FlowType
{
	RETAIL_MYPLAN(2),RETAIL_CHILD(3),COIP_MYPLAN(5),COIP_CHILD(6),PRETOPOST_MYPLAN(8),PRETOPOST_MYPLAN_ALL(9),PRETOPOST_CHILD(10),PRETOPOST_COIP_MYPLAN(11),
	/**
	 * PRETOPOST_COIP_CHILD and REVERIFY_WITH_AADHAAR both carry id 18, so mapping
	 * REVERIFY_WITH_AADHAAR's id back yields PRETOPOST_COIP_CHILD.
	 */
	PRETOPOST_COIP_CHILD(18),PREPAID(12),DONGLE_RETAIL(14),DONGLE_COIP(15),SIMSWAP(16),AIRTEL_PAYMENT_BANK(17),REVERIFY_WITH_AADHAAR(18),
	TOC(20);


	private int flowId;

	FlowType(int flowTypeId)
	{
		this.flowId=flowTypeId;
	}


	/**
	 * Maps a numeric id to a constant. 9 returns PRETOPOST_MYPLAN_ALL, 18 returns
	 * PRETOPOST_COIP_CHILD, and any unlisted id, such as 4 or 13, returns RETAIL_MYPLAN.
	 */
	public static Enum getFlowType(int typeId)
	{
		// Declared as the raw Enum type, so callers get an Enum back and must cast it to FlowType
		// before calling getFlowType() on it.
		Enum flowType;
		switch(typeId) 
		{
		case 2:
			flowType= RETAIL_MYPLAN;
			break;
		case 3:
			flowType=    RETAIL_CHILD;
			break;
		case 5:
			flowType=    COIP_MYPLAN;
			break;
		case 6:	
			flowType=    COIP_CHILD;
			break;
		case 8:
			flowType=   PRETOPOST_MYPLAN;
			break;
		case 9:	
			flowType=   PRETOPOST_MYPLAN_ALL;
			break;
		case 10:
			flowType=   PRETOPOST_CHILD;
			break;
		case 11:	
			flowType=   PRETOPOST_COIP_MYPLAN;
			break;
		case 12:	
			flowType=  PREPAID;
			break;
		case 14:
			flowType=    DONGLE_RETAIL;
			break;
		case 15:
			flowType=     DONGLE_COIP;
			break;
		case 16:flowType=         SIMSWAP;
		break;
		case 17:	
			flowType=    AIRTEL_PAYMENT_BANK;
			break;
		case 18:	
			flowType=  PRETOPOST_COIP_CHILD;
			break;
		case 20:
			flowType=    TOC;
			break;

		default:
			flowType= RETAIL_MYPLAN;
			break;
		}

		return flowType;
	}

	/**
	 * Returns the id given to the constructor, for example 12 for PREPAID.
	 */
	public int getFlowType()
	{

		return this.flowId;
	}

}
