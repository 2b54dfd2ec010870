/*
 * Robolectric tests that drive the gallery screen the way a user would: each test opens
 * HomeActivity, taps the first folder and builds GalleryActivity from the intent that tap started,
 * then presses buttons and checks the outcome through shadows. Folder contents come from
 * IconicAdapter's static folder list, so the tests can compare the exact Bitmap objects the views
 * show. Save, wallpaper, share and contact actions are checked through the MediaStore, the
 * WallpaperManager shadow, chooser intents and a provider registered under the authority
 * "contacts".
 */
package com.sytelio.londoncitywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Contacts.People;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives decoded JPEGs real pixels, which the colour checks in isBlue and
 * sameAs depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {

	/** Opens the home list and taps its first folder, as the app does. */
	static GalleryActivity openGallery() {
		// setup() takes the activity through create, start and resume, so the list and its adapter
		// exist before the click.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView list = home.findViewById(R.id.imagelist);
		// Clicking a freshly built row for position 0 fires the list's item-click listener; the
		// intent it starts is recorded by the shadow rather than launched.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		return Robolectric.buildActivity(GalleryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	static View button(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText matches text as a case-insensitive substring anywhere under the decor
		// view, and only the first match is used, so a label must be unique on screen; no match
		// throws IndexOutOfBoundsException.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	/** The bitmap an ImageView shows. */
	static Bitmap shown(View image) {
		// Throws ClassCastException if the view is not an ImageView or its drawable is not a
		// BitmapDrawable, so a wrong view fails loudly.
		return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
	}

	/** True when blue is the strongest channel of the bitmap's centre, as in image1/2.jpg. */
	static boolean isBlue(Bitmap bitmap) {
		// Only the centre pixel is sampled; blue must beat red and green each by more than 80,
		// e.g. (20, 40, 200) passes but (150, 150, 200) fails since 200 is not above 230.
		int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		return Color.blue(pixel) > Color.red(pixel) + 80 && Color.blue(pixel) > Color.green(pixel) + 80;
	}

	@Test
	public void nextAndPreviousMoveAndStopAtTheEnds() {
		GalleryActivity gallery = openGallery();
		ImageView image = gallery.findViewById(R.id.galleyimage);
		View pre = gallery.findViewById(R.id.prebutton);
		View next = gallery.findViewById(R.id.nextbutton);
		// The gallery was opened for folder 0, so its ImageView must show that folder's bitmaps by
		// identity.
		folderImage folder = IconicAdapter.getFolder(0);
		assertSame(folder.getImage(0), shown(image));
		assertFalse(pre.isEnabled());

		next.performClick();
		assertSame(folder.getImage(1), shown(image));
		assertTrue(pre.isEnabled() && next.isEnabled());

		// The second of these presses comes with the view already on the last of the three images,
		// so the index must stay at 2 and not run past the end.
		next.performClick();
		next.performClick();
		assertSame(folder.getImage(2), shown(image));
		assertTrue(pre.isEnabled());
		assertFalse(next.isEnabled());

		// Three presses from index 2 reach index 0 with one to spare, so the start is clamped the
		// same way and the enabled states swap back.
		pre.performClick();
		pre.performClick();
		pre.performClick();
		assertSame(folder.getImage(0), shown(image));
		assertFalse(pre.isEnabled());
		assertTrue(next.isEnabled());

		// Back only calls finish here; isFinishing turns true before the activity is destroyed.
		button(gallery, "Back").performClick();
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void saveAddsJpegRowToMediaStore() throws Exception {
		GalleryActivity gallery = openGallery();
		// Moving to index 1 makes the saved image the asset named 2.jpg.
		gallery.findViewById(R.id.nextbutton).performClick();
		button(gallery, "Save").performClick();

		// The MediaStore starts each test empty, so a count of exactly one proves a single save;
		// try-with-resources closes the cursor.
		try (Cursor row = gallery.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
			assertEquals(1, row.getCount());
			row.moveToFirst();
			assertEquals("image/jpeg", row.getString(row.getColumnIndexOrThrow(Media.MIME_TYPE)));
			assertEquals("2.jpg", row.getString(row.getColumnIndexOrThrow(Media.TITLE)));
			long id = row.getLong(row.getColumnIndexOrThrow(Media._ID));
			// Decoding the stored stream shows real image bytes were written, not just a row.
			Bitmap saved = BitmapFactory.decodeStream(gallery.getContentResolver().openInputStream(
					ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, id)));
			assertTrue(isBlue(saved));
		}
		assertEquals("2.jpg Saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wallpaperIsSetFromFullSizeAsset() {
		GalleryActivity gallery = openGallery();
		// No next press is made, so the wallpaper comes from image 0, and its 480 by 800 size is
		// checked against the full-size asset.
		button(gallery, "Wallpaper").performClick();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(480, wallpaper.getWidth());
		assertEquals(800, wallpaper.getHeight());
		assertEquals("Done", ShadowToast.getTextOfLatestToast());

		// This mutates the list that getImageNames returns, pointing entry 0 at an asset that does
		// not exist, so the next attempt must fail and be reported with an Error toast instead of
		// a crash.
		IconicAdapter.getFolder(0).getImageNames().set(0, "image1/none.jpg");
		button(gallery, "Wallpaper").performClick();
		assertEquals("Error", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsCurrentImageThroughChooser() throws Exception {
		GalleryActivity gallery = openGallery();
		gallery.findViewById(R.id.nextbutton).performClick();
		button(gallery, "Share").performClick();
		// Share starts SendMessageActivity, which the test builds from that intent so it can press
		// the email button.
		Intent started = shadowOf(gallery).getNextStartedActivity();
		SendMessageActivity send = Robolectric.buildActivity(SendMessageActivity.class, started).setup().get();
		send.findViewById(R.id.Button_Email_Pic).performClick();

		// The email button wraps an ACTION_SEND intent in a chooser; the inner intent declares
		// image/png although the source asset is a JPEG.
		Intent chooser = shadowOf(send).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send picture with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("image/png", sent.getType());
		// The stream uri must resolve through the content resolver to a row named after the shared
		// image (index 1) and to decodable blue pixels.
		Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
		try (Cursor row = send.getContentResolver().query(stream, null, null, null, null)) {
			row.moveToFirst();
			assertEquals("2.jpg", row.getString(row.getColumnIndexOrThrow(Media.DISPLAY_NAME)));
		}
		assertTrue(isBlue(BitmapFactory.decodeStream(send.getContentResolver().openInputStream(stream))));

		// With CurrentData's bitmap cleared, pressing email must start nothing, so a null bitmap
		// is caught before any intent is built.
		CurrentData.setBit(null);
		send.findViewById(R.id.Button_Email_Pic).performClick();
		assertNull(shadowOf(send).getNextStartedActivity());
	}

	@Test
	public void contactTapStoresCurrentImageAsPhoto() {
		// Zoe goes in before Adam, so Adam's row at position 0 shows the contact list is not in
		// insertion order.
		Robolectric.setupContentProvider(ContactsStub.class, "contacts");
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		ContentValues person = new ContentValues();
		person.put(People.NAME, "Zoe");
		person.put(People.NUMBER, "555-0102");
		Uri zoe = resolver.insert(People.CONTENT_URI, person);
		// Reusing the ContentValues is fine because put overwrites the name and number keys.
		person.put(People.NAME, "Adam");
		person.put(People.NUMBER, "555-0101");
		Uri adam = resolver.insert(People.CONTENT_URI, person);

		GalleryActivity gallery = openGallery();
		gallery.findViewById(R.id.nextbutton).performClick();
		button(gallery, "Contact").performClick();
		// Contact starts ShowList, whose header ImageView must hold the same bitmap object as the
		// gallery's current image, index 1.
		ShowList contacts = Robolectric.buildActivity(ShowList.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
		assertSame(IconicAdapter.getFolder(0).getImage(1), shown(contacts.findViewById(R.id.ImageView01)));

		ListView list = contacts.getListView();
		ListAdapter adapter = list.getAdapter();
		assertEquals(2, adapter.getCount());
		View adamRow = adapter.getView(0, null, list);
		assertEquals("Adam", ((TextView) adamRow.findViewById(R.id.lblName)).getText().toString());
		assertEquals("555-0101", ((TextView) adamRow.findViewById(R.id.lblPhone)).getText().toString());
		// A contact without a photo shows the app icon; sameAs compares pixels because
		// decodeResource returns a new object.
		Bitmap icon = BitmapFactory.decodeResource(contacts.getResources(), R.drawable.icon);
		assertTrue(icon.sameAs(shown(adamRow.findViewById(R.id.imgPicture))));

		// Tapping Zoe's row at position 1 stores the current image as her photo, which is read
		// back with People.loadContactPhoto and checked by colour.
		list.performItemClick(adapter.getView(1, null, list), 1, 1);
		assertTrue(isBlue(People.loadContactPhoto(contacts, zoe, R.drawable.icon, null)));
		assertEquals("Photo4 is added !", ShadowToast.getTextOfLatestToast());

		// With CurrentBitmap cleared, a fresh ShowList that taps Adam must leave his photo unset,
		// so loading it falls back to the icon resource.
		CurrentBitmap.setBit(null);
		ListView empty = Robolectric.buildActivity(ShowList.class).setup().get().getListView();
		empty.performItemClick(empty.getAdapter().getView(0, null, empty), 0, 0);
		assertTrue(icon.sameAs(People.loadContactPhoto(contacts, adam, R.drawable.icon, null)));
	}
}
