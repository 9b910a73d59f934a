package pl.meldetro.securephone.contacts;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class is to encapsulate a list of byte arrays. It has to be Serializable so that Bundle can accept it.
 */
public class ByteWrapper implements Serializable {

	private static final long serialVersionUID = 3105238872472693824L;
	
	/**
	 * Holds the caller's list without copying, so putByteArray and the caller's own changes affect
	 * the same list.
	 */
	private ArrayList<byte[]> list;
	
	public ByteWrapper() {
		list = new ArrayList<byte[]>();
	}
	
	public ByteWrapper(ArrayList<byte[]> array) {
		list = array;
	}
	
	public void putByteArray(byte[] array) {
		list.add(array);
	}
	
	public ArrayList<byte[]> getListOfArrays() {
		return list;
	}
}
