package com.seldelix.newreading3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.seldelix.newreading3.dao.DataBaseManager;
import com.seldelix.newreading3.ui.mime.launcher.LauncherActivity;
import com.seldelix.newreading3.ui.mime.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import configservice.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(DataBaseManager.class, "instance", null);
        server = ConfigServer.start(0, ConfigServer.APPS);
        System.setProperty("config.service.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("config.service.url");
    }

    @Test
    public void firstLaunchAgreeReachesMain() throws Exception {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = controller.get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(launcher).getNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertTrue(launcher.isFinishing());
        assertEquals(3, DataBaseManager.getLearningDatabase(launcher).getJinJuDao().getAll().size());
    }
}
