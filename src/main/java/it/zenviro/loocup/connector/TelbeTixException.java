/*
 * Unchecked exception that PreparedStatement.executeUpdate uses for failures; its four
 * constructors mirror RuntimeException's, so callers need not declare it.
 */
package it.zenviro.loocup.connector;

public class TelbeTixException extends RuntimeException {
    
    private static final long serialVersionUID = 1L;
    
    public TelbeTixException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public TelbeTixException(){
        super();
    }
    
    public TelbeTixException(String message) {
        super(message);
    }
    
    public TelbeTixException(Throwable cause) {
        super(cause);
    }
    
    
}
