/*
 * Fetches the current username and environment by sending a fixed request through a Connection and
 * parsing the XML reply. getConnectionData prepares the statement, logs the reply as text, then
 * reads it again as events that extractConnectionData scans for Riga rows. The reader is closed
 * whether or not parsing succeeds.
 */
package it.zenviro.loocup.connector.util;

import it.zenviro.loocup.connector.Connection;
import it.zenviro.loocup.connector.PreparedStatement;

import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

/**
 * Utility class for Telbetix connections.
 */
public class ConnectionUtils {
    /**
     * Request string sent to obtain the connection data; it is public so other code can issue the
     * same call.
     */
    public static final String CONNECTION_DATA_FUN = "F(EXB;B\u00a3SER_01;CON.PRO)";
    
    private static final String RIGA_TAG_NAME = "Riga";
    private static final String FIELD_TAG_NAME = "Fld";


    /**
     * Takes the fourth pipe-separated field of each Riga row's Fld attribute: the first row gives
     * the username and the second gives the environment. For Fld "a|b|c|d|e" the value is "d".
     * Because split uses limit -1, empty fields are kept, so "a|b||" yields an empty string. With
     * fewer than two rows, the unread values stay null.
     */
    private static ConnectionData extractConnectionData(XMLEventReader reader) throws XMLStreamException{
        int i = 0;
        XMLEvent xmlEvent;
        ConnectionData connectionData = new ConnectionData();
        while(reader.hasNext()){
            xmlEvent = reader.nextEvent();
            
            if (!xmlEvent.isStartElement() ||
                    !RIGA_TAG_NAME.equals(xmlEvent.asStartElement().getName().getLocalPart())
                        ){
                continue;
            }
            if (0 == i) {
                //extracting username
                connectionData.setUserName(xmlEvent.asStartElement()
                    .getAttributeByName(new QName(FIELD_TAG_NAME))
                        .getValue()
                            .split("\\|", -1)[3]);
            } 
            if (1 == i){
                //extracting environment
                connectionData.setEnvironment(xmlEvent.asStartElement()
                    .getAttributeByName(new QName(FIELD_TAG_NAME))
                        .getValue()
                            .split("\\|", -1)[3]);
                break;
            }
            i++;
        }
        return connectionData;
    }
    
    public static ConnectionData getConnectionData(Connection connection) throws XMLStreamException {
        ConnectionData connectionData = null;
        XMLEventReader reader = null;
        
        PreparedStatement preparedStatement = connection.prepareStatement(CONNECTION_DATA_FUN);
        try{
            Logger.getLogger(ConnectionUtils.class.getName()).info(preparedStatement.executeToXMLString());
            reader = preparedStatement.executeQuery();
            connectionData = extractConnectionData(reader);
        }finally{
            if (null != reader){
                reader.close();
            }
        }

        return connectionData;
        
    }
    
    
}
