// Stand-in for the app's data server at R.string.sdk_server_url (the calls of AppMessagingRepository and CoreRepository):
// it holds campaigns (those of campaigns.json beside it that load() reads, and those a caller adds) and the files
// their pages name, and answers from each request: the meta sync (/v1/inapp/meta) with the campaigns it holds, a
// payload request (/v1/inapp/campaigns) with the payloads of the ids asked for, a test campaign (/v1/inapp/test) by
// its id, stats (/v1/inapp/stats), a batch of tracked data (/v1/report) and remote log lines (/v1/sdklogs) taken; a
// GET with the file at its path. `received` keeps every request it is sent.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InAppServer implements AutoCloseable {
    /** The data file, from the project's root. */
    private static final String DATA = "stubs/server/campaigns.json";
    private final HttpServer server;
    /** Each request in order: its path, query and body. */
    public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JSONObject> campaigns = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, String> files = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Listens on 127.0.0.1 at port (0: any free one). */
    public InAppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = take(exchange);
            try {
                answer(exchange, new JSONObject(body.isEmpty() ? "{}" : body));
            } catch (JSONException e) {
                respond(exchange, 400, String.valueOf(e.getMessage()));
            }
        });
        server.start();
    }

    /** Adds the campaigns and files of the data file. */
    public InAppServer load() throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8));
        JSONArray held = data.getJSONArray("campaigns");
        for (int i = 0; i < held.length(); i++) {
            add(held.getJSONObject(i));
        }
        JSONObject paths = data.getJSONObject("files");
        for (Iterator<String> it = paths.keys(); it.hasNext(); ) {
            String path = it.next();
            file(path, paths.getString(path));
        }
        return this;
    }

    /** Holds a campaign (its meta with its "payload"); an asset of its page given as a path is served from here. */
    public InAppServer add(JSONObject campaign) throws JSONException {
        campaigns.put(campaign.getString("campaign_id"), campaign);
        return this;
    }

    public InAppServer file(String path, String body) {
        files.put(path, body);
        return this;
    }

    /** Answers requests under path with status and body alone, as a server failing there would. */
    public InAppServer answer(String path, int status, String body) {
        server.createContext(path, exchange -> {
            take(exchange);
            respond(exchange, status, body);
        });
        return this;
    }

    private void answer(HttpExchange exchange, JSONObject request) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/v1/inapp/meta")) {
            JSONArray held;
            synchronized (campaigns) {
                held = new JSONArray(campaigns.values());
            }
            respond(exchange, 200, new JSONObject().put("campaigns", held).put("sync_interval", 600).toString());
        } else if (path.equals("/v1/inapp/campaigns")) {
            JSONArray ids = request.getJSONArray("campaign_ids");
            JSONObject served = new JSONObject();
            JSONArray failed = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                JSONObject campaign = campaigns.get(ids.getString(i));
                if (campaign != null) {
                    served.put(ids.getString(i), payload(campaign));
                } else {
                    failed.put(new JSONObject().put("campaign_id", ids.getString(i)).put("reason", "CAMPAIGN_NOT_FOUND"));
                }
            }
            respond(exchange, 200, new JSONObject().put("campaigns", served).put("failed_campaigns", failed).toString());
        } else if (path.equals("/v1/inapp/test")) {
            JSONObject campaign = campaigns.get(request.optString("campaign_id"));
            respond(exchange, campaign == null ? 404 : 200, campaign == null ? "No campaign " + request.optString("campaign_id")
                    : new JSONObject(campaign.toString()).put("payload", payload(campaign)).toString());
        } else if (path.equals("/v1/inapp/stats") || path.equals("/v1/report") || path.equals("/v1/sdklogs")) {
            respond(exchange, 200, "{}");
        } else {
            String file = files.get(path);
            respond(exchange, file == null ? 404 : 200, file == null ? "" : file);
        }
    }

    /** The campaign's payload, its assets given as paths made addresses on this server. */
    private JSONObject payload(JSONObject campaign) throws JSONException {
        JSONObject payload = new JSONObject(campaign.getJSONObject("payload").toString());
        JSONObject assets = payload.optJSONObject("assets");
        for (Iterator<String> it = assets == null ? Collections.emptyIterator() : assets.keys(); it.hasNext(); ) {
            String name = it.next();
            if (assets.getString(name).startsWith("/")) {
                assets.put(name, url() + assets.getString(name));
            }
        }
        return payload;
    }

    private String take(HttpExchange exchange) throws IOException {
        Map<String, String> request = new LinkedHashMap<>();
        request.put("path", exchange.getRequestURI().getPath());
        request.put("query", exchange.getRequestURI().getQuery());
        request.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        received.add(request);
        return request.get("body");
    }

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The paths asked for, in order. */
    public List<String> paths() {
        List<String> paths = new ArrayList<>();
        synchronized (received) {
            for (Map<String, String> request : received) {
                paths.add(request.get("path"));
            }
        }
        return paths;
    }

    /** The bodies of the requests sent to path, in order. */
    public List<JSONObject> bodies(String path) throws JSONException {
        List<JSONObject> bodies = new ArrayList<>();
        synchronized (received) {
            for (Map<String, String> request : received) {
                if (request.get("path").equals(path)) {
                    bodies.add(new JSONObject(request.get("body")));
                }
            }
        }
        return bodies;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
