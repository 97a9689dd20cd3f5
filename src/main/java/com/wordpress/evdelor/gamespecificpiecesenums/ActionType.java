/*
 * Lists the kinds of player action, and each static method returns its constant's ordinal so the
 * action can serve as an int code.
 */
package com.wordpress.evdelor.gamespecificpiecesenums;

public enum ActionType {
	PLACE_TILE_ON_MAP, TRADE, UNDETERMINED;

	public static final int PLACE_TILE_ON_MAP() {
		return ActionType.PLACE_TILE_ON_MAP.ordinal();
	}

	public static final int TRADE() {
		return ActionType.TRADE.ordinal();
	}

	public static final int UNDETERMINED() {
		return ActionType.UNDETERMINED.ordinal();
	}
}
