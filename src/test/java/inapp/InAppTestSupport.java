package inapp;

import static org.junit.Assert.assertTrue;

import app.core.ops.SdkInstanceRegistry;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import core.TaskJob;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import model.SdkInstance;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared by the in-app tests: the app's SDK instance (made by MainApplication), a wait for its task thread, campaign
 * JSON in the server's format, and a local server on 127.0.0.1 answering each path with a fixed status and body, and
 * campaign payloads from those it holds.
 */
public final class InAppTestSupport {
    private InAppTestSupport() {
    }

    public static SdkInstance appInstance() {
        return SdkInstanceRegistry.getInstance(null);
    }

    /** Waits until the work queued on the instance's task thread has run, rounds times over (work queued meanwhile too). */
    public static void awaitQueuedWork(SdkInstance instance, int rounds) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(rounds);
        Runnable[] round = new Runnable[1];
        round[0] = () -> {
            done.countDown();
            if (done.getCount() > 0) {
                instance.taskHandler.submit(new TaskJob("TEST_AFTER_QUEUED_WORK", false, round[0]));
            }
        };
        instance.taskHandler.submit(new TaskJob("TEST_AFTER_QUEUED_WORK", false, round[0]));
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    public static JSONObject campaign(String id, String displayType, String templateType) throws JSONException {
        JSONObject payload = new JSONObject().put("campaign_type", "HTML").put("display_type", displayType)
                .put("template_type", templateType).put("position", "TOP").put("view_id", 30001)
                .put("style", new JSONObject().put("width", 100).put("height", 20)
                        .put("margin", new JSONObject().put("left", 0).put("right", 0).put("top", 0).put("bottom", 0)))
                .put("event_name", "{\"title\":\"Hi\"}")
                .put("extras", new JSONObject().put("screen", "home"));
        return new JSONObject().put("campaign_id", id).put("campaign_name", "name-" + id).put("priority", 1)
                .put("max_times", 2).put("payload", payload);
    }

    public static JSONObject metaResponse(JSONObject... campaigns) throws JSONException {
        JSONArray array = new JSONArray();
        for (JSONObject campaign : campaigns) {
            array.put(campaign);
        }
        return new JSONObject().put("campaigns", array).put("sync_interval", 600);
    }

    /** A local HTTP server; requests lists the paths asked for. */
    public static final class LocalServer implements AutoCloseable {
        public final HttpServer server;
        public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

        public LocalServer() throws IOException {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.start();
        }

        public LocalServer answer(String path, int status, String body) {
            server.createContext(path, exchange -> {
                exchange.getRequestBody().readAllBytes();
                respond(exchange, status, body);
            });
            return this;
        }

        /**
         * Serves campaign payloads at /v1/inapp/campaigns from the ones it holds (campaign id -> payload): each id
         * the request asks for ("campaign_ids") gets its payload, an id it does not hold comes back failed.
         */
        public LocalServer payloads(Map<String, JSONObject> payloads) {
            server.createContext("/v1/inapp/campaigns", exchange -> {
                try {
                    JSONArray ids = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                            .getJSONArray("campaign_ids");
                    JSONObject served = new JSONObject();
                    JSONArray failed = new JSONArray();
                    for (int i = 0; i < ids.length(); i++) {
                        String id = ids.getString(i);
                        if (payloads.containsKey(id)) {
                            served.put(id, payloads.get(id));
                        } else {
                            failed.put(new JSONObject().put("campaign_id", id).put("reason", "CAMPAIGN_NOT_FOUND"));
                        }
                    }
                    respond(exchange, 200, new JSONObject().put("campaigns", served).put("failed_campaigns", failed).toString());
                } catch (JSONException e) {
                    respond(exchange, 400, String.valueOf(e.getMessage()));
                }
            });
            return this;
        }

        private void respond(HttpExchange exchange, int status, String body) throws IOException {
            requests.add(exchange.getRequestURI().getPath());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }

        public String url() {
            return "http://127.0.0.1:" + server.getAddress().getPort();
        }

        @Override
        public void close() {
            server.stop(0);
        }
    }
}
