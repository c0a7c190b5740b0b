// Stand-in for the back end server, which can't be had here: it serves the connector's HTTP protocol
// for the login and the connection-data function, from its own accounts and environment.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * Back end stand-in: java stubs/backend/BackEnd.java PORT ENVIRONMENT USER:PASSWORD...
 */
public class BackEnd {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1], Arrays.copyOfRange(args, 2, args.length));
        System.out.println("Back end stand-in listening on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /**
     * Answers 401 to unknown credentials, 200 to the login (the empty function) and to the
     * connection-data function, 404 to any other function.
     */
    public static HttpServer start(int port, String environment, String... accounts) throws IOException {
        List<String> known = Arrays.asList(accounts);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String account = null != auth && auth.startsWith("Basic ")
                    ? new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8) : "";
            String fun = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String body = "";
            int status = 200;
            if (!known.contains(account)) {
                status = 401;
            }
            else if ("F(EXB;B\u00a3SER_01;CON.PRO)".equals(fun)) {
                body = "<Risultato><Riga Fld=\"USR|1|Utente|" + account.split(":")[0]
                        + "\"/><Riga Fld=\"ENV|2|Ambiente|" + environment + "\"/></Risultato>";
            }
            else if (!fun.isEmpty()) {
                status = 404;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, 0 == bytes.length ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }
}
