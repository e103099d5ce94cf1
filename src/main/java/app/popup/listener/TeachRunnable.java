/*
 * Captures a PopKFTeach and an index, so PopKFTeach.showCountdown can run for them later on
 * whatever thread executes this Runnable.
 */
package app.popup.listener;

import com.fentedex.baselib.pop.PopKFTeach;

public final class TeachRunnable implements Runnable {
    public final PopKFTeach teach;
    public final int index;

    public TeachRunnable(PopKFTeach teach, int i) {
        this.teach = teach;
        index = i;
    }

    @Override
    final public void run() {
        PopKFTeach.showCountdown(teach, index);
    }
}
