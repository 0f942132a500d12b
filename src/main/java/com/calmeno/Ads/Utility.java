/*
 * Holds the ad unit id that other classes read as one shared static string.
 */
package com.calmeno.Ads;

public class Utility {
    // the ad unit of the full-screen ad; the ads in stubs/ are stand-ins that serve none
    public static String str_full_screen_id = "full_screen";
}
