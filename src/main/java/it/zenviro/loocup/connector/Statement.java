/*
 * Base statement contract: executeQuery takes a fun string and returns a StAX event stream, while
 * getDebugInfo supplies diagnostic text.
 */
package it.zenviro.loocup.connector;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

public interface Statement {
    XMLEventReader executeQuery(String fun) throws XMLStreamException, FactoryConfigurationError;

    public abstract String getDebugInfo();

}
