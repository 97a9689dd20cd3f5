/*
 * Runs game work off the main thread as an IntentService. Each handled intent does one step,
 * chosen by the static background_thread_state. RUN_MODERATOR performs at most one queued action
 * and then calls requestActions. RUN_STARTING_NEW_GAME sets up a new game, and IDLE matches no
 * case. The static MainActivity must be set before an intent arrives, since the game is read from
 * it.
 */
package com.wordpress.evdelor.boardgameview;

import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.gamespecificpiecesenums.Phase;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMod;

public class BackgroundService extends IntentService {
	
	/**
	 * Static, so the activity can choose the step before it sends an intent; starts as IDLE.
	 */
	private static  Background_thread_state background_thread_state = Background_thread_state.IDLE;
    private static MainActivity mainActivityContext;


	
	public static Background_thread_state getBackground_thread_state() {
		return background_thread_state;
	}

	public static void setBackground_thread_state(
			Background_thread_state background_thread_state) {
		BackgroundService.background_thread_state = background_thread_state;
	}

	public static MainActivity getMainActivityContext() {
		return mainActivityContext;
	}

	public static void setMainActivityContext(MainActivity mainActivityContext) {
		BackgroundService.mainActivityContext = mainActivityContext;
	}
	
	Boolean keepRunningForEver = true;

	public BackgroundService() {
		super("BackgroundService");
	}

	@Override
	protected void onHandleIntent(Intent workIntent) {
		MainActivity mainActivity = getMainActivityContext();
		Game game = mainActivity.game;
		switch(background_thread_state)
		{
			case RUN_MODERATOR:
				// perform the next intended action unless the game is over
				if(game.moderator.state.sVec.get(VecMod.PHASE()) != Phase.GAME_OVER
					   &&  !game.moderator.intendedActions.isEmpty())
				{
					if(game.DEBUG_LOG)Log.d("PHIL","A");

						// when paused, busy-wait to slow the game down
						if(game.moderator.pause)
						{
							// The empty loop runs 500,000,001 iterations on this worker thread,
							// delaying only this one action.
							for(int q = 0; q <= 500000000; q++)
							{}
						}

						assert Looper.myLooper() != Looper.getMainLooper();
						// Actions are taken from the front of the queue, so they run in the order
						// they were submitted.
						game.moderator.intendedActions.remove(0).perform();

						if(game.DEBUG_LOG)Log.d("PHIL","B");
				}

				// Once the phase is GAME_OVER, any remaining queued actions are dropped before
				// requestActions runs.
				if(game.moderator.state.sVec.get(VecMod.PHASE()) == Phase.GAME_OVER){game.moderator.intendedActions.removeAllElements();};

				assert Looper.myLooper() != Looper.getMainLooper();
				game.moderator.requestActions();
				break;
			case RUN_STARTING_NEW_GAME:
			{
		    	if(game.DEBUG_LOG)Log.d("MOJ","MOJ About to setup game");
				// Copied before initializeGame so the new game uses the activity's current count.
				game.initialTileShapeAndColorCount =
				mainActivity.initialTileShapeAndColorCount;

				game.initializeGame();

				if(game.DEBUG_LOG)Log.d("MOJ","MOJ after mod init");
			}
		}
	}
    
    public void shutDownForEver() {
    	keepRunningForEver = false;
    }
	
	
	boolean started = false;
	public void startUp(Intent mServiceIntent) {
		

		keepRunningForEver = true;

		if(!started)
		{
			started = true;
		}
	}

}
