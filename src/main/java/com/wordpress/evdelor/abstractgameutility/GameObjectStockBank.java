/*
 * Holds the state of the bank of tiles and adds no behaviour to GameObject.
 */
package com.wordpress.evdelor.abstractgameutility;

import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GameObject;

//The bank of unknown tiles
public class GameObjectStockBank extends GameObject {

	public GameObjectStockBank(Game game) {
		super(game);		
	}

}
