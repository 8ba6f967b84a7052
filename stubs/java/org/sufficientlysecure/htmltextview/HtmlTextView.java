// Stand-in for HtmlTextView: a TextView showing HTML through Html.fromHtml, with working links.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        setHtml(html, null);
    }

    /** Shows {@code html}; {@code imageGetter} supplies the pictures of its img tags. */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        String source = html != null ? html : "";
        // Plain Html.fromHtml without a tag handler, unlike the library, which adds one for lists
        // and code.
        if (Build.VERSION.SDK_INT >= 24) {
            setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        } else {
            setText(Html.fromHtml(source, imageGetter, null));
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
