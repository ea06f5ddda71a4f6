package com.dallerel.carrace;

public class PayItems {
	//product id
	int i_nId;
	//product price
	int i_nPrice;
	int i_nNumber;
	//send id
	String i_nsendId;
	//虚拟币类型
	String i_strCurrency;
	//计费点名称
	String i_strName;
	
	/**
	 * Strings default to "0" rather than null.
	 */
	public PayItems(){
		i_nId = 0;
		i_nPrice = 0;
		i_nNumber = 0;
		i_nsendId = "0";
		i_strCurrency = "0";
		i_strName = "0";
	}
}
