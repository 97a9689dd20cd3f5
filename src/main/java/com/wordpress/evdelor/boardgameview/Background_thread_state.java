/*
 * Steps BackgroundService can run; each static method returns its constant's ordinal, 0, 1 or 2 in
 * declaration order.
 */
package com.wordpress.evdelor.boardgameview;

public enum Background_thread_state 
{
	 RUN_MODERATOR,
	 RUN_STARTING_NEW_GAME,
	 IDLE;

	public static final int RUN_MODERATOR() {
		return RUN_MODERATOR.ordinal();
	}

	public static final int RUN_STARTING_NEW_GAME() {
		return RUN_STARTING_NEW_GAME.ordinal();
	}

	public static final int IDLE() {
		return IDLE.ordinal();
	}

};
