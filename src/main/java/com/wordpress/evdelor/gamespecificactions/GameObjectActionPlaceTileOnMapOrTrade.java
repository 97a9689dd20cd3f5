/*
 * Handles the current player's use of the selected hand tile, either traded back to the bank or
 * placed on a map cell. perform checks the move through isAllowed, locks the player's action type
 * and moves the tile into the hand's in-play list. For a placement it also writes the tile into
 * the logical map and grows the visual grid around it. visual then refreshes the views, offsets
 * the scroll for grid growth and wakes the moderator. pieces holds the ActionProfile at index 0
 * and, for a placement, the target Cell at index 1.
 */
package com.wordpress.evdelor.gamespecificactions;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.wordpress.evdelor.abstractboardgame.R;
import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GameObjectAction;
import com.wordpress.evdelor.abstractgame.GameObjectState;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.ActionProfile;
import com.wordpress.evdelor.gamespecificpieces.Cell;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.ActionType;
import com.wordpress.evdelor.gamespecificpiecesenums.Stat;
import com.wordpress.evdelor.gamespecificpiecesenums.VecHand;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMap;
import com.wordpress.evdelor.gamespecificpiecesenums.VecPlayer;
import com.wordpress.evdelor.gameutilities.ScorerVisual;
import com.wordpress.evdelor.gameutilities.ValidPlacedTile;
import com.wordpress.evdelor.gameutilities.Vec2dIndexed;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Vector;

public class GameObjectActionPlaceTileOnMapOrTrade extends GameObjectAction {

	int row, col, tileCnt;
	GameObjectState mapState, handState;
	ActionProfile act;
	Vec2dIndexed indexedMap;
	Tile selectedTile;
	/**
	 * Set when this call starts a trade; the next visual pass then only clears it and wakes the
	 * moderator.
	 */
	Boolean firstTrade = false;
	/**
	 * Set only when a row is appended at the bottom of the grid, so that visual re-initialises the
	 * map adapter before updating it.
	 */
	Boolean initToAdjust = false;
	Vec2d<GamePiece> gameMap;
	ScorerVisual scorerVisual;
	boolean shownTrial = false;

	/**
	 * dx becomes -1 when a row is inserted at the top and dy becomes -1 when a column is inserted
	 * at the left. visual turns them into a pixel scroll.
	 */
	int dx = 0, dy = 0;

	private String tileImageName;

	public GameObjectActionPlaceTileOnMapOrTrade(Vector<GameObjectState> affectedStates, Vector<GamePiece> pieces,
			Game game) {
		super(affectedStates, pieces, game);
	}

