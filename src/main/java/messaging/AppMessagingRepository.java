package messaging;

import android.net.Uri;

import app.messaging.AppMessagingHandler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.Map;

import model.SdkInstance;

import org.json.JSONObject;

/**
 * The in-app module's remote calls (campaign meta, one test campaign, stats upload): JSON POSTs to
 * the app's data server, initConfig.serverUrl. apiManager (the API manager role, type 8) holds the
 * request's fixed fields (app id, device...) and adds the device and OS type to the url.
 */
public final class AppMessagingRepository {
    public final SdkInstance sdkInstance;
    public final AppMessagingHandler apiManager;

    public AppMessagingRepository(SdkInstance sdkInstance, AppMessagingHandler apiManager) {
        this.sdkInstance = sdkInstance;
        this.apiManager = apiManager;
    }

    /** One call's answer: the HTTP status (-1 when none came) and the body. */
    public static final class Response {
        public final int status;
        public final String body;

        public Response(int status, String body) {
            this.status = status;
            this.body = body;
        }

        public boolean isSuccess() {
            return status >= 200 && status < 300;
        }
    }

    public Response fetchCampaignMeta(JSONObject request) {
        return post("/v1/inapp/meta", request);
    }

    /** The payloads of the campaigns asked for ("campaign_ids"), for their show. */
    public Response fetchCampaignsPayload(JSONObject request) {
        return post("/v1/inapp/campaigns", request);
    }

    public Response fetchTestCampaign(JSONObject request) {
        return post("/v1/inapp/test", request);
    }

    public Response uploadStats(JSONObject request) {
        return post("/v1/inapp/stats", request);
    }

    private Response post(String path, JSONObject body) {
        HttpURLConnection connection = null;
        try {
            Map fields = (Map) apiManager.secondary;
            JSONObject request = new JSONObject(fields);
            Iterator<String> keys = body.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                request.put(key, body.get(key));
            }
            Uri.Builder url = Uri.parse(sdkInstance.initConfig.serverUrl + path).buildUpon();
            apiManager.appendDeviceType(url, coremodel.DeviceType.valueOf((String) fields.get("device_type")));
            apiManager.appendOsType(url, new F6.InAppBaseRequest(new i7.PlatformInfo((String) fields.get("os"))));
            connection = repository.CoreRepository.openPost(sdkInstance, url.build().toString(), request);
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new Response(status, in == null ? "" : read(in));
        } catch (Exception e) {
            return new Response(-1, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }
}
