/*
 * Stub server standing in for the firm's feed, image and PDF hosts and for the push server, which
 * cannot be had here; the app's JVM reaches it through http.proxyHost=127.0.0.1 and
 * http.proxyPort=<port>, so the app keeps its own host names (www.firm.example,
 * www.publisher.example, www.company.example, www.pushservice.example).
 *
 * GET serves files from one folder, whatever the host:
 *   .../listfeed.aspx?List={GUID}  ->  <folder>/<GUID in upper case>.xml   (text/xml)
 *   any other path                ->  <folder><path>                      (type by extension)
 * POST to .../DeviceService.asmx is a SOAP 1.1 service (as an ASP.NET .asmx service speaks it)
 * with the four push operations the app calls. Its device/section state lives in memory only.
 */
package stubserver;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class StubServer {

	private static final String SOAP_ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String SERVICE_NS = "http://service.pushservice.example/";
	private static final String XML_UTF8 = "text/xml; charset=utf-8";

	private final Path folder;
	private final HttpServer server;
	private final ExecutorService executor;

	/** Push server state: device id -> its subscribed section ids. */
	private final ConcurrentHashMap<String, Set<String>> devices = new ConcurrentHashMap<>();

	private StubServer(Path folder, HttpServer server, ExecutorService executor) {
		this.folder = folder;
		this.server = server;
		this.executor = executor;
	}

	/** Starts serving the files of folder on 127.0.0.1; port 0 takes any free port (see port()). */
	public static StubServer start(File folder, int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		ExecutorService pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		});
		StubServer stub = new StubServer(folder.getCanonicalFile().toPath(), http, pool);
		http.createContext("/", stub::handle);
		http.setExecutor(pool);
		http.start();
		return stub;
	}

	/** The port the server listens on. */
	public int port() {
		return server.getAddress().getPort();
	}

	/** Stops listening at once and ends the worker threads. */
	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** The sections the device is subscribed to (a copy); empty for an unknown device. */
	public synchronized Set<String> sectionsOf(String deviceId) {
		Set<String> sections = devices.get(deviceId);
		return sections == null ? Collections.emptySet() : new TreeSet<>(sections);
	}

	/** The registered device ids (a copy). */
	public Set<String> devices() {
		return new TreeSet<>(devices.keySet());
	}

	/** args[0]: the folder (default stubs/feeds); args[1]: the port (default 8099). */
	public static void main(String[] args) throws Exception {
		File folder = new File(args.length > 0 ? args[0] : "stubs/feeds");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8099;
		StubServer stub = start(folder, port);
		System.out.println("Stub server listening on 127.0.0.1 port " + stub.port());
		new CountDownLatch(1).await();
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if ("POST".equals(exchange.getRequestMethod())) {
				serveSoap(exchange);
			} else {
				serveGet(exchange, exchange.getRequestURI());
			}
		} catch (Exception e) {
			send(exchange, 500, "text/plain; charset=utf-8", ("Stub server error: " + e).getBytes(StandardCharsets.UTF_8));
		} finally {
			exchange.close();
		}
	}

	private void serveGet(HttpExchange exchange, URI uri) throws IOException {
		String path = uri.getPath();
		Path file;
		String type;
		if (path.toLowerCase(Locale.ROOT).endsWith("listfeed.aspx")) {
			String guid = queryParameter(uri.getRawQuery(), "List").replace("{", "").replace("}", "");
			file = folder.resolve(guid.toUpperCase(Locale.ROOT) + ".xml");
			type = XML_UTF8;
		} else {
			file = folder.resolve(path.substring(1)).normalize();
			type = contentType(file.getFileName().toString());
		}
		if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
			send(exchange, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
			return;
		}
		send(exchange, 200, type, Files.readAllBytes(file));
	}

	/** The decoded value of the parameter with that name (case ignored), or "". */
	private static String queryParameter(String rawQuery, String name) {
		for (String pair : String.valueOf(rawQuery).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).equalsIgnoreCase(name)) {
				return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			}
		}
		return "";
	}

	private static String contentType(String fileName) {
		String name = fileName.toLowerCase(Locale.ROOT);
		if (name.endsWith(".png")) {
			return "image/png";
		} else if (name.endsWith(".jpg")) {
			return "image/jpeg";
		} else if (name.endsWith(".pdf")) {
			return "application/pdf";
		} else if (name.endsWith(".xml")) {
			return XML_UTF8;
		} else if (name.endsWith(".html")) {
			return "text/html; charset=utf-8";
		}
		return "application/octet-stream";
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.flush();
	}

	/** One SOAP call: the operation named by the SOAPAction header, its parameters from the Body. */
	private void serveSoap(HttpExchange exchange) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		Element envelope = dbf.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
		Element call = child(child(envelope, "Body"), null);
		String op = exchange.getRequestHeaders().getFirst("SOAPAction").replace("\"", "").replace(SERVICE_NS, "");
		int result;
		switch (op) {
		case "RegisterAndroidDevice":
			result = register(param(call, "OldDeviceID"), param(call, "NewDeviceID"));
			break;
		case "UpdateNewDeviceID":
			result = moveDevice(param(call, "DeviceRegistrationID"), param(call, "NewDeviceID"));
			break;
		case "SubscribeAppSectionID":
			result = subscribe(param(call, "DeviceRegistrationID"), param(call, "SectionID"), true);
			break;
		case "UnsubscribeAppSectionID":
			result = subscribe(param(call, "DeviceRegistrationID"), param(call, "SectionID"), false);
			break;
		default:
			String fault = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_ENV_NS
					+ "\"><soap:Body><soap:Fault><faultcode>soap:Client</faultcode><faultstring>Server did not recognize the operation "
					+ op.replaceAll("[<&>]", "") + ".</faultstring></soap:Fault></soap:Body></soap:Envelope>";
			send(exchange, 500, XML_UTF8, fault.getBytes(StandardCharsets.UTF_8));
			return;
		}
		String reply = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"" + SOAP_ENV_NS + "\"><soap:Body>"
				+ "<" + op + "Response xmlns=\"" + SERVICE_NS + "\">"
				+ "<" + op + "Result>" + result + "</" + op + "Result>"
				+ "</" + op + "Response>"
				+ "</soap:Body></soap:Envelope>";
		send(exchange, 200, XML_UTF8, reply.getBytes(StandardCharsets.UTF_8));
	}

	/** First child element with that local name, or the first child element when name is null. */
	private static Element child(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	/** The trimmed text of the named parameter element; "" when it is missing or empty. */
	private static String param(Element call, String name) {
		Element e = child(call, name);
		return e == null ? "" : e.getTextContent().trim();
	}

	/**
	 * Registers newId. When oldId is another registered device, newId takes over its sections and
	 * oldId is dropped. 0 when newId is empty.
	 */
	private synchronized int register(String oldId, String newId) {
		if (newId.isEmpty()) {
			return 0;
		}
		Set<String> sections = devices.computeIfAbsent(newId, k -> ConcurrentHashMap.newKeySet());
		Set<String> old = oldId.equals(newId) ? null : devices.remove(oldId);
		if (old != null) {
			sections.addAll(old);
		}
		return 1;
	}

	/** Moves a registered device, with its sections, to newId. 0 when oldId is unknown or newId empty. */
	private synchronized int moveDevice(String oldId, String newId) {
		Set<String> old = devices.get(oldId);
		if (old == null || newId.isEmpty()) {
			return 0;
		}
		devices.remove(oldId);
		devices.put(newId, old);
		return 1;
	}

	/** Adds or removes a section of a device; 0 for an unknown device or an empty section id. */
	private synchronized int subscribe(String deviceId, String sectionId, boolean add) {
		Set<String> sections = devices.get(deviceId);
		if (sections == null || sectionId.isEmpty()) {
			return 0;
		}
		if (add) {
			sections.add(sectionId);
		} else {
			sections.remove(sectionId);
		}
		return 1;
	}
}
