/*
 * Queues intended actions and starts BackgroundService to process them. It also remembers which
 * player it last handled, so the computer is asked to think once each time the turn changes.
 */
package com.wordpress.evdelor.abstractgame;

import android.content.Intent;

import com.wordpress.evdelor.abstractgameutility.GameObjectPlayer;
import com.wordpress.evdelor.boardgameview.BackgroundService;
import com.wordpress.evdelor.boardgameview.Background_thread_state;
import com.wordpress.evdelor.boardgameview.MainActivity;

import java.util.Vector;

public class GameObjectModerator extends GameObject {
	public GameObjectModerator(Game game) {
		super(game);
	}

	public boolean pause=false;
	public GameObjectPlayer LastPlayer=null;
	public Vector<GameObjectAction> intendedActions=new Vector<GameObjectAction>();
	
	/**
	 * Returns this so that a submission can be chained straight into wakeUp.
	 */
	public GameObjectModerator submitIntendedAction(GameObjectAction x){
		this.intendedActions.add(x);
		return this;
	}

    /**
     * Reads the queue of game.moderator rather than this, and starts nothing when that queue is
     * empty. game.cont must be a MainActivity.
     */
    public void wakeUp(){
        if(!game.moderator.intendedActions.isEmpty()){
            BackgroundService.setBackground_thread_state(Background_thread_state.RUN_MODERATOR);
            MainActivity ctx=(MainActivity) game.cont;
            BackgroundService.setMainActivityContext(ctx);
            Intent mServiceIntent = new Intent(ctx.getApplicationContext(), BackgroundService.class);
            mServiceIntent.setType("nothing");
            ctx.startService(mServiceIntent);
        }
    }

	/**
	 * LastPlayer starts as null, so the first call always counts as a turn change. On a human turn
	 * the player is only recorded. On a computer turn, thinkAndSubmitAction runs once until the
	 * current player changes again.
	 */
	public void requestActions(){
		if(LastPlayer!=game.currPlayer()){
			LastPlayer=game.currPlayer();
			if(game.computerTurn()){
				game.currPlayer().thinkAndSubmitAction();
            }
		}
	}
	
	/**
	 * Returns true whatever the action is.
	 */
	public boolean isActionOverRule(){
		return true;
	}

}
