/*
 * Selects whether a line is read along a row or a column, with static methods returning ordinals.
 */
package com.wordpress.evdelor.gamespecificpiecesenums;

public enum MapDirection {
	ROW, COL;

	public static final int ROW() {
		return MapDirection.ROW.ordinal();
	}

	public static final int COL() {
		return MapDirection.COL.ordinal();
	}
}
