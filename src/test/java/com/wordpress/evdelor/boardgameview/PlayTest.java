/*
 * Plays games through MainActivity with Host's taps, drops and clicks, then checks the hands,
 * bank, map, scores and turn that Game keeps. The helpers read Game's state vectors directly and
 * rearrange tiles (give, deal) so a test can fix a hand or an order before acting. Each helper
 * calls settle so the views and any posted work catch up. Tile counts show that no tile is lost:
 * one set holds 36 and two hold 72, shared between the bank, both hands and the map. Preferences
 * written by startWith choose the tile sets and End Turn before the first game.
 */
package com.wordpress.evdelor.boardgameview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.wordpress.evdelor.abstractboardgame.R;
import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionGameOver;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionReplenishHand;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionReplenishHandOfNextPlayer;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionUpdateScore;
import com.wordpress.evdelor.gamespecificpieces.ActionProfile;
import com.wordpress.evdelor.gamespecificpieces.Cell;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.ActionType;
import com.wordpress.evdelor.gamespecificpiecesenums.Phase;
import com.wordpress.evdelor.gamespecificpiecesenums.TileColor;
import com.wordpress.evdelor.gamespecificpiecesenums.TileShape;
import com.wordpress.evdelor.gamespecificpiecesenums.VecHand;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMap;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMod;
import com.wordpress.evdelor.gamespecificpiecesenums.VecPlayer;
import com.wordpress.evdelor.myutilities.Vec2d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Vector;

