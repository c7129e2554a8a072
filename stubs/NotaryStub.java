/*
 * Stand-in for the eGov notary service, which can't be reached from here. It is not that service:
 * it answers POST /notary/query from the notarised transactions kept as JSON files in
 * stubs/transactions, in the shape of ApiResponseDto.
 *
 * Run from the project folder, with no build step: java stubs/NotaryStub.java [port, default 8089]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class NotaryStub {

    private static final Path TRANSACTIONS = Path.of("stubs", "transactions");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/notary/query", NotaryStub::query);
        server.start();
        System.out.println("Notary stand-in listening on http://localhost:" + port + "/notary/query");
    }

    private static void query(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println("Received: " + body);
        String answer;
        if (isBlank(field(body, "serviceSlug")) || isBlank(field(body, "correlationId"))) {
            answer = error(400, "serviceSlug and correlationId are required");
        } else {
            answer = find(field(body, "orgUnit"), field(body, "yearVar"), field(body, "harfVar"),
                    field(body, "procSerail"));
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String find(String orgUnit, String yearVar, String harfVar, String procSerail) throws IOException {
        List<Path> files;
        try (Stream<Path> listing = Files.list(TRANSACTIONS)) {
            files = listing.filter(p -> p.toString().endsWith(".json")).sorted().collect(Collectors.toList());
        }
        for (Path file : files) {
            String transaction = Files.readString(file, StandardCharsets.UTF_8);
            if (same(field(transaction, "unitId"), orgUnit) && same(field(transaction, "procYear"), yearVar)
                    && same(field(transaction, "harf"), harfVar) && same(field(transaction, "procSerial"), procSerail)) {
                return transaction;
            }
        }
        return error(404, "No notarised transaction matches the given office, year, letter and serial");
    }

    /** The first value of the named field, as text: a string's content or a number's digits. */
    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + Pattern.quote(name)
                + "\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(-?[0-9.]+))").matcher(json);
        if (!matcher.find()) {
            return null;
        }
        return matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
    }

    private static boolean same(String stored, String asked) {
        return stored != null && stored.equals(asked);
    }

    private static boolean isBlank(String value) {
        return value == null || value.isBlank();
    }

    private static String error(int code, String message) {
        return "{\"responseCode\": " + code + ", \"responseMessage\": \"" + message + "\", \"parties\": []}";
    }
}
