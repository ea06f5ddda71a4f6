/*
 * Meta-data key names that SaoMiniMain reads for the channel and sub-channel ids, built from byte
 * arrays.
 */
package com.renvelix.game.util;

public interface SaoConstans {
	String CHANNEL_ID = new String(new byte[] {102, 117, 110, 117, 46, 103, 97, 109, 101, 46, 99, 104, 97, 110, 110, 101, 108, 46, 105, 100});
	String SUB_CHANNEL_ID = new String(new byte[] {102, 117, 110, 117, 46, 103, 97, 109, 101, 46, 99, 104, 97, 110, 110, 101, 108, 46, 115, 117, 98, 105, 100});
}
