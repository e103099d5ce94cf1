package com.fentedex.baselib.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fentedex.baselib.ui.ProtocolWebActivity;

public final class SecondLinkSpan extends ClickableSpan {
	public final HighlightTextHelper owner;
	public final String url;

	public SecondLinkSpan(HighlightTextHelper owner, String url) {
		super();
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(View widget) {
		String title;
		// When secondPart holds both 《 and 》, the first and last characters are dropped: "《隐私政策》"
		// becomes the title "隐私政策".
		if (owner.secondPart.contains("《") && owner.secondPart.contains("》"))
			title = owner.secondPart.substring(1, owner.secondPart.length() - 1);
		else
			title = owner.secondPart;
		ProtocolWebActivity.start(owner.context, title, url);
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// Keeps the link colour set by super but removes the underline.
		ds.setUnderlineText(false);
	}
}
