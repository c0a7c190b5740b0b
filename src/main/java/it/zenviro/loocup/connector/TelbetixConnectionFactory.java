package it.zenviro.loocup.connector;

/**
 * Opens a new TelbetixConnection to one back end URL with one user's credentials on each call.
 */
public class TelbetixConnectionFactory implements ConnectionFactory {
    private static final long serialVersionUID = 1L;

    private final String url;
    private final String userName;
    private final String password;

    public TelbetixConnectionFactory(String url, String userName, String password) {
        this.url = url;
        this.userName = userName;
        this.password = password;
    }

    public Connection getConnection() {
        try {
            return new TelbetixConnection(url, userName, password);
        }
        catch (TelbetixConnectionException e) {
            throw new TelbeTixException(e);
        }
    }
}
