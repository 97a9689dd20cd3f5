/*
 * Moves tiles from the bank (aff index 0) into a hand (aff index 1) until the hand holds handSize
 * tiles or the bank is empty. A drawn tile whose image matches one already in the hand is redrawn.
 * Each tile goes into the hand slot named by the first empty index. visual shows the bank count
 * and, on a human turn, redraws the hand, then wakes the moderator.
 */
package com.wordpress.evdelor.gamespecificactions;

import android.util.Log;

import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GameObjectAction;
import com.wordpress.evdelor.abstractgame.GameObjectState;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.VecHand;

import java.util.Vector;

public class GameObjectActionReplenishHand extends GameObjectAction {

	public GameObjectActionReplenishHand(Vector<GameObjectState> affectedStates, Vector<GamePiece> pieces, Game game) {
		super(affectedStates, pieces, game);
	}

	GameObjectState toState;

	@Override
	public int perform() {
		
		// This is captured first, so that visual redraws the hand only on a human turn.
		mustRunVisual = game.humanTurn();

		if (game.DEBUG_LOG)
			Log.d("MOJ", "MOJ at replenish 1");
		// pre condition checking
		GameObjectState fromState = aff.get(0);
		if (game.DEBUG_LOG)
			Log.d("MOJ", "MOJ at replenish 2");
		toState = aff.get(1);
		if (game.DEBUG_LOG)
			Log.d("MOJ", "MOJ at replenish 3");
		// With a full hand or an empty bank nothing is drawn, but the visual pass still runs so
		// the moderator is woken.
		if (fromState.sSet.size() <= 0 || toState.sSet.size() >= game.handSize) {

			runVisual();
			return 0;
		}

		transfer = fromState.sSet.remove(0);
		int k = 0;
		// put tiles already in the hand back into the bank and draw another one
		while (toState_sSet_contains(transfer)) {
			// A duplicate goes back just before the bank's last tile, and the next front tile is
			// tried. For example, with 9 tiles left it is reinserted at index 8. After 100 retries
			// the loop stops and keeps the last tile drawn.
			fromState.sSet.add(Math.max(fromState.sSet.size() - 1, 0), transfer);
			transfer = fromState.sSet.remove(0);
			if (++k > 100) {
				break;
			}
		}

		// Replenishing starts

		tile = (Tile) transfer;
		tileImageName = tile.image();

		if (game.DEBUG_LOG)
			Log.d("MOJ", "MOJ at replenish 4");
		
		Vector<Integer> empty_indexes = (Vector<Integer>) toState.sVec.get(VecHand.EMPTY_INDEXES());
		// The first listed empty slot is removed from the list and receives the tile, so the list
		// needs at least one entry here.
		toState.sSet.add(empty_indexes.remove(0), transfer);
		

		if (game.DEBUG_LOG)
			Log.d("MOJ", "MOJ at replenish 5");

		if (fromState.sSet.size() <= 0 || toState.sSet.size() >= game.handSize) {

		} else {
			// Each recursive call draws one more tile. Every level also calls runVisual, so visual
			// and wakeUp run once per tile drawn.
			perform();
		}
		runVisual();
		if (game.DEBUG_LOG)
			Log.d("MOJ", "MOJ at replenish 6");

		return 0;
	}

	String tileImageName;
	GamePiece transfer;
	Tile tile;
	Boolean mustRunVisual;

	@Override
	public int visual() {

		game.textViewMessageString = game.EMOJI_TILE + " " + game.bank.state.sSet.size();
		game.textViewMessage.setText( game.textViewMessageString);

		if (mustRunVisual) {
			int z;
			z = game.updateHandVisual();
			game.moderator.wakeUp();
			return z;
		} else {
			game.moderator.wakeUp();
		}
		return 0;
	}

	@Override
	public int isAllowed() {
		return 0;
	}

	public boolean toState_sSet_contains(GamePiece transfer) {
		Tile select = (Tile) transfer;
		Tile comp;
		boolean found = false;
		for (int i = 0; i <= toState.sSet.size() - 1; i++) {
			comp = (Tile) toState.sSet.get(i);
			// Tiles match by their image() name rather than by object identity.
			if (comp.image().equals(select.image())) {
				found = true;
				break;
			}
		}
		return found;
	}

}
