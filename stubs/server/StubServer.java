// Stand-in for the app's REST server: an HTTP server on localhost that answers the app's Retrofit calls from an in-memory store.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves http://localhost:PORT/api/external/v1/... (the base the app builds from its
 * api_board_server string plus "api/external/v1/"). Each area of the API registers its
 * endpoints in one class: AppApi (start-up, notices, logs, inquiries), AccountApi (login,
 * sign-up, password, devices, member). Add an area by writing a class with
 * {@code static void register(Router r)} and calling it in {@link #routes()}.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 18089;
    public static final String BASE_PATH = "/api/external/v1/";

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Router router;

    private StubServer(HttpServer http, ExecutorService executor, Store store, Router router) {
        this.http = http;
        this.executor = executor;
        this.store = store;
        this.router = router;
    }

    public static Router routes() {
        Router r = new Router();
        AppApi.register(r);
        AccountApi.register(r);
        RegisterApi.register(r);
        MyAlbumApi.register(r);
        AlbumApi.register(r);
        VoiceApi.register(r);
        PlayerApi.register(r);
        ShopApi.register(r);
        MyPageApi.register(r);
        VideoApi.register(r);
        return r;
    }

    /** Starts on the port with the data of the default seed file (see Store.fromDefaultSeed). */
    public static StubServer start(int port) {
        return start(port, Store.fromDefaultSeed());
    }

    public static StubServer start(int port, Store store) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, executor, store, routes());
            http.createContext("/", server::serve);
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stand-in server on port " + port, e);
        }
    }

    public Store state() {
        return store;
    }

    public Router router() {
        return router;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + BASE_PATH;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(BASE_PATH)) {
                path = path.substring(BASE_PATH.length());
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), body,
                    exchange.getRemoteAddress().getAddress().getHostAddress());
            reply = router.dispatch(request, store);
            if (Boolean.getBoolean("stub.log")) {
                System.err.println("[stub] " + request + " -> " + reply.code + " " + reply.message);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] out = reply.raw != null ? reply.raw : reply.toJson().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Runs on 18089 (or the port given as first argument) until the process is killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = start(port);
        System.out.println("Stand-in server on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
