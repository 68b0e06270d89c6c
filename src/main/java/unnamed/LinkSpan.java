package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/** A link inside a text: a click runs the listener (kind 1, the only kind, is a plain link). */
public final class LinkSpan extends ClickableSpan {
    public final int kind;
    public final View.OnClickListener listener;

    public LinkSpan(int kind, View.OnClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }

    /** Shows text followed by linkText, the latter as the link. */
    public static void apply(TextView view, String text, String linkText, LinkSpan span) {
        SpannableString content = new SpannableString(text + linkText);
        content.setSpan(span, text.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(content);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
