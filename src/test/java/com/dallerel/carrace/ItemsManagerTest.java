/*
 * Checks ItemsManager's lookup by id: the fields of items 7 and 20, and that an unknown id gives
 * back the very object stored for id 0.
 */
package com.dallerel.carrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ItemsManagerTest {
	private final ItemsManager items = new ItemsManager();

	@Test
	public void looksUpItemsByIdAndGivesSlotZeroForUnknownIds() {
		PayItems jeep = items.GetPayItems(7);
		assertEquals(80, jeep.i_nPrice);
		assertEquals(1, jeep.i_nNumber);
		assertEquals("CS20107", jeep.i_nsendId);
		assertEquals("Diamond", jeep.i_strCurrency);
		assertEquals("购买Jeep", jeep.i_strName);

		PayItems gas = items.GetPayItems(20);
		assertEquals(2000, gas.i_nPrice);
		assertEquals("Gold", gas.i_strCurrency);
		assertEquals("CS20120", gas.i_nsendId);

		// assertSame, not assertEquals: id 99 must return slot 0's own instance.
		assertSame(items.GetPayItems(0), items.GetPayItems(99));
	}
}
