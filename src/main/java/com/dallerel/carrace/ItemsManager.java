/*
 * Builds a fixed in-memory catalogue of purchasable items once, in the constructor, and serves
 * lookups by id from it. The constructor walks every slot of a 52-entry array. For each index it
 * picks field values from a switch and copies them into a new PayItems. GetPayItems then scans
 * that same array. The table therefore exists as soon as construction returns. Lookups hand back
 * the stored objects themselves, so a caller that edits a returned item edits the catalogue entry.
 */
package com.dallerel.carrace;

public class ItemsManager {
	/**
	 * Slot-indexed table. In slots 0 to 50 each entry's id equals its index, so array position and
	 * id agree there.
	 */
	PayItems[] m_ItemsData;
	/**
	 * Serves as both the array length and the loop bound in the constructor and in GetPayItems. It
	 * is 52, while the switch covers only indices 0 to 50, so any extra slot keeps the fallback
	 * values set below.
	 */
	int m_nItemsDataMax;
    
	
	public ItemsManager() {
		// Paired with the "ok" message at the end, so a log that lacks the second line shows that
		// construction did not finish.
		System.out.println("ItemsManager::ItemsManager()");
		
		m_nItemsDataMax = 52;
		m_ItemsData = new PayItems[m_nItemsDataMax];
			
		for(int i=0; i<m_nItemsDataMax; i++){
			// Fallbacks for an index that no case matches. With 52 slots and cases 0 to 50, index
			// 51 keeps them: id 0, price 0, count 0 and "0" for all three strings.
			int nId = 0;
			int nPrice = 0;
			int nNumber = 0;
			String nsendId = "0";
			String strCurrency = "0";
			String strName = "0";
			
			// Each case sets the id to the loop index, along with a price, a count of 1, a name, a
			// send id and a currency. All cases use Diamond except 10 and 20, which cost 2000 in
			// Gold.
			switch (i) {
			case 0:
				nId = 0;
				nPrice = 20;
				nNumber = 1;
				strName = "复活";
				nsendId = "CS20100";
				strCurrency = "Diamond";
		
				break;
			case 1:
				nId = 1;
				nPrice = 80;
				nNumber = 1;
				strName = "高级复活";
				nsendId = "CS20101";
				strCurrency = "Diamond";
			
				break;
				
			case 2:
				nId = 2;
				nPrice = 20;
				nNumber = 1;
				strName = "加油游戏中";
				nsendId = "CS20102";
				strCurrency = "Diamond";
				break;
				
			case 3:
				nId = 3;
				nPrice = 80;
				nNumber = 1;
				strName = "高级加油(游戏中)";
				nsendId = "CS20103";
				strCurrency = "Diamond";
				break;
				
			case 4:
				nId = 4;
				nPrice = 60;
				nNumber = 1;
				strName = "解锁高级模式";
				nsendId = "CS20104";
				strCurrency = "Diamond";
				break;
				
			case 5:
				nId = 5;
				nPrice = 60;
				nNumber = 1;
				strName = "解锁障碍模式";
				nsendId = "CS20105";
				strCurrency = "Diamond";
				break;
				
			case 6:
				nId = 6;
				nPrice = 60;
				nNumber = 1;
				strName = "购买大黄蜂";
				nsendId = "CS20106";
				strCurrency = "Diamond";
				break;
				
			case 7:
				nId = 7;
				nPrice = 80;
				nNumber = 1;
				strName = "购买Jeep";
				nsendId = "CS20107";
				strCurrency = "Diamond";
				break;
				
			case 8:
				nId = 8;
				nPrice = 100;
				nNumber = 1;
				strName = "购买擎天柱";
				nsendId = "CS20108";
				strCurrency = "Diamond";
				break;
				
			case 9:
				nId = 9;
				nPrice = 20;
				nNumber = 1;
				strName = "购买金币*2";
				nsendId = "CS20109";
				strCurrency = "Diamond";
				break;
				
			// One of the two Gold-priced entries. Its 2000 is in Gold rather than Diamond, so a
			// price means nothing without the item's i_strCurrency.
			case 10:
				nId = 10;
				nPrice = 2000;
				nNumber = 1;
				strName = "购买氮气";
				nsendId = "CS20110";
				strCurrency = "Gold";
				break;
				
			case 11:
				nId = 11;
				nPrice = 60;
				nNumber = 1;
				strName = "购买体力";
				nsendId = "CS20111";
				strCurrency = "Diamond";
				break;
				
			case 12:
				nId = 12;
				nPrice = 60;
				nNumber = 1;
				strName = "解锁大宝箱";
				nsendId = "CS20112";
				strCurrency = "Diamond";
				break;
				
			case 13:
				nId = 13;
				nPrice = 60;
				nNumber = 1;
				strName = "解锁大礼包";
				nsendId = "CS20113";
				strCurrency = "Diamond";
				break;
				
			// Indices 14 to 17 cost 20, 50, 120 and 200 in Diamond respectively.
			case 14:
				nId = 14;
				nPrice = 20;
				nNumber = 1;
				strName = "购买钻石 20";
				nsendId = "CS20114";
				strCurrency = "Diamond";
	
				break;
				
			case 15:
				nId = 15;
				nPrice = 50;
				nNumber = 1;
				strName = "购买钻石 50";
				nsendId = "CS20115";
				strCurrency = "Diamond";
				break;
				
			case 16:
				nId = 16;
				nPrice = 120;
				nNumber = 1;
				strName = "购买钻石 120";
				nsendId = "CS20116";
				strCurrency = "Diamond";
				break;
				
			case 17:
				nId = 17;
				nPrice = 200;
				nNumber = 1;
				strName = "购买钻石 200";
				nsendId = "CS20117";
				strCurrency = "Diamond";
				break;	
				
			case 18:
				nId = 18;
				nPrice = 20;
				nNumber = 1;
				strName = "购买扳手(商城)";
				nsendId = "CS20118";
				strCurrency = "Diamond";
				break;	
				
			case 19:
				nId = 19;
				nPrice = 20;
				nNumber = 1;
				strName = "购买螺丝(商城)";
				nsendId = "CS20119";
				strCurrency = "Diamond";
				break;	
				
			// The other Gold entry, also priced 2000, matching index 10.
			case 20:
				nId = 20;
				nPrice = 2000;
				nNumber = 1;
				strName = "购买汽油(商城)";
				nsendId = "CS20120";
				strCurrency = "Gold";
				break;	
				
			case 21:
				nId = 21;
				nPrice = 40;
				nNumber = 1;
				strName = "购买角色2 (商城)";
				nsendId = "CS20121";
				strCurrency = "Diamond";
				break;
				
			// From here through index 50, every entry has the same price of 40 in Diamond, and
			// only the name and send id differ.
			case 22:
				nId = 22;
				nPrice = 40;
				nNumber = 1;
				strName = "复活确定";
				nsendId = "CS20122";
				strCurrency = "Diamond";
				break;
				
			case 23:
				nId = 23;
				nPrice = 40;
				nNumber = 1;
				strName = "复活取消";
				nsendId = "CS20123";
				strCurrency = "Diamond";
				break;
				
			case 24:
				nId = 24;
				nPrice = 40;
				nNumber = 1;
				strName = "高级复活确定";
				nsendId = "CS20124";
				strCurrency = "Diamond";
				break;	
				
			case 25:
				nId = 25;
				nPrice = 40;
				nNumber = 1;
				strName = "高级复活取消";
				nsendId = "CS20125";
				strCurrency = "Diamond";
				break;
				
			case 26:
				nId = 26;
				nPrice = 40;
				nNumber = 1;
				strName = "加油(游戏中)确定";
				nsendId = "CS20126";
				strCurrency = "Diamond";
				break;
				
			case 27:
				nId = 27;
				nPrice = 40;
				nNumber = 1;
				strName = "加油(游戏中)取消";
				nsendId = "CS20127";
				strCurrency = "Diamond";
				break;
				
			case 28:
				nId = 28;
				nPrice = 40;
				nNumber = 1;
				strName = "高级加油(游戏中)确定";
				nsendId = "CS20128";
				strCurrency = "Diamond";
				break;
				
			case 29:
				nId = 29;
				nPrice = 40;
				nNumber = 1;
				strName = "高级加油(游戏中)取消";
				nsendId = "CS20129";
				strCurrency = "Diamond";
				break;
				
			case 30:
				nId = 30;
				nPrice = 40;
				nNumber = 1;
				strName = "解锁大黄蜂确定";
				nsendId = "CS20130";
				strCurrency = "Diamond";
				break;
				
			case 31:
				nId = 31;
				nPrice = 40;
				nNumber = 1;
				strName = "解锁大黄蜂取消";
				nsendId = "CS20131";
				strCurrency = "Diamond";
				break;
				
			case 32:
				nId = 32;
				nPrice = 40;
				nNumber = 1;
				strName = "解锁吉普车确定";
				nsendId = "CS20132";
				strCurrency = "Diamond";
				break;	
				
			case 33:
				nId = 33;
				nPrice = 40;
				nNumber = 1;
				strName = "解锁吉普车取消";
				nsendId = "CS20133";
				strCurrency = "Diamond";
				break;
				
			case 34:
				nId = 34;
				nPrice = 40;
				nNumber = 1;
				strName = "解锁大卡车确定";
				nsendId = "CS20134";
				strCurrency = "Diamond";
				break;
				
			case 35:
				nId = 35;
				nPrice = 40;
				nNumber = 1;
				strName = "解锁大卡车取消";
				nsendId = "CS20135";
				strCurrency = "Diamond";
				break;
				
			case 36:
				nId = 36;
				nPrice = 40;
				nNumber = 1;
				strName = "每日登录双倍领取确定";
				nsendId = "CS20136";
				strCurrency = "Diamond";
				break;	
				
			case 37:
				nId = 37;
				nPrice = 40;
				nNumber = 1;
				strName = "解锁两种模式确定";
				nsendId = "CS20137";
				strCurrency = "Diamond";
				break;	
				
			case 38:
				nId = 38;
				nPrice = 40;
				nNumber = 1;
				strName = "解锁两种模式取消";
				nsendId = "CS20138";
				strCurrency = "Diamond";
				break;	
				
			case 39:
				nId = 39;
				nPrice = 40;
				nNumber = 1;
				strName = "购买体力确定";
				nsendId = "CS20139";
				strCurrency = "Diamond";
				break;	
				
			case 40:
				nId = 40;
				nPrice = 40;
				nNumber = 1;
				strName = "购买体力取消";
				nsendId = "CS20140";
				strCurrency = "Diamond";
				break;
				
			case 41:
				nId = 41;
				nPrice = 40;
				nNumber = 1;
				strName = "购买资源 (5扳手， 5螺丝)确定";
				nsendId = "CS20141";
				strCurrency = "Diamond";
				break;
				
			case 42:
				nId = 42;
				nPrice = 40;
				nNumber = 1;
				strName = "购买资源 (5扳手， 5螺丝)取消";
				nsendId = "CS20142";
				strCurrency = "Diamond";
				break;
				
			case 43:
				nId = 43;
				nPrice = 40;
				nNumber = 1;
				strName = "幸运宝箱大黄蜂确定";
				nsendId = "CS20143";
				strCurrency = "Diamond";
				break;
				
			case 44:
				nId = 44;
				nPrice = 40;
				nNumber = 1;
				strName = "幸运宝箱大黄蜂取消";
				nsendId = "CS20144";
				strCurrency = "Diamond";
				break;
				
			case 45:
				nId = 45;
				nPrice = 40;
				nNumber = 1;
				strName = "幸运宝箱吉普确定";
				nsendId = "CS20145";
				strCurrency = "Diamond";
				break;
				
			case 46:
				nId = 46;
				nPrice = 40;
				nNumber = 1;
				strName = "幸运宝箱吉普取消";
				nsendId = "CS20146";
				strCurrency = "Diamond";
				break;
			
			case 47:
				nId = 47;
				nPrice = 40;
				nNumber = 1;
				strName = "幸运宝箱大卡车确定";
				nsendId = "CS20147";
				strCurrency = "Diamond";	
				break;
				
			case 48:
				nId = 48;
				nPrice = 40;
				nNumber = 1;
				strName = "幸运宝箱大卡车取消";
				nsendId = "CS20148";
				strCurrency = "Diamond";
				break;
				
			case 49:
				nId = 49;
				nPrice = 40;
				nNumber = 1;
				strName = "幸运宝箱其它物品确定";
				nsendId = "CS20149";
				strCurrency = "Diamond";
				break;
			
			case 50:
				nId = 50;
				nPrice = 40;
				nNumber = 1;
				strName = "幸运宝箱其它物品取消";
				nsendId = "CS20150";
				strCurrency = "Diamond";
				break;
				
			}
			
			// Each slot gets its own PayItems, so no two slots share an object. All six fields are
			// then overwritten, which leaves PayItems' own constructor defaults with no effect
			// here.
			m_ItemsData[i] = new PayItems();	
			m_ItemsData[i].i_nId = nId;
			m_ItemsData[i].i_nPrice = nPrice;
			m_ItemsData[i].i_nNumber = nNumber;
			m_ItemsData[i].i_nsendId = nsendId;
			m_ItemsData[i].i_strCurrency = strCurrency;
			m_ItemsData[i].i_strName = strName;	
		}
		
		System.out.println("ItemsManager::ItemsManager() ok");
	}
	
	/**
	 * Linear scan that returns the first slot whose id matches, costing up to 52 comparisons.
	 * Because slot 0 holds id 0 and comes first, a request for 0 returns slot 0 and never the
	 * fallback-filled slot 51. Example: GetPayItems(10) checks slots 0 through 10 and returns the
	 * Gold entry at index 10.
	 */
	public PayItems GetPayItems(int nId){
		for (int i=0; i<m_nItemsDataMax; i++){
			if (m_ItemsData[i].i_nId == nId){
				return m_ItemsData[i];
			}
		}
		// An id with no match, such as 60 or -1, prints this message and returns slot 0 instead of
		// null or an exception. A caller therefore cannot tell a miss from a real request for id 0
		// by the returned object alone.
		System.out.println("ItemsManager GetPayItems(int id) error!");
		return m_ItemsData[0];
	}
}
