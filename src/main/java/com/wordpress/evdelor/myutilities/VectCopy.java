/*
 * Holds a Vector; copy returns a new Vector with the same elements in the same order, sharing the
 * element objects.
 */
package com.wordpress.evdelor.myutilities;

import java.util.Vector;

public class VectCopy<E> {
	private Vector<E> orig;
	public Vector<E> copy() {
		Vector<E> vec=new Vector<>();
		for (int r=0; r<orig.size(); r++) {
			vec.add(orig.get(r));
		}
		return vec;
	}
	public VectCopy(Vector<E> orig) {
		this.orig=orig;
	}
	
}
