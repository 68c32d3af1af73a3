package com.seldelix.newreading3.common;

import com.brarefen.common.base.VTBApplication;

/**
 * The application class of this app; it adds only the two static fields.
 */
public class App extends VTBApplication {
    /**
     * The store channel this build is published on, shown with the privacy policy.
     */
    public static String channel = "official";
    public static String privacyUrl = "https://www.example.com/privacy.html";
}
