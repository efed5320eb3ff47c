/*
 * Stand-in for the merchant app's REST backend (BuildConfig.HOST, /admin/api/<endpoint>) and for
 * the two Google Places web services the app calls (/maps/api/place/autocomplete/json and
 * /maps/api/place/details/json). Neither real server can be reached here.
 *
 * The state lives in memory as one JsonObject, seeded from a data file (default: the class-path
 * resource /backend-data.json, i.e. stubs/data/backend-data.json). A time value <= 0 in the seed
 * (orderDate, time, times, billingDate) means that many seconds before the server started.
 * Every answer is computed from that state and the request.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Endpoints answered without a valid Bearer token. */
    private static final List<String> PUBLIC = Arrays.asList(
            "merchentlogin", "merchentregister", "merchentforgotpassword", "getcity", "getallcuisine");
    /** Merchant fields that never leave the server, and fields updateprofile may not overwrite. */
    private static final List<String> PRIVATE = Arrays.asList("password", "devices");
    private static final List<String> SERVER_OWNED = Arrays.asList("restaurantId", "accessToken",
            "oldPassword", "password", "devices", "firstLogin", "restaurantStateTax", "profileImage", "restaurantGallery");
    private static final List<String> TIME_KEYS = Arrays.asList("orderDate", "time", "times", "billingDate");
    /** Order flags: 1 new; 2 accepted, 4 preparing, 5 out for delivery, 7 ready for pickup; 3, 6, 8 closed. */
    private static final int NEW = 1, ACCEPTED = 2, REJECTED = 3, DELIVERED = 8;
    private static final List<Integer> CLOSED = Arrays.asList(REJECTED, 6, DELIVERED);

    private final HttpServer server;
    private final JsonObject state;
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final long started = System.currentTimeMillis() / 1000;
    private boolean log;

    /** One REST endpoint: returns the payload placed under "response". */
    private interface Handler {
        JsonObject handle(Req r) throws Fail;
    }

    /** A refused request; the message goes to the client as {"status":0,"message":...}. */
    private static class Fail extends Exception {
        Fail(String message) {
            super(message);
        }
    }

    /** One parsed request. */
    private static class Req {
        JsonObject body = new JsonObject();
        Map<String, String> parts = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        String token, host, message = "Success";
        JsonObject merchant;
    }

    private BackendServer(int port, JsonObject state) throws IOException {
        this.state = state;
        resolveTimes(state, null);
        handlers.put("merchentlogin", this::login);
        handlers.put("merchentregister", this::register);
        handlers.put("merchentforgotpassword", this::forgotPassword);
        handlers.put("merchentresetpassword", this::resetPassword);
        handlers.put("merchentlogout", this::logout);
        handlers.put("registerdevice", this::registerDevice);
        handlers.put("getprofile", r -> restaurantView(r.merchant, r));
        handlers.put("updateprofile", this::updateProfile);
        handlers.put("merchentupdatepic", this::updatePic);
        handlers.put("addgallaryimage", this::addGalleryImage);
        handlers.put("removegallaryimage", this::removeGalleryImage);
        handlers.put("getcity", r -> wrap("cities", state.getAsJsonArray("cities")));
        handlers.put("getlocations", this::localities);
        handlers.put("getallcuisine", r -> wrap("cuisineList", state.getAsJsonArray("cuisines")));
        handlers.put("getrestaurantstatetax", r -> wrap("restaurantStateTax", stateTaxes(str(obj(r.body, "stateTax"), "cityId"))));
        handlers.put("getorderstatuslist", r -> wrap("status", state.getAsJsonArray("orderStatuses")));
        handlers.put("getallorder", this::allOrders);
        handlers.put("confirmorder", this::confirmOrder);
        handlers.put("updateorderstatus", this::updateOrderStatus);
        handlers.put("getrestaurantreviews", this::reviews);
        handlers.put("createcomment", this::createComment);
        handlers.put("restaurantanalytics", this::analytics);
        handlers.put("getnoofhits", this::noOfHits);
        handlers.put("getmostorders", this::mostOrders);
        handlers.put("getmostorderscategory", this::mostOrderCategory);
        handlers.put("getearningoverview", this::earningOverview);
        handlers.put("getearningpayout", this::payouts);
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", ex -> {
            try {
                serve(ex);
            } finally {
                ex.close();
            }
        });
        server.start();
    }

    // ---------------------------------------------------------------- API for the README's start (AppHost) and the tests

    /** Starts on port (0 = any free port) with the data file at dataPath (null = class-path /backend-data.json). */
    public static BackendServer start(int port, String dataPath) {
        try (InputStream in = dataPath == null
                ? BackendServer.class.getResourceAsStream("/backend-data.json") : new FileInputStream(dataPath)) {
            if (in == null) {
                throw new IOException("backend-data.json is not on the class path");
            }
            JsonObject state = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new BackendServer(port, state);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend stand-in: " + e.getMessage(), e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The live in-memory state (merchants, tokens, orders, ...). */
    public JsonObject state() {
        return state;
    }

    /** Args: [port (default 8089)] [dataPath]. Logs each request line to stdout. */
    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? args[1] : null);
        backend.log = true;
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.port());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/images/")) {
                byte[] image = image(path.substring("/images/".length()));
                code = image == null ? 404 : 200;
                send(ex, code, "image/jpeg", image == null ? new byte[0] : image);
            } else if (path.startsWith("/maps/api/place/")) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(places(path, query(ex))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/admin/api/")) {
                JsonObject answer = rest(path.substring("/admin/api/".length()), ex, body);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else {
                code = 404;
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            code = 500;
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        if (log) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        }
    }

    /** Runs one REST endpoint and wraps its answer in the envelope. */
    private JsonObject rest(String endpoint, HttpExchange ex, byte[] body) {
        JsonObject answer = new JsonObject();
        try {
            Handler handler = handlers.get(endpoint);
            if (handler == null) {
                throw new Fail("Unknown endpoint " + endpoint);
            }
            Req r = new Req();
            r.host = ex.getRequestHeaders().getFirst("Host");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            r.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            JsonElement id = r.token == null || r.token.isEmpty() ? null : state.getAsJsonObject("tokens").get(r.token);
            r.merchant = id == null ? null : merchant(id.getAsInt());
            if (r.merchant == null && !PUBLIC.contains(endpoint)) {
                throw new Fail("Unauthorised");
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, r);
            } else if (body.length > 0) {
                r.body = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            JsonObject payload = handler.handle(r);
            answer.addProperty("status", 1);
            answer.addProperty("message", r.message);
            answer.add("response", payload);
        } catch (Fail | RuntimeException e) {
            answer.addProperty("status", 0);
            answer.addProperty("message", e instanceof Fail ? e.getMessage() : "Bad request: " + e);
        }
        return answer;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    /**
     * Splits a multipart/form-data body: file parts go to r.files, the others to r.parts as text.
     * Retrofit's Gson converter writes @Part String values as JSON strings, so quotes are removed.
     */
    private static void parseMultipart(byte[] body, String contentType, Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) {
            return;
        }
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Pattern namePattern = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = namePattern.matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) {
                r.files.put(name.group(1), bytes);
            } else {
                String text = new String(bytes, StandardCharsets.UTF_8).trim();
                r.parts.put(name.group(1), text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")
                        ? GSON.fromJson(text, String.class) : text);
            }
        }
    }

    // ---------------------------------------------------------------- account

    private JsonObject login(Req r) throws Fail {
        JsonObject d = obj(r.body, "loginData");
        String credential = str(d, "email") != null ? str(d, "email") : str(d, "mobile");
        JsonObject m = null;
        for (JsonElement e : state.getAsJsonArray("merchants")) {
            JsonObject o = e.getAsJsonObject();
            if (credential != null && (credential.equalsIgnoreCase(str(o, "email")) || credential.equals(str(o, "mobile")))) {
                m = o;
            }
        }
        if (m == null) {
            throw new Fail("No merchant is registered with this email or mobile number");
        }
        if (!str(m, "password").equals(str(d, "password"))) {
            throw new Fail("Incorrect password");
        }
        if (integer(d, "isSign") == 2 && r.merchant == m) {
            r.message = "Password verified";
        } else {
            r.token = UUID.randomUUID().toString();
            state.getAsJsonObject("tokens").addProperty(r.token, integer(m, "restaurantId"));
            saveDevice(m, d);
            r.message = "Login successful";
        }
        JsonObject view = restaurantView(m, r);
        view.addProperty("oldPassword", str(m, "password"));
        return view;
    }

    private JsonObject register(Req r) throws Fail {
        JsonObject d = obj(r.body, "registerData");
        for (JsonElement e : state.getAsJsonArray("merchants")) {
            JsonObject o = e.getAsJsonObject();
            if (String.valueOf(str(d, "email")).equalsIgnoreCase(str(o, "email")) || String.valueOf(str(d, "mobile")).equals(str(o, "mobile"))) {
                throw new Fail("A merchant with this email or mobile number is already registered");
            }
        }
        JsonObject m = GSON.fromJson("{'profileImage':'','restaurantGallery':[],'servingType':[],'speciality':[],"
                + "'deliverLocations':[],'restaurantTax':[],'isDeliveryAllLocation':1,'taxApplicable':0,'devices':[]}", JsonObject.class);
        m.addProperty("restaurantId", nextId(state.getAsJsonArray("merchants"), "restaurantId"));
        for (String key : new String[]{"restaurantName", "managerName", "email", "mobile"}) {
            m.add(key, d.has(key) ? d.get(key) : new JsonPrimitive(""));
        }
        m.addProperty("enrollmentType", str(d, "enrollmentType") == null ? 0 : Integer.parseInt(str(d, "enrollmentType")));
        m.add("address", fillAddress(obj(d, "address")));
        m.addProperty("firstLogin", 0);
        mailPassword(m, "Welcome to Brilanex");
        saveDevice(m, d);
        state.getAsJsonArray("merchants").add(m);
        return message(r, "Registration successful. Your password has been sent to " + str(m, "email"));
    }

    private JsonObject forgotPassword(Req r) throws Fail {
        JsonObject d = obj(r.body, "forgotPassword");
        for (JsonElement e : state.getAsJsonArray("merchants")) {
            JsonObject m = e.getAsJsonObject();
            if (String.valueOf(str(d, "restaurantName")).equalsIgnoreCase(str(m, "restaurantName"))
                    && String.valueOf(str(d, "email")).equalsIgnoreCase(str(m, "email"))
                    && String.valueOf(str(d, "mobile")).equals(str(m, "mobile"))) {
                m.addProperty("firstLogin", 0);
                mailPassword(m, "Your new Brilanex password");
                return message(r, "A new password has been sent to " + str(m, "email"));
            }
        }
        throw new Fail("Restaurant name, email and mobile number do not match any merchant");
    }

    /** Sets a generated password and writes the mail that would carry it to the log. */
    private static void mailPassword(JsonObject m, String subject) {
        String chars = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder password = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 8; i++) {
            password.append(chars.charAt(random.nextInt(chars.length())));
        }
        m.addProperty("password", password.toString());
        System.out.println("MAIL to " + str(m, "email") + " | " + subject + " | login: " + str(m, "email")
                + " or " + str(m, "mobile") + ", password: " + password);
    }

    private JsonObject resetPassword(Req r) throws Fail {
        String password = str(obj(r.body, "resetPassword"), "password");
        if (password == null || password.isEmpty()) {
            throw new Fail("Password is empty");
        }
        r.merchant.addProperty("password", password);
        r.merchant.addProperty("firstLogin", 1);
        return message(r, "Password changed successfully");
    }

    private JsonObject logout(Req r) {
        state.getAsJsonObject("tokens").remove(r.token);
        removeDevice(r.merchant, str(obj(r.body, "userData"), "deviceId"));
        return message(r, "Logged out successfully");
    }

    private JsonObject registerDevice(Req r) {
        saveDevice(r.merchant, obj(r.body, "deviceData"));
        return message(r, "Device registered");
    }

    private static void saveDevice(JsonObject m, JsonObject d) {
        removeDevice(m, str(d, "deviceId"));
        JsonObject device = new JsonObject();
        for (String key : new String[]{"deviceId", "registationId", "deviceType"}) {
            device.add(key, d.has(key) ? d.get(key) : JsonNull.INSTANCE);
        }
        m.getAsJsonArray("devices").add(device);
    }

    private static void removeDevice(JsonObject m, String deviceId) {
        JsonArray devices = m.getAsJsonArray("devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (String.valueOf(deviceId).equals(str(devices.get(i).getAsJsonObject(), "deviceId"))) {
                devices.remove(i);
            }
        }
    }

    // ---------------------------------------------------------------- profile and images

    private JsonObject updateProfile(Req r) {
        for (Map.Entry<String, JsonElement> e : obj(r.body, "updateProfile").entrySet()) {
            if (!SERVER_OWNED.contains(e.getKey())) {
                r.merchant.add(e.getKey(), e.getValue());
            }
        }
        r.merchant.add("address", fillAddress(obj(r.merchant, "address")));
        r.message = "Profile updated successfully";
        return restaurantView(r.merchant, r);
    }

    private JsonObject updatePic(Req r) throws Fail {
        if ("1".equals(r.parts.get("updateImage"))) {
            r.merchant.addProperty("profileImage", storeImage(r));
            r.message = "Profile picture updated";
        } else {
            r.merchant.addProperty("profileImage", "");
            r.message = "Profile picture removed";
        }
        return restaurantView(r.merchant, r);
    }

    private JsonObject addGalleryImage(Req r) throws Fail {
        int id = 1;
        for (JsonElement m : state.getAsJsonArray("merchants")) {
            id = Math.max(id, nextId(m.getAsJsonObject().getAsJsonArray("restaurantGallery"), "gallaryId"));
        }
        JsonObject image = new JsonObject();
        image.addProperty("restaurantId", integer(r.merchant, "restaurantId"));
        image.addProperty("gallaryId", id);
        image.addProperty("imageUrl", storeImage(r));
        image.addProperty("title", r.parts.get("title"));
        r.merchant.getAsJsonArray("restaurantGallery").add(image);
        r.message = "Image added to the gallery";
        return absolute(image.deepCopy(), "imageUrl", r);
    }

    private JsonObject removeGalleryImage(Req r) throws Fail {
        int id = integer(obj(r.body, "removeGallaryImage"), "gallaryId");
        JsonArray gallery = r.merchant.getAsJsonArray("restaurantGallery");
        for (int i = 0; i < gallery.size(); i++) {
            JsonObject image = gallery.get(i).getAsJsonObject();
            if (integer(image, "gallaryId") == id) {
                gallery.remove(i);
                images.remove(str(image, "imageUrl").replace("/images/", ""));
                r.message = "Image removed from the gallery";
                return absolute(image, "imageUrl", r);
            }
        }
        throw new Fail("Gallery image not found");
    }

    /** Keeps the uploaded fileUpload bytes and returns their relative URL /images/<id>.jpg. */
    private String storeImage(Req r) throws Fail {
        byte[] bytes = r.files.get("fileUpload");
        if (bytes == null || bytes.length == 0) {
            throw new Fail("No image was uploaded");
        }
        String name = "up" + (images.size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
        images.put(name, bytes);
        return "/images/" + name;
    }

    /** Uploaded bytes, or a generated placeholder for the seed's /images/seed-*.jpg. */
    private byte[] image(String name) throws IOException {
        if (!images.containsKey(name) && name.startsWith("seed")) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(new Color(0xC0392B + name.hashCode() % 0x3F3F3F));
            g.fillRect(0, 0, 96, 96);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            images.put(name, out.toByteArray());
        }
        return images.get(name);
    }

    private JsonObject localities(Req r) {
        JsonObject city = find(state.getAsJsonArray("cities"), "id", integer(obj(r.body, "locationData"), "cityId"));
        return wrap("locationData", city == null ? new JsonArray() : city.getAsJsonArray("localities"));
    }

    /** The merchant as the app's Restaurant model: no private fields, with token, state taxes and full image URLs. */
    private JsonObject restaurantView(JsonObject m, Req r) {
        JsonObject view = m.deepCopy();
        for (String key : PRIVATE) {
            view.remove(key);
        }
        view.addProperty("accessToken", r.token);
        view.add("restaurantStateTax", stateTaxes(str(obj(m, "address"), "cityId")));
        absolute(view, "profileImage", r);
        for (JsonElement image : view.getAsJsonArray("restaurantGallery")) {
            absolute(image.getAsJsonObject(), "imageUrl", r);
        }
        return view;
    }

    private JsonArray stateTaxes(String cityId) {
        JsonElement taxes = state.getAsJsonObject("stateTaxes").get(String.valueOf(cityId));
        return taxes == null ? new JsonArray() : taxes.getAsJsonArray();
    }

    /** Sets cityName and localityName from the city data. */
    private JsonObject fillAddress(JsonObject address) {
        JsonObject city = find(state.getAsJsonArray("cities"), "id", parseInt(str(address, "cityId")));
        if (city != null) {
            address.addProperty("cityName", str(city, "name"));
            JsonObject locality = find(city.getAsJsonArray("localities"), "id", parseInt(str(address, "locality")));
            if (locality != null) {
                address.addProperty("localityName", str(locality, "name"));
            }
        }
        return address;
    }

    // ---------------------------------------------------------------- orders

    private JsonObject allOrders(Req r) {
        int type = integer(obj(r.body, "getAllOrders"), "orderType");
        JsonArray list = new JsonArray();
        for (JsonObject o : orders(r.merchant, Long.MIN_VALUE, Long.MAX_VALUE)) {
            if (listOf(integer(o, "orderFlag")) == type) {
                list.add(orderView(o, r.merchant));
            }
        }
        return wrap("orderDetails", list);
    }

    private JsonObject confirmOrder(Req r) throws Fail {
        JsonObject d = obj(r.body, "confirmOrder");
        JsonObject order = ownOrder(r, integer(d, "orderId"));
        if (integer(order, "orderFlag") != NEW) {
            throw new Fail("Order " + str(order, "orderId") + " is not awaiting confirmation");
        }
        if (integer(d, "type") == 1) {
            order.addProperty("orderFlag", ACCEPTED);
            order.addProperty("preparationTime", str(d, "status"));
            return message(r, "Order " + str(order, "orderId") + " accepted");
        }
        order.addProperty("orderFlag", REJECTED);
        order.addProperty("rejectReason", str(d, "status"));
        return message(r, "Order " + str(order, "orderId") + " rejected");
    }

    private JsonObject updateOrderStatus(Req r) throws Fail {
        JsonObject d = obj(r.body, "confirmOrder");
        JsonObject order = ownOrder(r, integer(d, "orderId"));
        int status = integer(d, "status");
        if (find(state.getAsJsonArray("orderStatuses"), "id", status) == null) {
            throw new Fail("Please select a valid order status");
        }
        order.addProperty("orderFlag", status);
        if (str(d, "rejectReason") != null && !str(d, "rejectReason").isEmpty()) {
            order.addProperty("rejectReason", str(d, "rejectReason"));
        }
        return message(r, "Order " + str(order, "orderId") + " is now " + statusName(status));
    }

    private JsonObject ownOrder(Req r, int id) throws Fail {
        JsonObject order = find(state.getAsJsonArray("orders"), "id", id);
        if (order == null || integer(order, "restaurantId") != integer(r.merchant, "restaurantId")) {
            throw new Fail("Order not found");
        }
        return order;
    }

    /** Order list of a flag: 1 new (not confirmed), 3 history (rejected or delivered), 2 pending (the rest). */
    private static int listOf(int flag) {
        return flag == NEW ? 1 : CLOSED.contains(flag) ? 3 : 2;
    }

    private String statusName(int flag) {
        JsonObject status = find(state.getAsJsonArray("orderStatuses"), "id", flag);
        return status == null ? "New" : str(status, "name");
    }

    /** The merchant's orders dated within [from, to], newest first. */
    private List<JsonObject> orders(JsonObject m, long from, long to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            long date = (long) num(o, "orderDate");
            if (integer(o, "restaurantId") == integer(m, "restaurantId") && date >= from && date <= to) {
                list.add(o);
            }
        }
        list.sort((a, b) -> Long.compare((long) num(b, "orderDate"), (long) num(a, "orderDate")));
        return list;
    }

    /**
     * The order as the app's Order model, with the computed amounts: totalAmount (items and
     * add-ons), tax amounts, finalAmount, status name, and for delivered orders the commission
     * (merchant's comissionPercentage of totalAmount) and earning (finalAmount - commission).
     */
    private JsonObject orderView(JsonObject o, JsonObject m) {
        JsonObject v = o.deepCopy();
        int flag = integer(o, "orderFlag");
        double total = 0, taxes = 0;
        int items = 0;
        for (JsonElement e : arr(v, "subsidiaries")) {
            JsonObject s = e.getAsJsonObject();
            total += num(s, "totalPrice");
            items += integer(s, "quantity");
            if (!s.has("addOns")) {
                s.add("addOns", new JsonArray());
            }
            for (JsonElement a : s.getAsJsonArray("addOns")) {
                total += num(a.getAsJsonObject(), "totalPrice");
            }
        }
        for (JsonElement e : arr(v, "tax")) {
            double amount = round(total * num(e.getAsJsonObject(), "percentage") / 100);
            e.getAsJsonObject().addProperty("amount", amount);
            taxes += amount;
        }
        double finalAmount = round(total + taxes + num(o, "deliveryAmount") - num(o, "discountAmount"));
        double commission = flag == DELIVERED ? round(total * num(m, "comissionPercentage") / 100) : 0;
        double earning = flag == DELIVERED ? round(finalAmount - commission) : 0;
        v.addProperty("orderStatus", statusName(flag));
        v.addProperty("totalAmount", round(total));
        v.addProperty("finalAmount", finalAmount);
        v.addProperty("totalItems", items);
        v.addProperty("commission", commission);
        v.addProperty("earning", earning);
        return v;
    }

    // ---------------------------------------------------------------- reviews

    /**
     * The merchant's restaurant row with all its reviews, newest first. Pages count rows, as the
     * app does (a full page of docPerPage rows asks for the next), so the one row is page 1.
     */
    private JsonObject reviews(Req r) {
        JsonObject d = obj(r.body, "getRestaurantReview");
        int page = Math.max(1, integer(d, "page"));
        List<JsonObject> all = new ArrayList<>();
        double sum = 0;
        for (JsonElement e : state.getAsJsonArray("reviews")) {
            if (integer(e.getAsJsonObject(), "restaurantId") == integer(r.merchant, "restaurantId")) {
                all.add(e.getAsJsonObject());
                sum += num(e.getAsJsonObject(), "rating");
            }
        }
        all.sort((a, b) -> Double.compare(num(b, "time"), num(a, "time")));
        JsonArray reviews = new JsonArray();
        for (JsonObject one : all) {
            JsonObject review = one.deepCopy();
            if (!review.has("comments")) {
                review.add("comments", new JsonArray());
            }
            for (JsonElement c : review.getAsJsonArray("comments")) {
                absolute(c.getAsJsonObject(), "adminImage", r);
            }
            reviews.add(absolute(review, "customerImage", r));
        }
        JsonObject group = new JsonObject();
        group.addProperty("restaurantName", str(r.merchant, "restaurantName"));
        group.addProperty("totalReviews", all.size());
        group.addProperty("avgRatings", all.isEmpty() ? "0" : String.format(java.util.Locale.US, "%.1f", sum / all.size()));
        group.add("reviews", reviews);
        JsonArray rows = new JsonArray();
        if (page == 1) {
            rows.add(group);
        }
        return wrap("restaurantReviews", rows);
    }

    private JsonObject createComment(Req r) throws Fail {
        JsonObject d = obj(r.body, "createComment");
        JsonObject review = find(state.getAsJsonArray("reviews"), "reviewId", integer(d, "reviewId"));
        if (review == null || integer(review, "restaurantId") != integer(r.merchant, "restaurantId")) {
            throw new Fail("Review not found");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("comment", str(d, "comment"));
        comment.addProperty("commentBy", str(r.merchant, "restaurantName"));
        comment.addProperty("adminImage", str(r.merchant, "profileImage"));
        comment.addProperty("time", System.currentTimeMillis() / 1000);
        comment.addProperty("showCommentBox", false);
        if (!review.has("comments")) {
            review.add("comments", new JsonArray());
        }
        review.getAsJsonArray("comments").add(comment);
        return message(r, "Comment added");
    }

    // ---------------------------------------------------------------- analytics and earnings

    private JsonObject analytics(Req r) {
        Calendar month = startOfDay(System.currentTimeMillis() / 1000);
        month.set(Calendar.DAY_OF_MONTH, 1);
        double tillDate = 0, thisMonth = 0;
        for (JsonObject o : orders(r.merchant, Long.MIN_VALUE, Long.MAX_VALUE)) {
            double earning = num(orderView(o, r.merchant), "earning");
            tillDate += earning;
            thisMonth += num(o, "orderDate") >= month.getTimeInMillis() / 1000 ? earning : 0;
        }
        JsonObject a = new JsonObject();
        a.addProperty("name", str(r.merchant, "restaurantName"));
        JsonObject address = obj(r.merchant, "address").deepCopy();
        address.add("locality", address.get("localityName"));   // the analytics header prints locality as text
        a.add("address", address);
        a.addProperty("brilanexType", integer(r.merchant, "enrollmentType"));
        a.addProperty("earnedTillDate", round(tillDate));
        a.addProperty("earnedCurrentMonth", round(thisMonth));
        return wrap("restaurantAnalytics", a);
    }

    /** Page hits per day of the range, keyed by a date label, oldest first. */
    private JsonObject noOfHits(Req r) throws Fail {
        long[] range = range(obj(r.body, "noOfHits"));
        List<Long> times = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("hits")) {
            if (integer(e.getAsJsonObject(), "restaurantId") == integer(r.merchant, "restaurantId")) {
                for (JsonElement t : e.getAsJsonObject().getAsJsonArray("times")) {
                    times.add(t.getAsLong());
                }
            }
        }
        SimpleDateFormat label = new SimpleDateFormat(range[1] - range[0] > 365L * 86400 ? "dd MMM yy" : "dd MMM", java.util.Locale.US);
        JsonObject perDay = new JsonObject();
        for (Calendar day = startOfDay(range[0]); day.getTimeInMillis() / 1000 <= range[1]; ) {
            long from = day.getTimeInMillis() / 1000;
            day.add(Calendar.DAY_OF_MONTH, 1);
            int count = 0;
            for (long t : times) {
                count += t >= from && t < day.getTimeInMillis() / 1000 ? 1 : 0;
            }
            perDay.addProperty(label.format(new Date(from * 1000)), count);
        }
        return wrap("getNoOfHits", perDay);
    }

    /** Dishes of the accepted, not rejected orders in the range: quantity, share of all quantity; delivery-type counts. */
    private JsonObject mostOrders(Req r) throws Fail {
        long[] range = range(obj(r.body, "mostOrders"));
        Map<String, Integer> dishes = new LinkedHashMap<>();
        int all = 0, home = 0, pickUp = 0;
        for (JsonObject o : orders(r.merchant, range[0], range[1])) {
            if (counted(o)) {
                home += integer(o, "deliveryType") == 1 ? 1 : 0;
                pickUp += integer(o, "deliveryType") == 1 ? 0 : 1;
                for (JsonElement e : arr(o, "subsidiaries")) {
                    dishes.merge(str(e.getAsJsonObject(), "itemName"), integer(e.getAsJsonObject(), "quantity"), Integer::sum);
                    all += integer(e.getAsJsonObject(), "quantity");
                }
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : sortedDesc(dishes)) {
            JsonObject dish = new JsonObject();
            dish.addProperty("itemName", e.getKey());
            dish.addProperty("itemPercentage", round(e.getValue() * 100.0 / all));
            dish.addProperty("count", e.getValue());
            dish.addProperty("itemCount", all);
            list.add(dish);
        }
        JsonObject answer = wrap("mostOrders", list);
        answer.addProperty("homeDelivery", home);
        answer.addProperty("pickUpDelivery", pickUp);
        return answer;
    }

    /** Number of accepted, not rejected orders in the range with at least one dish of each category. */
    private JsonObject mostOrderCategory(Req r) throws Fail {
        long[] range = range(obj(r.body, "mostOrderCategory"));
        Map<String, Integer> categories = new LinkedHashMap<>();
        for (JsonObject o : orders(r.merchant, range[0], range[1])) {
            List<String> seen = new ArrayList<>();
            for (JsonElement e : counted(o) ? arr(o, "subsidiaries") : new JsonArray()) {
                String category = String.valueOf(str(e.getAsJsonObject(), "category"));
                if (!seen.contains(category)) {
                    seen.add(category);
                    categories.merge(category, 1, Integer::sum);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : sortedDesc(categories)) {
            JsonObject category = new JsonObject();
            category.addProperty("catgoryName", e.getKey());
            category.addProperty("count", e.getValue());
            list.add(category);
        }
        return wrap("mostOrderCategory", list);
    }

    /** Confirmed or rejected orders in the range with their earning and commission; total of the earnings. */
    private JsonObject earningOverview(Req r) throws Fail {
        long[] range = range(obj(r.body, "getEarning"));
        JsonArray list = new JsonArray();
        double total = 0;
        for (JsonObject o : orders(r.merchant, range[0], range[1])) {
            if (integer(o, "orderFlag") != NEW) {
                JsonObject v = orderView(o, r.merchant);
                total += num(v, "earning");
                list.add(v);
            }
        }
        JsonObject answer = wrap("earningOverview", list);
        answer.addProperty("totalEarning", round(total));
        return answer;
    }

    /**
     * One payout per billing date of the merchant, newest first, over the delivered orders after
     * the previous billing date: earnings, commission, brilanexPayable (commission on cash
     * orders, collected by the restaurant) and restaurantPayable (earning on online orders).
     */
    private JsonObject payouts(Req r) {
        List<Long> dates = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("payouts")) {
            if (integer(e.getAsJsonObject(), "restaurantId") == integer(r.merchant, "restaurantId")) {
                dates.add((long) num(e.getAsJsonObject(), "billingDate"));
            }
        }
        dates.sort(null);
        JsonArray list = new JsonArray();
        for (int i = dates.size() - 1; i >= 0; i--) {
            double earnings = 0, commission = 0, brilanexPayable = 0, restaurantPayable = 0;
            for (JsonObject o : orders(r.merchant, i == 0 ? Long.MIN_VALUE : dates.get(i - 1) + 1, dates.get(i))) {
                JsonObject v = orderView(o, r.merchant);
                earnings += num(v, "earning");
                commission += num(v, "commission");
                brilanexPayable += integer(o, "paymentType") == 1 ? 0 : num(v, "commission");
                restaurantPayable += integer(o, "paymentType") == 1 ? num(v, "earning") : 0;
            }
            JsonObject payout = new JsonObject();
            payout.addProperty("billingDate", String.valueOf(dates.get(i)));
            payout.addProperty("earnings", money(earnings));
            payout.addProperty("commission", money(commission));
            payout.addProperty("brilanexPayable", money(brilanexPayable));
            payout.addProperty("restaurantPayable", money(restaurantPayable));
            list.add(payout);
        }
        return wrap("payoutData", list);
    }

    private static boolean counted(JsonObject o) {
        int flag = integer(o, "orderFlag");
        return flag != NEW && flag != REJECTED && flag != 6;
    }

    private static List<Map.Entry<String, Integer>> sortedDesc(Map<String, Integer> counts) {
        List<Map.Entry<String, Integer>> list = new ArrayList<>(counts.entrySet());
        list.sort((a, b) -> b.getValue() - a.getValue());
        return list;
    }

    // ---------------------------------------------------------------- Google Places

    private JsonObject places(String path, Map<String, String> query) {
        JsonObject answer = new JsonObject();
        // Only input is read from the query here, matched as a lowercase substring of each place's
        // description, and the key parameter is ignored. The public Places service answers a
        // request with a missing or invalid key with the status REQUEST_DENIED.
        if (path.endsWith("/autocomplete/json")) {
            String input = String.valueOf(query.get("input")).toLowerCase();
            JsonArray predictions = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("places")) {
                JsonObject place = e.getAsJsonObject();
                if (str(place, "description").toLowerCase().contains(input)) {
                    JsonObject prediction = new JsonObject();
                    prediction.add("place_id", place.get("place_id"));
                    prediction.add("description", place.get("description"));
                    predictions.add(prediction);
                }
            }
            answer.add("predictions", predictions);
            answer.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
            return answer;
        }
        for (JsonElement e : state.getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject();
            if (path.endsWith("/details/json") && str(place, "place_id").equals(query.get("placeid"))) {
                JsonObject location = new JsonObject();
                location.add("lat", place.get("lat"));
                location.add("lng", place.get("lng"));
                JsonObject result = new JsonObject();
                result.add("address_components", GSON.toJsonTree(Arrays.asList(
                        component(str(place, "name"), "sublocality", "political"),
                        component(str(place, "locality"), "locality", "political"))));
                result.add("geometry", wrap("location", location));
                result.add("name", place.get("name"));
                answer.add("result", result);
                answer.addProperty("status", "OK");
                return answer;
            }
        }
        answer.addProperty("status", "NOT_FOUND");
        return answer;
    }

    private static Map<String, Object> component(String name, String... types) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("long_name", name);
        c.put("short_name", name);
        c.put("types", types);
        return c;
    }

    // ---------------------------------------------------------------- shared helpers

    private JsonObject merchant(int id) {
        return find(state.getAsJsonArray("merchants"), "restaurantId", id);
    }

    private static JsonObject find(JsonArray array, String key, int id) {
        for (JsonElement e : array) {
            if (integer(e.getAsJsonObject(), key) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int nextId(JsonArray array, String key) {
        int max = 0;
        for (JsonElement e : array) {
            max = Math.max(max, integer(e.getAsJsonObject(), key));
        }
        return max + 1;
    }

    /** [startTime, endTime] of a request, widened to whole days; millisecond values (from the date picker) become seconds. */
    private static long[] range(JsonObject timing) throws Fail {
        if (str(timing, "startTime") == null || str(timing, "endTime") == null) {
            throw new Fail("Please select a start and an end date");
        }
        long start = seconds(str(timing, "startTime")), end = seconds(str(timing, "endTime"));
        Calendar endDay = startOfDay(end);
        endDay.add(Calendar.DAY_OF_MONTH, 1);
        return new long[]{startOfDay(start).getTimeInMillis() / 1000, endDay.getTimeInMillis() / 1000 - 1};
    }

    private static long seconds(String value) {
        long t = Long.parseLong(value.trim());
        return t > 100000000000L ? t / 1000 : t;
    }

    private static Calendar startOfDay(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Seed times <= 0 are relative to the start of the server. */
    private void resolveTimes(JsonElement e, String key) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : e.getAsJsonObject().entrySet()) {
                if (TIME_KEYS.contains(child.getKey()) && child.getValue().isJsonPrimitive() && child.getValue().getAsLong() <= 0) {
                    child.setValue(new JsonPrimitive(started + child.getValue().getAsLong()));
                } else {
                    resolveTimes(child.getValue(), child.getKey());
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (TIME_KEYS.contains(key) && array.get(i).isJsonPrimitive() && array.get(i).getAsLong() <= 0) {
                    array.set(i, new JsonPrimitive(started + array.get(i).getAsLong()));
                } else {
                    resolveTimes(array.get(i), key);
                }
            }
        }
    }

    /** Turns a stored relative image URL (/images/...) into http://<Host header>/images/... */
    private static JsonObject absolute(JsonObject o, String key, Req r) {
        String url = str(o, key);
        if (url != null && url.startsWith("/")) {
            o.addProperty(key, "http://" + r.host + url);
        }
        return o;
    }

    private static JsonObject message(Req r, String text) {
        r.message = text;
        JsonObject m = new JsonObject();
        m.addProperty("message", text);
        return m;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        String s = str(o, key);
        return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
    }

    private static int integer(JsonObject o, String key) {
        return (int) num(o, key);
    }

    private static int parseInt(String s) {
        return s == null || s.trim().isEmpty() ? -1 : (int) Double.parseDouble(s.trim());
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }
}
