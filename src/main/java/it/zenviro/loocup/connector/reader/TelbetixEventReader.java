/*
 * Wraps a character Reader in a StAX event reader built from a fresh XMLInputFactory and forwards
 * every event call to it through EventReaderDelegate. Closing this wrapper also closes the Reader
 * it was built from, which a plain XMLEventReader close leaves open.
 */
package it.zenviro.loocup.connector.reader;

import java.io.IOException;
import java.io.Reader;
import java.util.logging.Logger;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.util.EventReaderDelegate;

/**
 * Delegating <code>XMLEventReader</code>. It
 * provides a close routine to close the underlying reader
 */
public class TelbetixEventReader extends EventReaderDelegate {
    private static final Logger LOGGER = Logger.getLogger(TelbetixEventReader.class.getName());

    private Reader reader;

    public TelbetixEventReader(Reader reader) throws XMLStreamException, FactoryConfigurationError {
        super(XMLInputFactory.newInstance().createXMLEventReader(reader));
        this.reader = reader;
    }

    /**
     * Closes the delegate first, then the source Reader; an IOException from the Reader is
     * rethrown wrapped in an XMLStreamException.
     */
    public void close() throws XMLStreamException {
        super.close();

        if (null != this.reader) {
            LOGGER.finest("Closing reader");
            try {
                this.reader.close();
            }
            catch (IOException e) {
                throw new XMLStreamException(e);
            }
        }
    }
}
