/*
 * A zzhdo step whose zza does one of two things, picked by kind: kind 0 passes an incoming string
 * on, possibly through owner, and any other kind turns a Throwable into a result built from the
 * stored text.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbji;
import com.google.android.gms.internal.ads.zzbjr;
import com.google.android.gms.internal.ads.zzbqr;
import com.google.android.gms.internal.ads.zzbqs;
import com.google.android.gms.internal.ads.zzcuo;
import com.google.android.gms.internal.ads.zzhdo;
import com.google.android.gms.internal.ads.zzheh;

public final class ChainedFunction implements zzhdo {
    public final int kind;
    public final zzcuo owner;
    public final String text;

    public ChainedFunction(zzcuo owner, String text, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final FutureResult zza(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                zzbqs settings = zzbqr.zza;
                zzbji flag = zzbjr.zzlO;
                // The input goes back unchanged through zzheh.zza when the zzlO flag reads false,
                // owner is null or zzcuo.zzc rejects text; owner.zzb handles it only when all
                // three pass.
                if (!((Boolean) zzba.zzc().zzd(flag)).booleanValue() || this.owner == null || !zzcuo.zzc(this.text)) {
                    return zzheh.zza(str);
                }
                return this.owner.zzb(str, zzay.zzh());
            default:
                Throwable th = (Throwable) obj;
                zzcuo owner = this.owner;
                String str2 = this.text;
                // This branch needs a non-null owner, since it reaches owner.e; the Throwable is
                // handed there inside a FailureTask, and the returned value is built from text
                // alone.
                FailureTask task = new FailureTask(owner, th, 1);
                owner.e.zza_3(task);
                return zzheh.zza(str2);
        }
    }
}
