/*
 * Listens for a failed consent information update and records it by setting value 7 on the consent
 * state object it was given.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final ConsentStateLiveData consentState;

    public ConsentFailureListener(ConsentStateLiveData consentState) {
        this.consentState = consentState;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        formError.getMessage();
        this.consentState.setValue(7);
    }
}
