/*
 * Holds HTTP header names and endpoint strings as public static constants that other code can
 * reference.
 */
package com.solsadex.edustems.api;

public class ApiConstants {
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String AUTHORIZTION = "Authorization";
    public static final String HEADER_TOKEN = "token";
    public static final String DOMAIN_URL = " http://portal.example/";
    public static final String PUSH_URL = "";
    public static final String PUSH_KEY = "";
}
