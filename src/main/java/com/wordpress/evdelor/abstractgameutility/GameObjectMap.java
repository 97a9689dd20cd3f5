/*
 * Holds the game map's state and adds nothing to what GameObject gives it.
 */
package com.wordpress.evdelor.abstractgameutility;

import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GameObject;

public class GameObjectMap extends GameObject {

	public GameObjectMap(Game game) {
		super(game);
	}
}
