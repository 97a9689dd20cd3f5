/*
 * Marks the game as over and shows the final result. perform() sets the moderator's PHASE to
 * GAME_OVER and runs visual(). visual() records a finished-game stat, clears the map tags, shows
 * the end message and opens a dialog with the scores of players 0 and 1, labelled with the person
 * and computer emoji. The dialog offers a rating link until the user has followed it once, which
 * the "rate" setting tracks. The moderator is woken as soon as the dialog is shown, without
 * waiting for it to close.
 */
package com.wordpress.evdelor.gamespecificactions;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wordpress.evdelor.abstractboardgame.R;
import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GameObjectAction;
import com.wordpress.evdelor.abstractgame.GameObjectState;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpiecesenums.Phase;
import com.wordpress.evdelor.gamespecificpiecesenums.Stat;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMod;
import com.wordpress.evdelor.gamespecificpiecesenums.VecPlayer;

import java.util.Vector;

public class GameObjectActionGameOver extends GameObjectAction {
	
	 
	
	public GameObjectActionGameOver(Vector<GameObjectState> aff, Vector<GamePiece> pieces, Game game ) {
		super(aff, pieces, game);
	}

	
	@Override
	public int perform() {
		
		// Written only when the phase differs, so a second run leaves the phase unchanged.
		if ( game.ld( game.moderator.state.sVec).get(VecMod.PHASE()) != Phase.GAME_OVER) {
           game.ld().set(VecMod.PHASE(), Phase.GAME_OVER);
		}
		
	    runVisual();
		return 0;
	}

	

	@Override
	public int visual() {
		 game.stat(Stat.FINISHED_GAME, false);
		 
		 game.gridViewGameMap.setTag(null);
		 game.imageAdapterGameMap.tagHolder.setTag(null);
	     game.imageAdapterGameMap.update();
	     
	     game.progressBarComputerTurn.setVisibility(View.INVISIBLE);
	     game.textViewMessage.setText("GAME OVER!");
	     
	     // Only the first two players are read, so the players list must hold at least two.
	     int score0 = (int) game.players.get(0).state.sVec.get(VecPlayer.SCORE());
	     int score1 = (int) game.players.get(1).state.sVec.get(VecPlayer.SCORE());
	    
	     final Dialog dialog = new Dialog(game.cont,R.style.ActivityDialog);
		 dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
	     dialog.setContentView (R.layout.dialog_gameover);
	     final TextView textViewOk = (TextView) dialog.findViewById(R.id.textViewGameOverButton);
	     final TextView textViewGameOverScores = (TextView) dialog.findViewById(R.id.textViewGameOverScores);
		 
	     textViewGameOverScores.setText(game.EMOJI_PERSON+" "+score0+" - "+score1+" "+game.EMOJI_COMPUTER );
	     final TextView textViewRate = (TextView) dialog.findViewById(R.id.textViewRate);
	     
	     final LinearLayout ratingBarLinearLayout = (LinearLayout) dialog.findViewById(R.id.ratingBarLinearLayout);
	     final LinearLayout linearLayoutStarContainer = (LinearLayout) dialog.findViewById(R.id.linearLayoutStarContainer);
		 
	     // hide the rating prompt once the user has already gone to rate the app
	     if (game.settings.getBoolean("rate", false) == true)
	     {
	             dialog.findViewById(R.id.ratingBarLinearLayout).setVisibility(View.GONE);
	             dialog.findViewById(R.id.textViewRate).setVisibility(View.GONE);
	     }
	     else
	     {
	             dialog.findViewById(R.id.ratingBarLinearLayout).setVisibility(View.VISIBLE);
	             dialog.findViewById(R.id.textViewRate).setVisibility(View.VISIBLE);
	     }
	     
	     dialog.show();
	     textViewOk.setOnClickListener(new View.OnClickListener() {

	             @Override
	             public void onClick(View v) {
	                     dialog.dismiss();
	             }
	     });
	     
	     
	     textViewRate.setOnClickListener(new View.OnClickListener() {

	             @Override
	             public void onClick(View v) {
	                     dialog.dismiss();   
	                     // commit() writes the flag synchronously before the store is opened; the
	                     // flag is saved even if the link then fails, so the prompt stays hidden
	                     // in later games.
	                     game.settings.edit().putBoolean("rate", true).commit();   
	
	                     // The market URI points at this app's own store page, found by its
	                     // package name.
	                     final Uri uri = Uri.parse("market://details?id=" + game.cont.getPackageName());
	                     final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	                     // game.cont must be an Activity for this cast. If no app handles market
	                     // links, ActivityNotFoundException is caught and the dialog simply stays
	                     // closed.
	                     try {
	                             ((Activity) game.cont).startActivity(goToMarket);
	                     } catch (ActivityNotFoundException e) {
	                             
	                     }
	             
	             }
	     });
	     
	     linearLayoutStarContainer.setOnClickListener(new View.OnClickListener() {

	             @Override
	             public void onClick(View v) {
	                     // Touching the stars acts exactly like the rate text: the same dismissal,
	                     // flag and link.
	                     textViewRate.performClick();
	             }
	             
	     });
	     
	   // Called right after show() returns, because show() does not block; the moderator does not
	   // wait for OK.
	   game.moderator.wakeUp();
		
		return 0;
	}

 

	@Override
	public int isAllowed() {
    	
		return 0;
	}

}
