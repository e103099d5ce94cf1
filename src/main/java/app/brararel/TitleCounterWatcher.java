/*
 * Keeps the tvWords counter label in step with the edited text. It counts characters after
 * removing newlines and spaces, against a limit of 200.
 */
package app.brararel;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

public final class TitleCounterWatcher implements TextWatcher {
    public final ImgVideoFragment host;
    public TitleCounterWatcher(ImgVideoFragment host) {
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
        // Does nothing while the host view is not ready.
        if (!host.isViewReady()) return;
        String text = s.toString();
        // For example, "hi there\n" counts 7 and shows "7/200"; once the count passes 200, only
        // the number is shown in red.
        int len = text.replaceAll("\n", "").replaceAll(" ", "").length();
        if (len > 200) {
            host.binding.tvWords.setText(Html.fromHtml("<font color='#FF0000'>" 
                + len + "</font>/200"));
        } else {
            host.binding.tvWords.setText(String.valueOf(len).concat("/")
                .concat(String.valueOf(200)));
        }
    }
}
