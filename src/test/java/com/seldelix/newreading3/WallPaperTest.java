/*
 * Drives the wallpaper screens under Robolectric. Each category screen is opened with an index
 * from 1 to 4, and tapping its grid must start the detail screen. The detail screen is then
 * checked for preview, download and back. A download must go through a dialog and the storage
 * permissions, and after TestSupport.startAds it must end with exactly one .jpg in the saved
 * folder. Each test first calls TestSupport.reset, so no database, ad config or ad provider is
 * carried over from an earlier test.
 */
package com.seldelix.newreading3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.utils.PermissionUtils;
import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.ui.mime.main.three.WallPaperActivity;
import com.seldelix.newreading3.ui.mime.main.three.WallPaperMoreActivity;
import com.seldelix.newreading3.ui.mime.main.three.YuLanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WallPaperTest {
    /**
     * The second landscape ("fj") wallpaper, which matches the category index 2 that openDetail
     * sends; that category's title is the second entry of the titles checked below.
     */
    private static final String URL = "file:///android_asset/img/wall_fj_2.png";
    /**
     * Folder that the download is expected to write into; the exactly-one-file check below relies
     * on it holding no earlier download.
     */
    private final File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dearxy");

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Runs the detail screen through create, start, resume and visible via setup, for URL and
     * category index 2.
     */
    private WallPaperMoreActivity openDetail() {
        Intent intent = new Intent().putExtra("url", URL).putExtra("index", 2);
        return Robolectric.buildActivity(WallPaperMoreActivity.class, intent).setup().get();
    }

    /**
     * Grants both storage permissions on the application shadow, so permission checks made after
     * this see them as granted.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Clicks the given button of the latest alert dialog, then runs queued main-looper work so
     * that whatever the click posted has run before the caller asserts; it returns the dialog so
     * its message can be read.
     */
    private static AlertDialog tap(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void eachCategoryListsItsWallpapersAndOpensOne() {
        // Expected title and asset name part for category indices 1 to 4, read at index - 1.
        String[] titles = {"汽车壁纸", "风景壁纸", "动物壁纸", "其他壁纸"};
        String[] assets = {"car", "fj", "dw", "other"};
        for (int index = 1; index <= 4; index++) {
            WallPaperActivity category = Robolectric.buildActivity(WallPaperActivity.class,
                    new Intent().putExtra("index", index)).setup().get();
            assertEquals(titles[index - 1], ((TextView) category.findViewById(R.id.ymTit)).getText().toString());
            // Unlike the detail screen, whose ic_back finishes it, a category screen has no back
            // icon.
            assertNull(category.findViewById(R.id.ic_back));
            RecyclerView grid = category.findViewById(R.id.wallrec);
            // Each category lists two wallpapers; tapping position 1, the second, must pass that
            // category's _2 image, e.g. index 3 gives wall_dw_2.png.
            assertEquals(2, grid.getAdapter().getItemCount());
            grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent detail = shadowOf(category).getNextStartedActivity();
            assertEquals(WallPaperMoreActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("file:///android_asset/img/wall_" + assets[index - 1] + "_2.png", detail.getStringExtra("url"));
            assertEquals(index, detail.getIntExtra("index", 0));
        }

        // Without an index extra no adapter is set at all.
        WallPaperActivity blank = Robolectric.buildActivity(WallPaperActivity.class).setup().get();
        assertNull(((RecyclerView) blank.findViewById(R.id.wallrec)).getAdapter());
    }

    @Test
    public void detailPreviewsAndDownloadsAfterGrantConfirmAndRewardAd() throws InterruptedException {
        // Ads are started and permissions granted before the screen opens, so the download can run
        // through to the save.
        TestSupport.startAds();
        grant();
        WallPaperMoreActivity detail = openDetail();
        assertEquals("风景壁纸", ((TextView) detail.findViewById(R.id.ymTit)).getText().toString());

        detail.findViewById(R.id.ylCon).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(YuLanActivity.class.getName(), preview.getComponent().getClassName());
        ImageView full = Robolectric.buildActivity(YuLanActivity.class, preview).setup().get().findViewById(R.id.wallImg);
        // The preview image is not set at once, so the looper is run until a drawable appears,
        // failing after 10 seconds.
        TestSupport.idleUntil(() -> full.getDrawable() != null);

        detail.findViewById(R.id.xzCon).performClick();
        // The download button opens a dialog whose positive button starts the save; its message
        // must be the frathree6 string.
        TextView message = tap(DialogInterface.BUTTON_POSITIVE).findViewById(android.R.id.message);
        assertEquals(detail.getString(R.string.frathree6), message.getText().toString());
        // Waits until one file is written, then expects a .jpg name and the frathree8 toast.
        TestSupport.idleUntil(() -> saved.list() != null && saved.list().length == 1);
        assertTrue(saved.list()[0].endsWith(".jpg"));
        assertEquals(detail.getString(R.string.frathree8), ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.ic_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void cancelOrRefusalSavesNothing() throws InterruptedException {
        // No permission is granted yet, so this confirm leads to a permission request; answering
        // it with one of the two denied must open no new dialog.
        WallPaperMoreActivity refused = openDetail();
        refused.findViewById(R.id.xzCon).performClick();
        AlertDialog explain = tap(DialogInterface.BUTTON_POSITIVE);
        refused.onRequestPermissionsResult(PermissionUtils.REQUEST_CODE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertSame(explain, ShadowAlertDialog.getLatestAlertDialog());

        // With the permissions granted, pressing the negative button must also save nothing.
        grant();
        WallPaperMoreActivity cancelled = openDetail();
        cancelled.findViewById(R.id.xzCon).performClick();
        TextView message = tap(DialogInterface.BUTTON_NEGATIVE).findViewById(android.R.id.message);
        assertEquals(cancelled.getString(R.string.frathree6), message.getText().toString());
        // The sleep and idle give any stray save time to finish before the folder is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists() && saved.list().length > 0);
    }
}
