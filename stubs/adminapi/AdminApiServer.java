// Stand-in: replaces the app's admin API (key_Application.php, Our_Application.php) and its room
// server (UpdateRoomDataToDb) with one small HTTP server on a loopback port. The API rows come from
// the data files beside this one; the room server matches strangers two by two.
package adminapi;

import com.chat.stranger.livestreaming.LiveCall.ServerUrls;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminApiServer {
    private static final Path DATA = Path.of("stubs", "adminapi");

    private final HttpServer server;
    private String waitingDevice;
    private int waitingRoom;
    private int lastRoom;

    /** Starts on a free port of 127.0.0.1. */
    public AdminApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app's ServerUrls at this server. */
    public void pointApp() {
        ServerUrls.keyApplicationUrl = baseUrl() + "/key_Application.php?PackageName=com.chat.stranger.livestreaming";
        ServerUrls.ourApplicationUrl = baseUrl() + "/Our_Application.php";
        ServerUrls.updateRoomUrl = baseUrl() + "/UpdateRoomDataToDb";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Map<String, String> body = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String answer;
        int status = 200;
        try {
            if (path.endsWith("/key_Application.php")) {
                answer = rows("key_Application.tsv", "Package_Name", query.get("PackageName"));
            } else if (path.endsWith("/Our_Application.php")) {
                answer = rows("Our_Application.tsv", null, null);
            } else if (path.endsWith("/UpdateRoomDataToDb") && body.get("deviceId") != null) {
                answer = new JSONObject().put("roomId", String.valueOf(room(body.get("deviceId"))))
                        .put("success", "true").toString();
            } else {
                status = 404;
                answer = "{\"success\":\"false\"}";
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A device that asks while another waits joins its room; otherwise it waits in a new one. */
    private synchronized int room(String deviceId) {
        if (waitingDevice == null) {
            waitingDevice = deviceId;
            waitingRoom = ++lastRoom;
        } else if (!waitingDevice.equals(deviceId)) {
            waitingDevice = null;
        }
        return waitingRoom;
    }

    /** {"response":[...]} with the rows of a tab-separated file whose column (if given) equals value. */
    private static String rows(String file, String column, String value) throws IOException, JSONException {
        List<String> lines = Files.readAllLines(DATA.resolve(file), StandardCharsets.UTF_8);
        String[] names = lines.get(0).split("\t");
        JSONArray rows = new JSONArray();
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split("\t", -1);
            JSONObject row = new JSONObject();
            for (int i = 0; i < names.length; i++) {
                row.put(names[i], cells[i]);
            }
            if (column == null || row.getString(column).equals(value)) {
                rows.put(row);
            }
        }
        return new JSONObject().put("response", rows).toString();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }
}
