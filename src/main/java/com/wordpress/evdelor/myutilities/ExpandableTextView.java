/*
 * Extends TextView with a click listener and a Handler runnable. The listener disables the view
 * and copies mHiddenText into mHiddenTextTemp. The runnable trims that copy by two characters
 * every 100 ms and calls invalidate after each step, until the copy is empty.
 */
package com.wordpress.evdelor.myutilities;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
	String mHiddenText;
	String mHiddenTextTemp;
	int mHideAnimationTimeMiliSeconds;
	int mShowAnimationTimeMiliSeconds;
	int mShowTimeMiliSeconds;
	
	View.OnClickListener onClickListener;
	
	Runnable r=new Runnable() {
		
		@Override
		public void run() {
			if (mHiddenTextTemp.length()>0) {
				// Each tick drops the last two characters (the last one when one is left), redraws,
				// and repeats 100 ms later while text remains.
				mHiddenTextTemp=mHiddenTextTemp.substring(0,Math.max(mHiddenTextTemp.length()-2,0));
				invalidate();
				h.postDelayed(this, 100);
			}
		}
	};
	
	/**
	 * The runnable above reads h only when it runs, so h is already set by then even though it is
	 * declared later.
	 */
	Handler h=new Handler();
	
	private void registerOnClickListener() {
		onClickListener= new View.OnClickListener() {
			  
		    @Override
		    public void onClick(View v) {
		    	setEnabled(false);
		    	// Concatenating with "" turns a null mHiddenText into the text "null" rather than
		    	// null.
		    	mHiddenTextTemp=""+mHiddenText;
		    }
		};
	}
	
	public ExpandableTextView(Context context) {
		super(context);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	
}
