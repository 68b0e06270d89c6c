/*
 * Turns a JSON consent update into one call on the wrapped listener, passing a consent code and
 * the update's timestamp.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcew;
import com.google.android.gms.internal.ads.zzcsz;

import org.json.JSONObject;

// Implements from zzcsz
public final class ConsentListener implements zzcsz {

  public final zzcew listener;

  public ConsentListener(zzcew listener) {
    this.listener = listener;
  }

  @Override
  public final void zza(JSONObject json) {
    long timestamp = json.optLong("timestamp");
    // The code stays 0 unless a flag is set. npa_reset is checked first, so it wins with -1 even
    // when npa is also true. A missing timestamp becomes 0 through optLong.
    int value = 0;
    if (json.optBoolean("npa_reset")) {
      value = -1;
    } else if (json.optBoolean("npa")) {
      value = 1;
    }
    // call into listener
    this.listener.zzd(value, timestamp);
  }
}
