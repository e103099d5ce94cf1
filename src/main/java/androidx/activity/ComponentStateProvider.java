/*
 * Saves the activity result registry's state into a Bundle when the saved-state registry asks for
 * it. The bundle holds registered request codes and keys, the keys whose launches are still in
 * flight, and a copy of the pending results.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;

public final class ComponentStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final ComponentActivity activity;

    public ComponentStateProvider(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        ActivityResultRegistry activityResultRegistry = this.activity.k;
        // Codes and keys are written as two separate lists read from the same map b, so both
        // follow the map's iteration order and the code at index i belongs to the key at index i.
        bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(activityResultRegistry.b.values()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(activityResultRegistry.b.keySet()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(activityResultRegistry.d));
        // Cloning the bundle keeps later changes to g out of the snapshot that is returned.
        bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) activityResultRegistry.g.clone());
        return bundle;
    }
}
