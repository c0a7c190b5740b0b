/*
 * Session contract: creates statements, exposes metadata and username, reports and performs
 * closing.
 */
package it.zenviro.loocup.connector;

public interface Connection {
    PreparedStatement prepareStatement(String fun);

    void close();

    Statement createStatement();

    String getMetaData();

    String getUsername();

    boolean isClosed();
}
