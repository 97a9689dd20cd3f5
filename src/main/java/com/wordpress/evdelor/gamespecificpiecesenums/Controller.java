/*
 * Distinguishes human from computer players, with static methods giving each constant's ordinal as
 * an int.
 */
package com.wordpress.evdelor.gamespecificpiecesenums;

public enum Controller {
	HUMAN, COMPUTER;

	public static final int HUMAN() {
		return Controller.HUMAN.ordinal();
	}

	public static final int COMPUTER() {
		return Controller.COMPUTER.ordinal();
	}
}
