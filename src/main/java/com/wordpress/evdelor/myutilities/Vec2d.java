/*
 * Stores a grid of cells in one flat Vector in row-major order. Rows run from minRow to maxRow and
 * columns from minCol to maxCol, both inclusive and possibly negative. at turns a cell into a
 * vector index, first growing the grid with initWith cells until that cell exists; atr and atc
 * turn an index back into a row or column. Each add method inserts whole rows or one cell per row,
 * then moves one bound.
 */
package com.wordpress.evdelor.myutilities;

import java.util.Vector;

/**
 * 
 *	A two-dimensional vector implementation where indexing is from -ve to +ve values.
 */
public class Vec2d<E> {
	private E initWith=null;
	private int _minRow=0;
	private int _maxRow=0;
	private int _minCol=0;
	private int _maxCol=0;
	
	public Vector<E> vec;
	
	public Vec2d(Vec2d<E> orig) {
		
		initWith=orig.initWith;
		vec=new Vector<E>();
		
		init(orig.minRow(), orig.minCol(),
				orig.maxRow(), orig.maxCol());
		for (int r=orig.minRow(); r<=orig.maxRow(); r++) {
			for (int c=orig.minCol(); c<=orig.maxCol(); c++) {
				// Cells are set one by one, so the new vector holds the same element references as
				// the original.
				vec.set(at(r, c), orig.vec.get(orig.at(r,c)));
			}
		}
		
	}
	
	public Vec2d(Vector<E> initVec, int minRow, int minCol,
			int maxRow, int maxCol, E initWith) {
		this.initWith=initWith;
		this.vec=initVec;
		// A prefilled initVec that holds exactly one element per cell of the bounds is used as is.
		if (!(this.vec.size()>0 && (this.vec.size()==((1+maxCol-minCol)*(1+maxRow-minRow))) )) {
			init(minRow,minCol,maxRow,maxCol);
		} else {
			_minRow=minRow; _minCol=minCol; _maxRow=maxRow; _maxCol=maxCol;
		}
	}
	
	private void init(int minRow, int minCol,
			int maxRow, int maxCol) {
		// init starts from a single cell at (0,0) and grows outward, so the grid always includes
		// row 0 and column 0.
		vec.add(0, initWith);
		for (int r=0; r<maxRow; r++) {
			addRowToLast();
		}
		for (int c=0; c<maxCol; c++) {
			addColToLast();
		}
		for (int r=0; r>minRow; r--) {
			addRowToFirst();
		}
		for (int c=0; c>minCol; c--) {
			addColToFirst();
		}
	}
	
	public int at(int row, int col) {
		while (row<minRow()) addRowToFirst();
		while (row>maxRow()) addRowToLast();
		
		while (col<minCol()) addColToFirst();
		while (col>maxCol()) addColToLast();
		
		// With rows -1..1 and columns -2..2 there are 5 columns, so at(0,0) = 5*(1+0)+(2+0) = 7,
		// at(-1,-2) = 0 and at(1,2) = 14, the last of 15 cells.
		int x=colCount()*(originRow()+row)+(originCol()+col);
		
		// These checks only print a stack trace and rerun the growth loops; x is returned as
		// computed either way.
		if (x<0) {
			try {throw new Exception(
					"x, row, col, colCount, originRow, originCol, minRow, maxRow, minCol, maxCol  "+
							x+" "+
							row+" "+
							col+" "+
							colCount()+" "+
							originRow()+" "+
							originCol()+" "+
							minRow()+" "+
							maxRow()+" "+
							minCol()+" "+
							maxCol());}
		    catch (Exception e) {e.printStackTrace();

		    	while (row<minRow()) addRowToFirst();
		    	while (row>maxRow()) addRowToLast();
		    	
		    	while (col<minCol()) addColToFirst();
		    	while (col>maxCol()) addColToLast();
			}
		}
		if (x>=vec.size()) {
			try {throw new Exception("x  "+x);}
		    catch (Exception e) {e.printStackTrace();

		    	while (row<minRow()) addRowToFirst();
		    	while (row>maxRow()) addRowToLast();
		    	
		    	while (col<minCol()) addColToFirst();
		    	while (col>maxCol()) addColToLast();
			}
		}
		
		
		
		return x;
	}
	
	public int atr(int abspos) {
		// Integer division recovers the row: index 7 in the 5-column grid above gives 7/5-1 = 0.
		int x=(abspos/colCount())-originRow();
		if (abspos<0) {try {throw new Exception("abspos  "+abspos);}
	    catch (Exception e) {e.printStackTrace();}}
		if (abspos>=vec.size()) {try {throw new Exception("abspos  "+abspos);}
	    catch (Exception e) {e.printStackTrace();}}
		if (x<minRow()) {try {throw new Exception("x < minRow "+x+" "+minRow());}
	    catch (Exception e) {e.printStackTrace();}}
		if (x>maxRow()) {try {throw new Exception("x > maxRow "+x+" "+maxRow());}
	    catch (Exception e) {e.printStackTrace();}}
		
		return x;
	}
	
	public int atc(int abspos) {
		// The column is the remainder minus the column offset: 7-5*1-2 = 0 for the same index.
		int x=abspos-colCount()*(abspos/colCount())-originCol();
		if (abspos<0) {try {throw new Exception("abspos "+abspos);}
	    catch (Exception e) {e.printStackTrace();}}
		if (abspos>=vec.size()) {try {throw new Exception("abspos "+abspos);}
	    catch (Exception e) {e.printStackTrace();}}
		if (x<minCol()) {try {throw new Exception("x < minCol "+x+" "+minCol());}
	    catch (Exception e) {e.printStackTrace();}}
		if (x>maxCol()) {try {throw new Exception("x > maxCol "+x+" "+maxCol());}
	    catch (Exception e) {e.printStackTrace();}}
		
		return x;
	}
	public boolean inRange(int r, int c) {
		return true;
	}
	
	public int rowCount() {
		return 1+_maxRow-_minRow;
	}
	
	public int colCount() {
		return 1+_maxCol-_minCol;
	}
	
	public int minRow() {
		return _minRow;
	}
	public int maxRow() {
		return _maxRow;
	}
	public int minCol() {
		return _minCol;
	}
	public int maxCol() {
		return _maxCol;
	}
	
	public void addRowToFirst() {
		for (int c=minCol(); c<=maxCol(); c++) {
			vec.add(0, initWith);
		}
		_minRow--;
	}
	
	public void addRowToLast() {
		for (int c=minCol(); c<=maxCol(); c++) {
			vec.add(initWith);
		}
		_maxRow++;
	}
	
	public void addColToFirst() {
		// Rows are visited from last to first, so each insertion at a row start, computed with the
		// old column count, does not shift the rows still to be visited.
		for (int r=rowCount()-1; r>=0; r--) {
			int x=colCount()*(r);
			vec.add(x, initWith);
			
		}
		_minCol--;
	}
	
	public void addColToLast() {
		for (int r=rowCount()-1; r>=0; r--) {
			// colCount*(r+1) is the end of row r before any insert; for 2 rows of 3 cells the new
			// cells go in at 6 and then 3.
			int x=colCount()*(r+1);
			vec.add(x,initWith);
			
		}
		_maxCol++;
	}
	
	private int originRow() {
		return -_minRow;
	}
	
	private int originCol() {
		return -_minCol;
	}
	
}
