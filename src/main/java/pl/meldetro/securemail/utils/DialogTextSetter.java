/*
 * Lets a holder change only a builder's progress message, forwarding each call unchanged.
 */
package pl.meldetro.securemail.utils;

public class DialogTextSetter {

	final DialogBuilder builder;
	
	public DialogTextSetter(DialogBuilder builder) {
		this.builder = builder;
	}
	
	public void setProgressMessage(String message){
		builder.setProgressMessage(message);
	}
	
}
