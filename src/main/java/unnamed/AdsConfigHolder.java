/*
 * Holds one zzut configuration in a final field set once.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzut;

public final class AdsConfigHolder {
    public final zzut config;

    public AdsConfigHolder(zzut config) {
        this.config = config;
    }
}
