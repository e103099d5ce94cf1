package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * Buying VIP and points against the backend stand-in. Orders stay unpaid: WeChat is not
 * installed here, and Alipay is left without paying.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PayTest {
    private final BackendStandIn backend = new BackendStandIn();

    @Before
    public void setUp() throws Exception {
        backend.start();
        Screens.networkUp();
        // the pay page's comments run without a pause: frames come only as the clock runs
        ShadowChoreographer.setPaused(true);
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

    @Test
    public void aNewUserChoosesGoodsAndPaysByWeChatAndAlipayButStaysUnpaid() throws Exception {
        PayVipActivity pay = Screens.launch(PayVipActivity.class, null);
        Screens.run(8000);
        // the intro played once; the goods with their periods and prices
        assertTrue(UserManage.getUserBean().hadVipPageAnim);
        for (String title : new String[] {"永久会员·限时秒杀", "周卡会员", "月度会员", "年度会员"}) {
            assertTrue(title + "\n" + Screens.dump(), Screens.find(title) != null);
        }
        Screens.tap("年度会员");
        assertEquals("¥198 立即开通", pay.payButton.getText().toString());

        // WeChat (the default pay type) is not installed: no order, the code's message
        Screens.tap("pay_button");
        Screens.run(500);
        Screens.tap("同意");
        Screens.run(1000);
        assertEquals("您还没有安装微信，无法进行微信支付", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.data().orders.isEmpty());

        // Alipay: the order is made, the payment is left unpaid, the page says so and stays
        Screens.tap("支付宝支付");
        Screens.tap("pay_button");
        settleUntil(() -> "您已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.data().orders.size());
        Map<String, Object> order = backend.data().orders.get(0);
        assertEquals(103, order.get("goodsgroupId"));
        assertEquals("ali", order.get("payType"));
        assertEquals(false, order.get("paid"));
        assertEquals("您已取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertFalse(UserManage.isVip());
    }
}
