/*
 * Delivers one activity result for a request code when run. It maps the code to its registered
 * key, then either hands the result to that key's callback or stores it in f, where it waits until
 * a callback is registered.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;

public final class ResultDeliveryRunnable implements Runnable {
    public final ComponentActivity$a registry;
    public final int requestCode;
    public final q.a_2.a_3 outcome;

    public ResultDeliveryRunnable(ComponentActivity$a registry, int requestCode, q.a_2.a_3 outcome) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.outcome = outcome;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityResultRegistry registry = this.registry;
        int requestCode = this.requestCode;
        Object result = this.outcome.a;
        // A request code with no key in a has no registration, so the result is dropped.
        String str = (String) registry.a.get(requestCode);
        if (str == null) {
            return;
        }
        ActivityResultRegistry.CallbackAndContract callbackAndContract = (ActivityResultRegistry.CallbackAndContract) registry.e.get(str);
        if (callbackAndContract != null) {
            ActivityResultCallback callback = callbackAndContract.a;
            if (callback != null) {
                // The callback fires only if the key was still marked as launched, and removing it
                // clears that mark. A second delivery for the same key therefore returns here
                // without calling the callback again.
                if (registry.d.remove(str)) {
                    callback.onActivityResult(result);
                }
                return;
            }
        }
        // No registered callback yet: keep the result pending
        registry.g.remove(str);
        registry.f.put(str, result);
    }
}
