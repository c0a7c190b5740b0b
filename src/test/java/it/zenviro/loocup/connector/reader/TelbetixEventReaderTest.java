/*
 * Checks that closing a TelbetixEventReader also closes the Reader it reads from.
 */
package it.zenviro.loocup.connector.reader;

import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;

/**
 * Closing the event reader closes its source.
 */
public class TelbetixEventReaderTest {
    @Test
    public void closeClosesTheReader() throws Exception {
        StringReader source = new StringReader("<Risultato><Riga/></Risultato>");
        TelbetixEventReader reader = new TelbetixEventReader(source);
        reader.nextEvent();
        reader.close();
        // StringReader.ready throws IOException only after the reader has been closed.
        assertThrows(IOException.class, source::ready);
    }
}
