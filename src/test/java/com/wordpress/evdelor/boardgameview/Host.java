package com.wordpress.evdelor.boardgameview;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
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
 * the main looper for what the service posted.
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
