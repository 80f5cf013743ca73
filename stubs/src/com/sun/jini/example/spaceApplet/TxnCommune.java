// Stand-in for Sun's JavaSpaces book example support (not served anywhere): the remote interface
// of the participants that share transactions; one of them is the executive the others join.
package com.sun.jini.example.spaceApplet;

import java.rmi.Remote;
import java.rmi.RemoteException;

import net.jini.core.transaction.Transaction;

public interface TxnCommune extends Remote {
	/** Adds a participant under a name unique in the commune, which is returned. */
	String add(TxnCommune member, String type) throws RemoteException;

	/** Makes the transaction known under the name. */
	void add(Transaction txn, String txnName) throws RemoteException;

	void delete(TxnCommune member) throws RemoteException;

	void delete(String txnName) throws RemoteException;
}
