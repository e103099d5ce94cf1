/*
 * Uploads one local file under a generated key and reports the result through a LoadCallback. run
 * builds the key from the current date, pathPrefix and a file name prefixed with the user code,
 * configures a client from the three credentials and a fixed region and endpoint, then streams the
 * file to it. On success the callback gets a public URL built from the same key. Everything,
 * including the callback, runs on the thread that calls run.
 */
package com.fentedex.baselib.utils;

import android.text.TextUtils;

import app.picture.callback.LoadCallback;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class FileUploadTask implements Runnable {
    public final String accessKeyId;
    public final String accessKeySecret;
    public final String securityToken;
    public final String filePath;
    public final String pathPrefix;
    public final LoadCallback uploadCallback;

    @Override
    public final void run() {
        File uploadFile = new File(filePath);
        uploadFile.getName();
        String filePaths = filePath;
        // The name is the part after the last separator, prefixed with the user code:
        // "/sdcard/DCIM/a.jpg" with code "u1" gives "u1_a.jpg". A path with no separator gets
        // "u1_<millis>.png" instead.
        int lastIndex = filePaths.lastIndexOf(File.separator + "");
        String finalFileName;
        String code = UserManage.getUserCode("asyncGetPicture");
        if (lastIndex != -1) {
            String savePhotoName = filePaths.substring(lastIndex + 1);
            finalFileName =  code + "_" + savePhotoName;
        } else {
            long currentTime = System.currentTimeMillis();
            finalFileName =  code + "_" + currentTime + ".png";
        }
        // Names longer than 64 characters are replaced by the code and current millis with .png,
        // whatever the real file type.
        if (finalFileName.length()> 64) {
            long currentTime = System.currentTimeMillis(); // 获取当前时间戳
            finalFileName = code + "_" + currentTime + ".png";
        }

        long currentTime = System.currentTimeMillis();
        String formattedDate;
        // SimpleDateFormat is not thread-safe; creating one per run keeps concurrent tasks from
        // sharing an instance.
        formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(currentTime));
        // pathPrefix is joined with no separator of its own, so it must end in one. Prefix
        // "avatar/" and name "u1_a.jpg" give "android/talrevia/<yyyy-MM-dd>/avatar/u1_a.jpg". The
        // date uses the device's default time zone.
        String objectKey = ("android/talrevia/" + formattedDate + File.separator).concat(pathPrefix).concat(finalFileName);

        String regionStr = "cn-shanghai";
        String endpointStr = "tos-cn-shanghai.volces.com";
        String endpoint = endpointStr;
        bd.b_2 provider = null;
        // The provider is built only when none of the three credentials is empty. Otherwise it
        // stays null, and so does the transport factory below.
        if (!TextUtils.isEmpty(accessKeyId) && !TextUtils.isEmpty(accessKeySecret) && !TextUtils.isEmpty(securityToken)) {
            provider = new bd.b_2(accessKeyId, accessKeySecret, securityToken);
        }
        kd.a_2 configBuilder = new kd.a_2();
        configBuilder.a_6 = 1024;
        configBuilder.b = 60000;
        configBuilder.c = 10000;
        configBuilder.d = 30000;
        configBuilder.e = 30000;
        configBuilder.f = null;
        configBuilder.g = 0;
        configBuilder.h = null;
        configBuilder.i = null;
        configBuilder.j = true;
        configBuilder.k = 0;
        configBuilder.l = 3;
        configBuilder.m = 65536;
        configBuilder.o = 100;

        List<String> unusedList = ed.a_2.a;
        // This fallback runs only when endpointStr is empty; it then takes the first entry listed
        // for regionStr in ed.f_2.e(), and an unlisted region throws vc.a_2 before the file is
        // opened.
        if (TextUtils.isEmpty(endpointStr)) {
            if (!ed.f_2.e().containsKey(regionStr)) {
                throw new vc.a_2("endpoint is null and region is invalid", null);
            }
            endpoint = (String) ((List) ed.f_2.e().get(regionStr)).get(0);
        }
        if (!TextUtils.isEmpty(endpoint)) {
            // n becomes true only for an endpoint beginning with "http"; the bare host name here
            // leaves it false.
            configBuilder.n = endpoint.startsWith("http");
        }

        cd.h clientConfig = new cd.h(configBuilder);
        clientConfig.d = false;

        wc.i_2 defaultTransportClientFactory = null;
        if (provider != null) {
            defaultTransportClientFactory =
                    new wc.i_2(provider, regionStr);
        }

        cd.l_2 httpTransportProvider =
                new cd.l_2(defaultTransportClientFactory, endpoint);
        httpTransportProvider.f = false;
        httpTransportProvider.g = false;


        String clientNameAndVersion;
        if (TextUtils.isEmpty(null)
                && TextUtils.isEmpty(null)
                && TextUtils.isEmpty(null)) {
            clientNameAndVersion = ed.f_2.a;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(ed.f_2.a);
            sb.append(" -- ");
            if (TextUtils.isEmpty(null)) {
                sb.append("undefined");
            } else {
                sb.append((String) null);
            }
            sb.append("/");
            if (TextUtils.isEmpty(null)) {
                sb.append("undefined");
            } else {
                sb.append((String) null);
            }
            sb.append("/");
            if (TextUtils.isEmpty(null)) {
                sb.append("undefined");
            } else {
                sb.append((String) null);
            }
            clientNameAndVersion = sb.toString();
        }

        httpTransportProvider.h = clientNameAndVersion;

        cd.j_2 client = new cd.j_2(clientConfig, httpTransportProvider);
        client.c = true;
        client.d = true;
        client.e = false;

        ed.a_2.a((client.a != null) ? client.a.a : null, "Transport");
        ed.a_2.a(client.b, "TosFactory");

        // try-with-resources closes the stream whether the upload call returns or throws. A
        // missing file throws FileNotFoundException here and lands in the catch below.
        try (FileInputStream fileInputStream = new FileInputStream(uploadFile)) {
            jd.b_2 putObjectInput = new jd.b_2();
            putObjectInput.c.c = "appclient";
            putObjectInput.c.d = objectKey;
            putObjectInput.d = fileInputStream;
            long contentLength = uploadFile.length();
            putObjectInput.c.e = contentLength;

            // onSuccess is reached only if client.a(putObjectInput) returns without throwing; its
            // callbackResult is logged first.
            AppLog.info("文件上传成功 = " + client.a(putObjectInput).callbackResult);
            AppLog.info("文件上传成功 = " + filePath);
            AppLog.info("文件上传成功 = " + finalFileName);
            // The URL is a fixed base plus the same objectKey, so it follows the key layout shown
            // above.
            String url =  "https://cdn.files.example/" + objectKey;
            uploadCallback.onSuccess(url);
        } catch (Exception exception) {
            // Any exception, including a missing file or a failed call, is logged with the file
            // name and reported through onLoadStart rather than onSuccess.
            AppLog.error("上传文件到火山错误:" + finalFileName);
            exception.printStackTrace();
            uploadCallback.onLoadStart();
        } finally {
            // IOExceptions from closing are ignored, so they never surface after the callback has
            // run.
            try {
                clientConfig.close();
            } catch (IOException ignored) {
            }
            if (provider != null && (Object) provider instanceof Closeable) {
                try {
                    ((Closeable) (Object) provider).close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * No argument is checked here; a null filePath makes new File throw NullPointerException when
     * run starts, before any callback fires.
     */
    public FileUploadTask(String filePath, String pathPrefix, String accessKeyId, String accessKeySecret, String securityToken, LoadCallback uploadCallback) {
        this.filePath = filePath;
        this.pathPrefix = pathPrefix;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.uploadCallback = uploadCallback;
    }

}
