/*
 * Adapts a zzdtt call to the zzgvq apply interface, passing each input's bytes to the transformer
 * with a double and a flag fixed at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzatw;
import com.google.android.gms.internal.ads.zzdtt;
import com.google.android.gms.internal.ads.zzgvq;

public final class ByteTransformFunction implements zzgvq {
    public final zzdtt transformer;
    public final double value;
    public final boolean enabled;

    public ByteTransformFunction(zzdtt transformer, double value, boolean enabled) {
        this.transformer = transformer;
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a zzatw, or the cast throws ClassCastException; only its zzb byte
        // array is used.
        byte[] bytes = ((zzatw) obj).zzb;
        return transformer.a(bytes, value, enabled);
    }
}
