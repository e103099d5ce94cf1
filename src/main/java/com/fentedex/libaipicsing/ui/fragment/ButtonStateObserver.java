/*
 * Passes each PageAction value from the history view model's singTaskLive stream to the fragment's
 * handleAction. handleAction drops the action unless the fragment is resumed.
 */
package com.fentedex.libaipicsing.ui.fragment;

import androidx.lifecycle.Observer;

import app.feature.PageAction;

public final class ButtonStateObserver implements Observer {
    public final CalnoVikHistoryFragment fragment;

    public ButtonStateObserver(CalnoVikHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        PageAction action = (PageAction) value;
        int initialPage = CalnoVikHistoryFragment.initialPage;
        this.fragment.handleAction(action);
    }
}
