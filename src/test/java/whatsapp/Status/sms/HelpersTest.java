/*
 * Calls the helper classes directly: the JSON request strings, downloadPage against a loopback
 * HTTP server, isOnline over set network states, and AdConfig's stored settings. serve returns its
 * bodies in a fixed order and counts requests, so each download test can trace how many fetches
 * downloadPage makes before it returns.
 */
package whatsapp.Status.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The helper calls, as a caller makes them. */
public class HelpersTest extends AppTestBase {

	@Test
	public void jsonRequestsCarryThePackageAndTheAddressesInOrder() {
		// Both requests nest their data under "req"; the addresses keep list order, and an empty
		// list gives an empty array.
		assertEquals("{\"req\":{\"PackageNAme\":\"a.b\"}}", JsonRequestBuilder.buildPackageRequest("a.b"));
		assertEquals("{\"req\":{\"emailid\":[\"x@y.z\",\"a@b.c\"]}}",
				JsonRequestBuilder.buildEmailRequest(new ArrayList<>(Arrays.asList("x@y.z", "a@b.c"))));
		assertEquals("{\"req\":{\"emailid\":[]}}", JsonRequestBuilder.buildEmailRequest(new ArrayList<String>()));
	}

	/** Serves the bodies in turn on a loopback port, the last one from then on; counts the requests. */
	static HttpServer serve(AtomicInteger requests, String... bodies) throws IOException {
		// Port 0 lets the system choose a free port, which address reads back later.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		Iterator<String> next = Arrays.asList(bodies).iterator();
		// A one-element array, so the handler lambda can replace the body it served last.
		String[] last = {""};
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			// When the given bodies run out, every later request gets the last one again.
			last[0] = next.hasNext() ? next.next() : last[0];
			byte[] body = last[0].getBytes(StandardCharsets.UTF_8);
			// For HttpServer a length of -1 means no body follows; 0 would mean a chunked body of
			// unknown length.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	static String address(HttpServer server) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/page";
	}

	@Test
	public void downloadPageReturnsTheBodyAndRefetchesABlankOne() throws IOException {
		AtomicInteger requests = new AtomicInteger();
		// With 2 retries: request 1 gets " ", request 2 gets "", request 3 gets "page body", so 3
		// requests. The second call, with 0 retries, gets the repeated "page body" at once, so 1
		// request.
		HttpServer server = serve(requests, " ", "", "page body");
		try {
			assertEquals("page body", HttpDownloader.downloadPage(address(server), 2));
			assertEquals(3, requests.get());

			requests.set(0);
			assertEquals("page body", HttpDownloader.downloadPage(address(server), 0));
			assertEquals(1, requests.get());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void downloadPageGivesUpOnABlankBodyAfterTheRetries() throws IOException {
		AtomicInteger requests = new AtomicInteger();
		HttpServer server = serve(requests, "");
		try {
			// The empty body repeats, so 1 try plus 2 retries makes 3 requests, then the empty
			// string is returned.
			assertEquals("", HttpDownloader.downloadPage(address(server), 2));
			assertEquals(3, requests.get());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void downloadPageGivesEmptyWhenNothingListens() throws IOException {
		int port;
		// The socket binds a free port and is closed at once, leaving a port with no listener.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = socket.getLocalPort();
		}
		assertEquals("", HttpDownloader.downloadPage("http://127.0.0.1:" + port + "/", 2));
	}

	static void network(ConnectivityManager manager, int type, NetworkInfo.State state) {
		// The detailed state is CONNECTED in every call, so the cases differ only by the State
		// argument.
		shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, type, 0, true, state));
	}

	@Test
	public void onlineWithWifiOrMobileConnectedOnly() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		network(manager, ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
		network(manager, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
		// With both types disconnected the check is false.
		assertFalse(NetworkChecker.isOnline(context));

		network(manager, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
		assertTrue(NetworkChecker.isOnline(context));

		network(manager, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
		network(manager, ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
		// Mobile alone is enough, as wifi alone was above.
		assertTrue(NetworkChecker.isOnline(context));
	}

	@Test
	public void adConfigKeepsItsSettings() {
		Context context = RuntimeEnvironment.getApplication();
		// A new AdConfig reads the value back, so the status is stored, not kept in the object.
		new AdConfig(context).setAdStatus("STARTAPP");
		assertEquals("STARTAPP", new AdConfig(context).getAdStatus());

		new AdConfig(context).setSendEmail(true);
		// The email flag is stored under "sendemail" in the default shared preferences.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sendemail", false));
	}
}
