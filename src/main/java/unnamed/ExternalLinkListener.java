package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Store links: kind 2 the eye exercises app, kind 1 (made with the fragment) this app's pro
 * edition, whose package ends with ".pro" in place of ".free".
 */
public final class ExternalLinkListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public ExternalLinkListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public ExternalLinkListener(Fragment fragment, Context context) {
        this(context, 1);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                openStoreListing(context, context.getPackageName().replaceAll("\\.free$", "") + ".pro");
                break;
            case 2:
                openStoreListing(context, "example.developer.eye_exercises.free");
                break;
        }
    }

    public static void openStoreListing(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
