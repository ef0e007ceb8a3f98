package com.zalnodex.main.support.webservice.service.functions;

/** Server paths, relative to BASE_URL. */
public class couponModelFunction {
    public static class User {
        public static class GetCoupons { public static final String URL = "User/GetCoupons"; }
    }
}
