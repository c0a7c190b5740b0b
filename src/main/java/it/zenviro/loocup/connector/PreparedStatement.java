package it.zenviro.loocup.connector;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

public interface PreparedStatement extends Statement {

    public abstract XMLEventReader executeQuery() throws XMLStreamException;

    public abstract String executeToXMLString();
    
    /**
     * Failures surface as the unchecked TelbeTixException, not a checked exception.
     */
    public abstract void executeUpdate() throws TelbeTixException;
}
