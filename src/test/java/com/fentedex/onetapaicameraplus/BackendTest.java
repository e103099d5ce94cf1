/*
 * Runs the app's network calls under Robolectric against a local backend that is started before
 * each test and stopped after it. Requests go out through the app's own presenter and DataService,
 * and answers arrive on OkHttp callbacks that complete CompletableFutures; await drives the main
 * looper until one is done. One test fetches user info and checks what is stored and that nothing
 * is logged. The other starts a task, polls it to status 100, downloads the result file and
 * compares its bytes, then writes a stream that breaks partway.
 */
package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fentedex.baselib.entities.UserInfoEntity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.presenters.UserInfoPresenter;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.onetapaicameraplus.ui.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import backend.BackendStandIn;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** The app's network layer against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * A new backend object is made for each test instance and serves the data checked through
     * backend.data().
     */
    private final BackendStandIn backend = new BackendStandIn();

    @Before
    public void setUp() throws Exception {
        backend.start();
        // The network is marked up and the splash screen is launched before any request is sent.
        Screens.networkUp();
        // fetchUserInfo takes the current activity as its context
        Screens.launch(SplashActivity.class, null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Waits for an answer, letting the main looper run, a frame at a time (the user agent and Rx
     * results come through it, behind the screen's pending layout).
     */
    private static <T> T await(CompletableFuture<T> future) throws Exception {
        // Waits at most 20000 ms in 5 ms steps, about 4000 rounds, idling the main looper each
        // round so queued callbacks can run.
        for (int waited = 0; !future.isDone(); waited += 5) {
            assertTrue("no answer", waited < 20000);
            Screens.idle();
            Thread.sleep(5);
        }
        // If the future was completed exceptionally, get rethrows the cause wrapped in an
        // ExecutionException, which fails the test.
        return future.get();
    }

    /**
     * Parses the whole response body as JSON; a transport error or a body that is not JSON
     * completes the future exceptionally.
     */
    private static Callback json(CompletableFuture<JSONObject> future) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                future.completeExceptionally(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    future.complete(new JSONObject(response.body().string()));
                } catch (Exception e) {
                    future.completeExceptionally(e);
                }
            }
        };
    }

    private static final class UserView implements Contact.UserInfoDataView {
        final CompletableFuture<UserInfoEntity> result = new CompletableFuture<>();
        /**
         * Stays -1 until onUserInfoResult runs, so a value of 1 shows the callback arrived with
         * that type.
         */
        int code = -1;

        @Override
        public Context getViewContext() {
            // No view context is given, so the presenter has to find its context somewhere else.
            return null;
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void onUserInfoResult(UserInfoEntity userInfo, String msg, int type, int fromWho) {
            code = type;
            result.complete(userInfo);
        }
    }

    @Test
    public void userInfoOfANewUserIsStoredAndIsNotVip() throws Exception {
        StringBuilder logged = new StringBuilder();
        // Collects every message logged by the OkHttp client logger, so the test can check that
        // the request was not logged.
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.append(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        UserView view = new UserView();
        // The same view is both the presenter's view and the argument to fetchUserInfo, so the
        // result is delivered to view.result.
        new UserInfoPresenter(view).fetchUserInfo(view);
        UserInfoEntity user = await(view.result);

        assertEquals(1, view.code);
        assertNotNull(user);
        assertEquals(0, user.isVip);
        // The backend records each request it receives as text, so this checks the method, path
        // and form fields actually sent.
        assertTrue(backend.data().received.toString().contains("POST /talrevia/getuserinfo {appCode=talrevia, param="));
        // The fetched points and per-image cost must be copied into the app's stored user bean.
        assertEquals(user.points, UserManage.getUserBean().userPoints);
        assertEquals(user.generateImgConsumerPoints, UserManage.getUserBean().welnoTiaPerPoints);
        assertFalse(UserManage.isVip());
        // the app is not debuggable, as a release build: no request or answer is logged
        assertFalse(logged.toString(), logged.toString().contains("getuserinfo"));
    }

    @Test
    public void aTaskStartedIsPolledToDoneAndItsResultRead() throws Exception {
        CompletableFuture<JSONObject> started = new CompletableFuture<>();
        // Starts a task with id task-42; the backend answers with code 1 and echoes that id in
        // result.taskId.
        DataService.startTask("1", 0, "", "1", "1", 0, 2, "task-42", "7", "9:16", "1", "一段文案", "p", json(started));
        assertEquals(1, await(started).getInt("code"));
        assertEquals("task-42", started.get().getJSONObject("result").getString("taskId"));

        JSONObject task = null;
        // Polls until taskStatus is 100, failing after 5 polls. The first query sends "0" and each
        // later one sends the last status seen.
        for (int poll = 1; task == null || task.getInt("taskStatus") != 100; poll++) {
            assertTrue("not done after " + poll + " polls", poll <= 5);
            CompletableFuture<JSONObject> answer = new CompletableFuture<>();
            DataService.querySchedule(task == null ? "0" : task.getString("taskStatus"), "task-42", json(answer));
            task = await(answer).getJSONObject("result");
        }
        String url = task.getString("videoUrl");
        // The result url must lie under the backend's base url, given as the backend.url system
        // property, followed by /files/.
        assertTrue(url, url.startsWith(System.getProperty("backend.url") + "/files/"));

        CompletableFuture<byte[]> file = new CompletableFuture<>();
        DataService.getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                file.completeExceptionally(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                file.complete(response.body().bytes());
            }
        });
        // Adding 7 skips the "/files/" part, so a url ending in /files/a.mp4 gives the key a.mp4
        // in the backend's file map.
        assertArrayEquals(backend.data().files.get(url.substring(url.indexOf("/files/") + 7)), await(file));

        // a download cut off partway gives no path, as a failed one does
        String[] saved = {null};
        // This stream returns 2048 zero bytes and then throws, like a connection that breaks
        // partway through a download.
        MediaFileUtils.writeStreamToFile(MediaFileUtils.getTalreViaDir("crop"), "cut.mp4", new InputStream() {
            private int left = 2048;

            @Override
            public int read() throws IOException {
                // Post-decrement: reads succeed while left counts down from 2048 to 1, and the
                // read that sees 0 throws.
                if (left-- <= 0) {
                    throw new IOException("connection reset");
                }
                return 0;
            }
        }, path -> saved[0] = path);
        // The callback gets an empty string rather than null when the write fails.
        assertEquals("", saved[0]);
    }
}
