/*
 * Robolectric tests for the home list and the exit prompt. IconicAdapter turns each line of the
 * asset link.txt into a folder of comma-separated asset paths; tapping a row opens GalleryActivity
 * with the row's position, and back on HomeActivity or MoreActivity asks before finishing. One
 * test packs its own link.txt and image into a temporary APK and reads them through a separate
 * AssetManager, so parsing is checked without the app's real assets.
 */
package com.sytelio.londoncitywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

	@Test
	public void listsLinkFoldersAndTapOpensGallery() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView list = home.findViewById(R.id.imagelist);
		// The bundled assets hold a single folder, image1, with three images.
		assertEquals(1, list.getAdapter().getCount());
		folderImage folder = IconicAdapter.getFolder(0);
		assertEquals(3, folder.getSize());
		assertEquals("image1", folder.getFolderName());

		View row = list.getAdapter().getView(0, null, list);
		// The row icon must show the folder's first bitmap by identity.
		assertSame(folder.getImage(0), GalleryActivityTest.shown(row.findViewById(R.id.listimage)));

		list.performItemClick(row, 0, 0);
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), started.getComponent().getClassName());
		// The folder index travels in the int extra pos; the default of -1 would show the extra
		// was missing.
		assertEquals(0, started.getIntExtra("pos", -1));
	}

	@Test
	public void backAsksBeforeExit() {
		for (Class<? extends Activity> type : List.of(HomeActivity.class, MoreActivity.class)) {
			Activity activity = Robolectric.buildActivity(type).setup().get();
			// Returning true means back is consumed and a dialog opens instead of the activity
			// finishing.
			assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Are you sure you want to exit the app?", shadowOf(dialog).getMessage().toString());
			// The positive button is labelled No and only dismisses; idling the main looper lets
			// the dismissal run before the check.
			assertEquals("No", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
			assertFalse(activity.isFinishing());

			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// The negative button is the one that finishes the activity.
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(type.getSimpleName(), activity.isFinishing());
		}
	}

	@Test
	public void linkLinesPastOneKilobyteAndFolderNamesAreReadAndMissingAssetsSkipped() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		File apk = File.createTempFile("assets", ".apk");
		apk.deleteOnExit();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
				InputStream image = home.getAssets().open("image1/2.jpg")) {
			zip.putNextEntry(new ZipEntry("assets/link.txt"));
			// Line one has a missing path, 2.jpg with a trailing space, 70 missing paths of 16
			// characters each (1120 characters, past 1 KB) and a final 2.jpg, so a read that
			// stopped at 1024 bytes would lose the last entry.
			zip.write(("image1/none.jpg, image1/2.jpg " + ",image1/none.jpg".repeat(70) + ",image1/2.jpg\nimage1/2.jpg\n").getBytes());
			zip.putNextEntry(new ZipEntry("assets/image1/2.jpg"));
			image.transferTo(zip);
		}
		// This AssetManager sees only the temporary APK's entries, so none of the app's own assets
		// interfere.
		AssetManager assets = new AssetManager();
		assets.addAssetPath(apk.getPath());

		// Two lines give two folders.
		assertEquals(2, new IconicAdapter(home, assets).getCount());
		folderImage folder = IconicAdapter.getFolder(0);
		// Only the two paths that exist are kept, and the trailing space after the first is
		// trimmed from its name.
		assertEquals(2, folder.getSize());
		assertEquals("2.jpg", folder.getImageName(0));
		assertEquals("2.jpg", folder.getImageName(1));
		assertEquals(1, IconicAdapter.getFolder(1).getSize());
	}

	@Test
	public void imageNameKeepsTextAfterLastSlashTrimmed() {
		folderImage folder = new folderImage();
		// The name keeps what follows the last slash and is trimmed at both ends; a name without a
		// slash is only trimmed.
		folder.setImageName("image1/sub/city.jpg ");
		folder.setImageName(" plain.jpg");
		assertEquals("city.jpg", folder.getImageName(0));
		assertEquals("plain.jpg", folder.getImageName(1));
	}
}
