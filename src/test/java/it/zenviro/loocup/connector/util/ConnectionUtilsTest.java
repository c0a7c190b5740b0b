/*
 * Starts a local BackEnd with environment TEST and account alice:secret, then checks the
 * connection data that ConnectionUtils reads through a factory connection.
 */
package it.zenviro.loocup.connector.util;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import backend.BackEnd;
import it.zenviro.loocup.connector.TelbetixConnectionFactory;

import org.junit.Test;

/**
 * Connection data read through a factory's connection to the back end stand-in.
 */
public class ConnectionUtilsTest {
    @Test
    public void givesUserAndEnvironment() throws Exception {
        // Port 0 lets the system choose a free port.
        HttpServer server = BackEnd.start(0, "TEST", "alice:secret");
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/";
            ConnectionData data = ConnectionUtils.getConnectionData(
                    new TelbetixConnectionFactory(url, "alice", "secret").getConnection());
            assertEquals("alice", data.getUserName());
            assertEquals("TEST", data.getEnvironment());
        }
        finally {
            // Runs in finally, so a failed assertion still frees the port.
            server.stop(0);
        }
    }
}
