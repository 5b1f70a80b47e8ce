/*
 * Stand-in for the academy's server (http://203.0.113.10:88/api/Login/...) and for the SMS
 * gateway, neither of which can be had here. It answers every path the app calls from the seed
 * data in academy-seed.txt beside this file and from what the app submits. The app keeps its
 * address literals and reaches this server as its HTTP proxy (http.proxyHost/http.proxyPort).
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AcademyServer {
    private static final String SEED = "stubs/standin/academy-seed.txt";

    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    /** Submitted answers: application id, then question id (PaperID), then the answer row. */
    private final Map<String, Map<String, Map<String, String>>> answers = new HashMap<>();
    private final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    private AcademyServer(int port) throws IOException {
        Map<String, String[]> columns = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(SEED), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] cells = line.split("\\|", -1);
            for (int i = 0; i < cells.length; i++) {
                cells[i] = cells[i].trim();
            }
            if (cells[0].startsWith("@")) {
                columns.put(cells[0].substring(1), cells);
                continue;
            }
            String[] names = columns.get(cells[0]);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 1; i < names.length; i++) {
                row.put(names[i], cells[i]);
            }
            tables.computeIfAbsent(cells[0], t -> new ArrayList<>()).add(row);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the stand-in on 127.0.0.1:port. */
    public static AcademyServer start(int port) throws IOException {
        AcademyServer academy = new AcademyServer(port);
        academy.server.start();
        return academy;
    }

    public void stop() {
        server.stop(0);
    }

    /** Every SMS the gateway accepted, as "to: message", oldest first. */
    public List<String> messages() {
        return new ArrayList<>(messages);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        String body;
        if (path.equals("/api/send")) {
            code = sms(exchange.getRequestURI().getRawQuery());
            body = code == 200 ? "OK" : "Invalid key";
        } else if (path.startsWith("/api/Login/")) {
            List<String> p = new ArrayList<>();
            for (String segment : exchange.getRequestURI().getRawPath().substring("/api/Login/".length()).split("/", -1)) {
                p.add(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            List<Map<String, String>> data = api(p.get(0), p.subList(1, p.size()));
            if (data == null) {
                code = 404;
                body = "Not found";
            } else {
                String status = p.get(0).equals("SubmitAnswersData") ? "SuccessFully Executed"
                        : data.isEmpty() ? "404" : "200";
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("Status", status);
                answer.put("Data", data);
                body = new Gson().toJson(answer);
            }
        } else {
            code = 404;
            body = "Not found";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The SMS gateway: sends "message" to "to" when "key" is a key that SMSAPI gives out. */
    private int sms(String query) {
        Map<String, String> q = new HashMap<>();
        for (String pair : String.valueOf(query).split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        if (where("sms", "SMSKey", q.get("key")).isEmpty()) {
            return 401;
        }
        String sms = q.get("to") + ": " + q.get("message");
        messages.add(sms);
        System.out.println("[stand-in SMS] " + sms);
        return 200;
    }

    /** The rows of one /api/Login/ path, or null for a path the server doesn't have. */
    private List<Map<String, String>> api(String name, List<String> a) {
        switch (name + "/" + a.size()) {
            case "LoginIndex/2": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> s : where("student", "ApplicationId", a.get(0))) {
                    if (s.get("dob").equals(a.get(1))) {
                        rows.add(pick(s, "firstname", "fathername", "mothername", "dob", "contactno", "address",
                                "batch", "photo", "course", "gender"));
                    }
                }
                return rows;
            }
            case "SMSAPI/0":
                return pick(tables.get("sms"), "ID", "SMSKey");
            case "NotificationIndex/1":
                return pick(where("notification", "course", course(a.get(0))), "NotificationID", "FromDate",
                        "Notification", "Path");
            case "SubjectIndex/1":
                return pick(where("subject", "course", course(a.get(0))), "Subject");
            case "PaperType/2":
                return papers(a.get(0), a.get(1));
            case "PaperType1/3":
                return a.get(0).equals(course(a.get(2))) ? papers(a.get(0), a.get(1)) : new ArrayList<>();
            case "UnitIndex/2":
                return course(a.get(0)) == null ? new ArrayList<>()
                        : pick(where("unit", "paper", a.get(1)), "UnitID", "Unit");
            case "NotesIndex/1":
                return pick(where("note", "unit", a.get(0)), "NotesID", "Notes", "Subject", "Path");
            case "VideoIndex/1":
                return pick(where("video", "unit", a.get(0)), "VideoID", "Video", "FromDate", "Path");
            case "PaperIndex/1":
                return pick(where("question", "unit", a.get(0)), "PaperID", "Ques", "Ans1", "Ans2", "Ans3", "Ans4",
                        "CorrectAns");
            case "CheckAlreadyData/1":
                return List.of(Map.of("TotalRows", String.valueOf(answersOf(a.get(0)).size())));
            case "SubmitAnswersData/3": {
                if (course(a.get(0)) == null || where("question", "PaperID", a.get(1)).isEmpty()) {
                    return null;
                }
                Map<String, String> answer = new HashMap<>();
                answer.put("answer", a.get(2));
                answer.put("date", LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
                answers.computeIfAbsent(a.get(0), k -> new LinkedHashMap<>()).put(a.get(1), answer);
                return new ArrayList<>();
            }
            case "Result/2":
                return List.of(score(a.get(0), a.get(1)));
            case "printHistory/1": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> unit : tables.get("unit")) {
                    Map<String, String> score = score(a.get(0), unit.get("UnitID"));
                    if (score.containsKey("Date")) {
                        Map<String, String> row = new LinkedHashMap<>();
                        row.put("ApplicationId", a.get(0));
                        row.put("Unit", unit.get("Unit"));
                        row.putAll(score);
                        rows.add(row);
                    }
                }
                return rows;
            }
            case "DueFees/2": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> fee : where("fee", "course", course(a.get(0)))) {
                    if (fee.get("gender").equals(a.get(1))) {
                        long due = Long.parseLong(fee.get("Amount"));
                        for (Map<String, String> payment : where("payment", "ApplicationId", a.get(0))) {
                            due -= Long.parseLong(payment.get("Amount"));
                        }
                        rows.add(Map.of("DueAmount", String.valueOf(due)));
                    }
                }
                return rows;
            }
            default:
                return null;
        }
    }

    private List<Map<String, String>> papers(String course, String subject) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> paper : where("paper", "course", course)) {
            if (paper.get("subject").equals(subject)) {
                rows.add(pick(paper, "Id", "Papers"));
            }
        }
        return rows;
    }

    /** A student's counts for one unit's questions; "Date" only when they answered any of them. */
    private Map<String, String> score(String applicationId, String unitId) {
        Map<String, Map<String, String>> given = answersOf(applicationId);
        int total = 0, correct = 0, wrong = 0;
        String date = null;
        for (Map<String, String> question : where("question", "unit", unitId)) {
            total++;
            Map<String, String> answer = given.get(question.get("PaperID"));
            if (answer == null) {
                continue;
            }
            date = answer.get("date");
            if (answer.get("answer").equals(question.get("CorrectAns"))) {
                correct++;
            } else if (!answer.get("answer").equals("Unattempted")) {
                wrong++;
            }
        }
        Map<String, String> score = new LinkedHashMap<>();
        if (date != null) {
            score.put("Date", date);
        }
        score.put("TotalQuestion", String.valueOf(total));
        score.put("CorrectAnswer", String.valueOf(correct));
        score.put("WrongAnswer", String.valueOf(wrong));
        score.put("Unattempted", String.valueOf(total - correct - wrong));
        return score;
    }

    private Map<String, Map<String, String>> answersOf(String applicationId) {
        return answers.getOrDefault(applicationId, Collections.emptyMap());
    }

    private String course(String applicationId) {
        List<Map<String, String>> student = where("student", "ApplicationId", applicationId);
        return student.isEmpty() ? null : student.get(0).get("course");
    }

    private List<Map<String, String>> where(String table, String column, String value) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : tables.get(table)) {
            if (row.get(column).equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Map<String, String> pick(Map<String, String> row, String... columns) {
        Map<String, String> picked = new LinkedHashMap<>();
        for (String column : columns) {
            picked.put(column, row.get(column));
        }
        return picked;
    }

    private static List<Map<String, String>> pick(List<Map<String, String>> rows, String... columns) {
        List<Map<String, String>> picked = new ArrayList<>();
        for (Map<String, String> row : rows) {
            picked.add(pick(row, columns));
        }
        return picked;
    }
}
