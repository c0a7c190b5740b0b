/*
 * Serializable producer of Connection instances through a single getConnection method.
 */
package it.zenviro.loocup.connector;

import java.io.Serializable;

/**
 * Connection Factory 
 */
public interface ConnectionFactory extends Serializable {
    Connection getConnection();
}
