/*
 * Collects the tiles of one line and checks that each added tile fits it. Once two tiles are in,
 * every tile must share a color with distinct shapes, or share a shape with distinct colors. inSet
 * both tests a tile and, on success, appends it, so the set grows as the scorer walks along a
 * line. The copy constructor builds a new list, so the copy can grow separately from the source.
 */
package com.wordpress.evdelor.gameutilities;

import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.LineRule;
import com.wordpress.evdelor.gamespecificpiecesenums.TileColor;
import com.wordpress.evdelor.gamespecificpiecesenums.TileShape;

import java.util.Vector;

public class Inset {

	/**
	 * Stay null until a second tile fixes the rule, and then only the one matching dir is set.
	 */
	public TileShape shape;
	public TileColor color;
	public LineRule dir;

	public Vector<Tile> theset;

	public Inset() {

		shape = null;
		color = null;
		theset = new Vector<Tile>();
		dir = LineRule.UNDETERMINED;

	}

	public Inset(Inset inset) {

		theset = new Vector<Tile>();

		for (Tile tile : inset.theset) {
			theset.add(tile);
		}

		dir = inset.dir;
		shape = inset.shape;
		color = inset.color;

	}

	/**
	 * The first tile always fits; a rejected tile is not added, and the fields are left unchanged.
	 */
	public boolean inSet(Tile tile) {

		if (theset.size() == 0) {
			theset.add(tile);
			return true;
		} else if (theset.size() == 1) {

			// The second tile decides whether the line shares color or shape
			if (theset.get(0).getColor() == tile.getColor()
					&& theset.get(0).getShape() != tile.getShape()) {
				dir = LineRule.SAME_COLOR;
				color = tile.getColor();
				theset.add(tile);
				return true;
			} else if (theset.get(0).getColor() != tile.getColor()
					&& theset.get(0).getShape() == tile.getShape()) {
				dir = LineRule.SAME_SHAPE;
				shape = tile.getShape();
				theset.add(tile);
				return true;
			} else {
				return false;
			}

		} else {

			// With two or more tiles, every member is compared, which also rejects repeats: in a
			// SAME_COLOR line, a tile whose shape matches any member fails.
			for (Tile lineTile : theset) {

				if (dir == LineRule.SAME_COLOR) {
					if (lineTile.getColor() == tile.getColor()
							&& lineTile.getShape() != tile.getShape()) {
						;
					}
					else {
						return false;
					}
				} else {
					// Reached whenever dir is not SAME_COLOR, which for a set of two or more built
					// through inSet means SAME_SHAPE.
					if (lineTile.getShape() == tile.getShape()
							&& lineTile.getColor() != tile.getColor()) {
						;
					}
					else {
						return false;
					}
				}

			}

			theset.add(tile);
			return true;

		}

	}

}
