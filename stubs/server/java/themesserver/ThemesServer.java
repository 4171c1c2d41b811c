/*
 * Stand-in for the themes API (the app's real server is not reachable here): a small HTTP server on
 * 127.0.0.1 that serves the six paged lists from stubs/server/themes.json and the PNG placeholders in
 * stubs/server/img/ that every image URL of that data points at.
 *
 *   GET themes|hot|3d|foryou|gifs|wallpapers?page=N  -> {"response":[...]}, page N (from 1) of the list,
 *                                                      an empty response after the last page
 *   GET img/<name>.png                               -> the PNG file stubs/server/img/<name>.png
 *
 * "{base}" in the data file stands for baseUrl(). The files are read relative to the project base
 * directory (Maven's "basedir" property, else the working directory).
 */
package themesserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThemesServer implements AutoCloseable {
   private static final Path DIR = Path.of(System.getProperty("basedir", "."), "stubs", "server");

   private final HttpServer server;
   private final ExecutorService executor;
   private final String baseUrl;
   private final JsonObject lists;

   private ThemesServer() throws IOException {
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
      String data = Files.readString(DIR.resolve("themes.json"), StandardCharsets.UTF_8);
      lists = JsonParser.parseString(data.replace("{base}", baseUrl)).getAsJsonObject();
      server.createContext("/", this::handle);
      executor = Executors.newCachedThreadPool(r -> {
         Thread thread = new Thread(r, "themes-server");
         thread.setDaemon(true);
         return thread;
      });
      server.setExecutor(executor);
      server.start();
   }

   /** Starts a server on a free loopback port. */
   public static ThemesServer start() {
      try {
         return new ThemesServer();
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   /** "http://127.0.0.1:PORT/", the base URL for the app's Retrofit services. */
   public String baseUrl() {
      return baseUrl;
   }

   @Override
   public void close() {
      server.stop(0);
      executor.shutdownNow();
   }

   private void handle(HttpExchange exchange) throws IOException {
      try (exchange) {
         String path = exchange.getRequestURI().getPath().substring(1);
         if (path.matches("img/[a-z0-9_]+\\.png")) {
            Path file = DIR.resolve(path);
            if (Files.isRegularFile(file)) {
               send(exchange, 200, "image/png", Files.readAllBytes(file));
               return;
            }
         } else if (lists.has(path)) {
            Integer page = page(exchange.getRequestURI().getRawQuery());
            if (page != null) {
               JsonArray pages = lists.getAsJsonArray(path);
               JsonObject body = new JsonObject();
               body.add("response", page >= 1 && page <= pages.size() ? pages.get(page - 1) : new JsonArray());
               send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
               return;
            }
            send(exchange, 400, "text/plain", "bad page".getBytes(StandardCharsets.UTF_8));
            return;
         }
         send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
      }
   }

   /** The page query parameter, 1 when absent, null when not a number. */
   private static Integer page(String query) {
      if (query != null) {
         for (String pair : query.split("&")) {
            if (pair.startsWith("page=")) {
               try {
                  return Integer.parseInt(pair.substring(5));
               } catch (NumberFormatException e) {
                  return null;
               }
            }
         }
      }
      return 1;
   }

   private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
      exchange.getResponseHeaders().set("Content-Type", type);
      exchange.sendResponseHeaders(status, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(body);
      }
   }
}
