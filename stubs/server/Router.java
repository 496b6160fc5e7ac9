// Stand-in for the app's REST server: maps method + path to the handler that does the work.
package server;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Paths are written as in app/api/ApiService (relative to .../api/external/v1/). Two ApiService
 * methods that share a method and path (postInquiry/postInquiryShort, deleteDevice/
 * deleteDeviceWithLogin) land on one handler, which tells them apart by the fields sent.
 */
public final class Router {
    public interface Handler {
        Reply handle(Request request, Store store);
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();

    public Router on(String method, String path, Handler handler) {
        routes.put(key(method, path), handler);
        return this;
    }

    public Router get(String path, Handler h) {
        return on("GET", path, h);
    }

    public Router post(String path, Handler h) {
        return on("POST", path, h);
    }

    public Router put(String path, Handler h) {
        return on("PUT", path, h);
    }

    public Router delete(String path, Handler h) {
        return on("DELETE", path, h);
    }

    /** A handler for every path under the prefix that has no exact route (files such as media/...). */
    public Router prefix(String method, String pathPrefix, Handler handler) {
        prefixes.put(key(method, pathPrefix), handler);
        return this;
    }

    public boolean has(String method, String path) {
        return routes.containsKey(key(method, path));
    }

    public Iterable<String> routes() {
        return routes.keySet();
    }

    /** Runs the handler under the store's lock, so one call sees and leaves a consistent store. */
    public Reply dispatch(Request request, Store store) {
        // Every picture the data names (covers, banners, artists, card sides) is the one plain picture.
        if ("GET".equalsIgnoreCase(request.method) && Images.isImage(request.path)) {
            return Images.plain();
        }
        Handler h = routes.get(key(request.method, request.path));
        for (Map.Entry<String, Handler> p : prefixes.entrySet()) {
            if (h == null && key(request.method, request.path).startsWith(p.getKey() + "/")) {
                h = p.getValue();
            }
        }
        if (h == null) {
            return Reply.error(404, "No endpoint " + request.method + " " + request.path);
        }
        synchronized (store) {
            return h.handle(request, store);
        }
    }

    private static String key(String method, String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return method.toUpperCase(Locale.ROOT) + " " + p;
    }
}
