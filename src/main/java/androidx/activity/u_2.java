package androidx.activity;

import android.window.OnBackInvokedCallback;

import back.BackInvokeHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Back callback that picks by a: 0 runs a BackCallbackAction, 1 a Runnable, any other value a
 * BackInvokeHandler. b must match that type.
 */
public final class u_2 implements OnBackInvokedCallback {
    public final int a;
    public final Object b;

    public u_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (this.a) {
            case 0: {
                Function0<?> action = (Function0<?>) this.b;
                // A null action throws here instead of being invoked.
                Intrinsics.checkNotNullParameter(action, "$onBackInvoked");
                action.invoke();
                return;
            }
            case 1: {
                ((Runnable) this.b).run();
                return;
            }
            default: {
                ((BackInvokeHandler) this.b).handleBack();
                return;
            }
        }
    }
}
