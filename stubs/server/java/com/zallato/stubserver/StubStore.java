package com.zallato.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the stand-in for the reader's backend (see StubServer): its state. The catalogs,
 * products, store sections, groups and promo codes come from store.json; each book is a zip built
 * at start from the plain files under books/<id>/ (or under the folder its "book" names), with
 * this server's HTTP port written into the media URLs of their content.qpsd (where it says
 * ${HttpPort}). Accounts, purchases, reading progress, highlights and bookmarks live in memory.
 */
class StubStore {

	static class Account {
		String id, username, email, password, token, resetCode;
		final Set<String> owned = new LinkedHashSet<>();
		final Set<String> usedCodes = new LinkedHashSet<>();

		JsonObject toJson() {
			JsonObject o = new JsonObject();
			o.addProperty("account_id", id);
			o.addProperty("username", username);
			o.addProperty("email", email);
			o.addProperty("level", 1);
			o.addProperty("token", token);
			return o;
		}
	}

	final File dir;
	final JsonObject data;
	final Map<String, JsonObject> products = new LinkedHashMap<>();
	final Map<String, byte[]> zips = new HashMap<>();
	final Map<String, Integer> downloads = new HashMap<>();
	final Map<String, Account> accounts = new LinkedHashMap<>();
	/** Keyed by account id and product id: reading progress, highlights by id, bookmarks by page. */
	final Map<String, JsonObject> progress = new HashMap<>();
	final Map<String, Map<String, JsonObject>> highlights = new HashMap<>();
	final Map<String, Map<Integer, JsonObject>> bookmarks = new HashMap<>();
	/** Stand-in for mail: the last message sent to each address. */
	final Map<String, String> mail = new HashMap<>();
	final SecureRandom random = new SecureRandom();

	StubStore(File dir, String httpPort) throws IOException {
		this.dir = dir;
		data = JsonParser.parseString(read(new File(dir, "store.json"))).getAsJsonObject();
		for (JsonElement e : data.getAsJsonArray("products")) {
			JsonObject p = e.getAsJsonObject();
			String id = p.get("productID").getAsString();
			if (!p.has("book")) {
				p.addProperty("book", id);
			}
			byte[] zip = zip(new File(dir, "books/" + p.get("book").getAsString()).toPath(), httpPort);
			zips.put(id, zip);
			p.addProperty("downloadSize", String.valueOf(zip.length));
			p.addProperty("thumbnail", "cover-" + id);
			JsonArray previews = new JsonArray();
			for (int page = 1; page <= (p.has("previewPages") ? p.get("previewPages").getAsInt() : 1); page++) {
				JsonObject preview = new JsonObject();
				preview.addProperty("id", "preview-" + id + (page > 1 ? "-" + page : ""));
				previews.add(preview);
			}
			p.add("previews", previews);
			products.put(id, p);
		}
		for (JsonElement section : data.getAsJsonArray("sections")) {
			JsonObject o = section.getAsJsonObject();
			o.addProperty("totalElementCount", o.getAsJsonArray("elementList").size());
		}
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private static byte[] zip(Path root, String httpPort) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(bytes); Stream<Path> walk = Files.walk(root)) {
			for (Path file : walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
				out.putNextEntry(new ZipEntry(root.relativize(file).toString().replace(File.separatorChar, '/')));
				if (file.endsWith("content.qpsd")) {
					out.write(read(file.toFile()).replace("${HttpPort}", httpPort).getBytes(StandardCharsets.UTF_8));
				} else {
					Files.copy(file, out);
				}
				out.closeEntry();
			}
		}
		return bytes.toByteArray();
	}

	/** A resource uuid is "cover-<productId>" or "preview-<productId>[-<page>]"; null when unknown. */
	byte[] image(String uuid) throws IOException {
		String[] parts = uuid == null ? new String[0] : uuid.split("-", 3);
		if (parts.length < 2 || !products.containsKey(parts[1])
				|| !(parts[0].equals("cover") || parts[0].equals("preview"))) {
			return null;
		}
		String book = products.get(parts[1]).get("book").getAsString();
		return Files.readAllBytes(new File(dir, "books/" + book + "/" + parts[0] + ".png").toPath());
	}

	String newToken() {
		return new BigInteger(80, random).toString(16);
	}

	/** By nickname or email address. */
	Account find(String unit) {
		for (Account a : accounts.values()) {
			if (unit != null && (unit.equals(a.username) || unit.equals(a.email))) {
				return a;
			}
		}
		return null;
	}

	Account register(String username, String email, String password) {
		Account a = new Account();
		a.id = String.valueOf(accounts.size() + 1);
		a.username = username;
		a.email = email;
		a.password = password;
		a.token = newToken();
		accounts.put(a.id, a);
		return a;
	}

	/** The account when the request's login token is its own, else null. */
	Account authorized(String accountId, String token) {
		Account a = accountId == null ? null : accounts.get(accountId);
		return a != null && a.token.equals(token) ? a : null;
	}

	boolean entitled(String productId, String accountId) {
		Account a = accountId == null ? null : accounts.get(accountId);
		return products.get(productId).get("free").getAsBoolean() || a != null && a.owned.contains(productId);
	}

	/** A product as one account sees it: orderInfo "1" once bought. */
	JsonObject product(String id, String accountId) {
		JsonObject p = products.get(id).deepCopy();
		Account a = accountId == null ? null : accounts.get(accountId);
		p.addProperty("orderInfo", a != null && a.owned.contains(id) ? "1" : "0");
		return p;
	}

	static JsonObject catalog(JsonObject node, String id) {
		if (node.get("catalogID").getAsString().equals(id)) {
			return node;
		}
		for (Map.Entry<String, JsonElement> e : node.getAsJsonObject("subcatalogs").entrySet()) {
			JsonObject found = catalog(e.getValue().getAsJsonObject(), id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Products filed in a catalog, or also in the catalogs below it. */
	List<String> inCatalog(String catalogId, boolean recursive) {
		JsonObject node = catalog(data.getAsJsonObject("catalogs"), catalogId);
		Set<String> ids = new LinkedHashSet<>();
		collect(node, recursive, ids);
		List<String> out = new ArrayList<>();
		for (JsonObject p : products.values()) {
			if (ids.contains(p.get("catalogID").getAsString())) {
				out.add(p.get("productID").getAsString());
			}
		}
		return out;
	}

	private static void collect(JsonObject node, boolean recursive, Set<String> ids) {
		if (node == null) {
			return;
		}
		ids.add(node.get("catalogID").getAsString());
		for (Map.Entry<String, JsonElement> e : node.getAsJsonObject("subcatalogs").entrySet()) {
			if (recursive) {
				collect(e.getValue().getAsJsonObject(), true, ids);
			}
		}
	}
}
