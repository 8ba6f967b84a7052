package com.dalvalia.onemsoffice.okhttputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.model.login.UserInfo;
import com.dalvalia.onemsoffice.util.SpUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.dalvalia.onemsoffice.utils.PreferenceUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import okhttp3.RequestBody;

/** The envelope rules of the two observers, the interceptors and the shared store, over real HTTP. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    private HttpServer server;
    private int httpCode;
    private String body;
    private String tokenSeen;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            tokenSeen = exchange.getRequestHeaders().getFirst("COMPUTER-TOKEN");
            if (httpCode == 0) {             // the connection drops without an answer
                exchange.close();
                return;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(httpCode, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private ApiService api() {
        return BaseRequest.getInstance(context).getApiService("http://localhost:" + server.getAddress().getPort() + "/");
    }

    private void answer(int code, String json) {
        httpCode = code;
        body = json;
    }

    private BaseObserver<UserInfo> observer() {
        return new BaseObserver<UserInfo>(context) {
            public void onSuccess(BaseResponse<UserInfo> response) { calls.add("success:" + response.getData().getName()); }
            public void onFailure(Throwable throwable, String message) { calls.add("failure:" + message); }
            public void onCodeError(String message) { calls.add("codeError:" + message); }
        };
    }

    private BaseObserver1<UserInfo> observer1() {
        return new BaseObserver1<UserInfo>(context) {
            public void onSuccess(BaseResponse<UserInfo> response) { calls.add("success"); }
            public void onFailure(Throwable throwable, String message) { calls.add("failure:" + message); }
            public void onCodeError(String message) { calls.add("codeError:" + message); }
            public void onCodeError(String message, int code) { calls.add("codeError:" + message + ":" + code); }
        };
    }

    @Test
    public void baseObserverDispatchesEachOutcome() {
        answer(200, "{\"status\":200,\"info\":\"ok\",\"data\":{\"name\":\"Ann\"}}");
        api().getUserInfo().subscribe(observer());
        answer(200, "{\"status\":400,\"info\":\"bad input\"}");
        api().getUserInfo().subscribe(observer());
        answer(500, "{\"status\":400,\"info\":\"server said no\"}");
        api().getUserInfo().subscribe(observer());
        answer(502, "{\"status\":502,\"info\":\"502 Bad Gateway\"}");
        api().getUserInfo().subscribe(observer());
        answer(0, "");
        api().getUserInfo().subscribe(observer());
        server.stop(0);
        api().getUserInfo().subscribe(observer());
        assertEquals(List.of("success:Ann", "codeError:bad input", "codeError:server said no",
                "failure:" + context.getString(R.string.network_error_msg),
                "failure:" + context.getString(R.string.network_error_msg)), calls);
    }

    @Test
    public void loginObserverGivesUnknownAccountItsCode() {
        RequestBody request = BaseRequest.toJson("{\"phone\":\"1\"}");
        answer(200, "{\"status\":2,\"info\":\"no such account\"}");
        api().login(request).subscribe(observer1());
        answer(200, "{\"status\":400,\"info\":\"wrong password\"}");
        api().login(request).subscribe(observer1());
        answer(200, "{\"status\":200,\"info\":\"ok\",\"data\":{}}");
        api().login(request).subscribe(observer1());
        assertEquals(List.of("codeError:no such account:2", "codeError:wrong password", "success"), calls);
    }

    @Test
    public void tokenIsSentAndAStaleOneLogsOut() {
        MmkvStore.putString("abc", "token");
        MmkvStore.putBoolean(true, "loginState");
        answer(200, "{\"status\":200,\"info\":\"ok\",\"data\":{\"name\":\"Ann\"}}");
        api().getUserInfo().subscribe(observer());
        assertEquals("abc", tokenSeen);
        assertTrue(MmkvStore.getBoolean("loginState", false));

        answer(200, "{\"status\":401,\"info\":\"" + context.getString(R.string.code_fail) + "\"}");
        api().getUserInfo().subscribe(observer());
        assertFalse(MmkvStore.getBoolean("loginState", true));
        assertTrue(MmkvStore.getBoolean("isOtherLogin", false));
        assertEquals("", MmkvStore.getString("token", "x"));
    }

    @Test
    public void everyStoreNameSharesOneStoreValueBeforeKey() {
        PreferenceUtils.putString("12", "level");
        SpUtils.putString("4", "applyType");
        com.dalvalia.onemsoffice.utils.SpUtils.putInt(3, "goType");
        assertEquals("12", MmkvStore.getString("level", "1"));
        assertEquals("4", com.dalvalia.onemsoffice.utils.SpUtils.getString("applyType", "1"));
        assertEquals(3, SpUtils.getInt("goType", 0));
        assertEquals("1", PreferenceUtils.getString("topicLevel", "1"));
    }
}
