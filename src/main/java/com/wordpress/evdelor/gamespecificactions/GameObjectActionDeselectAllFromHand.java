/*
 * Clears the current tile selection and, on a human turn, redraws the hand so that tiles already
 * put in play show a blank back. perform() collects the tiles of the current player's INPLAY
 * placements and nulls SELECTED on the first affected state. visual() then uses those collected
 * tiles to pick each hand image, and wakes the moderator so the queued actions continue.
 */
package com.wordpress.evdelor.gamespecificactions;

import android.util.Log;

import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GameObjectAction;
import com.wordpress.evdelor.abstractgame.GameObjectState;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.VecHand;

import java.util.Vector;

public class GameObjectActionDeselectAllFromHand extends GameObjectAction {
	public GameObjectActionDeselectAllFromHand(Vector<GameObjectState> aff,
			Vector<GamePiece> pieces, Game game) {
		super(aff, pieces, game);
	}

	GameObjectState toState;
	boolean selected;
	Tile tileToSelect;
	Vector<PlacedTile> placedTile;
	Vector<Tile> playedTiles;
	boolean deselectfirst = true;
	String tileImageName;
	Tile tile;
	Boolean mustRunVisual;
	Vector<PlacedTile> selected_tile_possible_placement;

	@SuppressWarnings("unchecked")
	public int perform() {
		
		
		
		// Read before anything changes, so visual() knows whether to redraw the hand or only wake
		// the moderator.
		mustRunVisual = game.humanTurn();
		
		if (this.game.DEBUG_LOG) { Log.d("MOJ", "MOJ A"); }

		game.computerJustFinishedTurn = false;
		toState = aff.get(0);
		// Built fresh on each call, so visual() compares the hand only against this call's
		// placements.
		playedTiles = new Vector<Tile>();
		
		
		if (this.game.DEBUG_LOG) { Log.d("MOJJ", "MOJJ A"); }
		placedTile = (Vector<PlacedTile>) this.game.currPlayer().hand.state.sVec.get(VecHand.INPLAY());
		for (int x = 0; x <= placedTile.size() - 1; x++)
		{
		          playedTiles.add(placedTile.get(x).tile);
		}
		if (this.game.DEBUG_LOG) { Log.d("MOJJ", "MOJJ B  " + placedTile.size()); }
		
		 
		 toState.sVec.set(VecHand.SELECTED(), null);
		 selected = false;
		runVisual();
		if (this.game.DEBUG_LOG) { Log.d("MOJ", "MOJ at sel 6"); }
		return 0;
	}
	
	public int visual() {
		int returnValue = 1;

		 // On a computer turn nothing is redrawn, and -1 is returned instead of 1.
		 if (!mustRunVisual)
		 {
			 game.moderator.wakeUp();   
			 returnValue = -1;
		 }
		 else
		 {
			  game.gridViewPlayerHand.setTag("99");  // only used to update image for tag
		      game.gridViewGameMap.setTag(null);
		      // tiles already played show the empty panel back image
		      for (int index = 0; index <= game.currPlayer().hand.state.sSet.size()-1; index++)
		      {
		     	     tile = (Tile) game.currPlayer().hand.state.sSet.get(index);
		     	     if (playedTiles.contains(tile)) { tileImageName = "handpanelback"; } else { tileImageName = tile.image(); }
		              // Images are looked up by drawable name, so tile.image() must name a
		              // drawable in this package; a name that is not found gives id 0.
		              int imageID = game.cont.getResources().getIdentifier(tileImageName, "drawable", game.cont.getPackageName());
		              // Each tile's image goes in row 0 of hand2d, at the tile's position in the
		              // hand.
		              game.hand2d.vec.set(game.hand2d.at(0, index), imageID );
		      }
		      // -1 marks no hand tile as last chosen, so GameObjectActionHintPlayer tests every
		      // tile in the hand.
		      game.lastChosenTileIndex = -1;
		 game.imageAdapterGameMap.update();
		 game.imageAdapterPlayerHand.update();
		 game.moderator.wakeUp();
		 returnValue = 1;
		 }
		
		 

		return returnValue;
	}

	@Override
	public int isAllowed() {
    	
		return 0;
	}

}
