/*
 * A clickable span that opens ProtocolWebActivity with its url and a title taken from the owner's
 * firstPart, and is drawn without an underline.
 */
package com.fentedex.baselib.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fentedex.baselib.ui.ProtocolWebActivity;

public final class FirstLinkSpan extends ClickableSpan {
	public final HighlightTextHelper owner;
	public final String url;

	public FirstLinkSpan(HighlightTextHelper owner, String url) {
		super();
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(View widget) {
		String title;
		// When both brackets are present, the first and last characters are dropped, so "《用户协议》"
		// becomes "用户协议".
		if (owner.firstPart.contains("《") && owner.firstPart.contains("》"))
			title = owner.firstPart.substring(1, owner.firstPart.length() - 1);
		else
			title = owner.firstPart;
		ProtocolWebActivity.start(owner.context, title, url);
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
	}
}
