/*
 * Tests the rules of tile lines against a small map that each test fills for itself. The fields
 * hold a map grid that starts as the single cell (0,0), an index of the free cells beside placed
 * tiles, and the tiles of the current turn. put writes a tile to the map and the index together,
 * play also adds it to the turn, and score asks Scorer with a line limit of six. JUnit 4 makes a
 * new instance for each test method, so every test starts from an empty map, index and turn.
 */
package com.wordpress.evdelor.gameutilities;

import static com.wordpress.evdelor.gamespecificpiecesenums.TileColor.BLUE;
import static com.wordpress.evdelor.gamespecificpiecesenums.TileColor.GREEN;
import static com.wordpress.evdelor.gamespecificpiecesenums.TileColor.YELLOW;
import static com.wordpress.evdelor.gamespecificpiecesenums.TileShape.CIRCLE;
import static com.wordpress.evdelor.gamespecificpiecesenums.TileShape.DIAMOND;
import static com.wordpress.evdelor.gamespecificpiecesenums.TileShape.SQUARE;
import static com.wordpress.evdelor.gamespecificpiecesenums.TileShape.STAR;
import static com.wordpress.evdelor.gamespecificpiecesenums.TileShape.TRIANGLE;
import static com.wordpress.evdelor.gamespecificpiecesenums.TileShape.WOBBLY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.wordpress.evdelor.AI.AIRankMoves;
import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.abstractgameutility.GameObjectHand;
import com.wordpress.evdelor.boardgameview.Host;
import com.wordpress.evdelor.gamespecificpieces.BlankTile;
import com.wordpress.evdelor.gamespecificpieces.Cell;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.TileColor;
import com.wordpress.evdelor.gamespecificpiecesenums.TileShape;
import com.wordpress.evdelor.myutilities.Vec2d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Vector;

