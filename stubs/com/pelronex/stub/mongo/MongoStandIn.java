// Stand-in for the MongoDB order store (a server that isn't served here): hands every command on to the served
// de.bwaldvogel mongo-java-server (in-memory backend), which has no authentication, and adds what the mongo driver's
// SCRAM-SHA-1 login needs: saslStart/saslContinue checked against the configured user (xh.mongodb.user/password on
// xh.mongodb.dbname, stored as MongoDB does: MD5 "user:mongo:password" digest, salt, 10000 iterations), and refuses
// any other command on a connection that has not logged in. Start: see README.
package com.pelronex.stub.mongo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.MongoBackend;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import de.bwaldvogel.mongo.bson.BinData;
import de.bwaldvogel.mongo.bson.Document;
import de.bwaldvogel.mongo.exception.MongoServerError;

import com.pelronex.stub.StandIns;

public class MongoStandIn {

	/**
	 * The iteration count is fixed here, while a MongoDB server takes it from its
	 * scramIterationCount setting, which defaults to 10000 for SCRAM-SHA-1.
	 */
	private static final int ITERATIONS = 10000;
	private static final List<String> OPEN_COMMANDS = Arrays.asList("ismaster", "hello", "buildinfo", "saslstart",
			"saslcontinue", "ping", "whatsmyuri", "endsessions", "getlasterror");

	/** "db.user" -> stored credential {salt, storedKey, serverKey} */
	private final Map<String, byte[][]> users = new ConcurrentHashMap<String, byte[][]>();
	/** connections that have logged in -> "db.user" */
	private final Map<Object, String> sessions = new ConcurrentHashMap<Object, String>();
	/** running conversations: conversationId -> {channel, user key, client-first-bare, server-first, step} */
	private final Map<Integer, Object[]> conversations = new ConcurrentHashMap<Integer, Object[]>();
	private final AtomicInteger conversationIds = new AtomicInteger();
	/** users that logged in, and users whose login was refused, in order */
	public final List<String> logins = Collections.synchronizedList(new ArrayList<String>());
	public final List<String> refusedLogins = Collections.synchronizedList(new ArrayList<String>());
	private final SecureRandom random = new SecureRandom();
	private MongoServer server;

	public static void main(String[] args) throws Exception {
		Properties p = StandIns.settings();
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.parseInt(p.getProperty("xh.mongodb.port"));
		new MongoStandIn().start(port);
		System.out.println("MongoDB stand-in (mongo-java-server + SCRAM-SHA-1 login) on 127.0.0.1:" + port);
	}

	/** the user of config.properties: xh.mongodb.user / xh.mongodb.password on xh.mongodb.dbname */
	public MongoStandIn() throws Exception {
		Properties p = StandIns.settings();
		addUser(p.getProperty("xh.mongodb.dbname"), p.getProperty("xh.mongodb.user"), p.getProperty("xh.mongodb.password"));
	}

	public void addUser(String db, String user, String password) throws Exception {
		byte[] salt = new byte[16];
		random.nextBytes(salt);
		byte[] salted = hi(md5Hex(user + ":mongo:" + password), salt);
		byte[] clientKey = hmac(salted, "Client Key");
		users.put(db + "." + user, new byte[][] { salt, sha1(clientKey), hmac(salted, "Server Key") });
	}

