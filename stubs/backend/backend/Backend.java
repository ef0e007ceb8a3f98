/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on this machine, at the
 * address of the app's BASE_URL string, answering each path that the app calls in the server's
 * envelope {"Status":{"Id","Message"},"Data"}. Users and sessions live in memory; the lists come
 * from data.json beside this folder's code, which a caller may change through `data`. The card
 * gateway is a billing service: its answer is unpaid unless test code sets `cardPaid`.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Backend {
    static final Path FOLDER = Path.of("stubs/backend");
    public static boolean cardPaid = false;
    public final JsonObject data;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final String baseUrl;
    private final HttpServer server;

    public Backend(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        data = JsonParser.parseString(Files.readString(FOLDER.resolve("data.json"))).getAsJsonObject();
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            try {
                answer(exchange, exchange.getRequestURI().getPath().substring(uri.getPath().length()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, String path) throws IOException {
        JsonObject body = exchange.getRequestMethod().equals("POST")
                ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        JsonObject user = sessions.get(exchange.getRequestHeaders().getFirst("token"));
        switch (path) {
            case "App/GetAppAbout": ok(exchange, data.get("AppAbout")); break;
            case "App/GetGovernments": ok(exchange, data.get("Governments")); break;
            case "User/SignUp": signUp(exchange, body); break;
            case "User/Login":
                user = sessions.get(body.get("token").getAsString());
                if (user == null) fail(exchange, "Your session has ended, please sign up again");
                else ok(exchange, user);
                break;
            case "App/Logout":
                sessions.remove(exchange.getRequestHeaders().getFirst("token"));
                ok(exchange, null);
                break;
            case "User/ChangeLang":
                if (user == null) {
                    fail(exchange, "Not signed in");
                } else {
                    user.add("langauge", body.get("langauge"));
                    ok(exchange, user);
                }
                break;
            case "User/GetHomeContent":
                JsonObject content = new JsonObject();
                content.add("BlogPosts", data.get("BlogPosts").deepCopy());
                for (JsonElement post : content.getAsJsonArray("BlogPosts")) {
                    JsonObject blogPost = post.getAsJsonObject();
                    blogPost.addProperty("ImgUrlAR", baseUrl + "Images/" + blogPost.get("ImgUrlAR").getAsString());
                }
                ok(exchange, content);
                break;
            case "User/GetCoupons": ok(exchange, data.get("Coupons")); break;
            case "Credit/AddCreditCard": ok(exchange, new Gson().toJsonTree(baseUrl + "Credit/CardPage")); break;
            case "Credit/CardPage":
                send(exchange, 200, "text/html", ("<html><body><form action=\"CreditCardResponse\">"
                        + "<input name=\"number\" placeholder=\"Card number\"><button>Save card</button>"
                        + "</form></body></html>").getBytes(StandardCharsets.UTF_8));
                break;
            case "Credit/CreditCardResponse":
                send(exchange, 200, "application/json", ("{\"Success\":" + cardPaid + "}").getBytes(StandardCharsets.UTF_8));
                break;
            default:
                if (path.startsWith("Images/") && Files.exists(FOLDER.resolve(path.substring(7)))) {
                    send(exchange, 200, "image/png", Files.readAllBytes(FOLDER.resolve(path.substring(7))));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
        }
    }

    private void signUp(HttpExchange exchange, JsonObject user) throws IOException {
        for (JsonObject other : users) {
            if (other.get("phone").equals(user.get("phone"))) {
                fail(exchange, "This phone number is already registered");
                return;
            }
        }
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        user.addProperty("ShareCode", token.substring(0, 6).toUpperCase());
        user.addProperty("langauge", "en");
        user.addProperty("image", "");
        users.add(user);
        sessions.put(token, user);
        ok(exchange, user);
    }

    private void ok(HttpExchange exchange, JsonElement data) throws IOException {
        envelope(exchange, "1", "", data);
    }

    private void fail(HttpExchange exchange, String message) throws IOException {
        envelope(exchange, "0", message, null);
    }

    private void envelope(HttpExchange exchange, String id, String message, JsonElement data) throws IOException {
        JsonObject status = new JsonObject();
        status.addProperty("Id", id);
        status.addProperty("Message", message);
        JsonObject answer = new JsonObject();
        answer.add("Status", status);
        answer.add("Data", data);
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
