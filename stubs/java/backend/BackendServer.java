package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's backend: the REST API under .../rest4androidNov2019/public/index.php/api/,
 * the media hosts (track files, ad audio, images) and ip-api.com/json. The app's OkHttp client
 * sends every host to this server. Catalogue and audio come from stubs/backend (system property
 * backend.data overrides the folder); accounts, tokens, codes, likes, follows, playlists and
 * downloads live in memory for one run. Codes sent "by e-mail" are printed to the log.
 * System property backend.state puts the server in one state the app reacts to: premium (downloads
 * need a subscription, audio ads), maintenance, update (optional) or forced-update. POST
 * /admin/delete-track/ID deletes a catalogue track, as the server's admin does.
 */
public class BackendServer {
    static class Settings { int guestSongs, trackSeconds; boolean premium; String ipCountry; Map<String, Object> maintenance; }
    static class Country { int id; String name, std_code; }
    static class Artist { int idu, followers; String username, realname, image, cover, description; }
    static class Album { int id, artist; String name, image; }
    static class Genre { int id; String name, image; }
    static class Track { int id, artist, album, plays, likes, downloads; String title, file, genre, picture, lyrics; }
    static class Playlist { int id, likes; String name, description, image; List<Integer> tracks; }
    static class Slider { String type, value, slider_name, label; }
    static class Catalog {
        Settings settings; List<Country> countries; List<Artist> artists; List<Album> albums; List<Genre> genres;
        List<Track> tracks; List<Playlist> playlists; List<Slider> sliders; List<Map<String, Object>> audioAds;
        List<Integer> deletedTracks;
    }
    static class UserPlaylist { int id; String name; List<Integer> tracks = new ArrayList<>(); }
    static class User {
        int id; String email, password, phone, countryId, name, gender, socialType, socialId, pushToken;
        boolean verified, premium;
        Set<Integer> likes = new LinkedHashSet<>(), artists = new LinkedHashSet<>(), albums = new LinkedHashSet<>(),
                playlists = new LinkedHashSet<>(), downloads = new LinkedHashSet<>(), deletedCleared = new LinkedHashSet<>();
        List<UserPlaylist> own = new ArrayList<>();
    }
    /** A token's owner: a member, or a guest (user null). */
    static class Session { User user; Session(User u) { user = u; } }
    static class Fail extends RuntimeException { final int status; Fail(int s, String m) { super(m); status = s; } }

    private static final Gson GSON = new GsonBuilder().create();
    private final HttpServer server;
    private final File dir;
    private Catalog cat;
    /** The catalogue before the first deleteTrack, for tests to put back. */
    private String undeleted;
    private final Map<String, Session> tokens = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, String> resetCodes = new HashMap<>(), verifyCodes = new HashMap<>();
    private final Map<Integer, String[]> emailCodes = new HashMap<>();
    /** Tracks the server deleted: out of the catalogue, still shown where a user holds them (own playlists). */
    private final List<Track> gone = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 1;
    private static BackendServer running;
    private static final Map<String, String> SENT = new java.util.concurrent.ConcurrentHashMap<>();

