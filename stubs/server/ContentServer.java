// Stand-in for the content servers the app calls, which can't be reached here: its own API (remote key
// "appApi"), the MX, Hot, Zee and Discovery catalogue APIs, the Selretor site pages read with jsoup, the
// IP-country check and the player's subtitles search. Every answer is computed from the request and one data
// file of catalogue items (stubs/server/catalogue.json): paging, genre and kind filters, search, seasons and
// episodes, tokens issued and checked; any path ending in .png is a one-colour placeholder image. The app reaches it through the
// system property quarinex.server (LocalServerInterceptor), which keeps the host the code named in the
// X-Original-Host header: that header tells the sites apart.
// Start: java stubs/server/ContentServer.java [port [catalogue.json]]   (port 0: any free port; the first
// line printed names the address)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

public class ContentServer {
    static final String HOT = "https://api.hotstar.com/";
    static final Pattern CATALOGUE = Pattern.compile("(channels|movies|series)(/genre|/featured)?");
    static final Pattern PAGE = Pattern.compile("(.*?)/?page-(\\d+)");

    final Map<String, Object> data;
    final List<Map<String, Object>> items;
    final List<String> genres = new ArrayList<>();
    final Set<String> tokens = ConcurrentHashMap.newKeySet();

    @SuppressWarnings("unchecked")
    ContentServer(Map<String, Object> data) {
        this.data = data;
        items = (List<Map<String, Object>>) data.get("items");
        for (Map<String, Object> item : items)
            for (String genre : genresOf(item)) if (!genres.contains(genre)) genres.add(genre);
    }

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String file = Files.readString(Path.of(args.length > 1 ? args[1] : "stubs/server/catalogue.json"));
        ContentServer content = new ContentServer((Map<String, Object>) new Json(file).value());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", content::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("ContentServer listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    // ---------------------------------------------------------------- requests and answers

