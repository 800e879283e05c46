/*
 * Stand-in for the trust's portal, which can't be reached from here: a small HTTP server on this
 * machine that answers each call the app makes from its own state, seeded from seed.json beside
 * this file. Run it alone with: mvn -q compile exec:java -Dexec.mainClass=portal.PortalStandIn
 * -Dexec.args=8080, then point the app at it with -Dedustems.portal.url=http://localhost:8080/
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class PortalStandIn {

    public static final String SEED = "stubs/portal/seed.json";

    private final JsonArray teachers;
    private final JsonArray leaveTypes;
    private final JsonArray leaves;
    private final JsonArray attendance = new JsonArray();
    private final StringBuilder requestLines = new StringBuilder();
    private final HttpServer server;

    public PortalStandIn(int port, String seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        teachers = seed.getAsJsonArray("teachers");
        leaveTypes = seed.getAsJsonArray("leaveTypes");
        leaves = seed.getAsJsonArray("leaves");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        PortalStandIn portal = new PortalStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080, SEED);
        System.out.println("Portal stand-in at " + portal.url());
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The attendance records the app has uploaded. */
    public synchronized JsonArray attendance() {
        return attendance.deepCopy();
    }

    /** The method and URL of each request received, one a line. */
    public synchronized String requests() {
        return requestLines.toString();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        requestLines.append(exchange.getRequestMethod()).append(' ').append(exchange.getRequestURI()).append('\n');
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonElement answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/LoginServ":
                answer = login(query.get("user_name"), text(form(exchange.getRequestBody()), "password"));
                break;
            case "/ChangePasswordServ": {
                JsonObject form = form(exchange.getRequestBody());
                answer = changePassword(query.get("system_user_id"), text(form, "old_password"), text(form, "new_password"));
                break;
            }
            case "/TeacherDataServlet":
                answer = teacherData(query, exchange.getRequestBody());
                break;
            default:
                answer = null;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement teacherData(Map<String, String> query, InputStream body) throws IOException {
        String action = String.valueOf(query.get("action"));
        switch (action) {
            case "teacherLeaveTypeList": {
                JsonObject answer = new JsonObject();
                answer.add("teacherLeaveTypeList", leaveTypes);
                return answer;
            }
            case "teacherLeaveList": {
                JsonArray list = new JsonArray();
                for (JsonElement leave : leaves) {
                    if (same(leave, "teacherId", query.get("teacherId"))) {
                        list.add(leave);
                    }
                }
                JsonObject answer = new JsonObject();
                answer.add("teacherLeaveList", list);
                return answer;
            }
            case "applyLeaveTeacher":
                return applyLeave(query);
            case "markAttendance":
                return markAttendance(form(body));
            default:
                return null;
        }
    }

    private JsonObject login(String userName, String password) {
        JsonObject teacher = find(teachers, "user_name", userName);
        if (teacher == null || !same(teacher, "password", password)) {
            return refusal("Invalid user name or password.");
        }
        JsonObject answer = teacher.deepCopy();
        answer.remove("user_name");
        answer.remove("password");
        answer.addProperty("status", "true");
        return answer;
    }

    private JsonObject changePassword(String systemUserId, String oldPassword, String newPassword) {
        JsonObject teacher = find(teachers, "system_user_id", systemUserId);
        if (teacher == null || !same(teacher, "password", oldPassword)) {
            return refusal("Old password is not correct.");
        }
        teacher.addProperty("password", newPassword);
        teacher.addProperty("isPassChange", true);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "true");
        answer.addProperty("message", "Password changed.");
        return answer;
    }

    private JsonArray applyLeave(Map<String, String> query) {
        JsonArray answer = new JsonArray();
        JsonObject leave = new JsonObject();
        answer.add(leave);
        if (find(teachers, "teacher", query.get("teacherId")) == null) {
            leave.addProperty("applyLeaveId", 0);
            leave.addProperty("message", "Unknown teacher.");
            return answer;
        }
        if (find(leaveTypes, "teacherLeaveTypeId", query.get("teacherLeaveTypeId")) == null) {
            leave.addProperty("applyLeaveId", 0);
            leave.addProperty("message", "Unknown leave type.");
            return answer;
        }
        boolean halfDay = "Yes".equalsIgnoreCase(query.get("isHalfDay"));
        int applyLeaveId = 0;
        for (JsonElement each : leaves) {
            applyLeaveId = Math.max(applyLeaveId, each.getAsJsonObject().get("applyLeaveId").getAsInt());
        }
        leave.addProperty("applyLeaveId", applyLeaveId + 1);
        leave.addProperty("teacherId", Integer.parseInt(query.get("teacherId")));
        leave.addProperty("teacherLeaveTypeId", Integer.parseInt(query.get("teacherLeaveTypeId")));
        leave.addProperty("reason", query.get("reason"));
        leave.addProperty("isHalfDay", halfDay);
        leave.addProperty("startDate", halfDay ? query.get("halfDateDate") : query.get("startDate"));
        leave.addProperty("endDate", halfDay ? query.get("halfDateDate") : query.get("endDate"));
        leaves.add(leave);
        return answer;
    }

    private JsonObject markAttendance(JsonObject record) {
        if (find(teachers, "system_user_id", record.get("system_user_id").getAsString()) == null) {
            return refusal("Unknown user.");
        }
        record.addProperty("attendanceId", attendance.size() + 1);
        attendance.add(record);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "true");
        answer.addProperty("attendanceId", attendance.size());
        return answer;
    }

    private static JsonObject refusal(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "false");
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (same(item, key, value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean same(JsonElement item, String key, String value) {
        JsonElement field = item.getAsJsonObject().get(key);
        return field != null && value != null && field.getAsString().equals(value);
    }

    /** The JSON object that a request carries as its body: passwords and attendance records come this way. */
    private static JsonObject form(InputStream body) throws IOException {
        JsonElement form = JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8));
        return form.isJsonObject() ? form.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject form, String key) {
        return form.has(key) ? form.get(key).getAsString() : null;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }
}
