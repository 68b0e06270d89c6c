/*
 * Binder interface whose descriptor constant is the given name with each '$' replaced by '.'.
 */
package unnamed;

import android.os.IInterface;

public interface CustomTabsServiceInterface extends IInterface {
    static final String SERVICE_DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');
}
