/*
 * Mutable holder for a username and an environment name; both stay null until set, as happens when
 * ConnectionUtils finds too few reply rows.
 */
package it.zenviro.loocup.connector.util;

public class ConnectionData {
    private String environment;
    private String userName;
    
    public String getEnvironment() {
        return environment;
    }
    public String getUserName() {
        return userName;
    }
    public void setEnvironment(String environment) {
        this.environment = environment;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    
}
