/*
 * Stand-in for the app's wallpaper REST server, which can't be had: a small working replacement
 * that serves every path of utility/ApiRest and the older cricketer path from the data file beside
 * it (data.json), paging and filtering for real, counting downloads, and drawing a plain
 * solid-colour JPEG for each image its answers name.
 * Start: java ... wallpaperserver.WallpaperServer [port, 0 for any free one] [data file]
 */
package wallpaperserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class WallpaperServer {
    private static final String API = "/api/bollywood-wallpapers";
    private static final Pattern IMAGE = Pattern.compile("/images/([a-z-]+)/(\\d+)\\.jpg");

    static class Category {
        int id;
        String name;
    }

    static class Title {
        int id;
        int categoryId;
        String title;
        boolean premium;
    }

    static class Wallpaper {
        int id;
        String name;
        String tags;
        int titleId;
        boolean popular;
        int downloadCount;
    }

    static class Cricketer {
        int id;
        String name;
        String tags;
        String title;
        int popular;
        String date;
    }

    static class Data {
        List<Category> categories;
        List<Title> titles;
        List<Wallpaper> wallpapers;
        List<Cricketer> cricketers;
    }

    private final Data data;
    private final Map<Integer, Title> titles = new HashMap<>();
    private final HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private WallpaperServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        }
        for (Title title : data.titles) {
            titles.put(title.id, title);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static WallpaperServer start(int port, Path dataFile) throws IOException {
        return new WallpaperServer(port, dataFile);
    }

    /** The server's root, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/wallpaperserver/data.json");
        System.out.println("Wallpaper server at " + start(port, dataFile).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String root = "http://" + exchange.getRequestHeaders().getFirst("Host");
            Matcher m;
            if (exchange.getRequestMethod().equals("PUT")) {
                if ((m = match(API + "/wallpapers/([^/]+)/download-count", path)) != null) {
                    Wallpaper wallpaper = wallpaper(m.group(1));
                    if (wallpaper == null) {
                        send(exchange, 404, "application/json", "{\"error\":\"no such wallpaper\"}");
                        return;
                    }
                    synchronized (this) {
                        wallpaper.downloadCount++;
                    }
                    json(exchange, wallpaperJson(wallpaper, root));
                    return;
                }
            } else if ((m = IMAGE.matcher(path)).matches()) {
                send(exchange, 200, "image/jpeg", jpeg(m.group(1), Integer.parseInt(m.group(2))));
                return;
            } else if (path.equals(API + "/wallpaper")) {
                boolean popular = "true".equals(query.get("isPopular"));
                json(exchange, wallpapers(w -> !popular || w.popular, query, root));
                return;
            } else if ((m = match(API + "/category/(\\d+)/wallpaper", path)) != null) {
                int categoryId = Integer.parseInt(m.group(1));
                json(exchange, wallpapers(w -> titles.get(w.titleId).categoryId == categoryId, query, root));
                return;
            } else if ((m = match(API + "/wallpaper/search/(.+)", path)) != null) {
                String tag = m.group(1).toLowerCase();
                json(exchange, wallpapers(w -> Arrays.asList(w.tags.split(",")).contains(tag), query, root));
                return;
            } else if ((m = match(API + "/category/title/(\\d+)/wallpaper", path)) != null) {
                int titleId = Integer.parseInt(m.group(1));
                json(exchange, wallpapers(w -> w.titleId == titleId, query, root));
                return;
            } else if (path.equals(API + "/category")) {
                json(exchange, page(data.categories, query, c -> c));
                return;
            } else if ((m = match(API + "/category/(\\d+)/title", path)) != null) {
                int categoryId = Integer.parseInt(m.group(1));
                List<Title> list = data.titles.stream().filter(t -> t.categoryId == categoryId)
                        .collect(Collectors.toList());
                json(exchange, page(list, query, t -> titleJson(t, root)));
                return;
            } else if (path.equals("/api/wallpapers/category/cricketer")) {
                json(exchange, cricketers(query));
                return;
            }
            send(exchange, 404, "application/json", "{\"error\":\"not found\"}");
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", gson.toJson(Map.of("error", String.valueOf(e))));
        }
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private Wallpaper wallpaper(String id) {
        for (Wallpaper wallpaper : data.wallpapers) {
            if (String.valueOf(wallpaper.id).equals(id)) {
                return wallpaper;
            }
        }
        return null;
    }

    private Map<String, Object> wallpapers(Predicate<Wallpaper> filter, Map<String, String> query, String root) {
        List<Wallpaper> list = data.wallpapers.stream().filter(filter).collect(Collectors.toList());
        return page(list, query, w -> wallpaperJson(w, root));
    }

    /** A Spring-style page: page is zero-based, size defaults to 20. */
    private <T> Map<String, Object> page(List<T> all, Map<String, String> query, Function<T, Object> toJson) {
        int page = Math.max(0, Integer.parseInt(query.getOrDefault("page", "0")));
        int size = Math.max(1, Integer.parseInt(query.getOrDefault("size", "20")));
        List<Object> content = new ArrayList<>();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            content.add(toJson.apply(all.get(i)));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("content", content);
        answer.put("number", page);
        answer.put("numberOfElements", content.size());
        answer.put("size", size);
        answer.put("totalElements", all.size());
        answer.put("totalPages", (all.size() + size - 1) / size);
        return answer;
    }

    private Map<String, Object> wallpaperJson(Wallpaper w, String root) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", w.id);
        json.put("name", w.name);
        json.put("url", root + "/images/wallpaper/" + w.id + ".jpg");
        json.put("thumbnailUrl", root + "/images/thumb/" + w.id + ".jpg");
        json.put("tags", w.tags);
        json.put("categoryId", titles.get(w.titleId).categoryId);
        json.put("titleId", w.titleId);
        json.put("popular", w.popular);
        synchronized (this) {
            json.put("downloadCount", w.downloadCount);
        }
        return json;
    }

    private Map<String, Object> titleJson(Title t, String root) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", t.id);
        json.put("categoryId", t.categoryId);
        json.put("title", t.title);
        json.put("url", root + "/images/title/" + t.id + ".jpg");
        json.put("premium", t.premium);
        return json;
    }

    /** The older Laravel-style page: page counts from one, 21 to a page; paths are relative. */
    private Map<String, Object> cricketers(Map<String, String> query) {
        int perPage = 21;
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < Math.min(data.cricketers.size(), page * perPage); i++) {
            Cricketer c = data.cricketers.get(i);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", c.id);
            json.put("category", "cricketer");
            json.put("name", c.name);
            json.put("tags", c.tags);
            json.put("thumbnail_path", "/images/cricketer-thumb/" + c.id + ".jpg");
            json.put("popular", c.popular);
            json.put("path", "/images/cricketer/" + c.id + ".jpg");
            json.put("date", c.date);
            json.put("title", c.title);
            items.add(json);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("current_page", page);
        answer.put("last_page", Math.max(1, (data.cricketers.size() + perPage - 1) / perPage));
        answer.put("per_page", perPage);
        answer.put("total", data.cricketers.size());
        answer.put("data", items);
        return answer;
    }

    /** A solid JPEG whose colour follows the kind of image and its id. */
    private static byte[] jpeg(String kind, int id) throws IOException {
        boolean full = kind.equals("wallpaper") || kind.equals("cricketer");
        BufferedImage image = new BufferedImage(full ? 360 : 120, full ? 640 : 200, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(((id * 37 + kind.length() * 11) % 360) / 360f, 0.6f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private void json(HttpExchange exchange, Object body) throws IOException {
        send(exchange, 200, "application/json", gson.toJson(body));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
