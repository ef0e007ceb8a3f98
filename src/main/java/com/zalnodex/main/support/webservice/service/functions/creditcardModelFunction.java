/*
 * Nests the card-adding path under Credit, read as
 * creditcardModelFunction.Credit.AddCreditCard.URL.
 */
package com.zalnodex.main.support.webservice.service.functions;

/** Server paths, relative to BASE_URL. */
public class creditcardModelFunction {
    public static class Credit {
        public static class AddCreditCard { public static final String URL = "Credit/AddCreditCard"; }
    }
}
