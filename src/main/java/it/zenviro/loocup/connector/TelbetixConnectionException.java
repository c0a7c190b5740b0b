/*
 * Checked exception whose four constructors hand message and cause straight to Exception; the
 * no-argument one leaves both unset, so getMessage returns null.
 */
package it.zenviro.loocup.connector;

/**
 * Checked, unlike TelbeTixException, so callers must catch or declare it.
 */
public class TelbetixConnectionException extends Exception{
    private static final long serialVersionUID = 1L;

    public TelbetixConnectionException() {
    }

    public TelbetixConnectionException(String message) {
        super(message);
    }

    public TelbetixConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public TelbetixConnectionException(Throwable cause) {
        super(cause);
    }
    
    
}
