/*
 * Accessors for a content item's ClipData, source, flags and platform ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {

    ClipData getClip2();

    int getSource2();

    ContentInfo getContentInfo();

    int getFlags2();

}
