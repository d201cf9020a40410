package com.peltanix.cbemall.host;

import com.peltanix.cbemall.App;

/**
 * The app as the host starts it (robolectric.properties): the shop stand-in's certificate is trusted
 * before the app's own start builds its HTTPS client.
 */
public class HostApp extends App {
    @Override
    public void onCreate() {
        // Stays above super.onCreate, so the trust exists before the client is built.
        Host.trustShop();
        super.onCreate();
    }
}
