/*
 * Carries a zzxt request spec and its zzxr options together in two final fields; the constructor
 * takes the spec first.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzxr;
import com.google.android.gms.internal.ads.zzxt;

public final class AdRequestPair {
    public final zzxr requestOptions;
    public final zzxt requestSpec;

    public AdRequestPair(zzxt requestSpec, zzxr requestOptions) {
        this.requestSpec = requestSpec;
        this.requestOptions = requestOptions;
    }
}
