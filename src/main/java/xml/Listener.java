/*
 * Callbacks for starting, stopping, pausing, resuming and closing something.
 */
package xml;

public interface Listener
{
    void start();
    void stop();
    void pause();
    void resume();
    void close();
}
