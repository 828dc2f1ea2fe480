package com.fenverex.dls.stub;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Streamed replies (text/event-stream) for the AI endpoints: a plain stand-in for the model that
 * makes its answer from the question and sends it in pieces, one event a piece.
 */
public final class Sse {
    private Sse() {
    }

    /** The stand-in's answer to a question. */
    public static String answer(String question) {
        String q = question == null || question.isBlank() ? "（空）" : question.trim();
        return "关于「" + q + "」：这是测试服务器的示例回答，仅供演示。";
    }

    /** The text cut into pieces of at most size characters. */
    public static List<String> pieces(String text, int size) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < text.length(); i += size) {
            out.add(text.substring(i, Math.min(text.length(), i + size)));
        }
        return out;
    }

    /**
     * The answer to question, streamed: each piece becomes the data of one event through
     * toData (the endpoint's own event format), then the closing events, if any.
     */
    public static Reply reply(String question, Function<String, String> toData, String... closing) {
        List<String> data = new ArrayList<>();
        for (String piece : pieces(answer(question), 4)) {
            data.add(toData.apply(piece));
        }
        data.addAll(List.of(closing));
        return events(data);
    }

    /**
     * A stream kept open, as a server's push channel is: first, then whatever next gives (events
     * already formatted), asked again and again, until the server stops (StubBackend.stop
     * interrupts its threads), when it ends as a stream does.
     */
    public static Reply open(String first, Supplier<String> next) {
        return new Reply() {
            @Override
            void send(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream out = exchange.getResponseBody()) {
                    for (String events = first; ; events = next.get()) {
                        out.write(events.getBytes(StandardCharsets.UTF_8));
                        out.flush();
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            }
        };
    }

    /** One event per element ("data: ...", blank line), flushed one by one. */
    public static Reply events(List<String> data) {
        return new Reply() {
            @Override
            void send(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
                exchange.getResponseHeaders().set("Cache-Control", "no-cache");
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream out = exchange.getResponseBody()) {
                    for (String d : data) {
                        StringBuilder event = new StringBuilder();
                        for (String line : d.split("\n", -1)) {
                            event.append("data: ").append(line).append('\n');
                        }
                        out.write(event.append('\n').toString().getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    }
                }
            }
        };
    }
}
