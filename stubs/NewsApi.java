/*
 * Stand-in for the news API at http://news.example/api/api_video_app.php, which can't be had here.
 * Run from the project's root: java stubs/NewsApi.java [port] (8090 when none is given, 0 for a
 * free one); it prints "port N" once it listens. The app keeps its URL and reaches this server
 * through the JVM's proxy setting: -Dhttp.proxyHost=localhost -Dhttp.proxyPort=N.
 *
 * GET /api/api_video_app.php?type=T[&last_id=AID]&sign=S answers the items of type T from
 * stubs/news.tsv (AID, type, video_title, content_title, video_ratio), PAGE at a time, starting after
 * the item whose AID is last_id; a sign other than MD5(T + salt + T) gets succ 0.
 * GET /pic/AID.png answers a plain PNG cover of that item; any other path gets 404.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class NewsApi {

	static final String SALT = "*_*SIGN_SALT_PLACEHOLDER-_-";
	static final int PAGE = 3;
	static final String HOST = "http://news.example";

	static List<String[]> items = new ArrayList<String[]>();

	public static void main(String[] args) throws Exception {
		for (String line : Files.readAllLines(Paths.get("stubs/news.tsv"), StandardCharsets.UTF_8)) {
			if (!line.isEmpty()) {
				items.add(line.split("\t", -1));
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1",
				args.length > 0 ? Integer.parseInt(args[0]) : 8090), 0);
		server.createContext("/", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				if (path.equals("/api/api_video_app.php")) {
					answer(exchange, 200, "application/json; charset=utf-8",
							news(query(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8));
					return;
				}
				for (String[] item : items) {
					if (path.equals("/pic/" + item[0] + ".png")) {
						answer(exchange, 200, "image/png", cover(item[0]));
						return;
					}
				}
				answer(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		});
		server.start();
		System.out.println("port " + server.getAddress().getPort());
	}

	static String news(Map<String, String> query) {
		String type = query.get("type");
		if (type == null || !md5(type + SALT + type).equals(query.get("sign"))) {
			return "{\"succ\":0,\"info\":\"签名错误\"}";
		}
		String lastId = query.get("last_id");
		boolean started = lastId == null;
		StringBuilder data = new StringBuilder();
		int count = 0;
		for (String[] item : items) {
			if (!item[1].equals(type)) {
				continue;
			}
			if (!started) {
				started = item[0].equals(lastId);
				continue;
			}
			if (count == PAGE) {
				break;
			}
			data.append(count++ == 0 ? "" : ",").append("{\"AID\":\"").append(item[0])
					.append("\",\"video_title\":\"").append(item[2])
					.append("\",\"content_title\":\"").append(item[3])
					.append("\",\"video_ratio\":\"").append(item[4])
					.append("\",\"video_pic\":\"").append(HOST).append("/pic/").append(item[0]).append(".png")
					.append("\",\"video_url\":\"").append(HOST).append("/video/").append(item[0]).append(".mp4\"}");
		}
		return "{\"succ\":1,\"data\":[" + data + "]}";
	}

	/**
	 * A 90x50 picture of one colour, taken from the AID.
	 */
	static byte[] cover(String aid) throws IOException {
		BufferedImage image = new BufferedImage(90, 50, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.getHSBColor(Integer.parseInt(aid) * 0.13f, 0.6f, 0.8f));
		g.fillRect(0, 0, 90, 50);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	static Map<String, String> query(String raw) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		return map;
	}

	static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static void answer(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
