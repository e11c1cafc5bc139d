/*
 * Working replacement for the analytics client com.fineboost.sdk.dataacqu, which no registry
 * serves and whose server can't be had (README: stand-ins).
 */
package com.fineboost.sdk.dataacqu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fineboost.sdk.dataacqu.listener.AcquExitCallBack;
import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Queues a record for each call. flushData writes the queue as JSON lines to the events file in
 * the app's files folder, which stands for the upload.
 */
public final class YFDataAgent {
    private static final String TAG = "YFDataAgent";
    private static final String EVENTS_FILE = "yfdata_events.jsonl";
    private static final List<JSONObject> queue = new ArrayList<>();
    private static JSONObject superProperties = new JSONObject();
    private static Context context;
    private static boolean logSwitch;

    private YFDataAgent() {
    }

    public static synchronized void setLogSwitch(boolean on) {
        logSwitch = on;
    }

    /** Records queued before init are flushed once init has given a context. */
    public static void init(Context context, AcquInitCallBack callBack) {
        synchronized (YFDataAgent.class) {
            YFDataAgent.context = context.getApplicationContext();
        }
        callBack.onInitSuccess();
    }

    public static synchronized void setSuperProperties(JSONObject properties) {
        superProperties = properties;
    }

    public static void trackUserSet(Map<String, Object> properties) {
        queue("user_set", null, new JSONObject(), properties);
    }

    public static void trackUserAdd(Map<String, Object> properties) {
        queue("user_add", null, new JSONObject(), properties);
    }

    /** The event's properties are laid over the current super properties. */
    public static void trackEvents(String event, Map<String, Object> properties) {
        queue("track", event, superProperties, properties);
    }

    private static synchronized void queue(String type, String event, JSONObject base,
            Map<String, Object> properties) {
        try {
            JSONObject merged = new JSONObject(base.toString());
            for (Map.Entry<String, Object> property : properties.entrySet()) {
                merged.put(property.getKey(), JSONObject.wrap(property.getValue()));
            }
            JSONObject record = new JSONObject().put("type", type);
            if (event != null) {
                record.put("event", event);
            }
            record.put("time", System.currentTimeMillis()).put("properties", merged);
            queue.add(record);
            if (logSwitch) {
                Log.d(TAG, record.toString());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static synchronized void flushData() {
        if (context == null) {
            return;
        }
        try (Writer out = new FileWriter(new File(context.getFilesDir(), EVENTS_FILE), true)) {
            for (JSONObject record : queue) {
                out.write(record + "\n");
            }
            queue.clear();
        } catch (IOException e) {
            Log.w(TAG, "flush failed, the records stay queued", e);
        }
    }

    /** Flushes, then calls onExit on the main thread. */
    public static void exitAcquApp(AcquExitCallBack callBack) {
        flushData();
        new Handler(Looper.getMainLooper()).post(callBack::onExit);
    }
}
