/*
 * Calls the app's HTTP helper directly and records each callback in a Recorder, then waits for
 * replies with idleUntil. One test checks that a version reply reaches onResponse on the main
 * thread with the request's id. The other sends a form post and a JSON string post, each with a
 * bad token, and expects both to reach onError carrying 403 after the last colon.
 */
package com.raltetor.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.CheckVersion;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.junit.Test;

/** The HTTP layer the screens rest on, against the backend replacement. */
public class NetworkTest extends AppTestBase {

    /** Records what reaches a callback and on which thread. */
    static class Recorder extends StringCallback {
        /**
         * Every delivery is appended to got; id and onMain hold only the latest one.
         */
        final List<String> got = new ArrayList<>();
        int id = -1;
        boolean onMain;

        @Override
        public void onError(Call call, Exception e, int i) {
            got.add("error " + e);
            id = i;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onResponse(String s, int i) {
            got.add(s);
            id = i;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Test
    public void getDeliversVersionOnMainThreadWithId() {
        Recorder r = new Recorder();
        // The id set on the builder must come back unchanged as the callback's id argument, and
        // the reply must parse into a CheckVersion with status 200.
        VOkHttpUtils.get().url(MCApi.VERSION_URL + 1).id(1032).tag(this).build().execute(r);
        idleUntil(() -> !r.got.isEmpty());
        assertEquals(1032, r.id);
        assertTrue(r.onMain);
        CheckVersion v = RestServiceJson.getCheckVersion(r.got.get(0));
        assertNotNull(v);
        assertEquals(200, v.getStatus());
        assertEquals("1.0.0", v.getData().getVersion());
    }

    @Test
    public void callWithoutTokenGets403Code() {
        Recorder form = new Recorder();
        // A form post and a JSON string post each carry a bad edutk token; distinct ids tell their
        // callbacks apart.
        VOkHttpUtils.post().url(MCApi.MAINPAGE_URL).addParams("sourceId", "S1").addHeader("edutk", "bad")
                .id(7).build().execute(form);
        Recorder string = new Recorder();
        VOkHttpUtils.postString().url(MCApi.MAINPAGE_URL).content("{\"edutk\":\"bad\"}")
                .mediaType(MediaType.parse("application/json; charset=utf-8")).id(8).build().execute(string);
        // Both replies must be in before the loop reads the first entry of each Recorder.
        idleUntil(() -> !form.got.isEmpty() && !string.got.isEmpty());
        for (Recorder r : new Recorder[]{form, string}) {
            String e = r.got.get(0);
            assertTrue(e, e.startsWith("error"));
            // VDataFragment and BaseActivity read the code after the last colon
            assertEquals("403", e.substring(e.lastIndexOf(":") + 1).trim());
        }
        // Each error is delivered with the id of its own request, not the other's.
        assertEquals(7, form.id);
        assertEquals(8, string.id);
    }
}
