package com.wordpress.evdelor.boardgameview;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.widget.GridView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part that Robolectric leaves out: starts MainActivity through the manifest, hands
 * each started BackgroundService intent to the service (its worker thread runs it), then runs
 * the main looper for what the service posted. AsyncTasks run on a background executor that
 * settle() drains.
 */
public class Host {
	public final MainActivity activity;
	private final PausedExecutorService background = new PausedExecutorService();
	private int startId;

	public Host() {
		ShadowPausedAsyncTask.overrideExecutor(background);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
	}

	/** Delivers started services and runs posted work until nothing is left. */
	public Host settle() {
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			ServiceController<BackgroundService> service = Robolectric.buildService(BackgroundService.class, intent);
			service.create().startCommand(0, ++startId);
			Looper worker = ReflectionHelpers.getField(service.get(), "mServiceLooper");
			shadowOf(worker).idle();
			service.destroy();
			shadowOf(Looper.getMainLooper()).idle();
		}
		return this;
	}

	public Host click(int id) {
		activity.findViewById(id).performClick();
		return settle();
	}

	/**
	 * A finger down and up on the middle of a view, handed to the window as the screen hands it
	 * on: a hidden view gets no touch and a disabled one does nothing with it.
	 */
	public Host tap(int id) {
		View view = activity.findViewById(id);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		View window = activity.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle(); // the click the finger's lift posted
		return settle();
	}

	/** A finger down on a hand slot, as the hand's touch listener gets it. */
	public Host touchHand(int slot) {
		long t = SystemClock.uptimeMillis();
		activity.game.gridViewPlayerHand.getChildAt(slot).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		return settle();
	}

	/** A tap on a map cell, as the map grid's item click listener gets it. */
	public Host tapCell(int row, int col) {
		activity.game.gridViewGameMap.performItemClick(null, activity.game.map2d.at(row, col), 0);
		return settle();
	}

	/**
	 * A hand slot dropped on a map cell. Robolectric's View.startDrag starts no drag, so the drop
	 * event is made here and handed to the cell's drag listener, as the framework would.
	 */
	public boolean drop(int slot, int row, int col) {
		GridView map = activity.game.gridViewGameMap;
		View cell = map.getChildAt(activity.game.map2d.at(row, col) - map.getFirstVisiblePosition());
		DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
		ReflectionHelpers.setField(event, "mAction", DragEvent.ACTION_DROP);
		ReflectionHelpers.setField(event, "mLocalState", activity.game.gridViewPlayerHand.getChildAt(slot));
		boolean taken = cell.dispatchDragEvent(event);
		settle();
		return taken;
	}

	/** Draws the window into a PNG file and returns it. */
	public File screenshot(String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target", name + ".png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
