/*
 * Groups paths by their first segment: User holds sign-up, login and language change, and App
 * holds the government list and logout. No path starts with a slash, so BASE_URL must end with
 * one.
 */
package com.zalnodex.main.support.webservice.service.functions;

/** Server paths, relative to BASE_URL. */
public class userModelFunction {
    public static class User {
        public static class SignUp { public static final String URL = "User/SignUp"; }
        public static class Login { public static final String URL = "User/Login"; }
        public static class ChangeLang { public static final String URL = "User/ChangeLang"; }
    }

    public static class App {
        public static class GetGovernments { public static final String URL = "App/GetGovernments"; }
        public static class Logout { public static final String URL = "App/Logout"; }
    }
}
