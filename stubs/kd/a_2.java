package kd;

/**
 * Stand-in for the Volcengine TOS SDK's transport settings (not served). Only the fields the app
 * sets: a_6 max connections, b idle connection time (ms), c connect, d read and e write timeouts
 * (ms), f-i proxy host, port, user and password, j verify SSL, k DNS cache minutes, l max retries,
 * m the "Expect: 100-continue" threshold (bytes), n whether the endpoint carries its own scheme,
 * o the slow-request log threshold (ms).
 */
public final class a_2 {
    public int a_6;
    public int b;
    public int c;
    public int d;
    public int e;
    public String f;
    public int g;
    public String h;
    public String i;
    public boolean j;
    public int k;
    public int l;
    public int m;
    public boolean n;
    public int o;
}
