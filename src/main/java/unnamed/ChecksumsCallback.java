/*
 * PackageManager listener that picks the whole-APK SHA-256 checksum out of the reported list and
 * completes the pending result held in target, whose type depends on kind.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzhbw;
import com.google.android.gms.internal.ads.zzhfd;

import java.util.List;

public final class ChecksumsCallback implements PackageManager.OnChecksumsReadyListener {
    public final int kind;
    public final Object target;

    public ChecksumsCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChecksumsReady(List list) {
        // A nonzero kind completes a FutureCompleter with the first SHA-256 checksum encoded as a
        // string, or "" when there is none. Kind 0 completes a zzhfd with zzbcu.zza of the raw
        // bytes, or with null.
        int i2 = this.kind;
        int i3 = 0;
        if (i2 != 0) {
            FutureCompleter futureCompleter = (FutureCompleter) this.target;
            if (list == null) {
                futureCompleter.set("");
                return;
            }
            try {
                int size = list.size();
                while (i3 < size) {
                    ApkChecksum apkChecksum = (ApkChecksum) list.get(i3);
                    // Only TYPE_WHOLE_SHA256 entries count, and the first one found ends the
                    // callback, so later entries are never read.
                    if (apkChecksum.getType() == Checksum.TYPE_WHOLE_SHA256) {
                        zzhbw encoding = zzhbw.zzn().zzi();
                        byte[] value = apkChecksum.getValue();
                        // The encoder from zzhbw.zzn().zzi() is applied to the full value array,
                        // from offset 0 to its length.
                        futureCompleter.set(encoding.zzj(value, 0, value.length));
                        return;
                    }
                    i3++;
                }
            } catch (Throwable unused) {
            }
            futureCompleter.set("");
            return;
        }
        zzhfd future = (zzhfd) this.target;
        if (list == null) {
            // Kind 0 reports a null list, a list without a SHA-256 entry and a thrown exception
            // all the same way, as null.
            future.zza(null);
            return;
        }
        try {
            int size2 = list.size();
            while (i3 < size2) {
                ApkChecksum apkChecksum2 = (ApkChecksum) list.get(i3);
                if (apkChecksum2.getType() == Checksum.TYPE_WHOLE_SHA256) {
                    future.zza(zzbcu.zza(apkChecksum2.getValue()));
                    return;
                }
                i3++;
            }
            future.zza(null);
        } catch (Throwable unused2) {
            future.zza(null);
        }
    }
}
