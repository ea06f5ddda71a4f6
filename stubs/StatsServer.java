// Stand-in for the SDK maker's statistics server, which can't be had here: it takes the SDK's
// JSON reports by HTTP POST on 127.0.0.1, prints each on one line and answers 200.
// Run: java stubs/StatsServer.java PORT (the port of the manifest's funu.game.server.url).
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StatsServer {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String report = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			System.out.println(exchange.getRequestURI() + " " + report.replace('\n', ' '));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		System.out.println("StatsServer on 127.0.0.1:" + args[0]);
	}
}
