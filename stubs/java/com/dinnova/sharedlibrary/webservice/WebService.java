/* Stand-in for the dinnova shared library's WebService: holds the server address that the app sets at start. */
package com.dinnova.sharedlibrary.webservice;

public class WebService {
    public static String BASE_URL;
}
