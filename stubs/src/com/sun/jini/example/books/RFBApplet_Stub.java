// Stand-in for what rmic generated for RFBApplet (rmic is gone from Java 17, and
// UnicastRemoteObject.exportObject(obj) still asks for the stub class): the client side of the
// TxnCommune calls, each sent over the object's RemoteRef under RMI's method hash.
package com.sun.jini.example.books;

import com.sun.jini.example.spaceApplet.TxnCommune;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.security.MessageDigest;

import net.jini.core.transaction.Transaction;

public final class RFBApplet_Stub extends RemoteStub implements TxnCommune {
	private static final long serialVersionUID = 2;

	public RFBApplet_Stub(RemoteRef ref) {
		super(ref);
	}

	public String add(TxnCommune member, String type) throws RemoteException {
		return (String) call("add", new Class[] { TxnCommune.class, String.class }, member, type);
	}

	public void add(Transaction txn, String txnName) throws RemoteException {
		call("add", new Class[] { Transaction.class, String.class }, txn, txnName);
	}

	public void delete(TxnCommune member) throws RemoteException {
		call("delete", new Class[] { TxnCommune.class }, member);
	}

	public void delete(String txnName) throws RemoteException {
		call("delete", new Class[] { String.class }, txnName);
	}

	private Object call(String name, Class[] types, Object... args) throws RemoteException {
		try {
			Method m = TxnCommune.class.getMethod(name, types);
			return ref.invoke(this, m, args, hash(m));
		} catch (RemoteException | RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/** RMI's method hash: the first 8 bytes of the SHA-1 of the name and descriptor, little-endian. */
	private static long hash(Method m) throws Exception {
		StringBuilder s = new StringBuilder(m.getName()).append('(');
		for (Class c : m.getParameterTypes()) s.append(descriptor(c));
		s.append(')').append(descriptor(m.getReturnType()));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new DataOutputStream(bytes).writeUTF(s.toString());
		byte[] sha = MessageDigest.getInstance("SHA").digest(bytes.toByteArray());
		long h = 0;
		for (int i = 0; i < 8; i++) h += ((long) (sha[i] & 0xFF)) << (i * 8);
		return h;
	}

	/** The type descriptors TxnCommune's methods need: void and classes. */
	private static String descriptor(Class c) {
		return c == void.class ? "V" : "L" + c.getName().replace('.', '/') + ";";
	}
}
