package androidx.activity;

import android.window.OnBackInvokedCallback;

import back.BackInvokeHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Back callback that picks by kind: 0 runs a Function0 action, 1 a Runnable, any other value a
 * BackInvokeHandler. target must match that type.
 */
public final class BackInvokedForwarder implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (this.kind) {
            case 0: {
                Function0<?> action = (Function0<?>) this.target;
                // A null action throws here instead of being invoked.
                Intrinsics.checkNotNullParameter(action, "$onBackInvoked");
                action.invoke();
                return;
            }
            case 1: {
                ((Runnable) this.target).run();
                return;
            }
            default: {
                ((BackInvokeHandler) this.target).handleBack();
                return;
            }
        }
    }
}