/** Jobs 4 to 11: a game played through MainActivity as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/**
	 * Written before the Host is made: the Game built at activity start serves the first New Game,
	 * so later writes would reach only the next game.
	 */
	static Host startWith(int tileSets, boolean showEndTurn) {
		RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putInt("TileSetCount", tileSets).putBoolean("ShowEndTurn", showEndTurn).commit();
		return new Host().click(R.id.textViewNewGame1);
	}

	static String text(Host h, int id) {
		return ((TextView) h.activity.findViewById(id)).getText().toString();
	}

	/**
	 * Hand slots of a player; index 0 is the person and index 1 the computer.
	 */
	static Vector<GamePiece> hand(Game g, int player) {
		return g.players.get(player).hand.state.sSet;
	}

	/**
	 * Tiles the current player has put down, or marked for trade, during this turn.
	 */
	static Vector<PlacedTile> inPlay(Game g) {
		return (Vector<PlacedTile>) g.currPlayer().hand.state.sVec.get(VecHand.INPLAY());
	}

	static Vec2d<GamePiece> map(Game g) {
		return (Vec2d<GamePiece>) g.map.state.sVec.get(VecMap.MAP());
	}

	/**
	 * Between turns every tile is in the bank, a hand or on the map, so this is 72 for two sets
	 * and 36 for one.
	 */
	static int tilesInGame(Game g) {
		return g.bank.state.sSet.size() + hand(g, 0).size() + hand(g, 1).size()
				+ (Integer) g.map.state.sVec.get(VecMap.TILES_COUNT_ON_MAP());
	}

	/** Puts a tile of that colour and shape from the bank or the computer's hand into the person's slot. */
	static Tile give(Host h, int slot, TileColor color, TileShape shape) {
		Game g = h.activity.game;
		// Looks in the bank first, then in the computer's hand.
		for (Vector<GamePiece> from : java.util.Arrays.asList(g.bank.state.sSet, hand(g, 1))) {
			for (int i = 0; i < from.size(); i++) {
				Tile t = (Tile) from.get(i);
				if (t.getColor() == color && t.getShape() == shape) {
					// A swap rather than a copy: the person's old tile takes the found tile's
					// place, so no tile is added or lost.
					from.set(i, hand(g, 0).get(slot));
					hand(g, 0).set(slot, t);
					// updateHandVisual redraws the hand from the changed set, and settle lets that
					// work finish.
					g.updateHandVisual();
					h.settle();
					return t;
				}
			}
		}
		// Fails the test when no tile of that kind is left in either place.
		throw new AssertionError("no " + color + " " + shape + " left");
	}

	/** Deals the game again from its tiles in a fixed order that the seed shuffles. */
	static void deal(Host h, long seed) {
		Game g = h.activity.game;
		Vector<GamePiece> bank = g.bank.state.sSet;
		for (int p = 0; p < 2; p++) {
			// All 12 hand tiles go back to the bank, and all six slots are marked empty so the
			// refill fills each one.
			bank.addAll(hand(g, p));
			hand(g, p).clear();
			((Vector<Integer>) g.players.get(p).hand.state.sVec.get(VecHand.EMPTY_INDEXES())).addAll(java.util.Arrays.asList(0, 1, 2, 3, 4, 5));
		}
		// Sorting by image name first makes the order independent of earlier shuffles, so the seed
		// alone fixes the deal; tiles with the same name are alike, so their order among
		// themselves does not matter.
		bank.sort(java.util.Comparator.comparing(t -> ((Tile) t).image()));
		java.util.Collections.shuffle(bank, new java.util.Random(seed));
		// The computer is refilled before the person.
		for (int p = 1; p >= 0; p--)
			new GameObjectActionReplenishHand(g.sv(g.bank.state, g.players.get(p).hand.state), g.pv(), g).perform();
		h.settle();
	}

	@Test
	public void newGameShowsHandBankScoresAndTip() {
		Host h = startWith(2, false);
		Game g = h.activity.game;
		assertEquals(6, hand(g, 0).size());
		assertEquals(6, hand(g, 1).size());
		// A bank of 60 is the 72 tiles of two sets less two hands of six.
		assertEquals("\uD83D\uDD36 60", text(h, R.id.textViewMessage));
		assertEquals("\uD83D\uDC71 0", text(h, R.id.textViewScoresPlayerDisplay));
		assertEquals("\uD83D\uDCBB 0", text(h, R.id.textViewScoresComputerDisplay));
		assertEquals(View.VISIBLE, h.activity.findViewById(R.id.textViewTip1).getVisibility());
		assertEquals(View.INVISIBLE, h.activity.findViewById(R.id.textViewEndTurn).getVisibility());
		Dialog tip = ShadowDialog.getLatestDialog();
		assertTrue(tip.isShowing());
		tip.findViewById(R.id.textViewTipButton).performClick();
		assertFalse(tip.isShowing());
		assertEquals(2, g.settings.getInt("tipCounter", 0));
	}

	@Test
	public void aTileIsPlacedByTapOrDropOnlyWhereItFits() {
		Host h = startWith(2, false);
		Game g = h.activity.game;
		Tile star = give(h, 0, TileColor.BLUE, TileShape.STAR);
		Tile square = give(h, 1, TileColor.BLUE, TileShape.SQUARE);
		Tile circle = give(h, 2, TileColor.BLUE, TileShape.CIRCLE);

		h.touchHand(0);
		assertSame(star, g.currPlayer().hand.state.sVec.get(VecHand.SELECTED()));
		h.tapCell(0, 0);
		assertSame(star, map(g).vec.get(map(g).at(0, 0)));
		// image() is s followed by the colour and shape ordinals, so s00 for a blue star means
		// BLUE and STAR each come first in their enums.
		assertEquals(R.drawable.s00, (int) g.map2d.vec.get(g.map2d.at(0, 0)));

		h.touchHand(1);
		Vector<PlacedTile> shaded = (Vector<PlacedTile>) g.gridViewGameMap.getTag();
		// With a lone blue star on the map, the blue square can go on any of the four cells beside
		// it.
		assertEquals(4, shaded.size());
		// drop returns whether the cell's drag listener took the event.
		assertFalse("an occupied cell refuses the drop", h.drop(1, 0, 0));
		assertEquals(1, inPlay(g).size());
		assertTrue(h.drop(1, 0, 1));
		assertSame(square, map(g).vec.get(map(g).at(0, 1)));

		h.touchHand(2);
		h.tapCell(1, 1);
		// (1,1) lies below the row this turn is building, so the tap is refused.
		assertEquals("off the turn's line it stays in the hand", 2, inPlay(g).size());
		h.tapCell(0, 8);
		// A tap near the right edge is expected to widen the map to columns -9 through 9.
		assertEquals(-9, g.map2d.minCol());
		assertEquals("the map grows at the edge it reaches", 9, g.map2d.maxCol());
		assertNotNull(g.imageAdapterGameMap.tagHolder.getTag());
		// Slots marked unavailable whose tiles were not put down this turn are dimmed to alpha
		// 0.35.
		for (int slot : g.unavailableHandTileIndexes)
			if (!g.currPlayer().hand.playedTiles().contains(hand(g, 0).get(slot)))
				assertEquals(0.35f, g.gridViewPlayerHand.getChildAt(slot).getAlpha(), 0.001f);
		assertSame(circle, hand(g, 0).get(2));
	}

	@Test
	public void whenNothingFitsTheTurnEndsByItselfAndTheComputerPlays() {
		Host h = startWith(2, false);
		Game g = h.activity.game;
		give(h, 0, TileColor.BLUE, TileShape.STAR);
		give(h, 1, TileColor.YELLOW, TileShape.SQUARE);
		give(h, 2, TileColor.GREEN, TileShape.CIRCLE);
		give(h, 3, TileColor.ORANGE, TileShape.DIAMOND);
		give(h, 4, TileColor.PURPLE, TileShape.TRIANGLE);
		// The six tiles share no colour and no shape, so once the blue star is down none of the
		// other five fits beside it.
		give(h, 5, TileColor.MAGENTA, TileShape.WOBBLY);
		// The computer keeps only tiles that fit no blue star, so it trades its hand.
		for (int i = 0; i < 6; i++)
			for (int j = 0; ((Tile) hand(g, 1).get(i)).getColor() == TileColor.BLUE || ((Tile) hand(g, 1).get(i)).getShape() == TileShape.STAR; j++)
				hand(g, 1).set(i, g.bank.state.sSet.set(j, hand(g, 1).get(i)));
		// Placing the star leaves the person no tile that fits, so the turn ends by itself; the
		// computer then trades, empties its hand, scores nothing, and play returns to turn 0.
		h.touchHand(0).tapCell(0, 0);
		assertEquals(0, g.moderator.state.sVec.get(VecMod.TURN()));
		assertEquals(0, hand(g, 1).size());
		assertEquals(0, g.players.get(1).state.sVec.get(VecPlayer.SCORE()));
		assertEquals("\uD83D\uDD36 " + g.bank.state.sSet.size(), text(h, R.id.textViewMessage));
		// At least five, because the last slot may stay empty when no bank tile fits there.
		assertTrue(hand(g, 0).size() >= 5);
		assertEquals(72, tilesInGame(g));
		// The computer's progress bar is hidden again once its turn is over.
		assertEquals(View.INVISIBLE, h.activity.findViewById(R.id.progressBar2).getVisibility());
	}

	@Test
	public void endTurnScoresRefillsAndTheComputerPlays() {
		Host h = startWith(2, true);
		Game g = h.activity.game;
		g.aISmartness = 0;
		give(h, 0, TileColor.BLUE, TileShape.STAR);
		give(h, 1, TileColor.BLUE, TileShape.SQUARE);
		give(h, 2, TileColor.BLUE, TileShape.CIRCLE);
		View endTurn = h.activity.findViewById(R.id.textViewEndTurn);
		assertEquals(View.VISIBLE, endTurn.getVisibility());
		h.touchHand(0).tapCell(0, 0).touchHand(1).tapCell(0, 1);
		assertTrue(endTurn.isEnabled());
		h.tap(R.id.textViewEndTurn);
		// Two blue tiles in a row score 2.
		assertEquals("\uD83D\uDC71 2", text(h, R.id.textViewScoresPlayerDisplay));
		int computer = (Integer) g.players.get(1).state.sVec.get(VecPlayer.SCORE());
		assertTrue("the computer has placed or traded", hand(g, 1).size() < 6);
		assertEquals("\uD83D\uDCBB " + computer, text(h, R.id.textViewScoresComputerDisplay));
		assertEquals(0, g.moderator.state.sVec.get(VecMod.TURN()));
		assertEquals(6, hand(g, 0).size());
		assertEquals(72, tilesInGame(g));
		assertEquals("\uD83D\uDD36 " + g.bank.state.sSet.size(), text(h, R.id.textViewMessage));
	}

	@Test
	public void tradedTilesGoBackIntoTheBankAndScoreNothing() {
		Host h = startWith(2, true);
		Game g = h.activity.game;
		Tile first = (Tile) hand(g, 0).get(0);
		Tile second = (Tile) hand(g, 0).get(1);
		// Tapping the message starts a trade, and each slot touched after that is marked for trade
		// rather than selected.
		h.tap(R.id.textViewMessage).touchHand(0).touchHand(1);
		assertEquals(2, inPlay(g).size());
		h.tap(R.id.textViewEndTurn);
		assertEquals(72, tilesInGame(g));
		assertTrue(g.bank.state.sSet.contains(first) || hand(g, 0).contains(first) || hand(g, 1).contains(first));
		assertTrue(g.bank.state.sSet.contains(second) || hand(g, 0).contains(second) || hand(g, 1).contains(second));
		// The traded tiles return to the bank and may be drawn again, but not both into the
		// person's hand.
		assertFalse(hand(g, 0).contains(first) && hand(g, 0).contains(second));
		assertEquals(0, g.players.get(0).state.sVec.get(VecPlayer.SCORE()));

		// A traded tile sits at (-1, -1); a tile beside it on the map must not score it.
		map(g).vec.set(map(g).at(-1, 0), g.bank.state.sSet.get(0));
		g.currPlayer().state.sVec.set(VecPlayer.ACTION(), new ActionProfile(ActionType.TRADE));
		inPlay(g).add(new PlacedTile((Tile) hand(g, 0).get(0), new Cell(-1, -1)));
		new GameObjectActionUpdateScore(g.sv(), g.pv(), g).perform();
		assertEquals(0, g.players.get(0).state.sVec.get(VecPlayer.SCORE()));
	}

	@Test
	public void afterAFirstTurnTradeAHandOfFiveTradesAgainAndPlayGoesOn() {
		Host h = startWith(2, true);
		Game g = h.activity.game;
		h.tap(R.id.textViewMessage).touchHand(0).touchHand(1).tap(R.id.textViewEndTurn);
		// Six less two traded is four, and the refill adds one; the sixth slot stays empty because
		// on an empty map no tile fits it.
		assertEquals("on an empty map the sixth slot stays free", 5, hand(g, 0).size());
		h.tap(R.id.textViewMessage);
		for (int slot = 0; slot < 5; slot++)
			h.touchHand(slot);
		assertEquals(5, inPlay(g).size());
		// All five are traded; the next turn then places one tile at (0,0) and ends.
		h.tap(R.id.textViewEndTurn);
		Tile tile = (Tile) hand(g, 0).get(0);
		h.touchHand(0).tapCell(0, 0).tap(R.id.textViewEndTurn);
		assertSame(tile, map(g).vec.get(map(g).at(0, 0)));
		assertEquals(0, g.moderator.state.sVec.get(VecMod.TURN()));
		// After a placing turn the refill fills all six slots, since the last slot now has a map
		// tile to fit against.
		assertEquals(6, hand(g, 0).size());
		assertEquals(72, tilesInGame(g));
	}

	@Test
	public void withEndTurnHiddenATradeShowsItAndItsTapEndsTheTurn() {
		Host h = startWith(2, false);
		Game g = h.activity.game;
		for (int slot = 0; slot < 6; slot++)
			give(h, slot, TileColor.values()[slot], TileShape.values()[slot]);
		h.touchHand(0).tapCell(0, 0);
		// With the first tile down, the other five are unavailable, and the first of them is the
		// one traded.
		int slot = g.unavailableHandTileIndexes.get(0);
		Tile tile = (Tile) hand(g, 0).get(slot);
		h.tap(R.id.textViewMessage).touchHand(slot).tap(R.id.textViewEndTurn);
		assertFalse(hand(g, 0).contains(tile));
		assertEquals(0, g.moderator.state.sVec.get(VecMod.TURN()));
		assertEquals(72, tilesInGame(g));
		// End Turn is shown for the trade and hidden again once the turn is over.
		assertEquals(View.INVISIBLE, h.activity.findViewById(R.id.textViewEndTurn).getVisibility());
	}

	@Test
	public void aTurnWhereNoTileFitsMarksNoneAndATradeByTapsEndsIt() {
		Host h = startWith(1, false);
		Game g = h.activity.game;
		deal(h, 100);
		// Each tile goes on the last cell listed for it: the map ends as a 2x3 block of one shape
		// that no tile left fits, and the refill leaves the person five tiles.
		h.touchHand(0).tapCell(0, 0).touchHand(5).tapCell(0, 1).touchHand(5).tapCell(-1, 2);
		assertEquals(6, g.map.state.sVec.get(VecMap.TILES_COUNT_ON_MAP()));
		assertEquals(5, hand(g, 0).size());
		// Even though nothing fits, no slot is marked unavailable.
		assertTrue(g.unavailableHandTileIndexes.isEmpty());
		Tile tile = (Tile) hand(g, 0).get(0);
		h.tap(R.id.textViewMessage).touchHand(0).tap(R.id.textViewEndTurn);
		assertFalse(hand(g, 0).contains(tile));
		assertEquals(0, g.moderator.state.sVec.get(VecMod.TURN()));
		// One set holds 36 tiles.
		assertEquals(36, tilesInGame(g));
	}

	@Test
	public void zoomKeepsItsLevelWithinThreeAndForty() {
		Host h = startWith(2, false);
		Game g = h.activity.game;
		int cell = g.imageAdapterGameMap.cellpixels;
		h.click(R.id.imageViewZoomIn);
		// One zoom-in step from the start gives 11; forty more clicks stop at 40, forty zoom-outs
		// stop at 3, and each step also changes the cell size.
		assertEquals(11, g.zoomLevel);
		assertTrue(g.imageAdapterGameMap.cellpixels > cell);
		for (int i = 0; i < 40; i++)
			h.click(R.id.imageViewZoomIn);
		assertEquals(40, g.zoomLevel);
		for (int i = 0; i < 40; i++)
			h.click(R.id.imageViewZoomOut);
		assertEquals(3, g.zoomLevel);
		assertTrue(g.imageAdapterGameMap.cellpixels < cell);
	}

	@Test
	public void menuAsksBeforeLeavingAndBackIsIgnored() {
		Host h = startWith(2, false);
		// Back is ignored during a game; leaving goes only through the menu's confirm dialog.
		h.activity.onBackPressed();
		assertFalse(h.activity.isFinishing());
		h.click(R.id.textViewMenu);
		Dialog exit = ShadowDialog.getLatestDialog();
		exit.findViewById(R.id.textViewExitNo).performClick();
		assertFalse(exit.isShowing());
		assertNotNull(h.activity.findViewById(R.id.gridview));
		h.click(R.id.textViewMenu);
		ShadowDialog.getLatestDialog().findViewById(R.id.textViewExitYes).performClick();
		h.settle();
		// Confirming removes the game grid, and a new game from the menu deals afresh with 60 in
		// the bank.
		assertNull(h.activity.findViewById(R.id.gridview));
		h.click(R.id.textViewNewGame1);
		assertEquals(6, hand(h.activity.game, 0).size());
		assertEquals("\uD83D\uDD36 60", text(h, R.id.textViewMessage));
	}

	@Test
	public void aGamePlayedToItsEndShowsTheScoresAndStoresTheBest() {
		Host h = startWith(1, false);
		Game g = h.activity.game;
		// One set: 36 less the 12 dealt is 24.
		assertEquals("\uD83D\uDD36 24", text(h, R.id.textViewMessage));
		// Dealt again in a fixed order: a shuffled deal can leave the person with no tile that
		// fits, where only a trade, which this loop never makes, goes on.
		deal(h, 1);
		// At most 60 passes. Each pass places the first hand tile that has a placement, or a tile
		// at (0,0) on an empty map, and no pass ever trades.
		for (int turn = 0; turn < 60 && g.moderator.state.sVec.get(VecMod.PHASE()) != Phase.GAME_OVER; turn++) {
			boolean placed = false;
			for (int i = 0; i < hand(g, 0).size() && !placed; i++) {
				// Skips tiles already put down this turn, which stay in the hand vector until the
				// turn ends.
				if (g.currPlayer().hand.playedTiles().contains(hand(g, 0).get(i)))
					continue;
				h.touchHand(i);
				Vector<PlacedTile> where = (Vector<PlacedTile>) g.currPlayer().hand.state.sVec.get(VecHand.SELECTED_TILE_POSSIBLE_PLACEMENTS());
				boolean empty = (Integer) g.map.state.sVec.get(VecMap.TILES_COUNT_ON_MAP()) == 0;
				// A touch may leave nothing selected, so a tile is placed only when it is selected
				// and has somewhere to go.
				if (g.currPlayer().hand.state.sVec.get(VecHand.SELECTED()) != null && (empty || !where.isEmpty())) {
					Cell c = empty ? new Cell(0, 0) : where.get(0).cell;
					h.tapCell(c.row, c.col);
					placed = true;
				}
			}
		}
		assertEquals(Phase.GAME_OVER, g.moderator.state.sVec.get(VecMod.PHASE()));
		assertEquals("GAME OVER!", text(h, R.id.textViewMessage));
		int person = (Integer) g.players.get(0).state.sVec.get(VecPlayer.SCORE());
		int computer = (Integer) g.players.get(1).state.sVec.get(VecPlayer.SCORE());
		Dialog over = ShadowDialog.getLatestDialog();
		assertEquals("\uD83D\uDC71 " + person + " - " + computer + " \uD83D\uDCBB",
				((TextView) over.findViewById(R.id.textViewGameOverScores)).getText().toString());
		assertEquals(View.VISIBLE, over.findViewById(R.id.textViewRate).getVisibility());
		// At the default difficulty 1, the best score is stored under bestScore1, which the menu
		// shows as Normal.
		assertEquals(person, g.settings.getInt("bestScore1", 0));

		over.findViewById(R.id.textViewRate).performClick();
		// Tapping rate stores the rate flag and opens the store page.
		assertTrue(g.settings.getBoolean("rate", false));
		assertEquals("market://details?id=com.wordpress.evdelor.abstractboardgame",
				shadowOf(h.activity).getNextStartedActivity().getDataString());
		// Running the game-over visual again, now that rate is stored, shows the dialog without
		// the rate button.
		h.activity.runOnUiThread(() -> new GameObjectActionGameOver(g.sv(), g.pv(), g).visual());
		h.settle();
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.textViewRate).getVisibility());

		h.click(R.id.textViewMenu);
		assertEquals(person + "", text(h, R.id.textViewBestScoreNormal));
	}

	@Test
	public void replenishDrawsNoTileAlikeFillsTheLastSlotOnlyWithOneThatFitsAndLosesNone() {
		Host h = startWith(2, false);
		Game g = h.activity.game;
		Vector<GamePiece> bank = g.bank.state.sSet;
		Vector<GamePiece> computer = hand(g, 1);
		Vector<Integer> empty = (Vector<Integer>) g.players.get(1).hand.state.sVec.get(VecHand.EMPTY_INDEXES());
		computer.clear();
		computer.addAll(java.util.Arrays.asList(new Tile(TileColor.BLUE, TileShape.STAR), new Tile(TileColor.YELLOW, TileShape.STAR),
				new Tile(TileColor.GREEN, TileShape.STAR)));
		empty.clear();
		empty.addAll(java.util.Arrays.asList(3, 4, 5));
		bank.clear();
		bank.addAll(java.util.Arrays.asList(new Tile(TileColor.BLUE, TileShape.STAR), new Tile(TileColor.ORANGE, TileShape.STAR),
				new Tile(TileColor.PURPLE, TileShape.STAR), new Tile(TileColor.MAGENTA, TileShape.STAR)));
		// Set up: the computer holds three stars with slots 3 to 5 empty, and the bank holds a
		// blue star alike to one held, plus stars in three other colours.
		GameObjectActionReplenishHandOfNextPlayer refill = new GameObjectActionReplenishHandOfNextPlayer(g.sv(g.bank.state, g.players.get(1).hand.state), g.pv(), g);
		refill.perform();
		h.settle();
		// The blue star is passed over as alike to one already held. Two other stars fill slots 3
		// and 4, and slot 5 stays empty on the empty map, which leaves two stars in the bank.
		assertEquals("on an empty map no tile fits the last slot", 5, computer.size());
		for (int i = 0; i < computer.size(); i++)
			for (int j = 0; j < i; j++)
				assertFalse(((Tile) computer.get(i)).image().equals(((Tile) computer.get(j)).image()));
		assertEquals(2, bank.size());
		assertEquals("\uD83D\uDD36 2", text(h, R.id.textViewMessage));

		Tile star = new Tile(TileColor.BLUE, TileShape.CIRCLE);
		map(g).vec.set(map(g).at(0, 0), star);
		((com.wordpress.evdelor.gameutilities.Vec2dIndexed) g.map.state.sVec.get(VecMap.INDEXED_MAP())).update(new PlacedTile(star, new Cell(0, 0)));
		// With a tile on the map, slot 5 now takes one bank tile, so the bank drops from 2 to 1.
		refill.perform();
		assertEquals(6, computer.size());
		assertEquals(1, bank.size());

		bank.clear();
		// With the bank empty and slot 5 freed, the refill has nothing to draw and the slot stays
		// empty.
		computer.remove(5);
		empty.add(5);
		refill.perform();
		h.settle();
		assertEquals("an empty bank gives nothing", 5, computer.size());
	}
}
