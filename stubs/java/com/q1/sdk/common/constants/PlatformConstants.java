// Stand-in for the publisher's SDK (not served by any registry): the platform names.
package com.q1.sdk.common.constants;

public class PlatformConstants {
    public static final String Adjust = "adjust";
}
