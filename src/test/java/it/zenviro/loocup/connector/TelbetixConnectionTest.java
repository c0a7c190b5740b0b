/*
 * Each test runs against a local BackEnd with environment TEST and the single account
 * alice:secret, which is stopped after the test. One test parses the connection-data answer as XML
 * events; the other checks a refused login, an unknown function and a closed connection.
 */
package it.zenviro.loocup.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import backend.BackEnd;
import it.zenviro.loocup.connector.util.ConnectionUtils;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.events.XMLEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Functions run through connections to the back end stand-in, and the ways they fail.
 */
public class TelbetixConnectionTest {
    private HttpServer server;
    private String url;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and the URL is built from the port actually
        // bound.
        server = BackEnd.start(0, "TEST", "alice:secret");
        url = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void runsFunctions() throws Exception {
        Connection connection = new TelbetixConnectionFactory(url, "alice", "secret").getConnection();
        // The statement is created with no function, so this call supplies it.
        XMLEventReader reader = connection.createStatement().executeQuery(ConnectionUtils.CONNECTION_DATA_FUN);
        int rows = 0;
        while (reader.hasNext()) {
            XMLEvent event = reader.nextEvent();
            // BackEnd answers with two Riga elements, one for the user and one for the
            // environment.
            if (event.isStartElement() && "Riga".equals(event.asStartElement().getName().getLocalPart())) {
                rows++;
            }
        }
        // Closing the reader also closes the HTTP answer.
        reader.close();
        assertEquals(2, rows);
        // The USR field of the answer contains the user name.
        assertTrue(connection.prepareStatement(ConnectionUtils.CONNECTION_DATA_FUN).executeToXMLString()
                .contains("alice"));
    }

    @Test
    public void failures() {
        // A wrong password gets 401, which the connection constructor turns into a
        // TelbetixConnectionException and the factory wraps.
        TelbeTixException refused = assertThrows(TelbeTixException.class,
                () -> new TelbetixConnectionFactory(url, "alice", "wrong").getConnection());
        assertTrue(refused.getCause() instanceof TelbetixConnectionException);

        Connection connection = new TelbetixConnectionFactory(url, "alice", "secret").getConnection();
        // BackEnd answers 404 to an unknown function, which surfaces as "HTTP 404".
        assertThrows(TelbeTixException.class, () -> connection.prepareStatement("F(NO;SUCH;FUN)").executeUpdate());
        connection.close();
        assertTrue(connection.isClosed());
        // Once the connection is closed, open throws before it sends any request.
        assertThrows(TelbeTixException.class,
                () -> connection.prepareStatement(ConnectionUtils.CONNECTION_DATA_FUN).executeUpdate());
    }
}
