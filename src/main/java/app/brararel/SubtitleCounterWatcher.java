/*
 * Keeps the double-mode word counter label in step with its text field. It counts characters after
 * removing newlines and spaces, against a limit of 200.
 */
package app.brararel;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

public final class SubtitleCounterWatcher implements TextWatcher {
    public final ImgVideoFragment host;
    public SubtitleCounterWatcher(ImgVideoFragment host) {
        this.host = host;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        // While the host view is not ready, the counter label stays unchanged.
        if (!host.isViewReady()) return;
        String text = s.toString();
        // For example, "a b\n c" counts 3 and shows "3/200"; 250 counted characters show "250" in
        // red, followed by "/200".
        int len = text.replaceAll("\n", "").replaceAll(" ", "").length();
        if (len > 200) {
            host.binding.doubleTvWords.setText(Html.fromHtml("<font color='#FF0000'>" 
                + len + "</font>/200"));
        } else {
            host.binding.doubleTvWords.setText(String.valueOf(len).concat("/")
                .concat(String.valueOf(200)));
        }
    }
}
