/*
 * Marks which tiles in the current player's hand cannot be placed on the map and, when none can,
 * queues the steps that end the turn. perform() tests each hand tile with AIPossibleTilePlacements
 * and keeps the unplayable positions in game.unavailableHandTileIndexes. It then either wakes the
 * moderator at once or lets visual() tag the hand and set End Turn. When no tile fits, it queues a
 * score update for a map placement, a refill of the next player's hand and
 * GameObjectActionEndTurnVer2, which queues this action again on the next human turn.
 */
package com.wordpress.evdelor.gamespecificactions;

import android.util.Log;

import com.wordpress.evdelor.AI.AIPossibleTilePlacements;
import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GameObjectAction;
import com.wordpress.evdelor.abstractgame.GameObjectState;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.ActionProfile;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.ActionType;
import com.wordpress.evdelor.gamespecificpiecesenums.VecHand;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMap;
import com.wordpress.evdelor.gamespecificpiecesenums.VecPlayer;
import com.wordpress.evdelor.gameutilities.ScorerVisual;
import com.wordpress.evdelor.gameutilities.Vec2dIndexed;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Vector;

public class GameObjectActionHintPlayer extends GameObjectAction {
	public GameObjectActionHintPlayer(Vector<GameObjectState> aff,
			Vector<GamePiece> pieces, Game game) {
		super(aff, pieces, game);
	}

	 
	ScorerVisual scorerVisual;
	GameObjectState mapState;
	GameObjectState handState;
 
	int row;
	int col;
	
	Boolean firstTrade = false;
	Boolean initToAdjust = false;
	
	ActionProfile act;
	

	int tileCnt;
	Tile selectedTile;
	private String tileImageName;
	
	 Vec2d<GamePiece> gameMap;
	 Vec2dIndexed indexedMap;
	 
	 boolean shownTrial = false; 
	 boolean enableEndTurn = false;
	 
	 
	 
	@SuppressWarnings("unchecked")
	public int perform() {

		if (this.game.DEBUG_LOG) { Log.d("MOJ", "MOJ XY -1"); }
		mapState = this.game.map.state;
		handState = this.game.currPlayer().hand.state;
		gameMap = (Vec2d<GamePiece>) mapState.sVec.get(VecMap.MAP());
		indexedMap = (Vec2dIndexed) mapState.sVec.get(VecMap.INDEXED_MAP());
		
		
		int returnValue = 0;

		if ( this.isAllowed() != 0 ) {
			
			returnValue = -1;   
		      game.moderator.wakeUp();
			 
			
		}
		else  
		{
			boolean moveIsPossible = false;
			AIPossibleTilePlacements possible;

			Vector<PlacedTile> inPlay = (Vector<PlacedTile>) handState.sVec.get(VecHand.INPLAY());
			// An empty map takes any tile, though no placement is listed for it yet.
			boolean mapIsEmpty = (Integer) mapState.sVec.get(VecMap.TILES_COUNT_ON_MAP()) == 0;

			// test all tiles in hand if they can be played on the map
			for (int index = 0; index <= game.currPlayer().hand.state.sSet.size() - 1; index++) {
				  
				  // The tile at lastChosenTileIndex is skipped and keeps whatever mark it had; an
				  // index of -1 skips none.
				  if ( index != game.lastChosenTileIndex ) {
					  
					  Tile tile = (Tile) game.currPlayer().hand.state.sSet.get(index);
				  
                    possible = new AIPossibleTilePlacements(tile, gameMap, inPlay, indexedMap, this.game, true);
				 
                    // With no listed placement the tile is marked, unless the map is empty, where
                    // any tile counts as playable.
                    if ( possible.tilePlacements.size() <= 0 && !mapIsEmpty ) {
						// The int is boxed to an Integer, so contains and removeElement match it
						// by value, not by position; each index is stored at most once.
						if ( game.unavailableHandTileIndexes.contains(index) == false ) {
						    game.unavailableHandTileIndexes.add( index );   	
						}

					} 
					else { // user CAN form a word with this tile
						// Removes the element equal to index, not the element at that position;
						// e.g. with marks [1, 4] and index 4, the marks become [1].
						game.unavailableHandTileIndexes.removeElement(index);
						moveIsPossible = true;
					}
                  }	
				}
			
			// With nothing in play and no tile that fits, no tile is marked, as on an empty map, so
			// the hand takes touches for a trade.
			if (moveIsPossible == false && inPlay.isEmpty()) {
				game.unavailableHandTileIndexes.clear();
			}

			// no tile can be placed: score, replenish the next player's hand and end the turn
			if (moveIsPossible == false) {
  	          
			     ActionProfile currAction = (ActionProfile) game.currPlayer().state.sVec.get(VecPlayer.ACTION());
                 
			     // Only a map placement is scored; a trade or an undetermined action queues no
			     // score update.
			     if (currAction.act == ActionType.PLACE_TILE_ON_MAP) {
			         this.game.moderator.submitIntendedAction(new GameObjectActionUpdateScore(this.game.sv(), this.game.pv(), this.game));
			     }
	            
			     // The next player's hand is refilled from the bank, with the bank and that hand
			     // as the affected states.
			     this.game.moderator.submitIntendedAction(new GameObjectActionReplenishHandOfNextPlayer(this.game.sv(this.game.bank.state, game.nextPlayer()
						.hand.state), this.game.pv(), this.game));
			     // Queued after the score update and the refill. If nothing is in play, its
			     // isAllowed() fails and the turn does not end there.
			     this.game.moderator.submitIntendedAction(
						new GameObjectActionEndTurnVer2(this.game.sv(), this.game.pv(), this.game));

			}
			
		// With no tile marked, no visual runs, so the hand hint and the End Turn state keep their
		// earlier look, and the moderator is woken directly.
		if (game.unavailableHandTileIndexes.size() <= 0) {
				     game.moderator.wakeUp();
		} 
		else {
	// End Turn is enabled only when something is in play and a tile still fits. For example, two
	// tiles in play with no further fit leaves it disabled, since the queued actions end the turn
	// instead.
	enableEndTurn = inPlay.isEmpty() == false && moveIsPossible == true;

				runVisual();		
			}
	
		
			
		}
		
		return  returnValue;
	}

	public int visual() {


		// Reset first, so the hint shows only the current marks.
		game.imageAdapterPlayerHand.tagHolderHandHint.setTag(null);
	      
		// mark the hand tiles that cannot be played
		if (game.unavailableHandTileIndexes.size() > 0 ) {
			 game.imageAdapterPlayerHand.tagHolderHandHint.setTag( game.unavailableHandTileIndexes );	
		 }
	      
	      
		 game.imageAdapterPlayerHand.update();
		 
		 
		 game.moderator.wakeUp();
		 
		 // Uses the value perform() computed just before runVisual().
		 game.textViewEndTurn.setEnabled(enableEndTurn);
		 
		    return 1;
	}
 

	@Override
	public int isAllowed() {
		return 0;
	}
}
