// Stand-in for a WMS server: direct or as the HTTP proxy, it answers the capabilities of its layers.
package wms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;

public class WMSServer
{
	public static void main(String[] args) throws IOException
	{
		start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
	}

	public static HttpServer start(int port, final String... layers) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler()
		{
			// Every request, whatever its path or query, gets this capabilities document, so a
			// GetMap answer here is XML where a WMS server sends an image.
			public void handle(HttpExchange exchange) throws IOException
			{
				String xml = "<WMS_Capabilities version=\"1.3.0\" xmlns:xlink=\"http://www.w3.org/1999/xlink\"><Capability><Request><GetMap><Format>image/png</Format>"
					+ "<DCPType><HTTP><Get><OnlineResource xlink:href=\"http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath()
					+ "\"/></Get></HTTP></DCPType></GetMap></Request><Layer><CRS>EPSG:4326</CRS><EX_GeographicBoundingBox><westBoundLongitude>-180</westBoundLongitude>"
					+ "<eastBoundLongitude>180</eastBoundLongitude><southBoundLatitude>-90</southBoundLatitude><northBoundLatitude>90</northBoundLatitude></EX_GeographicBoundingBox>";
				for (String layer : layers)
					xml += "<Layer><Name>" + layer + "</Name><Title>" + layer.toUpperCase() + "</Title></Layer>";
				byte[] body = (xml + "</Layer></Capability></WMS_Capabilities>").getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
