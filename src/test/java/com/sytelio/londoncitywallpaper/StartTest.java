/*
 * Robolectric tests for start-up. The manifest's launcher intent must name SplashActivity, which
 * shows a SplasGraphics view and starts nothing until its delayed post runs, then opens
 * MainActivity and finishes. MainActivity's two buttons switch its TabHost between the home and
 * more tabs.
 */
package com.sytelio.londoncitywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsSplashThenOpensMainActivity() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.sytelio.londoncitywallpaper");
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertTrue(splash.findViewById(R.id.graphics) instanceof SplasGraphics);
		// Nothing starts at once, because the hand-off waits on a delayed post.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Three seconds of looper time covers the two-second delay posted in onCreate.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void buttonsSwitchTabs() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost tabs = main.getTabHost();
		assertEquals("home", tabs.getCurrentTabTag());

		main.findViewById(R.id.second).performClick();
		assertEquals("more", tabs.getCurrentTabTag());
		// The more tab's content is an intent for MoreActivity, read from the tab spec's shadow.
		assertEquals(MoreActivity.class.getName(), shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName());

		main.findViewById(R.id.first).performClick();
		assertEquals("home", tabs.getCurrentTabTag());
		// Switching tabs must not finish the host activity.
		assertFalse(main.isFinishing());
	}
}
