/*
 * Holds one shared zzdou instance, created once when the class initializes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdou;

public abstract class DefaultInstances {
  public static final zzdou instance = new zzdou();
}
