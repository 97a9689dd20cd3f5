/*
 * Wraps one ActionType as a game piece, so an action choice can be held wherever game pieces are
 * stored.
 */
package com.wordpress.evdelor.gamespecificpieces;

import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpiecesenums.ActionType;

public class ActionProfile extends GamePiece {
	public ActionType act;

	public ActionProfile(ActionType act) {
		this.act = act;
	}
}
