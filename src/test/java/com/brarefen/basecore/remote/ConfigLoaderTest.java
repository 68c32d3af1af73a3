/*
 * Tests ConfigLoader.fetchAppConfig against a JDK HttpServer on the loopback address, whose URL
 * reaches the loader through the config.service.url system property. Each fetch helper first sets
 * the status and body fields. The server handler then answers with them, Base64-encoding the body
 * only when the status is 200. The listener's callback is turned into an AppInfo, or into null
 * when the request failed, by passing it through a one-slot queue. setUp resets TestSupport before
 * starting the server, and tearDown stops it and clears the property so no later test is sent to a
 * dead port.
 */
package com.brarefen.basecore.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brarefen.basecore.config.AdConfig;
import com.brarefen.basecore.config.AdConfigManager;
import com.brarefen.basecore.config.AppInfo;
import com.brarefen.basecore.config.AppSettings;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldelix.newreading3.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {
    /**
     * APP is both the last path segment the loader is expected to request and the base name of the
     * stub JSON file read by appData.
     */
    private static final String APP = "com.maofanyuedu.cslgsd";
    private HttpServer server;
    /**
     * Both fields are volatile because the test thread writes them before each fetch and the
     * server's handler thread reads them.
     */
    private volatile String body;
    private volatile int status;
    /**
     * Records the path of the most recent request so a test can check the URL the loader built.
     */
    private String requestedPath;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requestedPath = exchange.getRequestURI().getPath();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Only a 200 reply is Base64-encoded, so the 502 case sends its HTML page as plain
            // bytes.
            bytes = status == 200 ? Base64.getEncoder().encode(bytes) : bytes;
            // The length is the byte count of the possibly encoded array, not the string length;
            // the multi-byte UTF-8 text in the stub makes these differ.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("config.service.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("config.service.url");
    }

    private static JsonObject appData() throws Exception {
        // The path is relative to the working directory, giving stubs/configservice/<APP>.json. A
        // fresh object is returned on each call so a test can edit it before serving.
        String text = new String(Files.readAllBytes(Paths.get("stubs", "configservice", APP + ".json")), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Serves the body, fetches, and answers the loaded AppInfo or null when the fetch failed. */
    private AppInfo fetch(String served) throws InterruptedException {
        return fetch(200, served);
    }

    /**
     * The queue holds one element, so a second callback from the same fetch would make add throw.
     * poll waits at most 15 seconds: if neither callback ran it returns null and assertNotNull
     * fails. If the "failed" marker was added, the helper returns null.
     */
    private AppInfo fetch(int served, String page) throws InterruptedException {
        status = served;
        body = page;
        BlockingQueue<Object> result = new ArrayBlockingQueue<>(1);
        ConfigLoader.getInstance().fetchAppConfig(APP, new ConfigLoader.ConfigListener() {
            @Override
            public void onConfigLoaded(AppInfo config) {
                result.add(config);
            }

            @Override
            public void onRequestFailed() {
                result.add("failed");
            }
        });
        Object answer = result.poll(15, TimeUnit.SECONDS);
        assertNotNull("the listener was never told", answer);
        return answer instanceof AppInfo ? (AppInfo) answer : null;
    }

    private AppInfo fetch(JsonObject data) throws InterruptedException {
        // Wraps the data in the success envelope {"code":0,"data":...}; JsonObject.toString gives
        // the compact JSON text.
        return fetch("{\"code\":0,\"data\":" + data + "}");
    }

    @Test
    public void fetchFillsAppInfoAdConfigsAndSettings() throws Exception {
        AppInfo info = fetch(appData());
        // The loader must ask for /a/conf/ followed by the package name.
        assertEquals("/a/conf/" + APP, requestedPath);
        // The AppInfo handed to the listener must be the same instance AdConfigManager keeps.
        assertSame(AdConfigManager.getInstance().getAppInfo(), info);
        assertEquals(1, info.getAdStatus());
        assertEquals(1, info.getSplashAdStatus());
        assertFalse(AdConfigManager.getInstance().isInReview());
        AdConfig ks = info.getKsConfig();
        assertEquals("900001", ks.getAppId());
        assertEquals("9000010001", ks.getSplashAdId());
        assertEquals("9000010003", ks.getInterstitialAdId());
        assertEquals("9000010004", ks.getFullScreenVideoAdId());
        assertEquals("9000010005", ks.getRewardVideoAdId());
        assertEquals("9000010006", ks.getFeedAdId());
        // Only the ks block carries ids in this stub, so the other ad config's app id comes back
        // as the empty string.
        assertEquals("", info.getAdConfig().getAppId());

        AppSettings settings = info.getAppSettings();
        // getEntry("t") is null while t0 and t5 exist, so the "t" block is exposed only under its
        // indexed keys.
        assertNull(settings.getEntry("t"));
        AppSettings.TierRule t0 = settings.getEntry("t0");
        assertTrue(t0.enabled);
        assertEquals(30, t0.rate);
        assertEquals(3, t0.total);
        assertFalse(settings.getEntry("t5").enabled);
        AppSettings.TierRule s = settings.getEntry("s");
        assertTrue(s.enabled);
        assertEquals(0, s.rate);
        assertEquals(1, s.total);
        assertEquals(5, settings.getEntry("b").total);
        assertFalse(settings.getEntry("i").enabled);
        assertTrue(settings.getFlags().enabledA);
        assertFalse(settings.getFlags().enabledB);
        assertTrue(settings.getFlags().enabledC);
        assertEquals("解锁后即可使用", settings.getTexts().lockHint);
        assertEquals("暂不需要", settings.getTexts().dismissText);
    }

    @Test
    public void unreachableServiceErrorPageMalformedBodyAndNonZeroCodeFail() throws Exception {
        // Failure cases in order: a JSON array instead of an object, a 502 error page, truncated
        // JSON, code 0 without data, and a non-zero code. Each must reach onRequestFailed.
        assertNull(fetch("[1,2]"));
        assertNull(fetch(502, "<html><body>Bad Gateway</body></html>"));
        assertNull(fetch("{\"code\":0,\"data\":"));
        assertNull(fetch("{\"code\":0}"));
        assertNull(fetch("{\"code\":1,\"msg\":\"unknown app\"}"));
        // With the server stopped the connection is refused, and the listener must still be told
        // within the poll timeout.
        server.stop(0);
        assertNull(fetch("{\"code\":0}"));
    }

    @Test
    public void settingsRulesOnlyFOneEnablesOtherCfmValuesTurnOffAbsentTextsStay() throws Exception {
        // A first fetch loads the stock settings, so the second fetch shows which values are
        // replaced and which are kept.
        fetch(appData());
        JsonObject data = appData();
        JsonObject advanced = data.getAsJsonObject("advanced");
        advanced.getAsJsonObject("t").addProperty("f", 2);
        // cfm now holds only s:2; enabledA becomes false while enabledC stays true.
        advanced.add("cfm", JsonParser.parseString("{\"s\":2}"));
        advanced.add("cfmt", JsonParser.parseString("{\"a\":\"看视频解锁\"}"));
        advanced.add("com", JsonParser.parseString("{\"r\":7}"));
        AppSettings settings = fetch(data).getAppSettings();
        assertFalse(settings.getEntry("t0").enabled);
        assertFalse(settings.getFlags().enabledA);
        assertTrue(settings.getFlags().enabledC);
        assertEquals("看视频解锁", settings.getTexts().adUnlockText);
        assertEquals("解锁后即可使用", settings.getTexts().lockHint);
        AppSettings.TierRule com = settings.getEntry("com");
        assertFalse(com.enabled);
        assertEquals(7, com.rate);
        assertEquals(1, com.total);
    }
}
