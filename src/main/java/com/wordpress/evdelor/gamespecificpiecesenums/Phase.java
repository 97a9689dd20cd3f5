/*
 * Marks whether the game is running or over, with static methods returning each constant's
 * ordinal.
 */
package com.wordpress.evdelor.gamespecificpiecesenums;

public enum Phase {
	GAME_RUNNING, GAME_OVER;

	public static final int GAME_RUNNING() {
		return Phase.GAME_RUNNING.ordinal();
	}

	public static final int GAME_OVER() {
		return Phase.GAME_OVER.ordinal();
	}
}
