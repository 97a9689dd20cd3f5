/*
 * Sets up a new game: it fills the bank with shuffled tiles, records the running phase and the
 * player count in the game state, queues a hand refill for each player and saves the chosen
 * difficulty. Its visual step shows the bank count, shows the tip views and the tip dialog
 * depending on the stored tip counter, centres the map scroller and wakes the moderator. aff must
 * hold the bank state first and the game state second.
 */
package com.wordpress.evdelor.gamespecificactions;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.wordpress.evdelor.abstractboardgame.R;
import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GameObjectAction;
import com.wordpress.evdelor.abstractgame.GameObjectState;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.Phase;
import com.wordpress.evdelor.gamespecificpiecesenums.TileColor;
import com.wordpress.evdelor.gamespecificpiecesenums.TileShape;

import java.util.Collections;
import java.util.Vector;

import us.gorges.viewaclue.TwoDScrollView;

public class GameObjectActionInitializeStates extends GameObjectAction {

	public GameObjectActionInitializeStates(Vector<GameObjectState> affectedStates, Vector<GamePiece> pieces, Game game) {
		super(affectedStates, pieces, game);
	}

	
	 int totalPlayer;
	 SharedPreferences.Editor editor;
	 @Override
	public int perform() {

		// Tiles are appended to this bank's sSet, so anything already in it stays and is shuffled
		// in with them.
		GameObjectState toState = aff.get(0);
		{
			// Start of: generate the tiles for every used color and shape
			// into the bank, then shuffle
			int colNo = 0;
			// Only the first initialTileShapeAndColorCount colours and shapes are used, and each
			// pairing is repeated initialCompleteSetOfTiles times. With 6 and 3 that is 6 × 6 × 3
			// = 108 tiles. The counters stop at the limit even when the enums hold more values.
			for (final TileColor myC : TileColor.values()) {
				colNo++;
				if (colNo > game.initialTileShapeAndColorCount) {
					break;
				}
				int shapeNo = 0;
				for (final TileShape myS : TileShape.values()) {
					shapeNo++;
					if (shapeNo > game.initialTileShapeAndColorCount) {
						break;
					}
					for (int i = 0; i <= game.initialCompleteSetOfTiles - 1; i++) {
						Tile tile = new Tile(myC, myS);
						tile.bounded = true;
						toState.sSet.add(tile);
					}
				}
			}
			// The bank is shuffled once here, so drawing from index 0 later gives random tiles.
			Collections.shuffle(toState.sSet);
			// End of: generate the tiles into the bank, then shuffle

		}

		{
			// Start of: game state setup and filling of the players' hands
			totalPlayer = 2;

			toState = aff.get(1);
			// Three entries go to the end of sVec in this order: the running phase, 0, and the
			// player count.
			toState.sVec.add(Phase.GAME_RUNNING);
			toState.sVec.add(0);
			toState.sVec.add(totalPlayer);

			// One ReplenishHand action is queued per player, for index 1 first and then index 0.
			// Each one moves tiles from the bank into that player's hand.
			for (int i = totalPlayer - 1; i >= 0; i--) {
				game.moderator.submitIntendedAction(new GameObjectActionReplenishHand(
						game.sv(game.bank.state, game.players.get(i).hand.state), game.pv(), game));
			}
			// End of: game state setup and filling of the players' hands
		}

		runVisual();

		// commit writes synchronously, so the difficulty level is stored before perform returns.
		editor = game.settings.edit();
		editor.putInt("recentDifficultyLevel", game.aISmartness);
		editor.commit();

		return 0;
	}

	@Override
	public int visual() {

		// With 90 tiles left in the bank, the message is the tile emoji, a space and 90.
		game.textViewMessageString = game.EMOJI_TILE + " " + game.bank.state.sSet.size();
		game.textViewMessage.setText( game.textViewMessageString);

		
		
		
		
		// Case 0 has no break. At tipCounter 0 it shows the inline tip views and then also runs
		// case 1, which opens the tip dialog. The counter ends at 2 and is saved. From 2 upward
		// nothing is shown.
		switch (game.tipCounter) {
		case 0:
			game.textViewTip1.setVisibility(View.VISIBLE);
			game.imageViewTip1.setVisibility(View.VISIBLE);
			game.textViewTip1.bringToFront();
			game.imageViewTip1.bringToFront();
			game.tipCounter++;
		case 1:
			final Dialog dialog = new Dialog(game.cont, R.style.ActivityDialog);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			dialog.setContentView(R.layout.dialog_tip);
			TextView textViewTipButton = (TextView) dialog.findViewById(R.id.textViewTipButton);

			dialog.show();
			textViewTipButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					dialog.dismiss();
				}

			});
			game.tipCounter++;
			editor = game.settings.edit();
			editor.putInt("tipCounter", game.tipCounter);
			editor.commit();
			break;

		default:
			break;
		}
		
		

		// The scroll target centres the map and its margins in the viewport. For example, with
		// maxmargin 100, a map 1000 wide and a viewport 600 wide, it scrolls to (200 + 1000 - 600)
		// / 2 = 300.
		int scrollerLengthX = game.app.findViewById(R.id.twoDScrollView).getWidth();
		int scrollerLengthY = game.app.findViewById(R.id.twoDScrollView).getHeight();
		int scaledImageLengthX = game.gridViewGameMap.getWidth();
		int scaledImageLengthY = game.gridViewGameMap.getHeight();
		((TwoDScrollView) game.app.findViewById(R.id.twoDScrollView)).scrollTo(
				(game.imageAdapterGameMap.maxmargin * 2 + scaledImageLengthX - scrollerLengthX) / 2,
				(game.imageAdapterGameMap.maxmargin * 2 + scaledImageLengthY - scrollerLengthY) / 2);// scrolling to the center of the map

		// Wakes the moderator so it can carry on with the queued replenish actions.
		game.moderator.wakeUp();
		return 0;
	}

	@Override
	public int isAllowed() {
		// Setup has no precondition and is always allowed.
		return 0;
	}

}