    /** For tests: the last code sent "by e-mail" to that address (as the log shows it), or null. */
    public static String sentCode(String email) {
        return SENT.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** For tests: the push token held for the account with that e-mail, or null. */
    public static String pushToken(String email) {
        synchronized (running) {
            User u = running.find("email", email);
            return u == null ? null : u.pushToken;
        }
    }

    /** For tests: the ids of the tracks the account with that e-mail likes, as the server holds them. */
    public static Set<Integer> likes(String email) {
        synchronized (running) {
            return new LinkedHashSet<>(running.find("email", email).likes);
        }
    }

    /** For tests: switches the maintenance notice on or off. */
    public static void maintenance(boolean on) {
        synchronized (running) {
            running.cat.settings.maintenance.put("isMaintance", on);
        }
    }

    /** For tests: sets the premium flag of the account with that e-mail (as the server's admin would). */
    public static void premium(String email, boolean on) {
        synchronized (running) {
            running.find("email", email).premium = on;
        }
    }

    /** For tests: n more tracks titled "<title> 1".."<title> n" like the first one (n 0 takes them away again). */
    public static void filler(String title, int n) {
        synchronized (running) {
            running.cat.tracks.removeIf(t -> t.title.startsWith(title + " "));
            Track first = running.cat.tracks.get(0);
            for (int i = 1; i <= n; i++) {
                Track t = GSON.fromJson(GSON.toJson(first), Track.class);
                t.id = 1000 + i;
                t.title = title + " " + i;
                running.cat.tracks.add(t);
            }
        }
    }

    /**
     * The server deletes that catalogue track (its admin call, POST /admin/delete-track/ID): it is gone
     * from the catalogue's lists from then on and listed as deleted for every user until that user's
     * list is cleared (the app then removes it from the user's likes, downloads and playlists).
     */
    private void deleteTrack(String id) {
        Track t = track(id);
        if (undeleted == null) undeleted = GSON.toJson(cat);
        cat.tracks.remove(t);
        gone.add(t);
        for (Playlist pl : cat.playlists) pl.tracks.remove((Integer) t.id);
        cat.sliders.removeIf(sl -> sl.type.equals("track") && sl.value.equals("" + t.id));
        cat.deletedTracks.add(t.id);
        log("track " + t.id + " (" + t.title + ") deleted");
    }

    /** For tests: the server deletes that catalogue track, as its admin call does. */
    public static void deleteTrack(int id) {
        synchronized (running) {
            running.deleteTrack("" + id);
        }
    }

    /** For tests: the catalogue as it was before the first deleteTrack, the deleted tracks back in their lists. */
    public static void undeleteTracks() {
        synchronized (running) {
            if (running.undeleted != null) running.cat = GSON.fromJson(running.undeleted, Catalog.class);
            running.undeleted = null;
            running.gone.clear();
        }
    }

    private static String sent(String email, String code) {
        SENT.put(email, code);
        return email;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        dir = new File(System.getProperty("backend.data", "stubs/backend"));
        try (Reader r = new FileReader(new File(dir, "catalog.json"))) {
            cat = GSON.fromJson(r, Catalog.class);
        }
        String state = System.getProperty("backend.state", "");
        if (state.equals("premium")) cat.settings.premium = true;
        if (state.equals("maintenance")) cat.settings.maintenance.put("isMaintance", true);
        // The app (version 1.0) is older than the server's version; forced when also below the minimum.
        if (state.equals("update") || state.equals("forced-update")) cat.settings.maintenance.put("versionNumber", "1.1");
        if (state.equals("forced-update")) cat.settings.maintenance.put("minVersion", "1.1");
        if (!state.matches("|premium|maintenance|update|forced-update")) log("unknown backend.state " + state + ", ignored");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        running = this;
        log("listening on http://127.0.0.1:" + server.getAddress().getPort() + "/ (" + cat.tracks.size() + " tracks"
                + (state.isEmpty() ? "" : ", state " + state) + ")");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void log(String s) {
        System.out.println("[backend] " + s);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            int api = path.indexOf("/api/");
            if (api >= 0) {
                Map<String, String> p = params(ex);
                String rest = path.substring(api + 5);
                int slash = rest.indexOf('/');
                String name = slash < 0 ? rest : rest.substring(0, slash), arg = slash < 0 ? "" : rest.substring(slash + 1);
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                Session s = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
                send(ex, 200, "application/json", GSON.toJson(api(name, arg, p, s)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/admin/delete-track/") && "POST".equals(ex.getRequestMethod())) {
                deleteTrack(path.substring(20));
                send(ex, 200, "application/json", GSON.toJson(m("message", "Track deleted")).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/oauth/") || path.startsWith("/1.1/account/")) {
                twitter(ex, path);
            } else if (path.equals("/json")) {
                // The ip-api.com JSON answer carries many more fields, such as country code,
                // region, city, coordinates and the queried address. This stub always answers
                // success with only status and the configured country.
                send(ex, 200, "application/json", GSON.toJson(m("status", "success", "country", cat.settings.ipCountry)).getBytes(StandardCharsets.UTF_8));
            } else {
                file(ex, path.substring(path.lastIndexOf('/') + 1));
            }
        } catch (Fail f) {
            send(ex, f.status, "application/json", GSON.toJson(m("message", f.getMessage())).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", GSON.toJson(m("message", "Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        for (String part : ((q == null ? "" : q) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0)
                p.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        ex.close();
    }

    /** Track files (see audio) and ad audio by file name (a quality suffix like _96 is ignored), any image name as a small PNG. */
    private void file(HttpExchange ex, String name) throws IOException {
        File f = new File(dir, "audio/" + name);
        if (!f.isFile()) f = new File(dir, "audio/" + name.replaceAll("_(24|96|160|320)(?=\\.|$)", ""));
        if (name.length() > 0 && !name.startsWith(".") && f.isFile()) {
            send(ex, 200, "audio/wav", audio(f));
        } else if (name.matches("(?i).+\\.(png|jpe?g|webp)")) {
            send(ex, 200, "image/png", png(name.hashCode()));
        } else {
            throw new Fail(404, "Not found");
        }
    }

    /** A track's WAV with its samples repeated to settings.trackSeconds (the shipped files hold one second); ad audio as shipped. */
    private byte[] audio(File f) throws IOException {
        byte[] wav = Files.readAllBytes(f.toPath());
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int data = wav.length - 44, size = header.getInt(28) * cat.settings.trackSeconds;
        boolean track = false;
        for (Track t : cat.tracks) track |= f.getName().equals(t.file);
        if (!track || data <= 0 || size <= data) return wav;
        byte[] out = Arrays.copyOf(wav, 44 + size);
        for (int i = data; i < size; i++) out[44 + i] = wav[44 + i % data];
        ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN).putInt(4, 36 + size).putInt(40, size);
        return out;
    }

    /** An 8x8 PNG in one colour taken from the seed. */
    private static byte[] png(int seed) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < 8; y++) {
                z.write(0);
                for (int x = 0; x < 8; x++) { z.write(64 + (seed & 127)); z.write(64 + (seed >> 8 & 127)); z.write(64 + (seed >> 16 & 127)); }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int4(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    // ---- the API ----

    private Object api(String name, String arg, Map<String, String> p, Session s) {
        int offset = num(p.get("offset"), 0), limit = num(p.get("limit"), 10);
        switch (name) {
            // accounts (no token needed)
            case "login": {
                User u = find("email", p.get("email"));
                if (u == null) throw new Fail(404, "No account is registered with this email");
                if (!need(p, "password").equals(u.password)) throw new Fail(401, "Incorrect password");
                u.pushToken = p.get("device_token");
                return signUp(u, "Successfully Logged in");
            }
            case "login-mobile": {
                User u = find("phone", digits(p.get("phone")));
                if (u == null) return m("message", "Phone number not registered");
                u.pushToken = p.get("device_token");
                return signUp(u, "Successfully Logged in");
            }
            case "signup-email": {
                String email = need(p, "email").trim().toLowerCase(Locale.ROOT);
                if (find("email", email) != null) throw new Fail(409, "This email is already registered");
                User u = newUser(p);
                u.email = email;
                u.password = need(p, "password");
                return signUp(u, "Successfully Registered");
            }
            case "signup-phone": {
                String phone = digits(need(p, "phone"));
                if (find("phone", phone) != null) throw new Fail(409, "This phone number is already registered");
                User u = newUser(p);
                u.phone = phone;
                u.countryId = p.get("country_id");
                u.verified = true;
                return signUp(u, "Successfully Registered");
            }
            case "social-login": {
                String type = need(p, "social_type"), id = need(p, "social_id"), email = p.get("email");
                User u = null;
                for (User x : users) if (type.equals(x.socialType) && id.equals(x.socialId)) u = x;
                if (u == null && email != null && email.trim().length() > 0) u = find("email", email);
                if (u == null) {
                    u = newUser(p);
                    u.email = email == null || email.trim().isEmpty() ? null : email.trim().toLowerCase(Locale.ROOT);
                    u.verified = u.email != null;
                }
                u.socialType = type;
                u.socialId = id;
                u.pushToken = p.get("device_token");
                return m("token", token(u), "message", "Successfully Logged in");
            }
            case "guest-token": {
                String t = UUID.randomUUID().toString();
                tokens.put(t, new Session(null));
                return m("token", t, "count", "" + cat.settings.guestSongs);
            }
            case "maintenance": {
                Map<String, Object> mt = new LinkedHashMap<>(cat.settings.maintenance);
                String v = p.get("version");
                boolean old = v != null && compare(v, (String) mt.get("versionNumber")) < 0;
                mt.put("isUpdatedNeeded", old);
                mt.put("isOptionalUpdate", old && compare(v, (String) mt.get("minVersion")) >= 0);
                return mt;
            }
            case "forgot-password": {
                User u = find("email", need(p, "email"));
                if (u == null) throw new Fail(404, "No account is registered with this email");
                String code = code();
                resetCodes.put(code, u.email);
                log("password reset code for " + sent(u.email, code) + ": " + code);
                return m("message", "A reset code was sent to " + u.email);
            }
            case "create-password": {
                String email = resetCodes.get(need(p, "code").trim());
                if (email == null) throw new Fail(400, "The reset code is not valid");
                resetCodes.remove(p.get("code").trim());
                find("email", email).password = need(p, "password");
                return m("message", "Your password has been changed");
            }
            case "send-code": {
                String email = need(p, "email").trim().toLowerCase(Locale.ROOT);
                if (find("email", email) == null) throw new Fail(404, "No account is registered with this email");
                String code = code();
                verifyCodes.put(email, code);
                log("e-mail verification code for " + sent(email, code) + ": " + code);
                return m("code", code, "message", "A verification code was sent to " + email);
            }
            case "verify-account": {
                String email = need(p, "email").trim().toLowerCase(Locale.ROOT);
                User u = find("email", email);
                boolean ok = u != null && verifyCodes.remove(email) != null;
                if (ok) u.verified = true;
                return m("status", ok);
            }
            case "countries":
                return m("country", cat.countries);
        }
        if (s == null) throw new Fail(401, "Your session has expired. Please log in again");
        User u = s.user;
        switch (name) {
            // any valid token (guest or member)
            case "guest-home": return home(u);
            case "guest-album-tracks": return album(u, id(arg), offset, limit);
            case "guest-artist": return artist(u, id(arg), offset, limit);
            case "guest-genre-tracks": return genre(u, arg, offset, limit);
            case "guest-playlist-tracks": return playlist(u, id(arg), offset, limit);
            case "guest-playlist-artists": return playlistArtists(u, id(arg));
            case "guest-top-search": return search(u, arg, true, true, offset, limit);
            case "guest-track-search": return search(u, arg, true, false, offset, limit);
            case "guest-artist-search": return search(u, arg, false, true, 0, Integer.MAX_VALUE);
            case "premium": return m("premium", u != null ? u.premium : cat.settings.premium);
            case "audio-ads": return m("data", cat.audioAds);
            case "lyrics": {
                Track t = track(arg);
                if (t.lyrics == null) throw new Fail(404, "No lyrics for this song");
                return m("lyrics", t.lyrics);
            }
            case "lyrics-status": return m("isLyrics", track(arg).lyrics != null);
            case "quality": return quality(track(arg));
            case "track": return m("message", "Track", "data", track(u, track(arg)));
            case "genres": return m("data", cat.genres);
            case "suggested": return suggested(u);
            case "update-token":
                if (u != null) u.pushToken = p.get("device_token");
                return m("message", "Token updated");
        }
        if (u == null) throw new Fail(401, "Please log in to continue");
        switch (name) {
            // members only
            case "home-data3": return home(u);
            case "album2": return album(u, id(arg), offset, limit);
            case "artist-profile": return artist(u, id(arg), offset, limit);
            case "tracks-by-genre2": return genre(u, arg, offset, limit);
            case "new-homeplaylist": return playlist(u, id(arg), offset, limit);
            case "playlist-artists": return playlistArtists(u, id(arg));
            case "search2": return search(u, arg, true, true, offset, limit);
            case "search-trackname2": return search(u, arg, true, false, offset, limit);
            case "search-artistname2": return search(u, arg, false, true, 0, Integer.MAX_VALUE);
            case "follow-artist": {
                Artist a = artist(num(p.get("artist_id"), 0));
                return m("message", toggle(u.artists, a.idu) ? "You are now following " + a.realname : "You unfollowed " + a.realname);
            }
            case "like-album": {
                Album a = album(num(p.get("album_id"), 0));
                return m("message", toggle(u.albums, a.id) ? "Album added to your library" : "Album removed from your library");
            }
            case "like-playlist": {
                Playlist pl = playlist(num(p.get("playlist_id"), 0));
                return m("message", toggle(u.playlists, pl.id) ? "Playlist followed" : "Playlist unfollowed");
            }
            case "like-song": {
                int id = num(p.get("track_id"), 0);
                if (u.likes.remove(id)) return m("message", "Song removed from your favourites");
                u.likes.add(track("" + id).id);
                return m("message", "Song added to your favourites");
            }
            case "followed-playlists": {
                List<Object> list = new ArrayList<>();
                for (int id : u.playlists) list.add(playlistRow(playlist(id)));
                return m("playlists", list);
            }
            case "followed-artists": {
                List<Object> rows = new ArrayList<>();
                for (int id : u.artists) rows.add(artistSearchRow(u, artist(id)));
                return m("count", rows.size(), "data", page(rows, offset, limit));
            }
            case "download-song": {
                Track t = track(p.get("track_id"));
                if (u.downloads.add(t.id)) t.downloads++;
                return m("message", "Download recorded", "data", track(u, t));
            }
            case "remove-download":
                u.downloads.remove(num(p.get("track_id"), 0));
                return m("message", "Song removed from your downloads");
            case "deleted-tracks": {
                List<Integer> ids = new ArrayList<>(cat.deletedTracks);
                ids.removeAll(u.deletedCleared);
                return m("trackIds", ids);
            }
            case "clear-deleted":
                u.deletedCleared.addAll(cat.deletedTracks);
                return m("message", "Deleted tracks cleared");
            case "my-playlists": return myPlaylists(u);
            case "create-playlist": {
                UserPlaylist pl = new UserPlaylist();
                pl.name = need(p, "name").trim();
                if (pl.name.isEmpty()) throw new Fail(400, "Please enter a playlist name");
                pl.id = nextId++;
                u.own.add(pl);
                return myPlaylists(u);
            }
            case "playlist-add-song": {
                UserPlaylist pl = own(u, p.get("playlist_id"));
                Track t = track(p.get("track_id"));
                if (pl.tracks.contains(t.id)) throw new Fail(409, "This song is already in " + pl.name);
                pl.tracks.add(t.id);
                return m("message", "Song added to " + pl.name, "data", m("playlistId", pl.id, "playlistName", pl.name, "tracks", tracks(u, pl.tracks)));
            }
            case "playlist-remove-song": {
                UserPlaylist pl = own(u, p.get("playlist_id"));
                pl.tracks.remove((Integer) num(p.get("track_id"), 0));
                return m("message", "Song removed from " + pl.name, "data", m("playlistId", pl.id, "playlistName", pl.name, "tracks", tracks(u, pl.tracks)));
            }
            case "rename-playlist": {
                UserPlaylist pl = own(u, p.get("playlist_id"));
                String n = need(p, "name").trim();
                if (n.isEmpty()) throw new Fail(400, "Please enter a playlist name");
                pl.name = n;
                return m("message", "Playlist renamed", "data", m("playlistId", pl.id, "playlistName", pl.name, "tracks", tracks(u, pl.tracks)));
            }
            case "delete-playlist":
                return m("status", u.own.remove(own(u, p.get("playlist_id"))));
            case "change-password": {
                if (u.password == null || !u.password.equals(p.get("old_password"))) throw new Fail(400, "The old password is not correct");
                u.password = need(p, "password");
                tokens.values().removeIf(x -> x.user == u);
                return m("token", token(u), "message", "Your password has been changed");
            }
            case "change-phone": {
                String phone = digits(need(p, "phone"));
                User other = find("phone", phone);
                if (other != null && other != u) throw new Fail(409, "This phone number is already registered");
                u.phone = phone;
                u.countryId = p.get("country_id");
                return m("token", tokenOf(u, s), "message", "Your phone number has been changed");
            }
            case "reset-email": {
                String email = need(p, "email").trim().toLowerCase(Locale.ROOT);
                if (find("email", email) != null) throw new Fail(409, "This email is already registered");
                String code = code();
                emailCodes.put(u.id, new String[]{email, code});
                log("e-mail change code for " + sent(email, code) + ": " + code);
                return m("message", "Code sent to " + email);
            }
            case "reset-email-update": {
                String[] pending = emailCodes.get(u.id);
                boolean ok = pending != null && pending[0].equalsIgnoreCase(p.get("email") == null ? "" : p.get("email").trim())
                        && pending[1].equals(p.get("code") == null ? "" : p.get("code").trim());
                if (ok) {
                    emailCodes.remove(u.id);
                    u.email = pending[0];
                    u.verified = true;
                }
                return m("email_update", ok);
            }
        }
        throw new Fail(404, "Unknown API call: " + name);
    }

    // ---- accounts ----

    private User newUser(Map<String, String> p) {
        User u = new User();
        u.id = nextId++;
        u.name = p.get("name");
        u.gender = p.get("gender");
        u.pushToken = p.get("device_token");
        u.premium = cat.settings.premium;
        users.add(u);
        return u;
    }

    private User find(String field, String value) {
        if (value == null) return null;
        for (User u : users)
            if (field.equals("email") ? value.trim().equalsIgnoreCase(u.email) : value.equals(u.phone)) return u;
        return null;
    }

    private String token(User u) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, new Session(u));
        return t;
    }

    private String tokenOf(User u, Session s) {
        for (Map.Entry<String, Session> e : tokens.entrySet()) if (e.getValue() == s) return e.getKey();
        return token(u);
    }

    private Map<String, Object> signUp(User u, String message) {
        return m("message", message, "token", token(u), "userdata",
                m("email_verified", u.verified, "name", u.name, "email", u.email, "phone", u.phone));
    }

    private String code() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
    }

    // ---- catalogue look-ups ----

    private Track track(String id) {
        for (Track t : cat.tracks) if (("" + t.id).equals(id == null ? "" : id.trim())) return t;
        throw new Fail(404, "Song not found");
    }

    private Artist artist(int id) {
        for (Artist a : cat.artists) if (a.idu == id) return a;
        throw new Fail(404, "Artist not found");
    }

    private Album album(int id) {
        for (Album a : cat.albums) if (a.id == id) return a;
        throw new Fail(404, "Album not found");
    }

    private Playlist playlist(int id) {
        for (Playlist pl : cat.playlists) if (pl.id == id) return pl;
        throw new Fail(404, "Playlist not found");
    }

    private UserPlaylist own(User u, String id) {
        for (UserPlaylist pl : u.own) if (("" + pl.id).equals(id)) return pl;
        throw new Fail(404, "Playlist not found");
    }

    private int followers(Artist a) {
        int n = a.followers;
        for (User x : users) if (x.artists.contains(a.idu)) n++;
        return n;
    }

    private int likes(Track t) {
        int n = t.likes;
        for (User x : users) if (x.likes.contains(t.id)) n++;
        return n;
    }

    // ---- JSON shapes ----

    /** One track in the shape every track-like model reads (Track, Download, LikeData, SearchData, OtherRowData, GenresDataBean). */
    private Map<String, Object> track(User u, Track t) {
        Artist a = artist(t.artist);
        Album al = album(t.album);
        return m("id", t.id, "title", t.title, "name", t.file, "nameHD", t.file, "file_encode", encode(t.file),
                "picture", t.picture, "thumb", t.picture, "likes", "" + likes(t), "plays", "" + t.plays,
                "share_url", "/track/" + t.id, "isLiked", u != null && u.likes.contains(t.id),
                "isDownloaded", u != null && u.downloads.contains(t.id), "downloads", t.downloads,
                "isLyrics", t.lyrics != null, "status", -1, "albumId", al.id, "type", "Track", "idu", 0,
                "artist", artistRef(a), "album", m("id", al.id, "name", al.name, "image", al.image, "title", al.name));
    }

    private List<Object> tracks(User u, List<Integer> ids) {
        List<Object> list = new ArrayList<>();
        for (int id : ids) {
            Track t = null;
            for (Track x : gone) if (x.id == id) t = x;
            list.add(track(u, t != null ? t : track("" + id)));
        }
        return list;
    }

    private static Map<String, Object> artistRef(Artist a) {
        return m("idu", a.idu, "id", a.idu, "username", a.username, "realname", a.realname,
                "image", a.image, "image_thumb", a.image, "cover", a.cover);
    }

    private Map<String, Object> artistFull(User u, Artist a) {
        int songs = 0;
        for (Track t : cat.tracks) if (t.artist == a.idu) songs++;
        return m("idu", a.idu, "id", a.idu, "username", a.username, "realname", a.realname, "firstName", a.realname,
                "description", a.description, "image", a.image, "image_thumb", a.image, "cover", a.cover,
                "shareUrl", "/artist/" + a.idu, "followersCount", followers(a), "isFollowing", u != null && u.artists.contains(a.idu),
                "song_count", "" + songs);
    }

    private Map<String, Object> artistSearchRow(User u, Artist a) {
        return m("type", "Artist", "id", 0, "idu", a.idu, "realname", a.realname, "title", a.realname, "name", a.realname,
                "image", a.image, "cover", a.cover, "isFollowing", u != null && u.artists.contains(a.idu),
                "followers_count", followers(a), "isLiked", false, "isLyrics", false);
    }

    private static Map<String, Object> playlistTile(Playlist pl) {
        return m("id", pl.id, "name", pl.name, "description", pl.description, "image", pl.image, "playListImage", pl.image);
    }

    private static Map<String, Object> albumTile(Album a) {
        return m("id", a.id, "name", a.name, "description", "", "image", a.image, "playListImage", a.image);
    }

    private static Map<String, Object> playlistRow(Playlist pl) {
        return m("idu", pl.id, "username", pl.name, "image", pl.image);
    }

    private List<Object> tracksBy(User u, Comparator<Track> order, Predicate<Track> keep) {
        List<Track> list = new ArrayList<>();
        for (Track t : cat.tracks) if (keep.test(t)) list.add(t);
        if (order != null) list.sort(order);
        List<Object> out = new ArrayList<>();
        for (Track t : list) out.add(track(u, t));
        return out;
    }

    private Object home(User u) {
        List<Object> sliders = new ArrayList<>();
        for (Slider sl : cat.sliders) {
            Map<String, Object> row = m("slider_name", sl.slider_name, "type", sl.type, "value", sl.value, "label", sl.label);
            int id = num(sl.value, 0);
            if (sl.type.equals("track")) row.put("track", track(u, track(sl.value)));
            if (sl.type.equals("artist")) row.put("artist", artistRef(artist(id)));
            if (sl.type.equals("album")) {
                row.put("album", m("id", id, "name", album(id).name, "image", album(id).image));
                row.put("artist", artistRef(artist(album(id).artist)));
            }
            if (sl.type.equals("playlist")) row.put("playlist", playlistRow(playlist(id)));
            sliders.add(row);
        }
        List<Object> lists = new ArrayList<>();
        for (Playlist pl : cat.playlists) lists.add(playlistTile(pl));
        List<Object> mine = new ArrayList<>();
        if (u != null) for (int id : u.playlists) mine.add(playlistTile(playlist(id)));
        List<Object> home = new ArrayList<>();
        home.add(m("title", "Editor's picks", "data", lists));
        List<Object> other = new ArrayList<>();
        other.add(m("title", mine.isEmpty() ? "Playlists for you" : "Your playlists", "data", mine.isEmpty() ? lists : mine));
        List<Object> rows = new ArrayList<>();
        rows.add(m("title", "Trending songs", "data", tracksBy(u, (a, b) -> b.plays - a.plays, t -> true)));
        rows.add(m("title", "New releases", "data", tracksBy(u, (a, b) -> b.id - a.id, t -> true)));
        return m("data", m("sliders", sliders, "home_playlist", home, "other_playlist", other, "other_row", rows));
    }

    private Object album(User u, int id, int offset, int limit) {
        Album a = album(id);
        List<Object> others = new ArrayList<>();
        for (Album x : cat.albums) if (x.id != a.id) others.add(m("id", x.id, "name", x.name, "image", x.image));
        List<Object> all = tracksBy(u, null, t -> t.album == a.id);
        return m("data", m("id", a.id, "name", a.name, "image", a.image, "shareUrl", "/album/" + a.id,
                "isLike", u != null && u.albums.contains(a.id), "count", all.size(), "tracks", page(all, offset, limit),
                "otherAlbums", others, "artist", artistRef(artist(a.artist))));
    }

    private Object artist(User u, int id, int offset, int limit) {
        Artist a = artist(id);
        List<Object> albums = new ArrayList<>();
        for (Album x : cat.albums) if (x.artist == a.idu) albums.add(albumTile(x));
        List<Object> popular = tracksBy(u, (x, y) -> y.plays - x.plays, t -> t.artist == a.idu);
        List<Object> latest = tracksBy(u, (x, y) -> y.id - x.id, t -> t.artist == a.idu);
        return m("artist", artistFull(u, a), "album", albums, "tracks", page(latest, 0, 3),
                "count", popular.size(), "data", page(popular, offset, limit));
    }

    private Object genre(User u, String name, int offset, int limit) {
        Genre g = null;
        for (Genre x : cat.genres) if (x.name.equalsIgnoreCase(name.trim())) g = x;
        if (g == null) throw new Fail(404, "Genre not found");
        String gn = g.name;
        List<Object> all = tracksBy(u, (x, y) -> y.plays - x.plays, t -> gn.equals(t.genre));
        return m("data", m("title", g.name, "shareUrl", "/genre/" + g.name, "image", g.image, "count", all.size(),
                "data", page(all, offset, limit)));
    }

    private Object playlist(User u, int id, int offset, int limit) {
        Playlist pl = playlist(id);
        boolean liked = u != null && u.playlists.contains(pl.id);
        int count = pl.likes;
        for (User x : users) if (x.playlists.contains(pl.id)) count++;
        return m("data", m("id", pl.id, "username", pl.name, "shareUrl", "/playlist/" + pl.id, "likes_count", "" + count,
                "description", pl.description, "type", "editorial", "image", pl.image, "hpLiked", liked,
                "count", pl.tracks.size(), "tracks", page(tracks(u, pl.tracks), offset, limit)));
    }

    private Object playlistArtists(User u, int id) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (int t : playlist(id).tracks) ids.add(track("" + t).artist);
        List<Object> list = new ArrayList<>();
        for (int a : ids) list.add(artistTile(u, artist(a)));
        return m("artists", list);
    }

    private Map<String, Object> artistTile(User u, Artist a) {
        return m("id", a.idu, "idu", a.idu, "realname", a.realname, "image", a.image, "image_thumb", a.image,
                "isFollowing", u != null && u.artists.contains(a.idu), "followersCount", followers(a));
    }

    private Object search(User u, String q, boolean tracks, boolean artists, int offset, int limit) {
        String needle = q.trim().toLowerCase(Locale.ROOT);
        List<Object> rows = new ArrayList<>();
        if (artists)
            for (Artist a : cat.artists)
                if (a.realname.toLowerCase(Locale.ROOT).contains(needle)) rows.add(artistSearchRow(u, a));
        if (tracks)
            rows.addAll(tracksBy(u, (x, y) -> y.plays - x.plays, t -> t.title.toLowerCase(Locale.ROOT).contains(needle)
                    || artist(t.artist).realname.toLowerCase(Locale.ROOT).contains(needle)));
        return m("count", rows.size(), "data", page(rows, offset, limit));
    }

    private Object suggested(User u) {
        List<Object> songs = tracksBy(u, (x, y) -> y.plays - x.plays, t -> u == null || !u.likes.contains(t.id));
        List<Object> lists = new ArrayList<>(), artists = new ArrayList<>();
        for (Playlist pl : cat.playlists) if (u == null || !u.playlists.contains(pl.id)) lists.add(playlistTile(pl));
        for (Artist a : cat.artists) if (u == null || !u.artists.contains(a.idu)) artists.add(artistTile(u, a));
        return m("data", m("songs", songs, "playlists", lists, "artists", artists));
    }

    private Object myPlaylists(User u) {
        List<Object> list = new ArrayList<>();
        for (UserPlaylist pl : u.own) list.add(m("id", pl.id, "name", pl.name, "trackList", tracks(u, pl.tracks)));
        return m("data", list);
    }

    /** Download sizes in MB of the track at 24/96/160/320 kbit/s, from the file's length in seconds. */
    private Object quality(Track t) {
        File f = new File(dir, "audio/" + t.file);
        double seconds = Math.max(cat.settings.trackSeconds, Math.max(1, f.length() - 44) / 8000.0);
        String[] keys = {"low", "normal", "high", "vhigh"};
        int[] kbps = {24, 96, 160, 320};
        Map<String, Object> q = new LinkedHashMap<>();
        for (int i = 0; i < 4; i++) q.put(keys[i], String.format(Locale.ROOT, "%.3f", seconds * kbps[i] / 8.0 / 1024.0));
        return q;
    }

    // ---- small helpers ----

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static List<Object> page(List<Object> all, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), all.size());
        return new ArrayList<>(all.subList(from, (int) Math.min((long) from + Math.max(limit, 0), all.size())));
    }

    private static boolean toggle(Set<Integer> set, int id) {
        if (set.remove(id)) return false;
        set.add(id);
        return true;
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, "Missing " + key.replace('_', ' '));
        return v;
    }

