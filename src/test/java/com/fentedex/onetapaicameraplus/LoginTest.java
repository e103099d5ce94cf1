package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.onetapaicameraplus.ui.LoginActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/**
 * Sign-in from the mine page (WeChat isn't installed here; the phone code the stand-in
 * sent signs in, another is refused), sign-out and account cancel from the settings. One test: the
 * app's singletons outlive a test, so a second one in this JVM would see a stale application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {
    private final BackendStandIn backend = new BackendStandIn();

    @Before
    public void setUp() throws Exception {
        backend.start();
        Screens.networkUp();
        Screens.launch(MainActivity.class, null);
        Screens.run(3000);
        // a new user is sent to the pay page first
        Screens.leavePayPage();
        Screens.run(1000);
        Screens.tap("我的");
        Screens.run(2000);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String userName() {
        return ((TextView) Screens.find("tv_user_name")).getText().toString();
    }

    @Test
    public void phoneCodeSignsInAWrongCodeIsRefusedThenSignOutAndCancelTheAccount() throws Exception {
        Screens.tap("登录 / 注册");
        Screens.run(1000);
        Screens.tap("微信登录");
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        Screens.tap("手机号登录");
        Screens.run(500);
        Screens.tap("手机号登录"); // the popup's row
        Screens.run(1000);
        Screens.type("et_login_phone", "13800005678");
        Screens.tap("获取验证码");
        Screens.run(2000);
        assertEquals("5678", backend.data().codes.get("13800005678"));

        Screens.type("et_login_code", "1111");
        Screens.tap("ll_login_agree");
        Screens.tap("登录");
        Screens.run(2000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.top() instanceof LoginActivity);
        assertFalse(UserManage.isLoggedOut()); // user_state 0 is the signed-in state

        Screens.type("et_login_code", "5678");
        Screens.tap("登录");
        Screens.run(3000);
        assertTrue(Screens.top() instanceof MainActivity);
        assertTrue(UserManage.isLoggedOut());
        assertEquals("13800005678", backend.data().phone);
        assertEquals("138****5678", userName());

        // the settings sign out
        Screens.tap("设置");
        Screens.run(1000);
        Screens.tap("退出登录");
        Screens.tap("确定");
        assertEquals(-1, PrefsUtils.getPrefs().getInt("user_state", 0));
        Screens.back();
        Screens.run(2000);
        assertEquals("游客", userName());

        // signed in again, the account is cancelled: the settings close on a guest
        PrefsUtils.setUserState(0);
        Screens.tap("设置");
        Screens.run(1000);
        Screens.tap("注销账号");
        Screens.tap("确定");
        assertEquals(1, PrefsUtils.getPrefs().getInt("user_state", 0));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        Screens.run(2000);
        assertFalse(Screens.top() instanceof SettingActivity);
        assertEquals("游客", userName());
    }
}
