/*
 * A single test with no assertions: it fails only when a step throws, and its results are the
 * printed tree and the PNG. Each Activity in the chain is found from the intent the previous one
 * started. print walks the final decor view depth first.
 */
package com.zallato.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallato.stubserver.StubServer;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app as a user would: `mvn -q test -Dtest=RunApp`. The stub server starts, the
 * device's storage is mounted, the Application comes from the manifest, the launcher Activity
 * starts and each Activity it starts is followed. Prints the last screen's view tree and writes
 * it to target/run-app.png.
 */
@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	@Test
	public void run() throws Exception {
		StubServer.ensureStarted();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = null;
		// At most five Activities are started, so a chain that keeps starting Activities still
		// ends. The loop also stops as soon as no further Activity was started.
		for (int step = 0; intent != null && step < 5; step++) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			System.out.println("start " + type.getName());
			activity = Robolectric.buildActivity(type, intent).setup().get();
			// Runs main-looper work due within the next two seconds, so an Activity that starts
			// the next one after a posted delay is still followed.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		View root = activity.getWindow().getDecorView();
		print(root, "");
		// The bitmap takes the decor view's laid-out size, and the native graphics mode makes draw
		// produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/run-app.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen written to target/run-app.png");
	}

	private static void print(View view, String indent) {
		// Only ids whose top byte is 0x7f, the app package's resource ids, are looked up by name;
		// views with no id or another id print an empty name.
		String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
				? view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// Both INVISIBLE and GONE views are marked hidden.
		String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
		System.out.println(indent + view.getClass().getSimpleName() + " " + id + text + shown);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Each level of the tree is indented two more spaces.
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
