/*
 * Builds the platform's multiple-permission request intent from an array of permission names, then
 * turns the returned intent back into a map from each name to whether it was granted. parseResult
 * reads two parallel arrays from the result extras and pairs them by index. Any missing piece
 * gives an empty or shorter map rather than an error, so callers should treat an absent entry like
 * a denial.
 */
package contracts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for several permissions at once and hands back each permission name with whether it was
 * granted, e.g. the gallery read permissions before a picture is picked.
 */
public final class RequestPermissionsContract extends ActivityResultContract<String[], Map<String, Boolean>> {

    @Override
    public Intent createIntent(Context context, String[] input) {
        return new Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, input);
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        Map<String, Boolean> result = new HashMap<>();
        // A null result intent yields an empty map, so no permission counts as granted.
        if (intent == null) {
            return result;
        }
        String[] permissions = intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS);
        int[] grantResults = intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS);
        if (permissions == null || grantResults == null) {
            return result;
        }
        // The loop stops at the shorter array, so a length mismatch drops the extra names instead
        // of throwing; 3 names with 2 results maps only the first 2.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            // A name listed twice keeps its last result, since put overwrites the earlier entry.
            result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }
}
