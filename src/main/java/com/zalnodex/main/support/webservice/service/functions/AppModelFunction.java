package com.zalnodex.main.support.webservice.service.functions;

/** Server paths, relative to BASE_URL. */
public class AppModelFunction {
    public static class App {
        public static class GetAppAbout { public static final String URL = "App/GetAppAbout"; }
    }
}
