package com.zallato.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the reader's backend, which can't be had: the JSON calls under /zallato/entry/
 * over HTTPS and the download streams over HTTP, with the books' online media (the files under
 * media/) at /zallato/media/, on loopback at the ports that
 * src/main/assets/config.json names. Its certificate is stubs/server/stub.p12, which clients
 * trust through javax.net.ssl.trustStore. Payment is a billing stand-in: it answers unpaid unless
 * a test calls setPaid. Tests call ensureStarted(); main() runs the server alone.
 */
public class StubServer implements HttpHandler {

	private static final String PREFIX = "/zallato/entry/";
	private static final char[] PASSWORD = "stubpass".toCharArray();
	private static StubServer running;
	private static volatile boolean paid;

	private final StubStore store;
	private final int[] ports = new int[2];

	private StubServer(StubStore store) {
		this.store = store;
	}

	public static void main(String[] args) throws Exception {
		ensureStarted();
		System.out.println("stub server on 127.0.0.1: https " + running.ports[0] + ", http " + running.ports[1]);
	}

	/** Starts the server once per JVM, from the project's root folder. */
	public static synchronized void ensureStarted() throws Exception {
		if (running == null) {
			running = start(new File("stubs/server"), new File("src/main/assets/config.json"));
		}
	}

	/** Billing stand-in: payment receipts check as unpaid until a test's own call sets this. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/** The last mail the server sent to an address (the password reset code). */
	public static String lastMail(String email) {
		synchronized (running.store) {
			return running.store.mail.get(email);
		}
	}

