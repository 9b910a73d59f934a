/*
 * Sorts starred contacts ahead of unstarred ones; two starred or two unstarred contacts compare as
 * 0, so a stable sort keeps their relative order.
 */
package pl.meldetro.securephone.remote.contacts;

import java.util.Comparator;

/**
 * Orders starred contacts before contacts that are not starred.
 */
public class ContactWrapper$IsStarredComparator implements Comparator<ContactWrapper> {

	@Override
	public int compare(
			ContactWrapper c1,
			ContactWrapper c2) {
		int toReturn = 0;
		if (c1.isStarred() && c2.isStarred()){
			toReturn = 0;
		}else if (c1.isStarred() && !c2.isStarred()){
			toReturn = -1;
		}else if (!c1.isStarred() && c2.isStarred()){
			toReturn = 1;
		}
		return toReturn;
	}
	
}
