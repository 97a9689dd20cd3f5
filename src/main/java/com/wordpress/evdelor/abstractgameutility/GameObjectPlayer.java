/*
 * Plays a computer player's turn. It ranks moves on the current map with AIRankMoves and turns the
 * result into moderator actions. The player owns one GameObjectHand built with the same game, and
 * the AI reads from that hand. thinkAndSubmitAction only queues actions and wakes the moderator.
 * BackgroundService later performs them one per step, taken from the front of the queue.
 */
package com.wordpress.evdelor.abstractgameutility;

import android.os.Looper;
import android.util.Log;

import com.wordpress.evdelor.AI.AIRankMoves;
import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GameObject;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionEndTurnVer2;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionPlaceTileOnMapOrTrade;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionReplenishHandOfNextPlayer;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionSelectFromHand;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionUpdateScore;
import com.wordpress.evdelor.gamespecificpieces.ActionProfile;
import com.wordpress.evdelor.gamespecificpieces.Cell;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.ActionType;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMap;
import com.wordpress.evdelor.gameutilities.Vec2dIndexed;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Vector;

public class GameObjectPlayer extends GameObject {

	public GameObjectHand hand;
	
	public GameObjectPlayer(Game game) {
		super(game);		
		hand = new GameObjectHand(game);
	}
	
	
	public void thinkAndSubmitAction()
	{
		if(game.DEBUG_LOG)Log.d("MOJ","MOJ AI 0");
		// deliberately crash if called on the main thread
		if(Looper.myLooper() == Looper.getMainLooper()){int x = 1/0;};
		Vec2d<GamePiece> gameMap = (Vec2d) game.map.state.sVec.get(VecMap.MAP());
		Vec2dIndexed indexedMap = (Vec2dIndexed) game.map.state.sVec.get(VecMap.INDEXED_MAP());
		AIRankMoves moves = new AIRankMoves(gameMap,hand, indexedMap);
		//possible moves that could be taken from hand. if no moves exist, trade is taken instead with remaining tiles
		Vector<PlacedTile> bestMove = moves.getMoves();
		if(game.DEBUG_LOG)Log.d("MOJ","MOJ AI 1 bestMove length " + bestMove.size());
		
		// Computed before the vector is filled below, so it stays true after every hand tile has
		// been added as a trade entry.
		Boolean trade = bestMove.size() == 0;
		
		if(trade)
		{
			//if bestMove is empty list,then make entire hand trade (by adding entire hand as bestmoves)
			for(GamePiece tile : hand.state.sSet)
			{
				// Trade entries carry Cell(-1,-1); the trade branch in the loop below never reads
				// p.cell.
				bestMove.add(new PlacedTile((Tile)tile, new Cell(-1,-1)));
			}			
		}
    	for(PlacedTile p: bestMove)
    	{
    		// Each tile is selected from the hand first and then placed or traded, so each place
    		// or trade action follows the select for its own tile.
    		game.moderator.submitIntendedAction(new GameObjectActionSelectFromHand(game.sv(hand.state), game.pv(p.tile),game));
    		if(trade)
    		{
    			game.moderator.submitIntendedAction(new GameObjectActionPlaceTileOnMapOrTrade(game.sv(), game.pv(new ActionProfile(ActionType.TRADE)), game));     		
    		}
    		else
    		{
    			game.moderator.submitIntendedAction(new GameObjectActionPlaceTileOnMapOrTrade(game.sv(), game.pv(new ActionProfile(ActionType.PLACE_TILE_ON_MAP), p.cell), game));
    		}
    	}

    	// After all tile actions come, in order: score update, refill of the next player's hand
    	// from the bank, end of turn, then a wake-up so the moderator starts on the queue.
    	game.moderator.submitIntendedAction(new GameObjectActionUpdateScore(game.sv(), game.pv(), game));                
		game.moderator.submitIntendedAction(new GameObjectActionReplenishHandOfNextPlayer(game.sv(game.bank.state,game.nextPlayer().hand.state),game.pv(),game));
		game.moderator.submitIntendedAction(new GameObjectActionEndTurnVer2(game.sv(), game.pv(), game));
		game.moderator.wakeUp();
				
	}

}
