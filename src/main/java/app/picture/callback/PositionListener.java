/*
 * Callback that reports the index of a newly selected page.
 */
package app.picture.callback;

public interface PositionListener {
    void onPageSelected(int index);
}