    static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Req {
        final String method, host, site, path, self, origin, body;
        final Map<String, String> query = new HashMap<>();
        final HttpExchange exchange;

        Req(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            String local = ex.getRequestHeaders().getFirst("Host");
            String original = ex.getRequestHeaders().getFirst("X-Original-Host");
            host = original != null ? original : local;
            self = "http://" + local + "/";
            origin = "https://" + host + "/";
            path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            site = host.contains("zee5") ? "zee" : host.contains("mxplay") ? "mx" : host.contains("hotstar") ? "hot"
                    : host.contains("discoveryplus") ? "dis" : host.contains("nokiamasti") ? "selretor"
                    : host.contains("checkip") ? "checkip" : host.contains("opensubtitles") ? "subtitles" : "app";
        }

        String q(String key) {
            return query.getOrDefault(key, "");
        }

        int num(String key, int otherwise) {
            try {
                return Integer.parseInt(query.get(key));
            } catch (RuntimeException e) {
                return otherwise;
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = answer(new Req(ex));
            if (answer == null) {
                status = 404;
                answer = obj("errorCode", 404, "errorMsg", "no such path: " + ex.getRequestURI());
            }
        } catch (Refused e) {
            status = e.status;
            answer = obj("errorCode", e.status, "errorMsg", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = obj("errorCode", 500, "errorMsg", e.toString());
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : Json.write(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? (ex.getRequestURI().getPath().endsWith(".gz") ? "application/gzip" : "image/png")
                : answer instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    Object answer(Req r) {
        if (r.path.endsWith(".png")) return png(r.path.substring(r.path.lastIndexOf('/') + 1));
        if (r.path.startsWith("subtitles/") && r.path.endsWith(".srt.gz")) return srt(item(r.path.substring(10, r.path.length() - 7)));
        switch (r.site) {
            case "zee": return zee(r);
            case "mx": return mx(r);
            case "hot": return hot(r);
            case "dis": return dis(r);
            case "selretor": return selretor(r);
            case "checkip": return obj("country", data.get("country"));
            case "subtitles": return subtitles(r);
            default:
                // the Hot token and the Raja stream link are read as plain JSON by the small HTTP client
                if (r.path.equals("token")) return obj("token", issue());
                if (r.path.equals("raja/link")) return obj("url", media(r, id(item(r.q("id")))), "id", r.q("id"));
                Object result = app(r);
                return result == null ? null : obj("errorCode", 0, "errorMsg", "", "data", result);
        }
    }

    String issue() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    void check(String token) {
        if (token == null || !tokens.contains(token)) throw new Refused(401, "token missing or not issued here");
    }

    // ---------------------------------------------------------------- the catalogue

    static String str(Map<String, Object> item, String key) {
        Object value = item.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    static int id(Map<String, Object> item) {
        return ((Number) item.get("id")).intValue();
    }

    static String kind(Map<String, Object> item) {
        return str(item, "kind");
    }

    static boolean flag(Map<String, Object> item, String key) {
        return Boolean.TRUE.equals(item.get(key));
    }

    @SuppressWarnings("unchecked")
    static List<String> genresOf(Map<String, Object> item) {
        return (List<String>) item.getOrDefault("genres", List.of());
    }

    /** "movie", "series" or "live" for a type word such as "Movies", "tvshow" or "channels"; null for any other. */
    static String kindOf(String type) {
        String t = type == null ? "" : type.toLowerCase();
        return t.contains("movie") ? "movie" : t.matches(".*(series|show|serial|season).*") ? "series"
                : t.matches(".*(live|channel|tv).*") ? "live" : null;
    }

    static String slug(String text) {
        return text.toLowerCase().replaceAll("[^a-z0-9]+", "-");
    }

    /** The genre a request names by number, name or slug; 0 for none. */
    int genre(String named) {
        for (int i = 0; i < genres.size(); i++)
            if (named.equals(String.valueOf(i + 1)) || named.equalsIgnoreCase(genres.get(i)) || named.equals(slug(genres.get(i))))
                return i + 1;
        return 0;
    }

    /** Items of a kind (null: every kind), in a genre (0: every genre), whose title holds the search words (null: all). */
    List<Map<String, Object>> select(String kind, int genre, String search) {
        return items.stream().filter(i -> kind == null || kind.equals(kind(i)))
                .filter(i -> genre == 0 || genresOf(i).contains(genres.get(genre - 1)))
                .filter(i -> search == null || str(i, "title").toLowerCase().contains(search.toLowerCase().trim()))
                .collect(Collectors.toList());
    }

    List<Map<String, Object>> featured(String kind) {
        return select(kind, 0, null).stream().filter(i -> flag(i, "featured")).collect(Collectors.toList());
    }

    Map<String, Object> item(String id) {
        return items.stream().filter(i -> String.valueOf(id(i)).equals(id)).findFirst()
                .orElseThrow(() -> new Refused(404, "no item " + id));
    }

    /** The genres of the items of a kind, as {id, label}-like maps built by the given maker. */
    List<Object> genreList(String kind, Function<Integer, Object> maker) {
        List<Object> list = new ArrayList<>();
        for (int g = 1; g <= genres.size(); g++) if (!select(kind, g, null).isEmpty()) list.add(maker.apply(g));
        return list;
    }

    /** A series has "seasons" seasons of "episodes" episodes: season ids are id*100+s, episode ids season*100+e. */
    static List<Integer> seasons(Map<String, Object> series) {
        List<Integer> ids = new ArrayList<>();
        for (int s = 1; s <= ((Number) series.getOrDefault("seasons", 0)).intValue(); s++) ids.add(id(series) * 100 + s);
        return ids;
    }

    List<Integer> episodes(int season) {
        List<Integer> ids = new ArrayList<>();
        Map<String, Object> series = item(String.valueOf(season / 100));
        if (seasons(series).contains(season))
            for (int e = 1; e <= ((Number) series.get("episodes")).intValue(); e++) ids.add(season * 100 + e);
        return ids;
    }

    List<Integer> allEpisodes(Map<String, Object> series) {
        return seasons(series).stream().flatMap(s -> episodes(s).stream()).collect(Collectors.toList());
    }

    String episodeTitle(int episode) {
        return str(item(String.valueOf(episode / 10000)), "title") + " S" + episode / 100 % 100 + " E" + episode % 100;
    }

    static <T> List<T> slice(List<T> list, int from, int size) {
        return list.subList(Math.min(Math.max(from, 0), list.size()), Math.min(Math.max(from, 0) + Math.max(size, 0), list.size()));
    }

    static <T> List<Object> map(List<T> list, Function<T, Object> maker) {
        return list.stream().map(maker).collect(Collectors.toList());
    }

    static String image(Req r, Object id) {
        return r.self + "img/" + id + ".png";
    }

    static String media(Req r, Object id) {
        return r.self + mediaPath(id);
    }

    /** A stream's path, as MX gives it: the app prefixes its own stream host. */
    static String mediaPath(Object id) {
        return "media/" + id + ".m3u8";
    }

    // ---------------------------------------------------------------- the app's own API

    Object app(Req r) {
        String p = r.path;
        Matcher m = CATALOGUE.matcher(p);
        if (m.matches()) {
            String kind = kindOf(m.group(1));
            List<Map<String, Object>> list = "/featured".equals(m.group(2)) ? featured(kind)
                    : select(kind, "/genre".equals(m.group(2)) ? genre(r.q("id")) : 0, null);
            int page = Math.max(r.num("page", 1), 1), limit = Math.max(r.num("limit", 20), 1);
            int pages = (list.size() + limit - 1) / limit;
            return obj("page", page, "per_page", limit, "next_page", page < pages ? page + 1 : null, "total", list.size(),
                    "total_pages", pages, "data", map(slice(list, (page - 1) * limit, limit), i -> main(r, i)));
        }
        if (p.startsWith("priletia/") || p.startsWith("norravik/")) return vid(r, p.substring(p.indexOf('/') + 1));
        if (p.startsWith("api/thirdparty/discoverycollection/")) {
            int page = Math.max(Integer.parseInt(p.substring(p.lastIndexOf('/') + 1)), 1);
            return map(slice(select("series", 0, null), (page - 1) * 10, 10), i -> obj("id", String.valueOf(id(i)),
                    "alternateId", slug(str(i, "title")), "title", str(i, "title"), "description", str(i, "overview"),
                    "episodeCount", allEpisodes(i).size(), "seasonNumbers", map(seasons(i), s -> String.valueOf(s % 100)),
                    "image", List.of(obj("id", "poster", "src", image(r, id(i))))));
        }
        for (String prefix : List.of("api/explore.json", "api/explore", "api/sonyliv/genre", "api/thirdparty/Hot", "api/thirdparty/live")) {
            if (!p.startsWith(prefix) || p.indexOf('/', prefix.length()) >= 0) continue;
            String type = p.substring(prefix.length());
            switch (prefix) {
                case "api/explore.json": {
                    // a search tile of each genre, then the catalogue's tiles of the other types (page, tab, web pages)
                    List<Object> tiles = new ArrayList<>(map(genres, g -> obj("type", "saerch", "link", g, "name", g, "image", image(r, slug(g)),
                            "color", color(g), "desc", select(null, genre(g), null).size() + " titles")));
                    tiles.addAll(map(explore(), e -> obj("type", e.get("type"), "link", e.get("link"), "tvlink", e.get("tvlink"), "name", e.get("name"),
                            "image", image(r, slug(str(e, "name"))), "color", color(str(e, "name")), "desc", e.get("desc"))));
                    return tiles;
                }
                case "api/explore":
                    return map(sites().stream().filter(s -> type.equals(s.get("explore"))).collect(Collectors.toList()),
                            s -> obj("id", s.get("screen"), "name", s.get("name"), "data", s.get("data"), "type", s.get("screen"),
                                    "desc", s.get("name") + " catalogue", "shortinfo", s.get("explore"),
                                    "image", image(r, s.get("screen")), "color", color(str(s, "name"))));
                case "api/sonyliv/genre":
                    return genreList(kindOf(type), g -> obj("id", String.valueOf(g), "name", genres.get(g - 1)));
                case "api/thirdparty/Hot":
                    return genreList(kindOf(type), g -> obj("id", String.valueOf(g), "name", genres.get(g - 1),
                            "title", genres.get(g - 1), "image", image(r, slug(genres.get(g - 1))),
                            "value", HOT + "tray?genre=" + g + "&kind=" + kindOf(type) + "&size=20"));
                default:
                    return map(select("live", genre(type), null), i -> obj("id", media(r, id(i)), "title", str(i, "title"),
                            "image", image(r, id(i)), "type", "hls"));
            }
        }
        switch (p) {
            case "home":
                return obj("banner", map(featured(null), i -> main(r, i)), "liveFeatured", map(featured("live"), i -> main(r, i)),
                        "movieFeatured", map(featured("movie"), i -> main(r, i)), "seriesFeatured", map(featured("series"), i -> main(r, i)),
                        "live", map(select("live", 0, null), i -> main(r, i)), "movie", map(select("movie", 0, null), i -> main(r, i)),
                        "series", map(select("series", 0, null), i -> main(r, i)));
            case "livemode": {
                List<Map<String, Object>> live = featured("live");
                if (live.isEmpty()) return obj("LiveModeEnable", false);
                Map<String, Object> i = live.get(0);
                return obj("LiveModeEnable", true, "LiveModeTitle", str(i, "title"), "LiveModeSubTitle", String.join(", ", genresOf(i)),
                        "LiveModeDesc", str(i, "overview"), "LiveModeImageUrl", image(r, id(i)), "liveModeVideos",
                        List.of(obj("link", media(r, id(i)), "server", "Main", "lang", str(i, "language"), "embed", false, "headers", obj())));
            }
            case "livegenre": case "moviegenre": case "seriesgenre":
                return genreList(kindOf(p), g -> obj("id", g, "label", genres.get(g - 1)));
            case "search2.php":
                return searchTwo(r);
            case "api/hotkey.json": {
                List<Map<String, Object>> hot = featured(null);
                return map(hot, i -> obj("id", id(i), "name", str(i, "title"), "link", str(i, "title"), "order", hot.indexOf(i) + 1, "visible", 1));
            }
            case "api/searchfind":
                return map(sites().stream().filter(s -> s.containsKey("search")).collect(Collectors.toList()),
                        s -> obj("id", s.get("search"), "title", s.get("name"), "color", color(str(s, "name")), "imagePath", image(r, s.get("search"))));
            case "raja/genre":
                return genreList("live", g -> obj("id", String.valueOf(g), "title", genres.get(g - 1)));
            case "raja/list":
                return map(select("live", genre(r.q("id")), null), i -> obj("id", String.valueOf(id(i)), "title", str(i, "title"), "link", String.valueOf(id(i))));
            case "wserial/genre":
                return genreList("series", g -> obj("id", slug(genres.get(g - 1)), "title", genres.get(g - 1), "img", image(r, slug(genres.get(g - 1)))));
            case "wserial/channel/list":
                return map(slice(select("series", genre(r.q("type")), null), (Math.max(r.num("page", 1), 1) - 1) * 10, 10),
                        i -> obj("link", String.valueOf(id(i)), "title", str(i, "title"), "img", image(r, id(i))));
            case "wserial/show/epi":
                return map(slice(allEpisodes(item(r.q("id"))), (Math.max(r.num("page", 1), 1) - 1) * 10, 10),
                        e -> obj("link", media(r, e), "title", episodeTitle(e), "img", image(r, e), "episode", "E" + e % 100, "duration", "24:00"));
            case "api/sonyliv/list":
                return map(select(null, genre(r.q("id")), null), i -> obj("id", id(i), "title", str(i, "title"), "description", str(i, "overview"),
                        "genres", genresOf(i), "language", str(i, "language"), "type", kind(i).toUpperCase(), "istype", kind(i),
                        "thumbnail", image(r, id(i)), "portrait_thumb", image(r, id(i))));
            case "api/sonyliv/seasons":
                return map(seasons(item(r.q("id"))), s -> obj("id", s, "title", "Season " + s % 100, "episodeCount", String.valueOf(episodes(s).size()),
                        "thumbnail", image(r, s), "portrait_thumb", image(r, s)));
            case "api/sonyliv/episodes":
                return softEpisodes(r, r.num("id", 0));
            case "api/sling/genre":
                return genreList("live", g -> obj("id", String.valueOf(g), "name", genres.get(g - 1)));
            case "api/sling/list":
                return map(select("live", r.q("genre").equals("cat") ? genre(r.q("group")) : 0, null), i -> obj("id", String.valueOf(id(i)),
                        "title", str(i, "title"), "image", image(r, id(i)), "language", str(i, "language"), "genre", genresOf(i)));
            default:
                return null;
        }
    }

    /** Soft episodes of a season id (item*100+s); a movie's own id (the list's "MOVIE" items) is its one episode. */
    Object softEpisodes(Req r, int id) {
        List<Integer> ids = id < 100 ? List.of(id(item(String.valueOf(id)))) : episodes(id);
        return map(ids, e -> {
            String title = e < 100 ? str(item(String.valueOf(e)), "title") : episodeTitle(e);
            return obj("id", e, "title", title, "episodeTitle", title, "episodeNumber", String.valueOf(e % 100),
                    "link", media(r, e), "thumbnail", image(r, e));
        });
    }

    /** The Priletia and Norravik catalogues: genre, list?link=<genre>&page=<n>, epi?id=<item>. */
    Object vid(Req r, String p) {
        switch (p) {
            case "genre":
                return map(genres.stream().filter(g -> !vidItems(genre(g)).isEmpty()).collect(Collectors.toList()),
                        g -> obj("id", String.valueOf(genre(g)), "name", g));
            case "list":
                return map(slice(vidItems(genre(r.q("link"))), (Math.max(r.num("page", 1), 1) - 1) * 10, 10),
                        i -> obj("id", String.valueOf(id(i)), "title", str(i, "title"), "img", image(r, id(i)),
                                "link", media(r, id(i)), "date", str(i, "year"), "type", vidType(i)));
            case "epi": {
                Map<String, Object> i = item(r.q("id"));
                List<Integer> ids = kind(i).equals("series") ? allEpisodes(i) : List.of(id(i));
                return map(ids, e -> obj("title", e == id(i) ? str(i, "title") : episodeTitle(e), "img", image(r, e),
                        "link", media(r, e), "date", str(i, "year")));
            }
            default:
                return null;
        }
    }

    /** The Priletia and Norravik catalogues hold movies and series (no live channels), of a genre (0: every genre). */
    List<Map<String, Object>> vidItems(int genre) {
        return select(null, genre, null).stream().filter(i -> !kind(i).equals("live")).collect(Collectors.toList());
    }

    /** Their kinds' names: "Movie" and "Serie". */
    static String vidType(Map<String, Object> i) {
        return kind(i).equals("series") ? "Serie" : "Movie";
    }

    /** One item as the app's own API lists it: the fields of MainCommon, MainMovie, MainSeries, MainLive and CommonBean. */
    Map<String, Object> main(Req r, Map<String, Object> i) {
        String lang = str(i, "language");
        List<Object> video = List.of(obj("id", "1", "server", "Main", "link", media(r, id(i)), "lang", lang, "external_source", false));
        return obj("id", id(i), "title", str(i, "title"), "name", str(i, "title"), "overview", str(i, "overview"),
                "poster_path", image(r, id(i)), "backdrop_path", image(r, id(i)), "img", image(r, id(i)), "image", image(r, id(i)),
                "release_date", str(i, "year") + "-01-01", "date", str(i, "year"), "vote", str(i, "vote"), "language", lang,
                "type", appType(kind(i)), "mediatype", kind(i), "featured", flag(i, "featured") ? 1 : 0, "link", media(r, id(i)),
                "genres", map(genresOf(i), g -> obj("id", genre(g), "label", g)), "genre", genresOf(i),
                "videos", kind(i).equals("live") ? null : video,
                "seasons", kind(i).equals("series") ? map(seasons(i), s -> obj("id", s, "name", "Season " + s % 100,
                        "season_number", s % 100, "episodes", map(episodes(s), e -> obj("id", e, "name", episodeTitle(e),
                                "season_number", s % 100, "episode_number", e % 100, "poster_path", image(r, e),
                                "videos", List.of(obj("id", "1", "server", "Main", "link", media(r, e), "lang", lang, "external_source", false)))))) : null);
    }

    /** The type word the app's own lists carry: "Movie", "Serie" or "Live" (its screens match these exactly). */
    static String appType(String kind) {
        return kind.equals("movie") ? "Movie" : kind.equals("series") ? "Serie" : "Live";
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> sites() {
        return (List<Map<String, Object>>) data.get("sites");
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> explore() {
        return (List<Map<String, Object>>) data.get("explore");
    }

    static String color(String name) {
        return String.format("#%06x", name.hashCode() & 0x7f7f7f | 0x202020);
    }

    // ---------------------------------------------------------------- MX

    Object mx(Req r) {
        String p = r.path;
        if (p.equals("list")) {
            int size = Math.max(r.num("pageSize", 10), 1), page = Math.max(r.num("page", 0), 0);
            List<Map<String, Object>> found = select(null, genre(r.q("category")), null);
            if (page > 0 && page * size >= found.size()) throw new Refused(404, "no more items");
            return obj("items", map(slice(found, page * size, size), i -> mxItem(r, i)));
        }
        if (p.equals("detail/tab")) {
            Map<String, Object> show = item(r.q("id"));
            return obj("tabs", List.of(obj("containers", map(seasons(show), s -> obj("id", String.valueOf(s), "title", "Season " + s % 100)))));
        }
        if (p.equals("detail/collection"))
            return cursor(r, map(episodes(r.num("id", 0)), e -> obj("id", String.valueOf(e), "title", episodeTitle(e), "type", "episode",
                    "genres", genresOf(item(String.valueOf(e / 10000))), "languages", List.of(str(item(String.valueOf(e / 10000)), "language")),
                    "imageInfo", List.of(obj("url", image(r, e), "type", "landscape")),
                    "stream", obj("hls", obj("main", mediaPath(e)), "provider", "mxplay", "adTagProvider", "mxplay", "drmProtect", false, "videoHash", String.valueOf(e)))));
        if (p.equals("search") || p.equals("search/more")) {
            String query = r.q("query"), section = r.query.getOrDefault("sectionId", r.q("type"));
            List<Map<String, Object>> found = select(kindOf(section), 0, query);
            if (p.equals("search/more") && r.q("next").isEmpty()) throw new Refused(404, "no more results");
            int from = Math.max(r.num("next", 0), 0), to = Math.min(from + 10, found.size());
            String next = "next=" + (to < found.size() ? to : "") + "&query=" + query + "&sectionId=" + section + "&queryId=" + query.hashCode();
            return obj("sections", List.of(obj("next", next, "items", map(slice(found, from, 10), i -> mxItem(r, i)))));
        }
        if (!r.q("type").equals("publisher")) return null;
        return cursor(r, map(select(null, genre(r.q("id")), null), i -> mxItem(r, i)));
    }

    /** Ten items from the cursor finalId on; next is "finalId=<n>&pageDirection=1", or "" after the last. */
    static Map<String, Object> cursor(Req r, List<Object> list) {
        int from = r.query.containsKey("finalId") && r.q("finalId").isEmpty() ? list.size() : Math.max(r.num("finalId", 0), 0);
        int to = Math.min(from + 10, list.size());
        return obj("next", to < list.size() ? "finalId=" + to + "&pageDirection=1" : "", "items", slice(list, from, 10));
    }

    Map<String, Object> mxItem(Req r, Map<String, Object> i) {
        String type = kind(i).equals("series") ? "tvshow" : kind(i).equals("live") ? "liveChannel" : "movie";
        return obj("id", String.valueOf(id(i)), "title", str(i, "title"), "type", type, "description", str(i, "overview"),
                "genres", genresOf(i), "languages", List.of(str(i, "language")), "imageInfo", List.of(obj("url", image(r, id(i)), "type", "portrait")),
                "stream", obj("hls", obj("main", mediaPath(id(i))), "provider", "mxplay", "adTagProvider", "mxplay",
                        "drmProtect", false, "videoHash", String.valueOf(id(i))));
    }

    // ---------------------------------------------------------------- Hot

    Object hot(Req r) {
        List<Object> list;
        switch (r.path) {
            case "seasons": {
                Map<String, Object> show = item(r.q("id"));
                list = map(seasons(show), s -> obj("id", s, "categoryId", id(show), "contentId", s, "title", "Season " + s % 100,
                        "seasonNo", s % 100, "assetType", "SEASON", "premium", false, "images", obj("h", image(r, s), "v", image(r, s))));
                break;
            }
            case "episodes":
                list = map(episodes(r.num("id", 0)), e -> obj("id", e, "contentId", e, "title", episodeTitle(e), "assetType", "EPISODE",
                        "seasonNo", e / 100 % 100, "episodeNo", e % 100, "showName", str(item(String.valueOf(e / 10000)), "title"),
                        "genre", genresOf(item(String.valueOf(e / 10000))), "lang", List.of(str(item(String.valueOf(e / 10000)), "language")),
                        "premium", false, "duration", 1440, "images", obj("h", image(r, e), "v", image(r, e))));
                break;
            case "playback":
                check(r.query.get("token"));
                title(r.q("contentId"));
                return obj("data", obj("playback_sets", List.of(obj("tags_combination", "encryption:plain", "playback_url",
                        media(r, r.q("contentId")), "playback_cdn_type", "default", "token_algorithm", "none"))));
            default:
                List<Map<String, Object>> found = r.path.equals("search") ? select(null, 0, r.q("q"))
                        : select(r.query.containsKey("kind") ? kindOf(r.q("kind")) : null, genre(r.q("genre")), null);
                list = map(found, i -> hotItem(r, i));
        }
        list = slice(list, r.num("offset", 0), r.num("size", 20));
        return obj("body", obj("results", obj("assets", obj("items", list), "items", list)));
    }

    /** A catalogue item's id, or an episode's (season*100+e); any other id is refused. */
    void title(String contentId) {
        int id = Integer.parseInt(contentId);
        if (id >= 10000 ? !episodes(id / 100).contains(id) : item(contentId) == null) throw new Refused(404, "no title " + contentId);
    }

    Map<String, Object> hotItem(Req r, Map<String, Object> i) {
        String type = kind(i).equals("series") ? "SHOW" : kind(i).equals("live") ? "CHANNEL" : "MOVIE";
        return obj("id", id(i), "contentId", id(i), "title", str(i, "title"), "assetType", type, "genre", genresOf(i),
                "lang", List.of(str(i, "language")), "year", i.get("year"), "premium", flag(i, "premium"),
                "images", obj("h", image(r, id(i)), "v", image(r, id(i))),
                "uri", type.equals("CHANNEL") ? r.origin + "tray?genre=" + genre(genresOf(i).get(0)) + "&size=20" : null);
    }

    // ---------------------------------------------------------------- Zee

    Object zee(Req r) {
        String p = r.path;
        if (p.equals("token/platform_tokens.php")) return obj("token", issue());
        int page = Math.max(r.num("page", 1), 1);
        if (p.equals("content/getContent/search") || p.startsWith("content/tvshow")) check(r.header("x-access-token"));
        if (p.equals("content/getContent/search")) {
            int limit = Math.max(r.num("limit", 50), 1);
            return obj("all", map(slice(select(null, 0, r.q("q")), (page - 1) * limit, limit), i -> zeeItem(r, i)));
        }
        if (p.equals("content/tvshow")) {
            int limit = Math.max(r.num("limit", 100), 1);
            return obj("episode", map(slice(episodes(r.num("season_id", 0)), (page - 1) * limit, limit), e -> obj("id", String.valueOf(e),
                    "title", episodeTitle(e), "episode_number", e % 100, "image_url", image(r, e), "genres", zeeGenres(item(String.valueOf(e / 10000))))));
        }
        if (p.startsWith("content/tvshow/"))
            return obj("seasons", map(seasons(item(p.substring("content/tvshow/".length()))), s -> obj("id", String.valueOf(s), "title", "Season " + s % 100)));
        int size = Math.max(r.num("page_size", 20), 1);
        String subtype = r.q("asset_subtype");
        List<Map<String, Object>> found = select(subtype.isEmpty() ? null : kindOf(subtype), genre(r.q("genres")), null);
        return obj("items", map(slice(found, (page - 1) * size, size), i -> zeeItem(r, i)), "page", page, "page_size", size, "total", found.size());
    }

    Map<String, Object> zeeItem(Req r, Map<String, Object> i) {
        boolean series = kind(i).equals("series");
        return obj("id", String.valueOf(id(i)), "title", str(i, "title"), "asset_type", series ? 6 : 0,
                "asset_subtype", series ? "tvshow" : kind(i), "genres", zeeGenres(i),
                "languages", List.of(str(i, "language")), "image_url", image(r, id(i)), "list_image", image(r, id(i)), "cover_image", image(r, id(i)));
    }

    static List<Object> zeeGenres(Map<String, Object> i) {
        return map(genresOf(i), g -> obj("id", slug(g), "value", g));
    }

    // ---------------------------------------------------------------- Discovery

    @SuppressWarnings("unchecked")
    Object dis(Req r) {
        if (r.path.equals("playback/v3/videoPlaybackInfo") && r.method.equals("POST")) {
            String video = String.valueOf(((Map<String, Object>) new Json(r.body).value()).get("videoId"));
            return obj("data", obj("id", video, "type", "videoPlaybackInfo", "attributes",
                    obj("streaming", List.of(obj("type", "hls", "url", media(r, video))))));
        }
        if (!r.path.equals("content/videos")) return null;
        int season = id(item(r.q("filter[show.id]"))) * 100 + r.num("filter[seasonNumber]", 1);
        int size = Math.max(r.num("page[size]", 100), 1), page = Math.max(r.num("page[number]", 1), 1);
        return obj("data", map(slice(episodes(season), (page - 1) * size, size), e -> obj("id", String.valueOf(e), "type", "video",
                "attributes", obj("name", episodeTitle(e), "episodeNumber", e % 100, "seasonNumber", e / 100 % 100,
                        "videoType", "EPISODE", "longDescription", str(item(String.valueOf(e / 10000)), "overview")))));
    }

    // ---------------------------------------------------------------- Selretor site pages (read with jsoup)

    Object selretor(Req r) {
        Matcher paged = PAGE.matcher(r.path);
        String p = paged.matches() ? paged.group(1) : r.path;
        int page = paged.matches() ? Integer.parseInt(paged.group(2)) : 1;
        List<String> boxes;
        if (p.startsWith("all-season/")) {
            boxes = allEpisodes(item(p.substring(11).split("-")[0])).stream()
                    .map(e -> box(r.self + "media/episode-" + e + ".m3u8", image(r, e), "Episode", episodeTitle(e))).collect(Collectors.toList());
        } else {
            List<Map<String, Object>> found = p.startsWith("search/") ? select(null, 0, searchWords(p.substring(7)))
                    : p.startsWith("genre/") ? select(null, genre(p.substring(6)), null)
                    : p.startsWith("category/") ? select(kindOf(p.substring(9)), 0, null)
                    : p.equals("web-series") ? select("series", 0, null) : p.equals("download-latest-movies") ? select("movie", 0, null)
                    : p.isEmpty() ? select(null, 0, null) : null;
            if (found == null) return null;
            boxes = found.stream().filter(i -> !kind(i).equals("live")).map(i -> box(kind(i).equals("movie")
                            ? r.self + "media/movie-" + id(i) + ".m3u8" : r.origin + "all-season/" + id(i) + "-" + slug(str(i, "title")) + "/",
                    image(r, id(i)), str(i, "year"), str(i, "title"))).collect(Collectors.toList());
        }
        StringBuilder html = new StringBuilder("<html><body><div id=\"category\"><div class=\"menu_box\"><ul>");
        for (String kind : List.of("movies", "series")) html.append(link(r.origin + "category/" + kind + "/", kind));
        html.append("</ul></div></div><div id=\"genres\"><div class=\"menu_box\"><ul>");
        for (String genre : genres) html.append(link(r.origin + "genre/" + slug(genre) + "/", genre));
        html.append("</ul></div></div><div class=\"container\"><div class=\"listing_box\">");
        slice(boxes, (page - 1) * 6, 6).forEach(html::append);
        return html.append("</div></div></body></html>").toString();
    }

    /** The words of a site search path: "monsoon-run-full-movie-download" is "monsoon run". */
    static String searchWords(String path) {
        return path.replaceAll("-full-movie-download$", "").replace('-', ' ');
    }

    /**
     * The app's search (search2.php?q=&type=): rows typed Movie, Serie or Live, as the search screen routes them; type "" is
     * every kind. Words that name a genre (an explore tile's) find its titles.
     */
    Object searchTwo(Req r) {
        String type = r.q("type"), kind = type.equalsIgnoreCase("Serie") ? "series" : kindOf(type), words = r.q("q").trim();
        int genre = genres.stream().anyMatch(words::equalsIgnoreCase) ? genre(words) : 0;
        return map(select(kind, genre, genre > 0 ? null : words), i -> {
            Map<String, Object> row = main(r, i);
            row.put("type", kind(i).equals("movie") ? "Movie" : kind(i).equals("series") ? "Serie" : "Live");
            return row;
        });
    }

    static String link(String href, String text) {
        return "<li><a href=\"" + href + "\">" + escape(text) + "</a></li>";
    }

    static String box(String href, String image, String label, String title) {
        return "<div class=\"big box\"><a href=\"" + href + "\"><div class=\"box_internal\"><img src=\"" + image + "\"></div>"
                + escape(label) + " \u2022 " + escape(title) + "</a></div>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- the subtitles service

    /** search/.../query-<words>/...: the items whose titles hold the words, each with its file on this server. */
    Object subtitles(Req r) {
        Matcher query = Pattern.compile("/query-([^/]*)").matcher(r.path);
        if (!r.path.startsWith("search/") || !query.find()) return null;
        return map(select(null, 0, query.group(1).replace('+', ' ')), i -> obj("SubFileName", slug(str(i, "title")) + ".srt",
                "SubDownloadLink", r.self + "subtitles/" + id(i) + ".srt.gz"));
    }

    /** A gzipped SRT of the item: its title, then its overview. */
    static byte[] srt(Map<String, Object> item) {
        String text = "1\n00:00:01,000 --> 00:00:04,000\n" + str(item, "title") + "\n\n2\n00:00:04,000 --> 00:00:09,000\n"
                + str(item, "overview") + "\n";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- placeholder images, JSON

    /** A 16x16 PNG of one colour drawn from its name. */
    static byte[] png(String name) {
        int rgb = name.hashCode() & 0x7f7f7f | 0x303030;
        byte[] raw = new byte[16 * 49];
        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 16; x++)
                for (int c = 0; c < 3; c++) raw[y * 49 + 1 + x * 3 + c] = (byte) (rgb >> (16 - 8 * c));
        ByteArrayOutputStream out = new ByteArrayOutputStream(), idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(idat)) {
            deflate.write(raw);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(8).putInt(data.length).put(type.getBytes(StandardCharsets.US_ASCII)).array());
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** An ordered map of key/value pairs, leaving out null values. */
    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < pairs.length; k += 2) if (pairs[k + 1] != null) map.put((String) pairs[k], pairs[k + 1]);
        return map;
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** Reads and writes JSON: objects as maps, arrays as lists, numbers as Long or Double. */
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{' || c == '[') {
                Map<String, Object> map = new LinkedHashMap<>();
                List<Object> list = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == (c == '{' ? '}' : ']')) i++;
                else do {
                    if (c == '{') {
                        String key = (String) value();
                        skip();
                        i++;
                        map.put(key, value());
                    } else list.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                return c == '{' ? map : list;
            }
            if (c == '"') {
                StringBuilder text = new StringBuilder();
                for (char ch = s.charAt(++i); ch != '"'; ch = s.charAt(++i)) {
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if (ch == 'n') ch = '\n';
                        else if (ch == 't') ch = '\t';
                    }
                    text.append(ch);
                }
                i++;
                return text.toString();
            }
            int start = i;
            while (i < s.length() && ",]} \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            return word.equals("null") ? null : word.equals("true") || word.equals("false") ? (Object) Boolean.valueOf(word)
                    : word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        static String write(Object o) {
            if (o instanceof Map || o instanceof Collection) {
                boolean map = o instanceof Map;
                StringJoiner out = new StringJoiner(",", map ? "{" : "[", map ? "}" : "]");
                if (map) ((Map<?, ?>) o).forEach((k, v) -> out.add(write(String.valueOf(k)) + ":" + write(v)));
                else ((Collection<?>) o).forEach(v -> out.add(write(v)));
                return out.toString();
            }
            if (!(o instanceof String)) return String.valueOf(o);
            StringBuilder out = new StringBuilder("\"");
            for (char c : ((String) o).toCharArray())
                out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            return out.append('"').toString();
        }
    }
}
