/*
 * Robolectric tests for the More tab: each click of the music button swaps its background between
 * the vol and mute drawables, and only turning sound back on plays a tone, counted through
 * ShadowToneGenerator. The link text opens its web address with ACTION_VIEW.
 */
package com.sytelio.londoncitywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	@Test
	public void musicButtonTogglesAndBeepsBackOnVolume() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		View music = more.findViewById(R.id.music);
		assertEquals(R.drawable.vol, shadowOf(music.getBackground()).getCreatedFromResId());

		music.performClick();
		assertEquals(R.drawable.mute, shadowOf(music.getBackground()).getCreatedFromResId());
		// Muting must play nothing.
		assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());

		music.performClick();
		assertEquals(R.drawable.vol, shadowOf(music.getBackground()).getCreatedFromResId());
		// Unmuting plays exactly one tone.
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
	}

	@Test
	public void linkOpensAddressInBrowser() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		GalleryActivityTest.button(more, "example.com").performClick();
		Intent started = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// The address is opened as given, with the http scheme and a trailing slash.
		assertEquals("http://www.example.com/", started.getDataString());
	}
}
