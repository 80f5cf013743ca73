/*
 * Looks up a DataSource by JNDI name in the default initial context and opens a connection from
 * it. Failures go to DataSetException.throwExceptionChain, and null is returned if that call
 * returns normally.
 */
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.DataSetException;

import java.sql.Connection;

import javax.naming.InitialContext;
import javax.sql.DataSource;

class JndiConnector {
  static final Connection lookupConnection(String jndiName) {
    try {
      InitialContext context = new InitialContext();
      DataSource source = (DataSource) context.lookup(jndiName);
      Connection connection = source.getConnection();
      return connection;
    } catch (Exception ex) {
      DataSetException.throwExceptionChain(ex);
    }
    return null;
  }

}
