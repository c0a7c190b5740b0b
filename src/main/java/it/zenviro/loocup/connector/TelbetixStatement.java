/*
 * Runs a function string on a TelbetixConnection through its open method, which makes one HTTP
 * POST per execution. executeQuery wraps the answer in a TelbetixEventReader to stream XML events.
 * executeToXMLString reads the whole answer into a string, and executeUpdate throws it away. The
 * fun field holds the last function, which the no-argument executeQuery, executeToXMLString and
 * getDebugInfo all use. An IOException becomes a TelbeTixException that carries the URL and the
 * function.
 */
package it.zenviro.loocup.connector;

import it.zenviro.loocup.connector.reader.TelbetixEventReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

/**
 * Runs functions on a TelbetixConnection; prepared with one, or with none by createStatement.
 */
public class TelbetixStatement implements PreparedStatement {
    private final TelbetixConnection connection;
    private String fun;

    public TelbetixStatement(TelbetixConnection connection, String fun) {
        this.connection = connection;
        this.fun = fun;
    }

    /**
     * Closing the returned reader closes the HTTP answer.
     */
    public XMLEventReader executeQuery(String fun) throws XMLStreamException, FactoryConfigurationError {
        // The no-argument calls and getDebugInfo use the stored function afterwards.
        this.fun = fun;
        try {
            // The stream is left open here and the reader takes it over.
            return new TelbetixEventReader(new InputStreamReader(connection.open(fun), StandardCharsets.UTF_8));
        }
        catch (IOException e) {
            throw failure(e);
        }
    }

    public XMLEventReader executeQuery() throws XMLStreamException {
        return executeQuery(fun);
    }

    public String executeToXMLString() {
        StringBuilder xml = new StringBuilder();
        char[] buffer = new char[4096];
        try (Reader in = new InputStreamReader(connection.open(fun), StandardCharsets.UTF_8)) {
            // Appends only the n characters read, until read returns -1.
            for (int n; -1 != (n = in.read(buffer));) {
                xml.append(buffer, 0, n);
            }
        }
        catch (IOException e) {
            throw failure(e);
        }
        return xml.toString();
    }

    public void executeUpdate() throws TelbeTixException {
        // Only a failure matters, such as a non-200 status.
        executeToXMLString();
    }

    public String getDebugInfo() {
        return connection.getMetaData() + " " + fun;
    }

    private TelbeTixException failure(IOException e) {
        // For a 404 the message ends with ": HTTP 404".
        return new TelbeTixException(getDebugInfo() + ": " + e.getMessage(), e);
    }
}