/** The rules the play rests on: lines, scores, legal cells, the map and the computer's choice. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	/**
	 * Bounds are rows 0..0 and cols 0..0, with BlankTile.tile() as the fill for empty cells; at()
	 * grows the grid when asked for a cell outside it.
	 */
	Vec2d<GamePiece> map = new Vec2d<GamePiece>(new Vector<GamePiece>(), 0, 0, 0, 0, BlankTile.tile());
	Vec2dIndexed indexed = new Vec2dIndexed();
	Vector<PlacedTile> turn = new Vector<PlacedTile>();

	static Tile t(TileColor c, TileShape s) {
		return new Tile(c, s);
	}

	/**
	 * Keeps the map and the index in step, so the rules and the computer's candidate cells see the
	 * same tiles.
	 */
	Tile put(int row, int col, Tile tile) {
		map.vec.set(map.at(row, col), tile);
		indexed.update(new PlacedTile(tile, new Cell(row, col)));
		return tile;
	}

	/**
	 * Tiles in turn count as this turn's plays, which Scorer and ValidPlacedTile read as well as
	 * the map.
	 */
	void play(int row, int col, Tile tile) {
		put(row, col, tile);
		turn.add(new PlacedTile(tile, new Cell(row, col)));
	}

	int score(int row, int col, Tile tile) {
		return new Scorer(new Cell(row, col), tile, map, turn, 6).getScore();
	}

	@Test
	public void scorerCountsLinesDoublesAFullOneAndRefusesABrokenOne() {
		assertEquals("a lone tile", 0, score(0, 0, t(BLUE, STAR)));
		put(0, 0, t(BLUE, STAR));
		put(0, 1, t(BLUE, SQUARE));
		// Star and square plus a blue circle at (0,2) make a row of three, so the score is 3.
		assertEquals(3, score(0, 2, t(BLUE, CIRCLE)));
		assertEquals("a tile alike in the line", -1, score(0, 2, t(BLUE, STAR)));
		assertEquals("sharing neither colour nor shape", -1, score(0, 2, t(YELLOW, CIRCLE)));
		put(0, 2, t(BLUE, CIRCLE));
		put(0, 3, t(BLUE, WOBBLY));
		put(0, 4, t(BLUE, DIAMOND));
		// Five blue tiles on row 0 plus the triangle make six, and 6 doubled gives 12.
		assertEquals("six in a line score double", 12, score(0, 5, t(BLUE, TRIANGLE)));
		put(1, 1, t(YELLOW, SQUARE));
		play(1, 2, t(YELLOW, CIRCLE));
		// The yellow wobbly at (1,3) makes row 1 three long, (1,1) to (1,3), for 3. Column 3 pairs
		// it with the blue wobbly at (0,3), for 2. The played yellow circle at (1,2) pairs with
		// the blue circle above it, for 2.
		assertEquals("its row, its column and the column of the turn's other tile", 3 + 2 + 2, score(1, 3, t(YELLOW, WOBBLY)));
	}

	@Test
	public void insetKeepsOneColourOrOneShapeWithoutRepeats() {
		// The first tile is always taken; after that a tile must share the line's colour or shape
		// and must not repeat a tile.
		Inset line = new Inset();
		assertTrue(line.inSet(t(BLUE, STAR)));
		assertFalse(line.inSet(t(YELLOW, SQUARE)));
		assertFalse(line.inSet(t(BLUE, STAR)));
		assertTrue(line.inSet(t(YELLOW, STAR)));
		assertFalse("the line is of stars now", line.inSet(t(YELLOW, SQUARE)));
		assertFalse(line.inSet(t(YELLOW, STAR)));
		assertTrue(line.inSet(t(GREEN, STAR)));
		assertEquals(3, line.theset.size());
	}

	/**
	 * isValid returns 0 when legal; -1 means no match, -2 means it touches no tile, and -3 means
	 * the cell is taken or off the turn's line.
	 */
	@Test
	public void validPlacedTileWantsAFreeMatchingCellOnTheTurnsLine() {
		Game game = new Host().activity.game;
		assertEquals("anywhere on an empty map", 0, new ValidPlacedTile(new Cell(5, 5), t(BLUE, STAR), map, turn, game).isValid());
		put(0, 0, t(BLUE, STAR));
		assertEquals("occupied", -3, new ValidPlacedTile(new Cell(0, 0), t(BLUE, SQUARE), map, turn, game).isValid());
		assertEquals("no match", -1, new ValidPlacedTile(new Cell(0, 1), t(YELLOW, SQUARE), map, turn, game).isValid());
		assertEquals("touches nothing", -2, new ValidPlacedTile(new Cell(3, 3), t(BLUE, SQUARE), map, turn, game).isValid());
		play(0, 1, t(BLUE, SQUARE));
		put(1, 3, t(BLUE, CIRCLE));
		// (0,3) lies on row 0 with the played (0,1), but (0,2) is empty. The tile at (1,3) gives
		// (0,3) a neighbour, so the failure comes from the gap, not from isolation.
		assertEquals("a gap on the turn's row", -3, new ValidPlacedTile(new Cell(0, 3), t(BLUE, DIAMOND), map, turn, game).isValid());
		turn.add(new PlacedTile(t(BLUE, WOBBLY), new Cell(0, 2)));
		assertEquals("the gap holds a tile of this turn not yet on the map", 0, new ValidPlacedTile(new Cell(0, 3), t(BLUE, DIAMOND), map, turn, game).isValid());
		put(0, 2, t(BLUE, WOBBLY));
		// The turn now holds (0,1) and (0,2), which fixes its line as row 0. So (-1,1) is refused
		// even though it matches the blue square below it.
		assertEquals("off the turn's line", -3, new ValidPlacedTile(new Cell(-1, 1), t(YELLOW, SQUARE), map, turn, game).isValid());
		assertEquals(0, new ValidPlacedTile(new Cell(0, 3), t(BLUE, DIAMOND), map, turn, game).isValid());
		// (2,2) has no filled neighbour, so it can't link to the turn's cells on row 0.
		assertFalse(new Connectedness(new Cell(2, 2), null, map, new Vector<Cell>(java.util.Arrays.asList(new Cell(0, 1), new Cell(0, 2)))).isConnected());
	}

	@Test
	public void vec2dGrowsAtEachEdgeAndKeepsItsCells() {
		Vec2d<Integer> v = new Vec2d<Integer>(new Vector<Integer>(), -1, -1, 1, 1, 0);
		v.vec.set(v.at(0, 0), 7);
		v.vec.set(v.at(-1, 1), 8);
		// Asking for (-3,4) grows the rows to -3 and the columns to 4; values already set stay at
		// their coordinates.
		int corner = v.at(-3, 4);
		assertEquals(-3, v.minRow());
		assertEquals(4, v.maxCol());
		v.at(2, -2);
		assertEquals(2, v.maxRow());
		assertEquals(-2, v.minCol());
		// Rows -3..2 give 6 and columns -2..4 give 7, so the grid holds 42 cells.
		assertEquals(6 * 7, v.vec.size());
		assertEquals(7, (int) v.vec.get(v.at(0, 0)));
		assertEquals(8, (int) v.vec.get(v.at(-1, 1)));
		int pos = v.at(-3, 4);
		// Growing at the low column edge shifts stored indexes, so an index is only good until the
		// next growth.
		assertTrue(corner != pos);
		assertEquals(-3, v.atr(pos));
		assertEquals(4, v.atc(pos));

		// Four values exactly fill the 2x2 bounds, so no fill is added, and (1,1) reads the last
		// one.
		Vec2d<Integer> full = new Vec2d<Integer>(new Vector<Integer>(java.util.Arrays.asList(1, 2, 3, 4)), 0, 0, 1, 1, 0);
		assertEquals("a vector filled for its bounds is used as is", 4, full.vec.size());
		assertEquals(4, (int) full.vec.get(full.at(1, 1)));
	}

	@Test
	public void vec2dIndexedListsCellsBesideATileForTilesThatMatchIt() {
		put(0, 0, t(BLUE, STAR));
		Vec2dIndexed copy = new Vec2dIndexed(indexed);
		// The four free neighbours of the blue star are listed for a tile sharing its colour or
		// its shape. None are listed for a duplicate or for a tile sharing neither.
		assertEquals(4, indexed.get(t(BLUE, SQUARE)).size());
		assertEquals(4, indexed.get(t(YELLOW, STAR)).size());
		assertEquals(0, indexed.get(t(BLUE, STAR)).size());
		assertEquals(0, indexed.get(t(YELLOW, SQUARE)).size());
		put(0, 1, t(BLUE, SQUARE));
		copy.update(new PlacedTile(t(BLUE, SQUARE), new Cell(0, 1)));
		for (Vec2dIndexed v : new Vec2dIndexed[] { indexed, copy })
			for (Cell c : v.get(t(YELLOW, SQUARE)))
				assertFalse("a cell played before is not listed again, in a copy too", c.row == 0 && c.col == 0);
		// Beside the square, (-1,1), (1,1) and (0,2) are free, since (0,0) is taken. The star's
		// cells don't count because a yellow square shares nothing with it.
		assertEquals("beside the square, not the star, for yellow squares", 3, indexed.get(t(YELLOW, SQUARE)).size());
	}

	@Test
	public void theComputerPlaysALegalLineAtEachLevel() {
		Game game = new Host().activity.game;
		put(0, 0, t(BLUE, STAR));
		put(0, 1, t(BLUE, SQUARE));
		GameObjectHand hand = new GameObjectHand(game);
		// Four blue tiles can finish row 0 into six. The yellow square and green circle are decoys
		// that fit elsewhere or nowhere.
		hand.state.sSet.addAll(java.util.Arrays.asList(t(BLUE, CIRCLE), t(BLUE, WOBBLY), t(BLUE, DIAMOND),
				t(BLUE, TRIANGLE), t(YELLOW, SQUARE), t(GREEN, CIRCLE)));
		for (int level = 0; level <= 2; level++) {
			game.aISmartness = level;
			Vector<PlacedTile> moves = new AIRankMoves(map, hand, indexed).getMoves();
			assertFalse(moves.isEmpty());
			// Each move is checked with the earlier moves as the turn only, because the moves are
			// never written to the map.
			Vector<PlacedTile> before = new Vector<PlacedTile>();
			for (PlacedTile p : moves) {
				assertTrue(hand.state.sSet.contains(p.tile));
				assertEquals(0, new ValidPlacedTile(p.cell, p.tile, map, before, game).isValid());
				before.add(p);
			}
			// Scoring the last move with the others as the turn gives the score of the whole line.
			int scored = new Scorer(moves.lastElement().cell, moves.lastElement().tile, map,
					new Vector<PlacedTile>(moves.subList(0, moves.size() - 1)), 6).getScore();
			// Level 0 stops at the first line worth 4 or more; levels 1 and 2 lay the four blue tiles
			// that make a full line of six with the star and square, worth double.
			assertTrue(scored >= 4);
			if (level > 0) {
				assertEquals(4, moves.size());
				assertEquals(12, scored);
			}
		}
		GameObjectHand none = new GameObjectHand(game);
		// A yellow circle shares neither colour nor shape with the blue star or blue square, so no
		// cell takes it.
		none.state.sSet.add(t(YELLOW, CIRCLE));
		assertTrue("nothing fits: the computer trades", new AIRankMoves(map, none, indexed).getMoves().isEmpty());
	}
}