	@Override
	public int perform() {

		// Cleared first, so that only front insertions made in this run cause a scroll.
		dx = 0;
		dy = 0;

		if (game.DEBUG_LOG)
			Log.d("MOJ", "MOJ XY -1");
		mapState = game.map.state;
		handState = game.currPlayer().hand.state;
		gameMap = (Vec2d<GamePiece>) mapState.sVec.get(VecMap.MAP());
		indexedMap = (Vec2dIndexed) mapState.sVec.get(VecMap.INDEXED_MAP());

		act = (ActionProfile) pieces.get(0);
		// A TRADE request while the locked action is UNDETERMINED starts trading. With an empty
		// bank it returns 5 and changes nothing. Otherwise it locks TRADE and runs a visual pass
		// that only wakes the moderator. Placements skip this branch and are locked below.
		if (((ActionProfile) game.currPlayer().state.sVec.get(VecPlayer.ACTION())).act == ActionType.UNDETERMINED
				&& act.act == ActionType.TRADE) {
			if (game.bank.state.sSet.size() <= 0) {
				game.moderator.wakeUp();
				return 5;
			}
			game.currPlayer().state.sVec.set(VecPlayer.ACTION(), act);
			firstTrade = true;
			runVisual();
		}
		// Any nonzero code from isAllowed becomes -1. By this point only the trade lock above may
		// have changed state.
		int isOkay = isAllowed();
		if (isOkay != 0) {
			game.moderator.wakeUp();
			return -1;
		}
		if (game.DEBUG_LOG)
			Log.d("MOJ", "MOJ XY -0.5");

		if (game.DEBUG_LOG)
			Log.d("MOJ", "MOJ XY 0");

		Cell selectedRowCol;

		if (game.DEBUG_LOG)
			Log.d("MOJ", "MOJ XY 0.1");
		game.currPlayer().state.sVec.set(VecPlayer.ACTION(), act);
		if (game.DEBUG_LOG)
			Log.d("MOJ", "MOJ XY 0.2");
		// The tile is read before its selection slot is cleared. Its image name is kept because
		// visual runs after the selection is gone.
		selectedTile = (Tile) handState.sVec.get(VecHand.SELECTED());
		tileImageName = selectedTile.image();
		handState.sVec.set(VecHand.SELECTED(), null);
		if (game.DEBUG_LOG)
			Log.d("MOJ", "MOJ XY 0.3");
		Vector<PlacedTile> inPlay = (Vector<PlacedTile>) handState.sVec.get(VecHand.INPLAY());
		if (game.DEBUG_LOG)
			Log.d("MOJ", "MOJ XY 0.5");
		if (act.act == ActionType.TRADE) {
			// Cell(-1, -1) marks a traded tile that has no map position.
			inPlay.add(new PlacedTile(selectedTile, new Cell(-1, -1)));
		} else if (act.act == ActionType.PLACE_TILE_ON_MAP) {
			selectedRowCol = (Cell) pieces.get(1);
			row = selectedRowCol.getRow();
			col = selectedRowCol.getCol();

			if (game.DEBUG_LOG)
				Log.d("MOJ", "MOJIM sent" + row + "," + col);
			PlacedTile p = new PlacedTile(selectedTile, new Cell(row, col));
			inPlay.add(p);
			indexedMap.update(p);

			// grow the visual map until the placed cell is inside its borders
			while (true) {
				// Each pass adds at most one row or column and then rechecks all four sides. The
				// loop breaks only when the cell lies strictly between the grid's min and max rows
				// and columns, which leaves a border on every side.
				if (row <= game.map2d.minRow()) {
					game.map2d.addRowToFirst();
					dx = -1;
					continue;
				}
				if (col <= game.map2d.minCol()) {
					game.map2d.addColToFirst();
					dy = -1;
					continue;
				}
				if (row >= game.map2d.maxRow()) {
					game.map2d.addRowToLast();
					// Appending a column at the end, below, does not set initToAdjust; only an
					// appended row does.
					initToAdjust = true;
					continue;
				}
				if (col < game.map2d.maxCol()) {
					break;
				}
				game.map2d.addColToLast();
			}
			
			// gameMap is the logical map of pieces, while map2d is the visual grid of drawable ids
			// that visual fills later.
			gameMap.vec.set(gameMap.at(row, col), selectedTile);
			// tileCnt holds the count from before this tile, and visual reads it. For the first
			// tile placed it is 0.
			tileCnt = (Integer) game.ld(game.map.state.sVec).get(VecMap.TILES_COUNT_ON_MAP());
			game.ld().set(VecMap.TILES_COUNT_ON_MAP(), tileCnt + 1);

			if (game.humanTurn()) {
				if (game.DEBUG_LOG)
					Log.d("MOJJJ", "MOJJJ" + inPlay.size());
				// Index 0 of inPlay goes to ScorerVisual as the scored tile, and the later entries
				// go as the other placements of this turn. visual attaches the stored ScorerVisual
				// to the map adapter's tag holder.
				Vector<PlacedTile> inPlayWithoutLastTile = new Vector<PlacedTile>();
				PlacedTile lastTile = inPlay.get(0);
				for (int i = 1; i < inPlay.size(); i++) {
					inPlayWithoutLastTile.add(inPlay.get(i));
				}
				scorerVisual = new ScorerVisual(lastTile.cell, lastTile.tile, gameMap, inPlayWithoutLastTile,
						game.initialTileShapeAndColorCount);
				scorerVisual.getScore();
				// Queues a deselect of the whole hand and then a hint for the same player.
				game.moderator.submitIntendedAction(new GameObjectActionDeselectAllFromHand(
						game.sv(game.currPlayer().hand.state), game.pv(), game));
				game.moderator.submitIntendedAction(new GameObjectActionHintPlayer(
						game.sv(game.bank.state, game.currPlayer().hand.state), game.pv(), game));
			}
		}
		if (game.DEBUG_LOG)
			Log.d("MOJ", "MOJ XY 1");
		runVisual();

		// deliberately crash when performed on the UI thread
		if (Looper.myLooper() == Looper.getMainLooper()) {
			int x = 1 / 0;
		}
		return 0;
	}

