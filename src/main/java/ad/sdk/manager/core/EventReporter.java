/*
 * Reports ad events to a remote endpoint as JSON. Each instance builds a base payload of app and
 * device fields once. reportEvent checks the network state and wraps the event in an EventRecord.
 * addEvent puts it into a temporary events array, serializes the whole payload and passes the text
 * to postInBackground. The background task calls httpPost up to three times and stops at the first
 * reply that contains the success marker. The payload is shared mutable state, so the events key
 * exists only between the append and the serialization.
 */
package ad.sdk.manager.core;

import com.brilavan.core.kinetic.common.param.Utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.task.TaskExecutor;

/**
 * Builds one report payload of app and device fields, adds each event to it, and posts the whole
 * payload in the background after every event.
 */
public class EventReporter {
    /**
     * Read only when an instance is built, so a later change reaches only instances created
     * afterwards.
     */
    public static String userLabel = "all";
    /**
     * This field is public and mutable, so any key other code puts here is sent with every later
     * event from this instance.
     */
    public final JSONObject payload = new JSONObject();

    /**
     * One ad event. Position, type and open type are always "splash", whatever ad the sid belongs
     * to.
     */
    public class EventRecord {
        public String eventName = "";
        public String adSid = "";
        public final String timeStamp;

        public EventRecord(String eventName, String adSid) {
            // Milliseconds since the epoch as a decimal string, taken when the record is built
            // rather than when it is sent.
            this.timeStamp = "" + System.currentTimeMillis();
            this.eventName = eventName;
            this.adSid = adSid;
        }

        /**
         * A put failure is only printed, so a partly filled object can still be returned.
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("event_name", this.eventName);
                json.put("ad_sid", this.adSid);
                json.put("ad_pos", "splash");
                json.put("ad_type", "splash");
                json.put("open_type", "splash");
                // The param key is always sent, with an empty string as its value.
                json.put("param", "");
                json.put("timeStamp", this.timeStamp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }
    }

    /**
     * Fields are filled in order. If one put throws, the later fields are left out of every report
     * this instance sends.
     */
    public EventReporter() {
        try {
            this.payload.put("appid", Utils.get_appid());
            this.payload.put("pid", Utils.get_prjid());
            this.payload.put("lsn", Utils.get_lsn());
            this.payload.put("channel", Utils.getChannel());
            this.payload.put("imei", Utils.get_imei());
            this.payload.put("oaid", Utils.get_oaid());
            this.payload.put("ver", Utils.get_app_ver());
            // The key is spelled "userLable". Whatever reads the payload matches on this exact
            // spelling.
            this.payload.put("userLable", userLabel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The events array is created on use and removed once the post is queued, so each post carries
     * only the event just added.
     */
    public final void addEvent(EventRecord eventRecord) {
        try {
            if (!this.payload.has("events")) {
                this.payload.put("events", new JSONArray());
            }
            this.payload.getJSONArray("events").put(eventRecord.toJson());
            // The string is taken after the append, so this post includes the new event.
            postInBackground(System.getProperty("ad.report.url", "https://data.ads-report.example/v4/pushads"), this.payload.toString());
            this.payload.remove("events");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Events are dropped, not queued, while the network state reads 0.
     */
    public void reportEvent(String adSid, String eventName) {
        if (Utils.get_net_state() != 0) {
            addEvent(new EventRecord(eventName, adSid));
        }
    }

    /**
     * Returns the response body with a newline after each line, or an empty string on a non-200
     * status or any exception. Callers cannot tell failure from an empty 200 reply.
     */
    public final String httpPost(String url, String body) {
        StringBuilder response = new StringBuilder();
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            // Request settings must be applied before connect(), because HttpURLConnection rejects
            // most of them once connected.
            httpURLConnection.setRequestMethod("POST");
            // The body is sent with an octet-stream type even though it is JSON text.
            httpURLConnection.setRequestProperty("Content-Type", "application/octet-stream");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            // Each timeout is 10 seconds. One attempt can therefore wait roughly 20 seconds in the
            // worst case, and three attempts roughly a minute.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(10000);
            httpURLConnection.connect();
            DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            // writeBytes keeps only the low byte of each char, so non-Latin-1 text in the body is
            // not sent as UTF-8.
            dataOutputStream.writeBytes(body);
            dataOutputStream.flush();
            dataOutputStream.close();
            // The input stream is read only for 200. Other statuses yield an empty result.
            if (httpURLConnection.getResponseCode() == 200) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"));
                // readLine strips line endings and each line gets "\n" back, so a reply of
                // "a\r\nb" becomes "a\nb\n".
                for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                    response.append(line);
                    response.append("\n");
                }
            } else {
                response = new StringBuilder();
            }
        } catch (Exception e) {
            // An exception thrown while reading leaves the lines appended so far in the returned
            // text.
            e.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                // Runs on every path, including after an exception, so the connection is always
                // released.
                httpURLConnection.disconnect();
            }
        }
        return response.toString();
    }

    /**
     * Runs at most three attempts on the shared executor, with no delay between them.
     */
    public final void postInBackground(final String url, final String body) {
        // The runnable captures url and body. The caller returns at once and never sees the
        // result.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Up to three attempts, stopping once the server reports success.
                for (int i = 0; i < 3; i++) {
                    // body is final and the same for every attempt, so each retry sends identical
                    // bytes.
                    String result = httpPost(url, body.trim());
                    // Success is matched as a substring with errCode as a quoted string. A numeric
                    // errCode or different spacing counts as failure and triggers a retry.
                    if (result.length() > 0 && result.contains("\"errCode\":\"200\"")) {
                        // After three failed attempts the loop simply ends. The event is not kept,
                        // and only the printed stack traces record the failures.
                        return;
                    }
                }
            }
        });
    }
}
