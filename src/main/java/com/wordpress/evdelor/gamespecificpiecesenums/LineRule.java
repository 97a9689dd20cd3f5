/*
 * Names the rule a line of tiles follows: Inset starts at UNDETERMINED and fixes SAME_COLOR or
 * SAME_SHAPE once a second tile joins.
 */
package com.wordpress.evdelor.gamespecificpiecesenums;

public enum LineRule {
	UNDETERMINED, SAME_COLOR, SAME_SHAPE;

	public static final int UNDETERMINED() {
		return LineRule.UNDETERMINED.ordinal();
	}

	public static final int SAME_COLOR() {
		return LineRule.SAME_COLOR.ordinal();
	}

	public static final int SAME_SHAPE() {
		return LineRule.SAME_SHAPE.ordinal();
	}
}
