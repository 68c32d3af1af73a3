/*
 * Tests the launch flow that starts at LauncherActivity: the consent dialog, storing the
 * agreement, the splash shown after agreeing, and the hand-off to MainActivity with three seeded
 * rows per kind. Each test starts ConfigServer on a free port serving ConfigServer.APPS and points
 * config.service.url at it. tearDown stops the server and clears the property. Further tests cover
 * a second launch, disagreeing, the two consent links, and an unreachable config service.
 */
package com.seldelix.newreading3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarefen.basecore.LaunchManager;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.utils.AgreementUtils;
import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.common.App;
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
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Port 0 picks a free port, which the next line reads back.
        server = ConfigServer.start(0, ConfigServer.APPS);
        System.setProperty("config.service.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("config.service.url");
    }

    /** Taps a button of the consent dialog; the dialog hands the tap on through the main looper. */
    private void tap(int button) {
        consentDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails here with a clear assertion when no dialog is up, rather than with a null pointer in
     * tap.
     */
    private AlertDialog consentDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstLaunchAgreeShowsSplashThenMainWithSeededRows() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AgreementUtils.isAgreed(launcher));

        FrameLayout container = launcher.findViewById(R.id.container);
        // The splash view is added to the container asynchronously after agreeing, so the test
        // idles until a child appears.
        TestSupport.idleUntil(() -> container.getChildCount() > 0);
        assertTrue(LaunchManager.getInstance().isSplashShowing());
        // A touch-down at (5, 5) must be consumed by the masker and start nothing, so tapping the
        // splash does not skip it.
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0);
        assertTrue(launcher.findViewById(R.id.masker).dispatchTouchEvent(down));
        assertNull(shadowOf(launcher).peekNextStartedActivity());

        // The next started intent must target MainActivity, and by then the launcher is finishing
        // and the splash is no longer showing.
        Intent main = TestSupport.nextStarted(launcher);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertFalse(LaunchManager.getInstance().isSplashShowing());
        DataBaseManager db = DataBaseManager.getLearningDatabase(launcher);
        // Three rows in each of the four tables show that seeding ran once after agreeing.
        assertEquals(3, db.getJinJuDao().getAll().size());
        assertEquals(3, db.getHaoWenDao().getAll().size());
        assertEquals(3, db.getLiZhiDao().getAll().size());
        assertEquals(3, db.getMingRenDao().getAll().size());
    }

    @Test
    public void secondLaunchSeedsNothingAgainAndSkipsTheDialog() throws Exception {
        LauncherActivity first = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        tap(DialogInterface.BUTTON_POSITIVE);
        TestSupport.nextStarted(first);
        ShadowAlertDialog.reset();

        LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Still three rows: the second launch seeds nothing more.
        assertEquals(3, DataBaseManager.getLearningDatabase(second).getJinJuDao().getAll().size());
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(second).getComponent().getClassName());
    }

    @Test
    public void disagreeEndsTheApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(launcher.isFinishing());
        assertFalse(AgreementUtils.isAgreed(launcher));
    }

    @Test
    public void consentLinksOpenAgreementAndPrivacy() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The consent text sits in the dialog's standard message view. Its two ClickableSpans are
        // taken in span order: the agreement link first, then the privacy link.
        TextView message = consentDialog().findViewById(android.R.id.message);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(message);
        Intent agreement = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.Type.agreement.name(), agreement.getStringExtra("type"));
        links[1].onClick(message);
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.Type.privacy.name(), privacy.getStringExtra("type"));
        // The privacy intent must carry the App channel and privacy URL as extras.
        assertEquals(App.channel, privacy.getStringExtra("channelType"));
        assertEquals(App.privacyUrl, privacy.getStringExtra("app_privacy"));

        // Opens the privacy page from that same intent and takes the first child of the content
        // root's first child as its text view. The text must start with the app name from
        // replayAppName plus the policy title, and must contain replayCompanyName.
        UserPrivacyOrAgreementActivity page = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, privacy).setup().get();
        TextView text = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("《" + privacy.getStringExtra("replayAppName") + "》隐私政策"));
        assertTrue(text.getText().toString().contains(privacy.getStringExtra("replayCompanyName")));
    }

    @Test
    public void failedConfigFetchStillReachesMain() throws Exception {
        // Stopping the server before launch makes the config fetch fail; agreeing must still lead
        // to MainActivity.
        server.stop(0);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(launcher).getComponent().getClassName());
    }
}
