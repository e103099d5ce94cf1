/*
 * Wraps a ComponentActivity as a no-argument Kotlin function that calls reportFullyDrawn on it
 * each time it is invoked and returns null.
 */
package androidx.activity;

public final class ReportFullyDrawnAction implements kotlin.jvm.functions.Function0<Object> {
    public final ComponentActivity activity;

    public ReportFullyDrawnAction(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override // ge.a_2
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
