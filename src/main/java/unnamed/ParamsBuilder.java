/*
 * Builder for ad request parameters. zzc sets the timestamp and zzb(String) sets the consent
 * token, and each returns this so calls can be chained. zza_3 passes both values through zzipn.zzc
 * and copies them into a new ParamsBuilder with the same owner and config. zza and zzb then hand
 * the timestamp, config.primary, the provider wrapped by zzeck.zzd, the owner and the token to the
 * zzecr or zzecv factory.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzecg;
import com.google.android.gms.internal.ads.zzech;
import com.google.android.gms.internal.ads.zzeck;
import com.google.android.gms.internal.ads.zzecq;
import com.google.android.gms.internal.ads.zzecr;
import com.google.android.gms.internal.ads.zzecu;
import com.google.android.gms.internal.ads.zzecv;
import com.google.android.gms.internal.ads.zzipn;

public final class ParamsBuilder implements zzecg, zzech {
    // Fields
    public Long timestamp;
    public String consentToken;
    public final AdComponent owner;
    public final AdRequestConfig config;

    // Constructors
    public ParamsBuilder(AdComponent owner, AdRequestConfig config) {
        this.owner = owner;
        this.config = config;
    }

    public ParamsBuilder(AdComponent owner, AdRequestConfig config, Long timestamp, String consentToken) {
        this.owner = owner;
        this.config = config;
        this.timestamp = timestamp;
        this.consentToken = consentToken;
    }

    // Public Methods
    @Override
    public zzecg zzb(String token) {
        // A null token is rejected before it is stored, so this setter cannot leave a null token
        // for a later build.
        if (token == null) throw new NullPointerException();
        this.consentToken = token;
        return this;
    }

    @Override
    public zzech zza_3() {
        // Each value is checked against its expected type through zzipn.zzc before the copy is
        // made.
        zzipn.zzc(this.timestamp, Long.class);
        zzipn.zzc(this.consentToken, String.class);
        return new ParamsBuilder(this.owner, this.config, this.timestamp, this.consentToken);
    }

    @Override
    public zzecg zzc(long timestamp) {
        this.timestamp = Long.valueOf(timestamp);
        return this;
    }

    /**
     * The timestamp is unboxed here, so calling this while it is still null throws a
     * NullPointerException. The same holds for zzb below.
     */
    @Override
    public zzecq zza() {
        // Use static factory to create zzecr
        return zzecr.zza(
                this.timestamp.longValue(),
                this.config.primary,
                zzeck.zzd(this.config.provider),
                this.owner,
                this.consentToken);
    }

    @Override
    public zzecu zzb() {
        return zzecv.zza(
                this.timestamp.longValue(),
                this.config.primary,
                zzeck.zzd(this.config.provider),
                this.owner,
                this.consentToken);
    }
}
