package jd;

import java.io.InputStream;

/**
 * Stand-in for the Volcengine TOS SDK's put-object input (not served): c holds the bucket (c.c),
 * the object key (c.d) and the content length (c.e); d is the content.
 */
public final class b_2 {

    public static final class Basic {
        public String c;
        public String d;
        public long e;
    }

    public final Basic c = new Basic();
    public InputStream d;
}
