/*
 * Holds one zzdzv, created when the class initializes and shared through INSTANCE.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdzv;

public abstract class SharedInstances {

    public static final zzdzv INSTANCE = new zzdzv();

}
