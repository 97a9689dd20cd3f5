/*
 * Enumerates countable events and settings. Each static method returns its constant's ordinal, so
 * a name can index an int array or act as a numeric key without callers writing the ordinal call
 * themselves.
 */
package com.wordpress.evdelor.gamespecificpiecesenums;

public enum Stat {
	/**
	 * Ordinals follow declaration order, so STARTED_A_NEW_GAME is 0, FINISHED_GAME is 1 and DUMMY
	 * is 17; inserting a constant anywhere but the end shifts every later index.
	 */
	STARTED_A_NEW_GAME, FINISHED_GAME,TILES_ON_MAP_ARE_5,HALF_TILES_PLAYED,CHOSE_FOUR_BY_FOUR,CHOSE_FIVE_BY_FIVE,CHOSE_SIX_BY_SIX,TRIAL_END_POPUP,FACEBOOK_SHARE,RATING,RUNNING_TRIAL_VERSION,RUNNING_PRO_VERSION,TIMER_60_SECONDS_LITE,TIMER_60_SECONDS_LITE_IN_RULES,TIMER_60_SECONDS_PRO,TIMER_60_SECONDS_PRO_IN_RULES,RATING_AND_TRIAL_EXTENSION,DUMMY;
	
	/**
	 * Each accessor below mirrors one constant by name and returns a value from 0 to 17.
	 */
	public static final int STARTED_A_NEW_GAME() {
		return Stat.STARTED_A_NEW_GAME.ordinal();
	}
	public static final int FINISHED_GAME() {
		return Stat.FINISHED_GAME.ordinal();
	}
	public static final int TILES_ON_MAP_ARE_5() {
		return Stat.TILES_ON_MAP_ARE_5.ordinal();
	}
	public static final int HALF_TILES_PLAYED() {
		return Stat.HALF_TILES_PLAYED.ordinal();
	}
	public static final int CHOSE_FOUR_BY_FOUR() {
		return Stat.CHOSE_FOUR_BY_FOUR.ordinal();
	}
	public static final int CHOSE_FIVE_BY_FIVE() {
		return Stat.CHOSE_FIVE_BY_FIVE.ordinal();
	}
	public static final int CHOSE_SIX_BY_SIX() {
		return Stat.CHOSE_SIX_BY_SIX.ordinal();
	}
	public static final int TRIAL_END_POPUP() {
		return Stat.TRIAL_END_POPUP.ordinal();
	}
	public static final int FACEBOOK_SHARE() {
		return Stat.FACEBOOK_SHARE.ordinal();
	}
	public static final int RATING() {
		return Stat.RATING.ordinal();
	}
	public static final int RUNNING_TRIAL_VERSION() {
		return Stat.RUNNING_TRIAL_VERSION.ordinal();
	}
	public static final int RUNNING_PRO_VERSION() {
		return Stat.RUNNING_PRO_VERSION.ordinal();
	}
	public static final int TIMER_60_SECONDS_LITE() {
		return Stat.TIMER_60_SECONDS_LITE.ordinal();
	}
	public static final int TIMER_60_SECONDS_LITE_IN_RULES() {
		return Stat.TIMER_60_SECONDS_LITE_IN_RULES.ordinal();
	}
	public static final int TIMER_60_SECONDS_PRO() {
		return Stat.TIMER_60_SECONDS_PRO.ordinal();
	}
	public static final int TIMER_60_SECONDS_PRO_IN_RULES() {
		return Stat.TIMER_60_SECONDS_PRO_IN_RULES.ordinal();
	}
	public static final int RATING_AND_TRIAL_EXTENSION() {
		return Stat.RATING_AND_TRIAL_EXTENSION.ordinal();
	}
	public static final int DUMMY() {
		return Stat.DUMMY.ordinal();
	}
}
