// Stand-in for the app's API server (its backend cannot be had): a small HTTP server on 127.0.0.1 for exactly the
// endpoints the built screens call. It keeps everything in memory (Store), starts with seed data, stores what is
// posted, returns what is stored, and answers 401 to an unknown token and 400/404 to bad input.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    public final Store store = new Store();
    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    // Coupons (graph-api) and fee records, with what they hold
    public final CouponRoutes coupons = new CouponRoutes(this);
    public final FeeRoutes fees = new FeeRoutes(this);
    public final NotificationRoutes notifications = new NotificationRoutes(this, store); // notifications, SMS, credits, class events
    private HttpServer server;
    // the store: its course tabs, courses and the survey check
    public final StoreRoutes storeRoutes = new StoreRoutes(this);
    // the home tab's card feed
    public final HomeCardsRoutes homeCards;
    public final StoreTabsRoutes storeTabs; // Dynamic store
    public final HomeworkRoutes homework;
    // Login: OTPs, registration, org login settings, guest login
    public final LoginRoutes login = new LoginRoutes(this, store);
    // Growth tools: posters, videos and video templates
    public final GrowRoutes grow = new GrowRoutes(this);
    public final ResourceRoutes resources = new ResourceRoutes(this, store); // resources, study material, folders, categories
    // Chat: users, groups, conversations, messages, uploads
    public final ChatRoutes chat = new ChatRoutes(this, store);

    // Course overview, coupons, tutor actions and buying
    public final CourseRoutes courses = new CourseRoutes(this);
    // Live sessions: create, start, 100ms room and stream, end
    public final SessionRoutes liveSessions = new SessionRoutes(this);

    public final SubscriberRoutes subscribers = new SubscriberRoutes(this); // Video-watch tracking and offline activity
    final LiveRoutes live; // a batch's or course's live classes and the live card

    public ApiServer() {
        new BatchRoutes(this, store);
        new HomeRoutes(this, store);
        homework = new HomeworkRoutes(this); // students, parents, homework and profiles
        new BatchesRoutes(this, store); // Batches: list, tabs, create, info lists, archive, delete

        homeCards = new HomeCardsRoutes(this);
        live = new LiveRoutes(this, store); // Live classes: recordings, details, deletion, the live card
        storeTabs = new StoreTabsRoutes(this, homeCards); // the dynamic store's tabs
    }

    // Course content: its list, the events of opening it, documents' files
    public final CourseContentRoutes courseContent = new CourseContentRoutes(this);

    /** Starts on 127.0.0.1 at the given port (0: any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A request as the handlers see it. */
    public static class Request {
        public String token;
        public Matcher path;
        public Map<String, String> query = new HashMap<>();
        public JsonObject body;
        public byte[] raw;
        public String host;

        public String query(String name) {
            return query.get(name);
        }

        public int queryInt(String name) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (RuntimeException e) {
                throw new ApiError(400, name + " is required");
            }
        }
    }

    /** An error answer: its status and {"message": ...}. */
    public static class ApiError extends RuntimeException {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public interface Handler {
        Object handle(Request request);
    }

    private static class Route {
        final String method;
        final Pattern path;
        final boolean authorized;
        final Handler handler;

        Route(String method, String path, boolean authorized, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.authorized = authorized;
            this.handler = handler;
        }
    }

    /** A route whose caller must send a known x-access-token. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    public void openRoute(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = dispatch(exchange);
        } catch (ApiError e) {
            status = e.status;
            answer = message(e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = message("Bad request: " + e.getMessage());
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        byte[] raw = exchange.getRequestBody().readAllBytes();
        JsonElement body = raw.length == 0 || raw[0] != '{' ? null : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!route.method.equals(exchange.getRequestMethod()) || !matcher.matches()) continue;
            Request request = new Request();
            request.path = matcher;
            request.token = exchange.getRequestHeaders().getFirst("x-access-token");
            if (route.authorized && !store.isSession(request.token)) throw new ApiError(401, "Your session has expired. Please log in again.");
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    request.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            request.raw = raw;
            request.host = exchange.getRequestHeaders().getFirst("Host");
            request.body = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            // A handler that answers null leaves the request to the next route (graph-api operations share one path)
            Object answer = route.handler.handle(request);
            if (answer != null) return answer;
        }
        throw new ApiError(404, "No such endpoint: " + exchange.getRequestMethod() + " " + path);
    }

    public static JsonObject message(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("message", message);
        return json;
    }

    public static Map<String, Object> data(Object data) {
        Map<String, Object> json = new HashMap<>();
        json.put("data", data);
        return json;
    }
}
