/*
 * Runs one of two calls on the owner's b member with the stored request, chosen by actionKind when
 * run executes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfq;
import com.google.android.gms.internal.ads.zzji;
import com.google.android.gms.internal.ads.zzsc;

public final class ActionRunnable implements Runnable {

    public final int actionKind;
    public final zzsc owner;
    public final zzji request;

    public ActionRunnable(zzsc owner, zzji request, int actionKind) {
        this.actionKind = actionKind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        int i = this.actionKind;
        zzji request = this.request;
        zzsc owner = this.owner;
        // Kind 0 first calls request.zza and then passes the request to zzr; every other kind
        // passes it straight to zzl.
        switch (i) {
            case 0: {
                request.zza();
                String ignored = zzfq.zza;
                owner.b.zzr(request);
                return;
            }
            default: {
                String ignored = zzfq.zza;
                owner.b.zzl(request);
                return;
            }
        }
    }
}
