package it.zenviro.loocup.connector;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Connection to the back end at a URL: each function is one POST of its string with Basic credentials.
 */
public class TelbetixConnection implements Connection {
    private final String url;
    private final String userName;
    private final String password;
    private boolean closed;

    /**
     * Sends the login, the empty function; a refusal or an unreachable back end throws.
     */
    public TelbetixConnection(String url, String userName, String password) throws TelbetixConnectionException {
        this.url = url;
        this.userName = userName;
        this.password = password;
        try {
            open("").close();
        }
        catch (IOException e) {
            throw new TelbetixConnectionException("Cannot connect to " + url, e);
        }
    }

    /**
     * Sends the function and returns the body of a 200 answer; any other status is an IOException.
     */
    InputStream open(String fun) throws IOException {
        if (closed) {
            throw new TelbeTixException("Connection to " + url + " is closed");
        }
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                .encodeToString((userName + ":" + password).getBytes(StandardCharsets.UTF_8)));
        try (OutputStream out = http.getOutputStream()) {
            out.write(fun.getBytes(StandardCharsets.UTF_8));
        }
        int status = http.getResponseCode();
        if (200 != status) {
            throw new IOException("HTTP " + status);
        }
        return http.getInputStream();
    }

    public PreparedStatement prepareStatement(String fun) {
        return new TelbetixStatement(this, fun);
    }

    public void close() {
        closed = true;
    }

    public Statement createStatement() {
        return new TelbetixStatement(this, null);
    }

    public String getMetaData() {
        return url;
    }

    public String getUsername() {
        return userName;
    }

    public boolean isClosed() {
        return closed;
    }
}
