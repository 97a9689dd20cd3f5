/*
 * Ends the current player's turn: the played tiles leave the hand, a trade queues their return to
 * the bank, and then the game either ends or passes to the next player. GameObjectActionHintPlayer
 * queues this action after the score update and the refill of the next player's hand. This action
 * in turn queues GameObjectActionHintPlayer again when the new turn belongs to a human, so the two
 * alternate over human turns. Each branch of perform() wakes the moderator itself, except the
 * turn-passing branch, which leaves that to visual().
 */
package com.wordpress.evdelor.gamespecificactions;

import android.content.SharedPreferences;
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

public class GameObjectActionEndTurnVer2 extends GameObjectAction {

	int row;
	int col;
	SharedPreferences.Editor editor;   

	boolean flag = false;
	Boolean gameOver = false;
	Boolean firstPhase = true;  
	private String tileImageName;

	public GameObjectActionEndTurnVer2(Vector<GameObjectState> aff,
			Vector<GamePiece> pieces, Game game) {
		super(aff, pieces, game);
	}

	@SuppressWarnings("unchecked")
	@Override
	public int perform() {
	
			int returnValue = 1;

			// Not allowed when no action is chosen or nothing is in play; the moderator is still
			// woken, so the queue moves on without ending the turn. This happens when
			// GameObjectActionHintPlayer queues this action for a player with nothing in play.
			if ( this.isAllowed() != 0 ) {
				returnValue = 1;
				game.moderator.wakeUp();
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
		    	  // Positions are read before the removal below, which would shift them or make
		    	  // indexOf give -1.
		    	  empty_indexes.add( handState.sSet.indexOf(t));	   
		      }
		       Iterator<Tile> j = game.currPlayer().hand.playedTiles().iterator();
		       while (j.hasNext())
		       {
		    	     handState.sSet.remove(j.next());
		       }
		       // Sorted ascending, e.g. tiles taken from positions 5 and 2 give [2, 5].
		       Collections.sort(empty_indexes);

		       ActionProfile currAction = (ActionProfile) game.currPlayer().state.sVec.get(VecPlayer.ACTION());  
		       
                // The marks of unplayable tiles are hand positions, which the removal above
                // changed, so they are dropped; GameObjectActionHintPlayer rebuilds them.
                game.unavailableHandTileIndexes.clear();
                
		       
		       if (this.game.DEBUG_LOG) { Log.d("MOJ", "MOJ XY"); }
		     
		       if ( currAction.act == ActionType.TRADE) {
		    	        // Built before INPLAY is cleared below, so its constructor still sees the
		    	        // played tiles.
		    	        this.game.moderator.submitIntendedAction(new GameObjectActionCopyToBank( this.game.sv(), this.game.pv(), this.game) );
		       }
		       
		       if (inPlay.size() > 0)
		       {
		            row = inPlay.get(0).cell.row;
		            col = inPlay.get(0).cell.col;
		       }
		       
		       inPlay.removeAllElements();
		      
		       // Checked on the hand after the removal above; the game ends only when the bank is
		       // empty as well.
		       if ( game.currPlayer().hand.state.sSet.size() == 0 && game.bank.state.sSet.size()==0 )
		       {
		    	    // if game is over
		    	   gameOver = true;
		    	   this.game.moderator.submitIntendedAction(new GameObjectActionGameOver( this.game.sv(), this.game.pv(), this.game) );
		         
		    	   game.moderator.wakeUp();
		    	   returnValue = 0;
		       }
		       else // if game is going on fine ------------ continue to next turn
				{
					GameObjectState mS = game.moderator.state;
	
					int turn = (int) game.ld(mS.sVec).get(VecMod.TURN());
					int numOfPlayers = (int) game.ld().get(VecMod.NUM_OF_PLAYERS());
                      
			        ++turn; 
			        // Moves to the next seat and wraps around: with 2 players, turn 1 becomes 2
			        // and then 0.
			        if (turn == numOfPlayers)
			        {
			        	 turn = 0;
			        }
					
					game.ld().set(VecMod.TURN(), turn );
					// Written after TURN changes, so it resets the action of whichever player
					// currPlayer() gives for the new turn.
					game.currPlayer().state.sVec.set(VecPlayer.ACTION(),  new ActionProfile( ActionType.UNDETERMINED ));
					
					
					// Checked after TURN changes, so the hint is queued for the incoming player
					// only if that player is human, with the bank and that player's hand as the
					// affected states.
					if (game.humanTurn()) {
						this.game.moderator.submitIntendedAction(new GameObjectActionHintPlayer( this.game.sv(this.game.bank.state, game.currPlayer().hand.state), this.game.pv(), this.game) );
					}
					
				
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
	     // A trade shows End Turn; it is hidden again unless the setting shows it.
	     if (!game.settings.getBoolean("ShowEndTurn", false)) {
	    	 game.textViewEndTurn.setVisibility(View.INVISIBLE);
	     }

	     if (game.humanTurn()) {
	    	 game.progressBarComputerTurn.setVisibility(View.INVISIBLE);
	     }
	     else
	     {
	    	 game.progressBarComputerTurn.setVisibility(View.VISIBLE);
	     }
	     
	     // Woken only after the views are reset, so the next queued action, such as the hint, runs
	     // on the updated screen.
	     game.moderator.wakeUp();
	     	
	     
		return 0;
	}

	@Override
	public int isAllowed() {
		// Returns 0, meaning allowed, only when an action was chosen and INPLAY holds at least one
		// placement. For example, TRADE with one tile in play gives 0, while PLACE_TILE_ON_MAP
		// with nothing in play gives 1.
		return ((ActionProfile) this.game.currPlayer().state.sVec.get(
				VecPlayer.ACTION())).act == ActionType.UNDETERMINED ? 1
				:
				((Vector<PlacedTile>)   game.currPlayer().hand.state.sVec.get(VecHand.INPLAY())).size() == 0 ? 1 : 0;
	}

}
