package com.wordpress.evdelor.gamespecificactions;

import android.util.Log;

import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GameObjectAction;
import com.wordpress.evdelor.abstractgame.GameObjectState;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.Tile;

import java.util.Vector;

/**
 * Returns the tiles the current player played back to the bank. The end-turn actions queue it when
 * that player's action is TRADE; the tiles are taken when it is made, before the turn passes and
 * INPLAY is cleared.
 */
public class GameObjectActionCopyToBank extends GameObjectAction {
	 
	

	GameObjectState toState;
	GamePiece transfer; 
	String tileImageName;
	Tile tile;
	Vector<Tile> played;
	
	public GameObjectActionCopyToBank(Vector<GameObjectState> aff, Vector<GamePiece> pieces, Game game ) {
		super(aff, pieces, game);
		played = game.currPlayer().hand.playedTiles();
	}

	@SuppressWarnings("unchecked")
	@Override
	public int perform() {
		if (this.game.DEBUG_LOG) { Log.d("MOJ", "MOJ at bank 1"); }

		// put the tiles played by the player who traded back into the bank
	         for (Tile t : played) {
	       	     game.bank.state.sSet.add(t);
	         }
		
		  
		  
          runVisual();
                
		
		if (this.game.DEBUG_LOG) { Log.d("MOJ", "MOJ at bank 6"); }
		return 0;		   
	}
	
	 
	

	@Override
	public int visual() {
		// The refill before this showed the bank count without the returned tiles, so it is shown
		// again; then the moderator is woken to let the queued actions continue.
		game.textViewMessageString = game.EMOJI_TILE + " " + game.bank.state.sSet.size();
		game.textViewMessage.setText(game.textViewMessageString);
		game.moderator.wakeUp();  

		return 1;
	}

	@Override
	public int isAllowed() {
		// Always allowed.
		return 0;
	}

}
