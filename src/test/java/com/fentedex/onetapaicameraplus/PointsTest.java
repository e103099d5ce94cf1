package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.onetapaicameraplus.ui.AiConsumptionActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;
import com.fentedex.onetapaicameraplus.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * A VIP's points against the backend stand-in: the daily sign-in adds them, a finished
 * generation takes them, and the points log lists each change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PointsTest {
    private final BackendStandIn backend = new BackendStandIn();

    @Before
    public void setUp() throws Exception {
        backend.start();
        Screens.networkUp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Lets the clock run while the app's request threads answer, until done or 10 s. */
    private static void settleUntil(BooleanSupplier done) throws InterruptedException {
        for (int waited = 0; waited < 10000 && !done.getAsBoolean(); waited += 100) {
            Thread.sleep(100);
            Screens.run(100);
        }
    }

    private static String text(String id) {
        return ((TextView) Screens.find(id)).getText().toString();
    }

    @Test
    public void aVipSignsInOnceADayAndThePointsLogListsItWithAGenerationsDeduction() throws Exception {
        // test code alone makes the user VIP, with the points a purchase gives
        backend.grantForTest(true, 100);
        Screens.launch(MainActivity.class, null);
        settleUntil(UserManage::isVip);

        // WeChat answers that a payment went through: the main screen signs the VIP in for today,
        // once however often it is asked
        WXPayEntryActivity wechat = Screens.launch(WXPayEntryActivity.class, null);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        wechat.onResp(paid);
        settleUntil(() -> backend.data().points == 110);
        wechat.onResp(paid);
        Screens.run(1000);
        assertEquals(110, backend.data().points);

        // 我的: the member card shows the week's membership with its days left (the code shows a
        // week four days fewer) and the points
        Screens.tap("我的");
        settleUntil(() -> Screens.find("points_amount") != null && text("points_amount").equals("110"));
        assertEquals("周会员 3 天 110", String.join(" ", text("vip_description"), text("adjusted_points"),
                text("adjusted_points_unit"), text("points_amount")));

        // a finished image enhance has its points taken, with the request QueryResultObserver sends
        FormBody body = new FormBody.Builder().add("acsparam", AttributionManager.getEncryptedParams())
                .add("appCode", "talrevia").add("type", "1").build();
        DataService.postEnqueue("https://api.example/talrevia/deduct_points", body, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
        settleUntil(() -> backend.data().points == 108);

        // the points log, newest first
        Screens.launch(AiConsumptionActivity.class, null);
        settleUntil(() -> Screens.find("图像增强") != null);
        for (String shown : new String[] {"图像增强", "-2", "点数余额：108", "会员每日签到", "+10", "开通会员赠送点数", "+100"}) {
            assertNotNull(shown + "\n" + Screens.dump(), Screens.find(shown));
        }
    }
}
