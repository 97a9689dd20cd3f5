/*
 * Keeps, for each shape and colour pair, a list of cells beside placed tiles where a tile of that
 * pair would share exactly one attribute with the placed tile. update records a placement: it
 * clears old entries around the cell, adds the four neighbours to the lists of same-colour,
 * other-shape tiles and same-shape, other-colour tiles, and marks the cell in movesHistory. The
 * copy constructor yields lists separate from the source's.
 */
package com.wordpress.evdelor.gameutilities;

import com.wordpress.evdelor.gamespecificpieces.Cell;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.TileColor;
import com.wordpress.evdelor.gamespecificpiecesenums.TileShape;
import com.wordpress.evdelor.myutilities.Vec2d;
import com.wordpress.evdelor.myutilities.VectCopy;

import java.util.Vector;

// Indexing a vector //

public class Vec2dIndexed
{
	/**
	 * A grid indexed by shape ordinal and colour ordinal, where moves.at(shape, colour) gives the
	 * slot of that pair's cell list.
	 */
	Vec2d<Vector<Cell>>	moves;
	Vector<Cell>			movesHistory;

	public Vec2dIndexed(Vec2dIndexed v)
	{
		init(v);
	}

	public Vec2dIndexed()
	{
		init(null);
	}

	private void init(Vec2dIndexed v)
	{
		movesHistory = new Vector<Cell>();
		moves = new Vec2d<Vector<Cell>>(new Vector<Vector<Cell>>(), 0, 0, TileShape.values().length - 1,
				TileColor.values().length - 1, null);

		if (v == null)
		{
			for (TileShape tileShape : TileShape.values())
				for (TileColor tileColor : TileColor.values())
					moves.vec.set(moves.at(tileShape.ordinal(), tileColor.ordinal()), new Vector<Cell>());
		}
		else
		{
			// Each list, and the history of occupied cells, is rebuilt from v's through VectCopy.
			movesHistory = new VectCopy<Cell>(v.movesHistory).copy();
			for (TileShape tileShape : TileShape.values())
				for (TileColor tileColor : TileColor.values())
					moves.vec.set(moves.at(tileShape.ordinal(), tileColor.ordinal()),
							new VectCopy<Cell>(v.get(new Tile(tileColor, tileShape))).copy());
		}
	}

	public Vector<Cell> get(Tile tile)
	{
		return moves.vec.get(moves.at(tile.getShape().ordinal(), tile.getColor().ordinal()));
	}

	/**
	 * Adds the cell only if the list lacks a cell with the same row and col and no recorded
	 * placement sits there, matching by coordinates rather than by object.
	 */
	private void ins(Tile tile, Cell cell)
	{
		if (find(tile, cell) == null)
		{
			Boolean fnd = false;
			for (Cell histCell : movesHistory)
				if (histCell.row == cell.row && histCell.col == cell.col)
				{
					fnd = true;
					break;
				}
			if (!fnd)
				get(tile).add(cell);
		}
	}

	public void remove(Tile tile, Cell cell)
	{
		if (cell == null || tile == null)
			return;
		// Clears the four neighbours from the lists of every tile sharing the tile's colour and
		// every tile sharing its shape. find returns the stored instance, so Vector.remove drops
		// that exact entry.
		for (TileShape tileShape : TileShape.values())
		{
			Tile myTile = new Tile(tile.getColor(), tileShape);
			get(myTile).remove(find(myTile, new Cell(cell.row - 1, cell.col)));
			get(myTile).remove(find(myTile, new Cell(cell.row + 1, cell.col)));
			get(myTile).remove(find(myTile, new Cell(cell.row, cell.col - 1)));
			get(myTile).remove(find(myTile, new Cell(cell.row, cell.col + 1)));
		}
		for (TileColor tileColor : TileColor.values())
		{
			Tile myTile = new Tile(tileColor, tile.getShape());
			get(myTile).remove(find(myTile, new Cell(cell.row - 1, cell.col)));
			get(myTile).remove(find(myTile, new Cell(cell.row + 1, cell.col)));
			get(myTile).remove(find(myTile, new Cell(cell.row, cell.col - 1)));
			get(myTile).remove(find(myTile, new Cell(cell.row, cell.col + 1)));
		}
	}

	private Cell find(Tile tile, Cell cell)
	{
		Cell res = null;
		Boolean found = false;
		for (Cell cell1 : get(tile))
		{
			if (cell1.row == cell.row && cell1.col == cell.col)
			{
				found = true;
				res = cell1;
				break;
			}
		}
		return found ? res : null;
	}

	public Vec2dIndexed update(Vector<PlacedTile> ps)
	{
		for (PlacedTile p : ps)
			this.update(p);
		return this;
	}

	public Vec2dIndexed update(PlacedTile p)
	{
		get(p.tile);
		// myCell is null when the cell is not listed for this tile, and remove then does nothing.
		// Example: a listed red circle at (5,5) removes (4,5), (6,5), (5,4) and (5,6) from all red
		// and all circle lists, then re-adds them for red non-circles and non-red circles, so the
		// red circle list loses them.
		Cell myCell = find(p.tile, p.cell);

		// clean-up
		remove(p.tile, myCell);

		for (TileShape tileShape : TileShape.values())
		{
			if (tileShape == p.tile.getShape())
				continue;
			Tile myTile = new Tile(p.tile.getColor(), tileShape);
			ins(myTile, new Cell(p.cell.row - 1, p.cell.col));
			ins(myTile, new Cell(p.cell.row + 1, p.cell.col));
			ins(myTile, new Cell(p.cell.row, p.cell.col - 1));
			ins(myTile, new Cell(p.cell.row, p.cell.col + 1));
		}
		for (TileColor tileColor : TileColor.values())
		{
			if (tileColor == p.tile.getColor())
				continue;
			Tile myTile = new Tile(tileColor, p.tile.getShape());
			ins(myTile, new Cell(p.cell.row - 1, p.cell.col));
			ins(myTile, new Cell(p.cell.row + 1, p.cell.col));
			ins(myTile, new Cell(p.cell.row, p.cell.col - 1));
			ins(myTile, new Cell(p.cell.row, p.cell.col + 1));
		}

		// Recorded after the inserts, so later updates never list this cell.
		movesHistory.add(p.cell);
		return this;
	}
}
