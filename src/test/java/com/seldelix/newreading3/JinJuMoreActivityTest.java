/*
 * Robolectric tests for JinJuMoreActivity, the detail screen that receives an "index" string
 * naming the kind (jj, hw, lz or mr) and a serializable "data" entry. setUp resets shared state,
 * seeds the database and keeps the DataBaseManager, so expected values come from the stored rows.
 * Every test builds the screen through open. The tests cover the title and content for each kind,
 * image and banner loading, the collect state saved and shown again on reopen, copying to the
 * clipboard, sharing with storage permission granted or refused, and an unknown index with null
 * data.
 */
package com.seldelix.newreading3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarefen.common.utils.PermissionUtils;
import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.dao.DataBaseManager;
import com.seldelix.newreading3.entitys.ArticleBean;
import com.seldelix.newreading3.ui.mime.main.one.JinJuMoreActivity;
import com.seldelix.newreading3.utils.VTBStringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JinJuMoreActivityTest {
    private DataBaseManager db;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.seed();
        // Expected titles, content and collect flags are read through this manager, from the same
        // seeded rows.
        db = DataBaseManager.getLearningDatabase(RuntimeEnvironment.getApplication());
    }

    private JinJuMoreActivity open(String index, Serializable data) {
        Bundle extras = new Bundle();
        extras.putString("index", index);
        extras.putSerializable("data", data);
        // setup() runs the activity through create, start and resume, so its views are bound when
        // it is returned.
        return Robolectric.buildActivity(JinJuMoreActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    private static String text(JinJuMoreActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachKindWithItsBanner() throws InterruptedException {
        // Ads are started only in this test, because the banner check below needs them.
        TestSupport.startAds();
        Object[][] kinds = {
                {"jj", "金句", db.getJinJuDao().getAll()},
                {"hw", "好文", db.getHaoWenDao().getAll()},
                {"lz", "励志", db.getLiZhiDao().getAll()},
                {"mr", "名人", db.getMingRenDao().getAll()}};
        for (Object[] kind : kinds) {
            // Takes the row at position 1 of each kind's list, so each seeded list needs at least
            // two rows.
            ArticleBean entry = (ArticleBean) ((List<?>) kind[2]).get(1);
            JinJuMoreActivity detail = open((String) kind[0], entry);
            assertEquals(kind[1], text(detail, R.id.ymTit));
            assertEquals(entry.getContent(), text(detail, R.id.jjCon));
            ImageView image = detail.findViewById(R.id.jjImg);
            FrameLayout banner = detail.findViewById(R.id.container);
            // The image and the banner arrive asynchronously, so idleUntil keeps running until
            // both are present, with exactly one banner child.
            TestSupport.idleUntil(() -> image.getDrawable() != null && banner.getChildCount() == 1);
            detail.findViewById(R.id.ic_back).performClick();
            assertTrue(detail.isFinishing());
        }
    }

    @Test
    public void collectIsStoredAndShownOnReopen() {
        ArticleBean entry = db.getMingRenDao().getAll().get(0);
        JinJuMoreActivity detail = open("mr", entry);
        ImageView collect = detail.findViewById(R.id.sc);
        // A row that is not yet collected shows ic_wsc. Clicking it saves iscollect as 1.
        assertEquals(R.mipmap.ic_wsc, shadowOf(collect.getDrawable()).getCreatedFromResId());
        collect.performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getMingRenDao().findByTitle(entry.getTitle()).getIscollect());

        // A second, fresh activity must read the saved flag and show ic_sc. Clicking again sets
        // the flag back to 0.
        ImageView reopened = open("mr", entry).findViewById(R.id.sc);
        assertEquals(R.mipmap.ic_sc, shadowOf(reopened.getDrawable()).getCreatedFromResId());
        reopened.performClick();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getMingRenDao().findByTitle(entry.getTitle()).getIscollect());
    }

    @Test
    public void copyPutsTheContentOnTheClipboard() {
        ArticleBean entry = db.getLiZhiDao().getAll().get(2);
        JinJuMoreActivity detail = open("lz", entry);
        detail.findViewById(R.id.fz).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(entry.getContent(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareWhenGrantedOpensAChooserWithTheSavedImage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JinJuMoreActivity detail = open("jj", db.getJinJuDao().getAll().get(0));
        detail.findViewById(R.id.fx).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(image);
        assertTrue(image.toString().startsWith("content://media/"));
    }

    @Test
    public void shareWhenRefusedSavesNothingAndSaysWhy() {
        // With no permission granted, the click shows an explanation dialog first. Its positive
        // button leads to the system request, and idling lets that request run.
        JinJuMoreActivity detail = open("jj", db.getJinJuDao().getAll().get(0));
        detail.findViewById(R.id.fx).performClick();
        AlertDialog explain = ShadowAlertDialog.getLatestAlertDialog();
        explain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records a permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(detail).getNextStartedActivity().getAction());
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        // Answers the request as denied for every permission that was asked for. No chooser may
        // follow, and the toast must show the permissions prompt.
        detail.onRequestPermissionsResult(PermissionUtils.REQUEST_CODE, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals(VTBStringUtils.getPersmissionsPrompt(detail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownIndexOpensWithEmptyContent() {
        // With an unknown index and null data, the screen must open with both text views empty.
        JinJuMoreActivity detail = open("xx", null);
        assertEquals("", text(detail, R.id.jjCon));
        assertEquals("", text(detail, R.id.ymTit));
    }
}