	@Override
	public int visual() {

		// This is the pass requested by the trade branch of perform, before any tile has moved.
		if (firstTrade) {
			firstTrade = false;
			game.moderator.wakeUp();
		} else {
			game.gridViewGameMap.setTag(null);
			game.imageAdapterGameMap.tagHolder.setTag(null);
			// getIdentifier returns 0 when this package has no drawable with that name.
			int id = game.cont.getResources().getIdentifier(tileImageName, "drawable", game.cont.getPackageName());
			game.gridViewPlayerHand.setTag("99");
			// Only End Turn ends a trade, so it is shown and enabled once the person chooses a tile.
			if (act.act == ActionType.TRADE && game.humanTurn()) {
				game.textViewEndTurn.setVisibility(View.VISIBLE);
				game.textViewEndTurn.setEnabled(true);
			}
			if (act.act == ActionType.PLACE_TILE_ON_MAP) {
				// Because tileCnt is the count before placement, 5 here means the sixth tile has
				// just been placed.
				if (tileCnt == 5) {
					game.stat(Stat.TILES_ON_MAP_ARE_5, false);
				}
				if ((tileCnt + game.players.size() * game.handSize - game.bank.state.sSet.size()) / 2 == 0) {
					game.stat(Stat.HALF_TILES_PLAYED, false);
				}

				// The visual grid cell takes the drawable id, which the map adapter uses to draw
				// the tile.
				int d = game.map2d.at(row, col);
				game.map2d.vec.set(d, id);

				if (game.computerTurn()) {
					// Cells placed by the computer are recorded in the adapter's
					// lastPlacedPosition list.
					game.imageAdapterGameMap.lastPlacedPosition.add(d);
				}
				if (game.humanTurn()) {
					// The first human placement animates the tip views; every later one hides
					// them.
					if (game.firstHintFirstShow == false) {
						AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(game.cont,
								R.animator.scorebeating);
						set.setTarget(game.imageViewTip1);
						set.start();
						set = (AnimatorSet) AnimatorInflater.loadAnimator(game.cont, R.animator.scorebeating);
						set.setTarget(game.textViewTip1);
						set.start();
						game.firstHintFirstShow = true;
					} else {
						game.imageViewTip1.setVisibility(View.INVISIBLE);
						game.textViewTip1.setVisibility(View.INVISIBLE);

					}

					game.imageAdapterGameMap.tagHolder.setTag(scorerVisual);
				}
				if (game.humanTurn()) {
					game.imageAdapterPlayerHand.update();
				}
			}
			// When a row was appended at the bottom, the adapter is re-initialised on the grown
			// grid before the update below.
			if (initToAdjust) {
				game.imageAdapterGameMap.init(game.map2d, game.gridViewGameMap, game.zoomLevel * 10, 0, false, game);
			}

			if (game.humanTurn()) {
				game.imageAdapterGameMap.update();
			} else {
				if (initToAdjust) {
					game.imageAdapterGameMap.update();
				}
			}

			game.imageAdapterGameMap.init(game.map2d, game.gridViewGameMap, game.zoomLevel * 10, 0, false, game);
			// For example, one row inserted at the top with cellpixels 40 gives dx = -40.
			// scrollBy(0, 40) then moves the view down one cell to make up for the inserted row.
			dx *= game.imageAdapterGameMap.cellpixels;
			dy *= game.imageAdapterGameMap.cellpixels;
			if (dx != 0 || dy != 0) {
				game.twoDScrollView.scrollBy(-dy, -dx);
			}
			game.lastChosenTileIndex = -1;
			game.moderator.wakeUp();
		}
		return 0;

	}

	/**
	 * Return codes are 1 when nothing is selected, 2 when the request differs from the action
	 * already locked, and 5 for a trade with an empty bank. A placement returns ValidPlacedTile's
	 * result, and 0 means allowed.
	 */
	@Override
	public int isAllowed() {
		if (game.currPlayer().hand.state.sVec.get(VecHand.SELECTED()) == null) {
			// a tile has to be selected first
			return 1;
		}

		if (game.DEBUG_LOG)
			Log.d("MOJ",
					"MOJ XY Action, ActionLocked " + ((ActionProfile) pieces.get(0)).act + " , "
							+ ((ActionProfile) game.currPlayer().state.sVec.get(VecPlayer.ACTION())).act);
		// Once an action is locked for the turn, trading and placing cannot be mixed; a different
		// request returns 2.
		if (((ActionProfile) game.currPlayer().state.sVec.get(VecPlayer.ACTION())).act != ActionType.UNDETERMINED) {
			if (game.DEBUG_LOG)
				Log.d("MOJ", "MOJ XYZ /");
			if (((ActionProfile) pieces.get(0)).act != ((ActionProfile) game.currPlayer().state.sVec
					.get(VecPlayer.ACTION())).act) {
				if (game.DEBUG_LOG)
					Log.d("MOJ", "MOJ XYZ +");
				return 2;
			}
		}
		if (game.DEBUG_LOG)
			Log.d("MOJ", "MOJ XYZ -");
		if (((ActionProfile) pieces.get(0)).act == ActionType.TRADE) {
			if (game.bank.state.sSet.size() <= 0) {
				return 5;
			}
		} else {

			Tile myTile = (Tile) game.currPlayer().hand.state.sVec.get(VecHand.SELECTED());
			Vec2d<GamePiece> gameMap = (Vec2d<GamePiece>) game.map.state.sVec.get(VecMap.MAP());

			// The target cell is checked against the logical map and the tiles already in play
			// this turn.
			ValidPlacedTile v = new ValidPlacedTile((Cell) pieces.get(1), myTile, gameMap,
					(Vector<PlacedTile>) game.currPlayer().hand.state.sVec.get(VecHand.INPLAY()), game);
			return v.isValid();
		}
		return 0;

	}

	public boolean isMatched(int row, int col) {
		if (((Tile) gameMap.vec.get(gameMap.at(row, col))).getColor() == selectedTile.getColor()) {

		}

		if (((Tile) gameMap.vec.get(gameMap.at(row, col))).getShape() == selectedTile.getShape()) {

		}
		return false;
	}

}
