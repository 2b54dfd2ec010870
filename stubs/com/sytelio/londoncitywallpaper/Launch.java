/*
 * The start example, the host's part only: runs the app under Robolectric as a device would.
 * It starts the manifest's launcher activity, lets the splash's pause pass, follows the activity it
 * opens and that activity's current tab, and saves a PNG of each screen under target/.
 * Run: mvn test -Dtest=Launch
 */
package com.sytelio.londoncitywallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void run() throws Exception {
		Robolectric.setupContentProvider(ContactsStub.class, "contacts");
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.sytelio.londoncitywallpaper");
		Activity splash = show(intent, "splash");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Activity main = show(shadowOf(splash).getNextStartedActivity(), "main");
		TabHost tabHost = ((MainActivity) main).getTabHost();
		show(shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent(), "tab-" + tabHost.getCurrentTabTag());
	}

	private static Activity show(Intent intent, String name) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file.getAbsolutePath());
		return activity;
	}
}
