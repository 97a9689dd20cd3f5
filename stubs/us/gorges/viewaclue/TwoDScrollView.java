package us.gorges.viewaclue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the outside TwoDScrollView, which no registry serves: a container that lets its
 * one child be larger than itself and scrolls it both ways when dragged.
 */
public class TwoDScrollView extends FrameLayout {
	private final int touchSlop;
	private float lastX, lastY;
	private boolean dragging;

	public TwoDScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
		// The child takes the size it asks for, whatever room this view has.
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(unspecified, unspecified);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			lastX = ev.getX();
			lastY = ev.getY();
			dragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
				&& (Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop)) {
			dragging = true;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
			View child = getChildAt(0);
			int x = clamp(getScrollX() + (int) (lastX - ev.getX()), child.getWidth() - getWidth());
			int y = clamp(getScrollY() + (int) (lastY - ev.getY()), child.getHeight() - getHeight());
			scrollTo(x, y);
		}
		lastX = ev.getX();
		lastY = ev.getY();
		return true;
	}

	private static int clamp(int value, int max) {
		return Math.max(0, Math.min(value, Math.max(0, max)));
	}
}