    /** A track file name as the app's MCrypt decodes it: AES/CBC, hex text. */
    static String encode(String name) {
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec("b3ug1x1tEfwcbW3j".getBytes(StandardCharsets.UTF_8), "AES"),
                    new javax.crypto.spec.IvParameterSpec("b3lb3v4nTrack1v0".getBytes(StandardCharsets.UTF_8)));
            StringBuilder hex = new StringBuilder();
            for (byte b : c.doFinal(name.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int num(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static int id(String arg) {
        int id = num(arg, -1);
        if (id < 0) throw new Fail(404, "Not found");
        return id;
    }

    private static String digits(String s) {
        return s == null ? null : s.replaceAll("\\D", "");
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(i < x.length ? x[i].replaceAll("\\D", "") : "0", 0) - num(i < y.length ? y[i].replaceAll("\\D", "") : "0", 0);
            if (d != 0) return d;
        }
        return 0;
    }

    // ---- Twitter's OAuth 1.0a (the calls twitter4j makes) and its sign-in page ----

    /** OAuth token → {token secret, callback or verifier, user id, name, e-mail}; request and access tokens alike. */
    private final Map<String, String[]> twitterTokens = new HashMap<>();

    /**
     * request_token gives a request token; the authenticate/authorize page asks which account
     * signs in (id, name, e-mail) and sends the browser to the callback with a verifier (or
     * "denied"); access_token trades token and verifier for the user's access token;
     * account/verify_credentials.json returns that user. Signatures are not checked.
     */
    private void twitter(HttpExchange ex, String path) throws IOException {
        Map<String, String> p = params(ex);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null)
            for (java.util.regex.Matcher m = java.util.regex.Pattern.compile("(oauth_\\w+)=\"([^\"]*)\"").matcher(auth); m.find(); )
                p.put(m.group(1), URLDecoder.decode(m.group(2), "UTF-8"));
        String token = p.get("oauth_token");
        String[] t = token == null ? null : twitterTokens.get(token);
        if (path.equals("/oauth/request_token")) {
            // Twitter issues a request token only for a registered consumer key; this stub issues
            // one to any request and stores whatever callback came with it.
            String rt = UUID.randomUUID().toString().replace("-", ""), secret = UUID.randomUUID().toString();
            twitterTokens.put(rt, new String[]{secret, p.get("oauth_callback"), null, null, null});
            sendText(ex, 200, "text/plain", "oauth_token=" + rt + "&oauth_token_secret=" + secret + "&oauth_callback_confirmed=true");
        } else if ((path.equals("/oauth/authenticate") || path.equals("/oauth/authorize")) && t != null && t[1] != null
                && t[1].contains("://") && p.containsKey("action")) {
            String callback = t[1] + (t[1].contains("?") ? "&" : "?");
            if (p.get("action").equals("allow") && p.getOrDefault("id", "").matches("\\d+")) {
                String verifier = UUID.randomUUID().toString().replace("-", "");
                twitterTokens.put(token, new String[]{t[0], "verifier:" + verifier, p.get("id"), p.get("name"), p.get("email")});
                callback += "oauth_token=" + token + "&oauth_verifier=" + verifier;
            } else {
                twitterTokens.remove(token);
                callback += "denied=" + token;
            }
            log("twitter sign-in page sends the browser to " + callback);
            ex.getResponseHeaders().set("Location", callback);
            sendText(ex, 302, "text/html", "");
        } else if (path.equals("/oauth/authenticate") || path.equals("/oauth/authorize")) {
            if (t == null) throw new Fail(404, "This page is no longer valid");
            sendText(ex, 200, "text/html", "<html><body><h1>Authorize Belbevan to use your account?</h1>"
                    + "<form action=\"/oauth/authorize\" method=\"get\"><input type=\"hidden\" name=\"oauth_token\" value=\"" + token + "\">"
                    + "<input name=\"id\"> <input name=\"name\"> <input name=\"email\">"
                    + "<button name=\"action\" value=\"allow\">Authorize app</button> <button name=\"action\" value=\"cancel\">Cancel</button>"
                    + "</form></body></html>");
        } else if (path.equals("/oauth/access_token")) {
            if (t == null || !("verifier:" + p.get("oauth_verifier")).equals(t[1])) throw new Fail(401, "Invalid request token");
            twitterTokens.remove(token);
            String at = t[2] + "-" + UUID.randomUUID().toString().replace("-", ""), secret = UUID.randomUUID().toString();
            twitterTokens.put(at, new String[]{secret, null, t[2], t[3], t[4]});
            sendText(ex, 200, "text/plain", "oauth_token=" + at + "&oauth_token_secret=" + secret + "&user_id=" + t[2]
                    + "&screen_name=" + java.net.URLEncoder.encode(t[3] == null ? "" : t[3], "UTF-8"));
        } else if (path.equals("/1.1/account/verify_credentials.json") && t != null && t[1] == null) {
            // Twitter's verify_credentials gives the account's own creation time and a screen name
            // separate from the display name. This stub always sends one fixed created_at string
            // and uses the one name for both fields.
            Map<String, Object> user = m("id", Long.parseLong(t[2]), "id_str", t[2], "name", t[3], "screen_name", t[3],
                    "created_at", "Wed Aug 27 13:08:45 +0000 2008");
            if ("true".equals(p.get("include_email")) && t[4] != null && !t[4].isEmpty()) user.put("email", t[4]);
            sendText(ex, 200, "application/json", GSON.toJson(user));
        } else {
            throw new Fail(401, "Could not authenticate you.");
        }
    }

    private static void sendText(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }
}
