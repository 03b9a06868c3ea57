/*
 * Keeps one application reference statically; each init call replaces it.
 */
package com.q1.ext;

public class ExtUtils {
    private static Q1Application sApp;

    /**
     * Keeps the application for the ext helpers.
     */
    public static void init(Q1Application app) {
        sApp = app;
    }
}
