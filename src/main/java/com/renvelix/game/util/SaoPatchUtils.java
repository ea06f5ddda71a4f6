/*
 * Holds two byte-built strings fetched by numeric id, plus an int switch for the SDK's debug flag.
 */
package com.renvelix.game.util;

public class SaoPatchUtils {
	// 100: the secret-code action, 101: the SDK's own code
	private static final String[] STRINGS = {
		new String(new byte[] {97, 110, 100, 114, 111, 105, 100, 46, 112, 114, 111, 118, 105, 100, 101, 114, 46, 84, 101, 108, 101, 112, 104, 111, 110, 121, 46, 83, 69, 67, 82, 69, 84, 95, 67, 79, 68, 69}),
		new String(new byte[] {54, 54, 56, 49})
	};

	public static void setDebug(int debug) {
		// Only exactly 1 turns debugging on; any other value turns it off.
		SdkUtil.isDebug = debug == 1;
	}

	public static String getString(int id) {
		// Ids start at 100, so 101 gives index 1; ids outside 100 to 101 throw
		// ArrayIndexOutOfBoundsException.
		return STRINGS[id - 100];
	}
}