	public MongoStandIn start(int port) {
		// netty (the Channel type of MongoBackend's methods) is only on the run-time class path: the guard is a proxy
		final MemoryBackend backend = new MemoryBackend();
		MongoBackend guarded = (MongoBackend) Proxy.newProxyInstance(MongoStandIn.class.getClassLoader(),
				new Class<?>[] { MongoBackend.class }, (proxy, m, a) -> {
					Document reply = null;
					if ("handleMessage".equals(m.getName())) {
						Document doc = (Document) call(a[0], "getDocument");
						reply = guard(call(a[0], "getChannel"), (String) call(a[0], "getDatabaseName"), doc.keySet().iterator().next(), doc);
					} else if ("handleCommand".equals(m.getName())) {
						reply = guard(a[0], (String) a[1], (String) a[2], (Document) a[3]);
					} else if ("handleQuery".equals(m.getName()) && !sessions.containsKey(call(a[0], "getChannel"))) {
						throw new MongoServerError(13, "Unauthorized", "query requires authentication");
					} else if ("handleClose".equals(m.getName())) {
						sessions.remove(a[0]);
					}
					try {
						return reply != null ? reply : m.invoke(backend, a);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
		server = new MongoServer(guarded);
		server.bind("127.0.0.1", port);
		return this;
	}

	/** the answer of a login command, null for a command the backend may run; refuses one before login */
	private Document guard(Object channel, String db, String command, Document query) {
		String c = command.toLowerCase();
		if ("saslstart".equals(c)) {
			return saslStart(channel, db, query);
		} else if ("saslcontinue".equals(c)) {
			return saslContinue(channel, query);
		} else if (!OPEN_COMMANDS.contains(c) && !sessions.containsKey(channel)) {
			throw new MongoServerError(13, "Unauthorized", "command " + command + " requires authentication");
		}
		return null;
	}

	private static Object call(Object target, String getter) throws Exception {
		return target.getClass().getMethod(getter).invoke(target);
	}

	public void stop() {
		server.shutdownNow();
	}

	private Document saslStart(Object channel, String db, Document query) {
		// Only SCRAM-SHA-1 is accepted and only that credential is stored in addUser, whereas
		// current MongoDB servers also offer SCRAM-SHA-256 and by default keep both credentials
		// for a user.
		if (!"SCRAM-SHA-1".equals(query.get("mechanism"))) {
			throw new MongoServerError(2, "BadValue", "Unsupported mechanism " + query.get("mechanism"));
		}
		String first = text(query.get("payload"));
		if (!first.startsWith("n,,")) {
			throw authFailed(null);
		}
		String bare = first.substring(3);
		Map<String, String> a = attributes(bare);
		String user = a.get("n") == null ? null : a.get("n").replace("=2C", ",").replace("=3D", "=");
		String key = db + "." + user;
		if (user == null || a.get("r") == null || !users.containsKey(key)) {
			throw authFailed(user);
		}
		byte[] nonce = new byte[24];
		random.nextBytes(nonce);
		String serverFirst = "r=" + a.get("r") + Base64.getEncoder().encodeToString(nonce) + ",s="
				+ Base64.getEncoder().encodeToString(users.get(key)[0]) + ",i=" + ITERATIONS;
		int id = conversationIds.incrementAndGet();
		conversations.put(id, new Object[] { channel, key, bare, serverFirst, Boolean.FALSE });
		return reply(id, false, serverFirst);
	}

	private Document saslContinue(Object channel, Document query) {
		int id = ((Number) query.get("conversationId")).intValue();
		Object[] conv = conversations.get(id);
		if (conv == null || conv[0] != channel) {
			throw new MongoServerError(17, "ProtocolError", "No SASL session state found");
		}
		String key = (String) conv[1];
		if (Boolean.TRUE.equals(conv[4])) {
			// the client has checked the server's signature: the login is done
			conversations.remove(id);
			sessions.put(channel, key);
			logins.add(key);
			return reply(id, true, "");
		}
		String clientFinal = text(query.get("payload"));
		int p = clientFinal.lastIndexOf(",p=");
		Map<String, String> a = attributes(clientFinal);
		String serverFirst = (String) conv[3];
		if (p < 0 || !serverFirst.startsWith("r=" + a.get("r") + ",")) {
			conversations.remove(id);
			throw authFailed(key);
		}
		String authMessage = conv[2] + "," + serverFirst + "," + clientFinal.substring(0, p);
		byte[][] cred = users.get(key);
		byte[] proof = Base64.getDecoder().decode(a.get("p"));
		byte[] signature = hmac(cred[1], authMessage);
		byte[] clientKey = new byte[proof.length];
		for (int i = 0; i < proof.length && i < signature.length; i++) {
			clientKey[i] = (byte) (proof[i] ^ signature[i]);
		}
		if (!MessageDigest.isEqual(sha1(clientKey), cred[1])) {
			conversations.remove(id);
			throw authFailed(key);
		}
		conv[4] = Boolean.TRUE;
		return reply(id, false, "v=" + Base64.getEncoder().encodeToString(hmac(cred[2], authMessage)));
	}

	private MongoServerError authFailed(String user) {
		refusedLogins.add(String.valueOf(user));
		return new MongoServerError(18, "AuthenticationFailed", "Authentication failed.");
	}

	private static Document reply(int id, boolean done, String payload) {
		Document d = new Document();
		d.put("conversationId", id);
		d.put("done", done);
		d.put("payload", new BinData(payload.getBytes(StandardCharsets.UTF_8)));
		d.put("ok", 1.0);
		return d;
	}

	private static String text(Object payload) {
		byte[] b = payload instanceof BinData ? ((BinData) payload).getData() : payload instanceof byte[] ? (byte[]) payload : new byte[0];
		return new String(b, StandardCharsets.UTF_8);
	}

	private static Map<String, String> attributes(String message) {
		Map<String, String> map = new HashMap<String, String>();
		for (String part : message.split(",")) {
			if (part.length() > 1 && part.charAt(1) == '=') {
				map.put(part.substring(0, 1), part.substring(2));
			}
		}
		return map;
	}

	private static byte[] hi(String password, byte[] salt) throws Exception {
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 160);
		return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
	}

	private static byte[] hmac(byte[] key, String text) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(key, "HmacSHA1"));
			return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] sha1(byte[] b) {
		try {
			return MessageDigest.getInstance("SHA-1").digest(b);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String md5Hex(String s) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}
}
