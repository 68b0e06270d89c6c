package unnamed;

import andrei.brusentcov.common.android.StoreLinks;
import andrei.brusentcov.common.android.intents.UriOpener;
import andrei.brusentcov.eyecheck.b.PackageNames;
import andrei.brusentcov.eyecheck.free.R;

import android.content.Context;
import android.view.View;

/**
 * Store links: kind 2 the eye exercises app, kind 1 (made with the fragment) this app's pro
 * edition.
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
                openStoreListing(context, context.getString(R.string.pro_app_id));
                break;
            case 2:
                openStoreListing(context, PackageNames.EXERCISES_APP);
                break;
        }
    }

    /** Tries the store links in turn until one of them opens. */
    public static void openStoreListing(Context context, String packageName) {
        for (String uri : StoreLinks.getLinks(packageName)) {
            if (UriOpener.open(uri, context) == null) break;
        }
    }
}
