/*
 * Exposes the entries a hand keeps under VecHand.INPLAY in its shared state as two lists, one of
 * tiles and one of cells. Both methods only read the state and build a new Vector on each call.
 */
package com.wordpress.evdelor.abstractgameutility;

import android.util.Log;

import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GameObject;
import com.wordpress.evdelor.gamespecificpieces.Cell;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.VecHand;

import java.util.Vector;

//this just represents a list of tiles, the tiles placed during this turn are flagged as in play
public class GameObjectHand extends GameObject {

	public GameObjectHand(Game game) {
		super(game);		
	}
	
	public Vector<Tile> playedTiles()
	{
		// Index i here and in playedCells() come from the same PlacedTile, so callers can pair
		// tile and cell by position; an empty INPLAY vector gives an empty list.
		Vector<Tile> playedTilesT = new Vector();
		if(game.DEBUG_LOG)Log.d("MOJJ","MOJJ A");
		Vector<PlacedTile> placedTile = (Vector) state.sVec.get(VecHand.INPLAY());
		if(game.DEBUG_LOG)Log.d("MOJJ","MOJJ B  " + placedTile.size());
		for(int i =0 ; i < placedTile.size(); i++)
		{
			playedTilesT.add(placedTile.get(i).tile);		
		}
		return playedTilesT;
	}
	
	public Vector<Cell> playedCells()
	{
		Vector<Cell> playedTilesT = new Vector();
		if(game.DEBUG_LOG)Log.d("MOJJ","MOJJ A");
		Vector<PlacedTile> placedTile = (Vector) state.sVec.get(VecHand.INPLAY());
		if(game.DEBUG_LOG)Log.d("MOJJ","MOJJ B  " + placedTile.size());
		for(int i =0 ; i < placedTile.size(); i++)
		{
			playedTilesT.add(placedTile.get(i).cell);		
		}
		return playedTilesT;
	}

}
