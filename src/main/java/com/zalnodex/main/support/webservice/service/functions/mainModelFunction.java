/*
 * Nests the home-content path under User, read as mainModelFunction.User.GetHomeContent.URL.
 */
package com.zalnodex.main.support.webservice.service.functions;

/** Server paths, relative to BASE_URL. */
public class mainModelFunction {
    public static class User {
        public static class GetHomeContent { public static final String URL = "User/GetHomeContent"; }
    }
}
