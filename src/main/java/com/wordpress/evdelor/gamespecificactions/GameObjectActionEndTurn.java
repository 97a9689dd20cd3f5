/*
 * Finishes the current player's turn once something is in play. It removes the played tiles from
 * the hand and queues the follow-up actions on the moderator. Then it either queues the game-over
 * action or passes the turn to the next player. perform() records where the removed tiles sat in
 * EMPTY_INDEXES, then queues these actions in order: a score update for a map placement, a hand
 * refill every time, and a bank return for a trade. isAllowed() gates perform(), while visual()
 * only resets the map tags and toggles the computer-turn progress bar.
 */
package com.wordpress.evdelor.gamespecificactions;

import android.util.Log;
import android.view.View;

import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GameObjectAction;
import com.wordpress.evdelor.abstractgame.GameObjectState;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.ActionProfile;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.ActionType;
import com.wordpress.evdelor.gamespecificpiecesenums.VecHand;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMod;
import com.wordpress.evdelor.gamespecificpiecesenums.VecPlayer;

import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

public class GameObjectActionEndTurn extends GameObjectAction {

	int row;
	int col;  
 

	boolean flag = false;
	Boolean gameOver = false;
	private String tileImageName;

	public GameObjectActionEndTurn(Vector<GameObjectState> aff,
			Vector<GamePiece> pieces, Game game) {
		super(aff, pieces, game);
	}

	@SuppressWarnings("unchecked")
	@Override
	public int perform() {
	
			int returnValue = 1;

			// A non-zero result means no action is chosen or nothing is in play; the turn is left
			// as it is and 1 is returned.
			if ( this.isAllowed() != 0 ) {
				returnValue = 1;
			}  
			else
			{
			game.computerJustFinishedTurn = true;
		   GameObjectState handState = game.currPlayer().hand.state;
		   Vector<PlacedTile> inPlay = (Vector<PlacedTile>) handState.sVec.get(VecHand.INPLAY());
		   
		   handState.sVec.set(VecHand.SELECTED(), null);
		   Vector<Integer> empty_indexes = (Vector<Integer>) handState.sVec.get(VecHand.EMPTY_INDEXES());
		   empty_indexes.removeAllElements();
		   
		   // remember the hand positions of the played tiles, then remove them from the hand
		   Iterator<Tile> i = game.currPlayer().hand.playedTiles().iterator();
		       Tile t;
		       while (i.hasNext()) {
		    	  t = i.next();
		    	  // Positions are read before the removal below; removing first would shift the
		    	  // later positions or make indexOf give -1.
		    	  empty_indexes.add( handState.sSet.indexOf(t));	   
		      }
		       Iterator<Tile> j = game.currPlayer().hand.playedTiles().iterator();
		       while (j.hasNext())
		       {
		    	     handState.sSet.remove(j.next());
		       }
		       // Sorted ascending, e.g. tiles taken from positions 4 and 1 give [1, 4].
		       Collections.sort(empty_indexes);

		       ActionProfile currAction = (ActionProfile) game.currPlayer().state.sVec.get(VecPlayer.ACTION());  
		       if (currAction.act == ActionType.PLACE_TILE_ON_MAP ) {   
			         this.game.moderator.submitIntendedAction(new GameObjectActionUpdateScore( this.game.sv(), this.game.pv(), this.game) );
		       }
		       
		       if (this.game.DEBUG_LOG) { Log.d("MOJ", "MOJ XY"); }
		 	   this.game.moderator.submitIntendedAction(new GameObjectActionReplenishHand( this.game.sv(this.game.bank.state, game.currPlayer().hand.state), this.game.pv(), this.game) );	   

		       if ( currAction.act == ActionType.TRADE) {
		    	        // Built before INPLAY is cleared below, so the tiles it returns are still
		    	        // listed as played.
		    	        this.game.moderator.submitIntendedAction(new GameObjectActionCopyToBank( this.game.sv(), this.game.pv(), this.game) );
		       }
		       
		       if (inPlay.size() > 0)
		       {
		            row = inPlay.get(0).cell.row;
		            col = inPlay.get(0).cell.col;
		       }
		       
		       inPlay.removeAllElements();
		       
		       
		       // Checked on the hand as it stands after the played tiles were removed, before the queued
		       // refill. The game ends only when the bank is empty too.
		       if ( game.currPlayer().hand.state.sSet.size() == 0 && game.bank.state.sSet.size()==0 ) {
		    	   gameOver = true;
		    	   this.game.moderator.submitIntendedAction(new GameObjectActionGameOver( this.game.sv(), this.game.pv(), this.game) );
		    	   // No visual runs on this path; the queued GameObjectActionGameOver shows the
		    	   // end of the game.
		    	   returnValue = 0;

		       }
		       else
				{
					GameObjectState mS = game.moderator.state;

					int turn = (int) game.ld(mS.sVec).get(VecMod.TURN());
					int numOfPlayers = (int) game.ld().get(VecMod.NUM_OF_PLAYERS());

			        // Moves to the next seat and wraps around: with 2 players, turn 0 becomes 1,
			        // and turn 1 becomes 2 and then 0.
			        ++turn; 
			        if (turn == numOfPlayers)
			        {
			        	 turn = 0;
			        }
					
					game.ld().set(VecMod.TURN(), turn );
					// Written after TURN changes, so it resets the action of whichever player
					// currPlayer() gives for the new turn.
					game.currPlayer().state.sVec.set(VecPlayer.ACTION(),  new ActionProfile( ActionType.UNDETERMINED ));
					runVisual();
		    	   returnValue = 0;

		       }

			}

		return returnValue;
	}

	@Override
	public int visual() {
		 game.gridViewPlayerHand.setTag("99");  // only used to update image for tag
	      game.gridViewGameMap.setTag(null);
		 game.imageAdapterGameMap.tagHolder.setTag(null);
	     game.imageAdapterGameMap.update();

	     // The bar is shown only while a computer player is to move.
	     if (game.humanTurn()) {
	    	 game.progressBarComputerTurn.setVisibility(View.INVISIBLE);
	     }
	     else
	     {
	    	 game.progressBarComputerTurn.setVisibility(View.VISIBLE);
	     }
	     	
	     
		return 0;
	}

	@Override
	public int isAllowed() {
		// Returns 0, meaning allowed, only when an action was chosen and INPLAY holds at least one
		// placement. For example, TRADE with two tiles in play gives 0, while UNDETERMINED gives 1
		// whatever is in play.
		return ((ActionProfile) this.game.currPlayer().state.sVec.get(
				VecPlayer.ACTION())).act == ActionType.UNDETERMINED ? 1
				:
				((Vector<PlacedTile>)   game.currPlayer().hand.state.sVec.get(VecHand.INPLAY())).size() == 0 ? 1 : 0;
	}

}
