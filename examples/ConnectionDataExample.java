/*
 * Opens a connection from the three command-line arguments (URL, user, password), reads its
 * connection data through ConnectionUtils, and prints the user and environment.
 */
import it.zenviro.loocup.connector.Connection;
import it.zenviro.loocup.connector.TelbetixConnectionFactory;
import it.zenviro.loocup.connector.util.ConnectionData;
import it.zenviro.loocup.connector.util.ConnectionUtils;

/**
 * Prints the user name and environment of a connection: URL USER PASSWORD.
 */
public class ConnectionDataExample {
    public static void main(String[] args) throws Exception {
        // Fewer than three arguments fail here, and a refused or unreachable login surfaces as a
        // TelbeTixException from getConnection.
        Connection connection = new TelbetixConnectionFactory(args[0], args[1], args[2]).getConnection();
        try {
            ConnectionData data = ConnectionUtils.getConnectionData(connection);
            System.out.println("User: " + data.getUserName());
            System.out.println("Environment: " + data.getEnvironment());
        }
        finally {
            // Runs even when reading fails, so the connection is always marked closed.
            connection.close();
        }
    }
}
