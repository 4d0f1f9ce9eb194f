package com.telmerex.gou2.common.views.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for the server's rich text. The text is shown as HTML, which covers Markdown's inline
 * HTML; it is not run through a Markdown converter.
 */
public class MarkdownView extends WebView {

	public MarkdownView(Context context) {
		super(context);
	}

	public MarkdownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadMarkdown(String text) {
		loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
	}
}
