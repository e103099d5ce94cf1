/*
 * Uploads a local image as multipart form data for a server-side audit and publishes the outcome
 * on auditResult. The request carries the encrypted attribution params, the app code and the file.
 * Upload failures and unparsable replies are reported through UserManage and post null. A reply
 * with code 0 is reported and shown as a toast and leaves auditResult unchanged. Any other code
 * posts the nested result object.
 */
package talrevia;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.picture.list.BaseViewModel;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.net.RequestCallback;
import com.fentedex.baselib.utils.AttributionManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import com.fentedex.baselib.mgr.AppContextHolder;

public final class ImageAuditor extends BaseViewModel {

    /**
     * Null means the upload or the parsing failed; otherwise it holds the server's result object.
     */
    public MutableLiveData<JSONObject> auditResult = new MutableLiveData<>();

    public final void uploadForAudit(String filePath) {
        // Captured before the request so the toast in the callback has a context. It is whichever
        // activity is current at call time.
        final Activity activity = AppContextHolder.getCurrentActivity();

        String acsParam = AttributionManager.getEncryptedParams();

        File file = new File(filePath);
        final String url = "https://api.studio.example".concat("/talrevia/img_audit");
        String fileName = file.getName();

        // The file part is labelled with the generic multipart type, not the image's own type.
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));

        MultipartBody requestBody = new MultipartBody.Builder()
                .addFormDataPart("acsparam", acsParam)
                .addFormDataPart("appCode", "talrevia")
                .addFormDataPart("file", fileName, requestFile)
                .build();

        DataService.postEnqueue(url, requestBody, new RequestCallback() {
            @Override
            public void onFailed(String msg) {
                // File upload failed, report the error
                UserManage.reportError("imgAuditWarnCheck", msg);
                auditResult.postValue(null);
            }

            @Override
            public void onSuccess(String body) {
                // Process the response body (e.g., check the audit result)

                try {
                    JSONObject jsonResponse = new JSONObject(body);
                    int statusCode = jsonResponse.getInt("code");
                    String message = jsonResponse.getString("msg");
                    // Code 0 takes the error path: the message is reported and shown, and nothing
                    // is posted.
                    if (statusCode == 0) {
                        UserManage.reportError("imgAuditWarnCheck", message);
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    } else {
                        // Successfully received audit result from server
                        JSONObject auditJson = jsonResponse.getJSONObject("result");
                        // getString and getBoolean throw JSONException when message or success is
                        // missing, which sends the reply to the catch block so null is posted.
                        String auditMessage = auditJson.getString("message");
                        boolean success = auditJson.getBoolean("success");
                        auditResult.postValue(auditJson);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors are reported under the same key as upload failures.
                    UserManage.reportError("imgAuditWarnCheck", e.getMessage());
                    // Handle exception during response processing
                    auditResult.postValue(null);
                }
            }
        });
    }
}
