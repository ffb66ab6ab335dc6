package com.garbetro.ytsocial.activities.home;

import static org.junit.Assert.assertEquals;

import com.garbetro.ytsocial.TestBackend;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.models.general.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's own component and presenter calling the backend replacement: a signed-in call gets
 * the server's state, a call without a token gets the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendReplacementTest {
    private final Map<String, Object> shown = new HashMap<>();

    @BeforeClass
    public static void startServer() {
        TestBackend.server();
    }

    private HomeActivityPresenter presenter() {
        HomeActivityPresenter presenter = new HomeActivityPresenter(MyApplication.getInstance());
        presenter.attachView((HomeActivityContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{HomeActivityContract.View.class}, (view, method, args) -> {
                    shown.put(method.getName(), args == null ? null : args[0]);
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        return presenter;
    }

    @Test
    public void profileAfterSignInComesFromTheServer() {
        TestBackend.signInApp("backend-profile");
        presenter().getProfile();
        TestBackend.idle(5000);
        User user = (User) shown.get("onProfileFetched");
        assertEquals(CacheHelper.getInstance(MyApplication.getInstance()).getUser().getId(), user.getId());
        assertEquals(100, user.getCoins());
    }

    @Test
    public void callWithoutTokenShowsTheServersRefusal() {
        CacheHelper.getInstance(MyApplication.getInstance()).clearCache();
        presenter().getAdPrize();
        TestBackend.idle(5000);
        assertEquals("Unauthenticated.", shown.get("onError"));
    }
}
