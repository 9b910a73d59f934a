/*
 * Holds one pickable entry's key, label, phone, name and e-mail list, and provides a
 * case-insensitive substring filter and a display string. The fields start as empty values, but
 * the constructor overwrites each of them with its arguments.
 */
package pl.meldetro.securephone.remote.contacts;

import java.util.ArrayList;
import java.util.List;

public class DataWrapper {

	public String key = "";
	public String label = "";
	public String phone = "";
	public String name = "";
	public List<String> emails = new ArrayList<String>();
	
	public DataWrapper(String id, String l, String phone, String n, List<String> mails){
		key = id;
		label = l;
		this.phone = phone;
		name = n;
		emails = mails;
	}
	
	public boolean matches(String filter){
		boolean nameMatches = false;
		boolean mailMatches = false;
		boolean phoneMatches = false;
		
		// Upper-casing both sides makes the substring test case-insensitive; an empty filter
		// matches every entry.
		filter = filter.toUpperCase();
		if (name.toUpperCase().contains(filter))
			nameMatches = true;
		
		for (String s : emails){
			if (s.toUpperCase().contains(filter)) {
				mailMatches = true;
				break;
			}
		}
		
		if (phone.toUpperCase().contains(filter))
			phoneMatches = true;
		
		return (nameMatches || mailMatches || phoneMatches);
	}
	
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append(name);
		boolean emailsEmpty = emails.isEmpty();
		boolean phoneEmpty = phone.isEmpty();
		
		// Example: name Ann, emails [a@x] and phone 123 give "Ann (a@x , 123)"; with no e-mails
		// and no phone, only the name is returned.
		if (!emailsEmpty || !phoneEmpty){
			b.append(" ("); // open dest
			
			if (!emailsEmpty){
				for (String email : emails) {
					b.append(email + " ");
				}
			}
			
			if (!phoneEmpty){
				if (!emailsEmpty){
					b.append(", ");
				}
				b.append(phone);
			}
			b.append(")"); // close dest
		}
		
		return b.toString();
	}
	
}
