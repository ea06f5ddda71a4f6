/*
 * Callback that SaoS reads from its start intent and calls on each start command.
 */
package com.renvelix.game.listener;

import java.io.Serializable;

/**
 * Handed to SaoMiniMain.initSDK; it travels to SaoS in the start intent's Bundle.
 */
public interface ServiceListener extends Serializable {
	void onServiceStarted();
}
