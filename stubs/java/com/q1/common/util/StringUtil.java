// Stand-in for the publisher's common library (not served by any registry): date text.
package com.q1.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {
    public static String timeStampDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
