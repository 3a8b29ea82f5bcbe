/*
 * Parses stubs/data.txt once in start() into an in-memory list of records, each keyed by the
 * line's first tab field as "kind" plus its key=value fields. A single handler then answers every
 * request under /android_version/ from that list. Unknown paths get a 404. start() must run before
 * stop(), which halts the server that start() created.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's two web servers (food-guide.example and listing.example, which
 * stubs/hosts maps to 127.0.0.1), not the real ones. It listens on 127.0.0.1:80 and computes each
 * answer from the request over stubs/data.txt:
 * top10.php?ordering_count=N ranks category N's places by votes, profile.php?profile=NAME gives
 * that place's profile, parsing_p.php the promos (with their time ago), parsing_r.php the
 * recommendations, and an image path named in the data a plain placeholder of its own colour.
 * Values go between the XML tags as they are, since the app reads the raw text between tags.
 */
public class StubServer {

	private static final String[] IMAGE_KEYS = {"image", "image_menu", "topmenu_image", "gambar"};
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	private static HttpServer server;
	private static final List<Map<String, String>> records = new ArrayList<>();

	public static synchronized void start() throws IOException {
		records.clear();
		for (String line : Files.readAllLines(Paths.get("stubs/data.txt"), StandardCharsets.UTF_8)) {
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] fields = line.split("\t");
			Map<String, String> record = new LinkedHashMap<>();
			record.put("kind", fields[0]);
			for (int i = 1; i < fields.length; i++) {
				String[] kv = fields[i].split("=", 2);
				record.put(kv[0], kv[1]);
			}
			records.add(record);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/android_version/", StubServer::handle);
		server.start();
	}

	public static synchronized void stop() {
		server.stop(0);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/android_version/".length());
		String query = exchange.getRequestURI().getRawQuery();
		// The first parameter's value, decoded as a web server decodes a query.
		String first = query == null ? "=" : query.split("&")[0];
		String param = URLDecoder.decode(first.substring(first.indexOf('=') + 1), StandardCharsets.UTF_8);
		String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/android_version/";
		byte[] body;
		String type = "text/xml; charset=utf-8";
		if (path.equals("top10.php")) {
			body = top10(param).getBytes(StandardCharsets.UTF_8);
		} else if (path.equals("profile.php")) {
			body = profile(param, host).getBytes(StandardCharsets.UTF_8);
			type = "application/json; charset=utf-8";
		} else if (path.equals("parsing_p.php") || path.equals("parsing_r.php")) {
			body = items(path.equals("parsing_p.php") ? "promo" : "rekomendasi").getBytes(StandardCharsets.UTF_8);
		} else if (isImage(path)) {
			body = placeholder(path);
			type = "image/png";
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String top10(String kategori) {
		List<Map<String, String>> places = new ArrayList<>();
		for (Map<String, String> r : records) {
			if (r.get("kind").equals("place") && r.get("kategori").equals(kategori)) {
				places.add(r);
			}
		}
		places.sort((a, b) -> Integer.parseInt(b.get("votes")) - Integer.parseInt(a.get("votes")));
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?>\n<items>\n");
		for (int i = 0; i < places.size() && i < 10; i++) {
			xml.append("<item><nama>").append(places.get(i).get("nama"))
					.append("</nama><no>").append(i + 1).append("</no></item>\n");
		}
		return xml.append("</items>\n").toString();
	}

	private static String profile(String nama, String host) {
		StringBuilder json = new StringBuilder("{\"user\":[");
		for (Map<String, String> r : records) {
			if (r.get("kind").equals("place") && r.get("nama").equals(nama)) {
				String sep = "{";
				for (Map.Entry<String, String> e : r.entrySet()) {
					String value = isImageKey(e.getKey()) ? host + e.getValue() : e.getValue();
					json.append(sep).append(quote(e.getKey())).append(':').append(quote(value));
					sep = ",";
				}
				json.append('}');
				break;
			}
		}
		return json.append("]}").toString();
	}

	private static String items(String kind) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?>\n<items>\n");
		for (Map<String, String> r : records) {
			if (r.get("kind").equals(kind)) {
				xml.append("<item>");
				for (Map.Entry<String, String> e : r.entrySet()) {
					if (!e.getKey().equals("kind")) {
						xml.append(tag(e.getKey(), e.getValue()));
					}
				}
				if (kind.equals("promo")) {
					xml.append(tag("timeago", timeAgo(r.get("time"))));
				}
				xml.append("</item>\n");
			}
		}
		return xml.append("</items>\n").toString();
	}

	private static String timeAgo(String time) {
		Duration ago = Duration.between(LocalDateTime.parse(time, TIME), LocalDateTime.now());
		if (ago.toDays() > 0) {
			return ago.toDays() + " hari yang lalu";
		} else if (ago.toHours() > 0) {
			return ago.toHours() + " jam yang lalu";
		}
		return Math.max(ago.toMinutes(), 0) + " menit yang lalu";
	}

	private static boolean isImageKey(String key) {
		for (String k : IMAGE_KEYS) {
			if (k.equals(key)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isImage(String path) {
		for (Map<String, String> r : records) {
			for (String k : IMAGE_KEYS) {
				if (path.equals(r.get(k))) {
					return true;
				}
			}
		}
		return false;
	}

	// A solid image whose colour comes from the path, so each picture looks different.
	private static byte[] placeholder(String path) throws IOException {
		BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(path.hashCode() & 0x7f7f7f).getRGB();
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	private static String tag(String name, String value) {
		return "<" + name + ">" + value + "</" + name + ">";
	}

	private static String quote(String value) {
		return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