	private static StubServer start(File dir, File config) throws Exception {
		JsonObject settings = JsonParser.parseString(StubStore.read(config)).getAsJsonObject();
		StubServer handler = new StubServer(new StubStore(dir, settings.get("HttpPort").getAsString()));
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(new File(dir, "stub.p12"))) {
			keys.load(in, PASSWORD);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, PASSWORD);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create();
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		HttpServer[] servers = { https, HttpServer.create() };
		handler.ports[0] = settings.get("HttpsPort").getAsInt();
		handler.ports[1] = settings.get("HttpPort").getAsInt();
		for (int i = 0; i < 2; i++) {
			bind(servers[i], handler.ports[i]);
			servers[i].createContext(PREFIX, handler);
		}
		servers[1].createContext("/zallato/media/", handler::media);
		for (HttpServer server : servers) {
			server.start();
		}
		return handler;
	}

	/** Another test run on this machine may hold the ports for a while: wait for them. */
	private static void bind(HttpServer server, int port) throws Exception {
		for (int tries = 1; ; tries++) {
			try {
				server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
				return;
			} catch (BindException e) {
				if (tries == 180) {
					throw e;
				}
				Thread.sleep(1000);
			}
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
		JsonObject q;
		try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
			q = JsonParser.parseReader(in).getAsJsonObject();
		} catch (RuntimeException e) {
			q = new JsonObject();
		}
		synchronized (store) {
			if (exchange instanceof HttpsExchange) {
				JsonObject reply;
				try {
					reply = call(path, q);
				} catch (RuntimeException e) {
					// a request the server can't read still gets an answer: a server request error
					reply = new JsonObject();
					reply.addProperty("errorCode", "3002");
				}
				send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8), 0, false);
			} else {
				stream(exchange, path, q);
			}
		}
	}

	private static String s(JsonObject q, String key) {
		JsonElement e = q.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	private static int i(JsonObject q, String key) {
		JsonElement e = q.get(key);
		return e == null || e.isJsonNull() ? 0 : e.getAsInt();
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** One page of products: start and end are 1-based and inclusive. */
	private JsonArray page(List<String> ids, int start, int end, String accountId) {
		JsonArray out = new JsonArray();
		for (int n = Math.max(start, 1); n <= Math.min(end, ids.size()); n++) {
			out.add(store.product(ids.get(n - 1), accountId));
		}
		return out;
	}

	private JsonArray products(Iterable<String> ids, String accountId) {
		List<String> list = new ArrayList<>();
		ids.forEach(list::add);
		return page(list, 1, list.size(), accountId);
	}

	private JsonObject call(String path, JsonObject q) {
		JsonObject r = new JsonObject();
		String code = "0";
		String accountId = s(q, q.has("accountID") ? "accountID" : "accountId");
		StubStore.Account a = store.authorized(accountId, s(q, "secureToken"));
		String key = accountId + ":" + s(q, q.has("productID") ? "productID" : "productId");
		switch (path) {
		case "logon":
			a = store.find(s(q, "username"));
			if (a == null || !a.password.equals(s(q, "password"))) {
				code = "2007";
			} else {
				r.add("account", a.toJson());
			}
			break;
		case "register":
			code = s(q, "account_id") == null ? register(q, r) : update(q, r);
			break;
		case "password/resetpwdreq":
		case "password/resetpassword":
			a = store.find(s(q, "unit"));
			if (a == null || !s(q, "unit").equals("1".equals(s(q, "unitType")) ? a.email : a.username)) {
				code = "2034";
			} else if (path.endsWith("resetpwdreq")) {
				a.resetCode = String.format("%06d", store.random.nextInt(1000000));
				store.mail.put(a.email, "Your password reset code: " + a.resetCode);
				r.addProperty("username", a.username);
				r.addProperty("email", a.email);
			} else if (a.resetCode == null || !a.resetCode.equals(s(q, "authCode"))) {
				code = "2035";
			} else {
				a.password = s(q, "password");
				a.resetCode = null;
				a.token = store.newToken();
				r.add("account", a.toJson());
			}
			break;
		case "catalog/getSubRootCatalogList":
			JsonObject node = StubStore.catalog(store.data.getAsJsonObject("catalogs"), s(q, "catalogID"));
			JsonArray catalogs = new JsonArray();
			if (node != null) {
				node.getAsJsonObject("subcatalogs").entrySet().forEach(e -> catalogs.add(e.getValue()));
			}
			r.add("catalogMap", catalogs);
			break;
		case "storeUI/getStoreUIContent":
			r.add("sectionList", store.data.get("sections"));
			break;
		case "storeUI/getGroup":
			List<String> group = new ArrayList<>();
			JsonArray members = store.data.getAsJsonObject("groups").getAsJsonArray(s(q, "groupId"));
			if (members != null) {
				members.forEach(e -> group.add(e.getAsString()));
			}
			r.add("bookList", page(group, i(q, "bookStartIndex"), i(q, "bookEndIndex"), null));
			break;
		case "storeUI/getSectionContent":
			List<String> books = new ArrayList<>();
			for (JsonElement section : store.data.getAsJsonArray("sections")) {
				if (section.getAsJsonObject().get("sectionId").getAsInt() == i(q, "sectionId")) {
					for (JsonElement e : section.getAsJsonObject().getAsJsonArray("elementList")) {
						if ("book".equals(s(e.getAsJsonObject(), "type"))) {
							books.add(s(e.getAsJsonObject(), "referenceTargetId"));
						}
					}
				}
			}
			r.add("elementList", page(books, i(q, "elementStartIndex"), i(q, "elementEndIndex"), null));
			r.addProperty("totalElementCount", books.size());
			break;
		case "product/get":
		case "product/getDownload":
		case "product/search":
			List<String> found;
			if (path.endsWith("search")) {
				found = new ArrayList<>();
				String text = s(q, "search").toLowerCase();
				for (JsonObject p : store.products.values()) {
					if ((s(p, "title") + " " + s(p, "author") + " " + s(p, "description")).toLowerCase().contains(text)) {
						found.add(s(p, "productID"));
					}
				}
			} else {
				found = store.inCatalog(s(q, "catalogID"), q.get("recursion").getAsBoolean());
			}
			if (path.endsWith("getDownload")) {
				found.sort((x, y) -> store.downloads.getOrDefault(y, 0) - store.downloads.getOrDefault(x, 0));
			}
			r.add("productList", page(found, i(q, "start"), i(q, "end"), accountId));
			r.addProperty("total", found.size());
			break;
		case "product/getById":
			if (!store.products.containsKey(s(q, "productId"))) {
				code = "3002";
				break;
			}
			r = store.product(s(q, "productId"), accountId);
			r.add("preview", r.remove("previews"));
			break;
		case "cloudbook/get":
		case "promocode/check":
		case "readingprogress/get":
		case "readingprogress/set":
		case "highlight/get":
		case "highlight/sync":
		case "favorite/get":
		case "favorite/sync":
		case "alipay/getAccount":
		case "alipay/receipt":
			code = a == null ? "3028" : account(path, q, a, key, r);
			break;
		default:
			code = "3002";
		}
		r.addProperty("errorCode", code);
		return r;
	}

	private String register(JsonObject q, JsonObject r) {
		String name = s(q, "username"), email = s(q, "email");
		if (name != null && !name.matches("[\\p{L}\\p{N}_]{2,20}")) {
			return "2021";
		}
		if (name != null && store.find(name) != null) {
			return "2010";
		}
		if (email == null || store.find(email) != null) {
			return "2031";
		}
		StubStore.Account a = store.register(name, email, s(q, "password"));
		r.addProperty("accountID", a.id);
		r.addProperty("token", a.token);
		return "0";
	}

	private String update(JsonObject q, JsonObject r) {
		StubStore.Account a = store.authorized(s(q, "account_id"), s(q, "secureToken"));
		String name = s(q, "username"), email = s(q, "email"), password = s(q, "password");
		StubStore.Account other;
		if (a == null) {
			return "3028";
		}
		if ((s(q, "oldPassword") != null || password != null) && !a.password.equals(s(q, "oldPassword"))) {
			return "2007";
		}
		if (name != null && (other = store.find(name)) != null && other != a) {
			return "2010";
		}
		if (email != null && (other = store.find(email)) != null && other != a) {
			return "2031";
		}
		a.username = name != null ? name : a.username;
		a.email = email != null ? email : a.email;
		if (password != null) {
			a.password = password;
			a.token = store.newToken();
		}
		r.addProperty("token", a.token);
		return "0";
	}

	/** The calls that need the account's login token. */
	private String account(String path, JsonObject q, StubStore.Account a, String key, JsonObject r) {
		switch (path) {
		case "cloudbook/get":
			r.add("bookList", products(a.owned, a.id));
			break;
		case "promocode/check":
			String code = s(q, "code");
			JsonArray unlocks = code == null ? null : store.data.getAsJsonObject("promoCodes").getAsJsonArray(code);
			if (unlocks == null) {
				return "3100";
			}
			if (!a.usedCodes.add(code)) {
				return "3101";
			}
			List<String> ids = new ArrayList<>();
			unlocks.forEach(e -> ids.add(e.getAsString()));
			a.owned.addAll(ids);
			r.add("promoCodeProductList", products(ids, a.id));
			break;
		case "readingprogress/get":
			JsonArray list = new JsonArray();
			if (store.progress.containsKey(key)) {
				list.add(store.progress.get(key));
			}
			r.add("readingProgressList", list);
			break;
		case "readingprogress/set":
			JsonObject old = store.progress.get(key);
			JsonObject p = new JsonObject();
			p.addProperty("accountId", Integer.parseInt(a.id));
			p.addProperty("productId", i(q, "productId"));
			p.addProperty("pageNumber", i(q, "pageNumber"));
			p.addProperty("createTime", old == null ? now() : s(old, "createTime"));
			p.addProperty("updateTime", now());
			store.progress.put(key, p);
			break;
		case "highlight/get":
			r.add("highlightList", values(store.highlights.get(key)));
			break;
		case "highlight/sync":
			Map<String, JsonObject> highlights = store.highlights.computeIfAbsent(key, k -> new TreeMap<>());
			for (JsonElement e : q.getAsJsonArray("infoList")) {
				JsonObject h = e.getAsJsonObject();
				// a deletion stays as remove=1, so the account's other devices drop it too
				h.addProperty("remove", i(h, "remove") == 1 || i(h, "actionType") == 2 ? 1 : 0);
				h.addProperty("actionType", 0);
				h.addProperty("isUploaded", true);
				highlights.put(s(h, "highlightIdentifier"), h);
			}
			break;
		case "favorite/get":
			r.add("infoList", values(store.bookmarks.get(key)));
			break;
		case "favorite/sync":
			Map<Integer, JsonObject> bookmarks = store.bookmarks.computeIfAbsent(key, k -> new TreeMap<>());
			for (JsonElement e : q.getAsJsonArray("infoList")) {
				JsonObject b = e.getAsJsonObject();
				if (b.get("delete").getAsBoolean() || i(b, "actionType") == 2) {
					bookmarks.remove(i(b, "pageNumber"));
				} else {
					b.addProperty("isUpload", true);
					bookmarks.put(i(b, "pageNumber"), b);
				}
			}
			break;
		case "alipay/getAccount":
			r.addProperty("partnerId", "stub-partner");
			r.addProperty("sellerId", "stub-seller");
			r.addProperty("privateKey", "stub-key");
			break;
		case "alipay/receipt":
			if (!paid || !store.products.containsKey(s(q, "productId"))) {
				return "1";
			}
			a.owned.add(s(q, "productId"));
			break;
		}
		return "0";
	}

	private static JsonArray values(Map<?, JsonObject> map) {
		JsonArray out = new JsonArray();
		if (map != null) {
			map.values().forEach(out::add);
		}
		return out;
	}

	/** download: a book zip (from the Range offset), a cover or a preview; downloadbyid: an image. */
	private void stream(HttpExchange exchange, String path, JsonObject q) throws IOException {
		String id = s(q, "sourceID"), accountId = s(q, "accountId");
		byte[] body = null;
		int from = 0;
		if (path.equals("downloadbyid")) {
			body = store.image(s(q, "resourceuuid"));
		} else if (path.equals("download") && "book".equals(s(q, "type")) && store.products.containsKey(id)) {
			if (!store.entitled(id, accountId)) {
				send(exchange, 403, "{\"errorCode\":\"USER_NOT_ENTITLED\"}".getBytes(StandardCharsets.UTF_8), 0, false);
				return;
			}
			body = store.zips.get(id);
			String range = exchange.getRequestHeaders().getFirst("Range");
			from = range == null ? 0 : Math.min(Integer.parseInt(range.replaceAll("\\D", "")), body.length);
			if (from == 0) {
				store.downloads.merge(id, 1, Integer::sum);
			}
			if (store.accounts.containsKey(accountId)) {
				store.accounts.get(accountId).owned.add(id);
			}
		} else if (path.equals("download")) {
			body = store.image(("preview".equals(s(q, "type")) ? "preview-" : "cover-") + id);
		}
		if (body == null) {
			send(exchange, 404, "{\"errorCode\":\"3002\"}".getBytes(StandardCharsets.UTF_8), 0, false);
		} else {
			send(exchange, from > 0 ? 206 : 200, body, from, true);
		}
	}

	/** A book's online media, played or downloaded by the reader's index: a file under media/. */
	private void media(HttpExchange exchange) throws IOException {
		File file = new File(store.dir, "media/" + new File(exchange.getRequestURI().getPath()).getName());
		if (file.isFile()) {
			send(exchange, 200, Files.readAllBytes(file.toPath()), 0, true);
		} else {
			send(exchange, 404, "{\"errorCode\":\"3002\"}".getBytes(StandardCharsets.UTF_8), 0, false);
		}
	}

	private static void send(HttpExchange exchange, int status, byte[] body, int from, boolean stream)
			throws IOException {
		Headers headers = exchange.getResponseHeaders();
		if (stream) {
			headers.set("ZallaTo-Type", "stream");
			headers.set("Content-Type", "application/octet-stream");
			if (from > 0) {
				headers.set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
			}
		} else {
			headers.set("Content-Type", "application/json; charset=UTF-8");
		}
		int length = body.length - from;
		exchange.sendResponseHeaders(status, length == 0 ? -1 : length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body, from, length);
		}
	}
}
