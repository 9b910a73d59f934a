/*
 * Holds the display text for one certificate in two string maps, one for group rows and one for
 * child rows of an expandable list. Both maps are keyed by AdapterDataMapping constant names. The
 * constructor fills every key from the enum's static key arrays with "-", then sets the appearance
 * to STATUS_VALIDATING, which also writes that appearance's brief status text into the group map.
 * setValue and getValue send each constant to the map chosen by its isGroupDataMapping flag.
 * getGroupData and getChildData return fresh copies in the shape an expandable list adapter takes.
 */
package pl.meldetro.securephone.android.activity;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import lib.org.bouncycastle.cert.b;
import java.util.EnumSet;
import pl.meldetro.securephone.R;

class CertDesc
{
	private Context context;
	private b certificate;
	/**
	 * Both maps are replaced in the constructor by maps holding "-" for every key, so getValue
	 * gives "-" rather than null for a constant that was never set.
	 */
	private HashMap<String, String> groupData = new HashMap<String, String>();
	private HashMap<String, String> childData = new HashMap<String, String>();
	
	private CertDescAppearance appearance;
	/**
	 * This flag is separate from the appearance: setAppearance leaves it unchanged, and only
	 * setValidating changes it.
	 */
	private boolean validating = false; 


	public CertDesc(Context context, b certificate)
	{
		this.context = context;
		this.certificate = certificate;
		String[] groupDataKeys = CertDesc.AdapterDataMapping.getGroupDataKeys();
		HashMap<String, String> groupDataMap = new HashMap<String, String>();
		for (int i = 0; i < groupDataKeys.length; i++)
		{
			// The "-" placeholder is the value callers can test for with copyWhenEquals to find
			// fields that are still empty.
			groupDataMap.put(groupDataKeys[i], new String("-"));
		}
		this.groupData = groupDataMap;
		String[] childDataKeys = CertDesc.AdapterDataMapping.getChildDataKeys();
		HashMap<String, String> childDataMap = new HashMap<String, String>();
		for (int i = 0; i < childDataKeys.length; i++)
		{
			childDataMap.put(childDataKeys[i], new String("-"));
		}
		this.childData = childDataMap;
		// This must come after groupData is assigned above, because setAppearance writes into
		// groupData; done earlier, the brief description would be lost when the map is replaced.
		setAppearance(CertDescAppearance.STATUS_VALIDATING);
	}

	public void setValidating(boolean validating)
	{
		this.validating = validating;
	}

	public boolean isValidating()
	{
		return validating;
	}

	public b getCertificate()
	{
		return certificate;
	}

	/**
	 * For example, if ISSUED_TO_EMAIL still holds "-" and equalsValue is "-", it takes the source
	 * field's value; otherwise nothing changes. If the target was set to null, the equals call
	 * throws NullPointerException.
	 */
	public void copyWhenEquals(CertDesc.AdapterDataMapping target,
			CertDesc.AdapterDataMapping source, String equalsValue)
	{
		if (getValue(target).equals(equalsValue))
		{
			setValue(target, getValue(source));
		}
	}

	/**
	 * Keeping the enum value and the ISSUED_TO_CERT_STATUS_BRIEF_DESC text in one call stops the
	 * shown status text from drifting away from the appearance.
	 */
	public void setAppearance(CertDescAppearance appearance)
	{
		this.appearance = appearance;
		setValue(CertDesc.AdapterDataMapping.ISSUED_TO_CERT_STATUS_BRIEF_DESC,
				appearance.getStatusBriefDescription(context));
	}

	public CertDescAppearance getAppearance()
	{
		return appearance;
	}

	/**
	 * The key is the constant's name(), the same form the constructor used, so a set replaces the
	 * "-" placeholder instead of adding a second entry.
	 */
	public void setValue(CertDesc.AdapterDataMapping type, String value)
	{
		if (type.isGroupDataMapping)
		{
			groupData.put(type.name(), value);
		} else
		{
			childData.put(type.name(), value);
		}
	}

	public String getValue(CertDesc.AdapterDataMapping type)
	{
		String result;
		if (type.isGroupDataMapping)
		{
			result = groupData.get(type.name());
		} else
		{
			result = childData.get(type.name());
		}
		return result;
	}

	/**
	 * Returns a new map with the same entries, so callers can change it without touching this
	 * object's state.
	 */
	public Map<String, String> getGroupData()
	{
		HashMap<String, String> data = new HashMap<String, String>();
		Iterator<Entry<String, String>> it = groupData.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<String, String> pair = it.next();
			data.put(pair.getKey(), pair.getValue());
		}
		return data;
	}

	/**
	 * Wraps a copy of all child entries as the single element of a list, so each certificate forms
	 * one group with exactly one child row.
	 */
	public List<Map<String, String>> getChildData()
	{
		ArrayList<Map<String, String>> data = new ArrayList<Map<String, String>>();
		Map<String, String> childDataForExpandableListAdapter = new HashMap<String, String>();
		Iterator<Entry<String, String>> it = childData.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<String, String> pair = it.next();
			childDataForExpandableListAdapter.put(pair.getKey(),
					pair.getValue());
		}
		data.add(childDataForExpandableListAdapter);
		return data;
	}

	// make a complex list hierarhical structure from the data set
	public enum AdapterDataMapping
	{
	/**
	 * Each constant carries a view id, a flag choosing the group or child map, and a short
	 * attribute name. Six constants are group fields and thirteen are child fields.
	 */
	ISSUED_TO_COMMON_NAME(R.id.cert_details_screen_issued_to_common_name,
			true, "CN"),
	ISSUED_TO_CA(R.id.cert_details_screen_issued_to_ca, true, ""),
	ISSUED_TO_SERIAL_NUMBER(
			R.id.cert_details_screen_issued_to_serial_number, true, ""),
	ISSUED_ON(R.id.cert_details_screen_issued_on, true, ""),
	EXPIRES_ON(R.id.cert_details_screen_expires_on, true, ""),
	ISSUED_TO_CERT_STATUS_BRIEF_DESC(
			R.id.cert_details_screen_cert_status_brief_desc, true, ""),
	
	/*
	 * cert details
	 */
	ISSUED_TO_CERT_STATUS_DESC(R.id.cert_details_screen_cert_status_desc,
			false, ""),
	ISSUED_TO_VERSION(R.id.cert_details_screen_issued_to_version, false, ""),
	ISSUED_TO_PUBLIC_KEY_USAGE(
			R.id.cert_details_screen_public_key_usage, false, ""),
	ISSUED_TO_PUBLIC_KEY_ALG(R.id.cert_details_screen_public_key_alg,
			false, ""),
	ISSUED_TO_SIGNATURE_ALG(R.id.cert_details_screen_signature_alg, false,
			""),

	ISSUED_TO_EMAIL(R.id.cert_details_screen_issued_to_email, false, "E"),

	ISSUED_TO_ORGANIZATION(R.id.cert_details_screen_issued_to_organization,
			false, "O"),
	ISSUED_TO_ORGANIZATION_UNIT(
			R.id.cert_details_screen_issued_to_organizational_unit, false,
			"OU"),

	ISSUED_BY_COMMON_NAME(R.id.cert_details_screen_issued_by_common_name,
			false, "CN"),
	ISSUED_BY_ORGANIZATION(
			R.id.cert_details_screen_issued_by_organization, false, "O"),
	ISSUED_BY_ORGANIZATION_UNIT(
			R.id.cert_details_screen_issued_by_organizational_unit, false,
			"OU"),

	SHA1HASH(R.id.cert_details_screen_fingerprint_sha1, false, ""),
	MD5HASH(R.id.cert_details_screen_fingerprint_md5, false, "");

	private int textViewId;
	/**
	 * This field has package access because CertDesc reads it directly to pick a map.
	 */
	boolean isGroupDataMapping;
	private String shortName;
	/**
	 * @param shortName short attribute name, empty if none
	 */
	AdapterDataMapping(int textViewId, boolean isGroupDataMapping,
			String shortName)
	{
		this.textViewId = textViewId;
		this.isGroupDataMapping = isGroupDataMapping;
		this.shortName = shortName;
	}

	public String getShortName()
	{
		return shortName;
	}
	
	private static final String[] groupDataKeys;
	private static final int[] groupDataTextViewIds;

	private static final String[] childDataKeys;
	private static final int[] childDataTextViewIds;

	/**
	 * EnumSet.allOf iterates in declaration order, so index i of each key array and index i of the
	 * matching view-id array always describe the same constant. This block runs after all
	 * constants are built, so it can read their fields.
	 */
	static
	{
		// lists to initialize groupDataKeys and groupDataTextViewIds
		ArrayList<String> _groupDataKeys = new ArrayList<String>();
		ArrayList<Integer> _groupDataTextViewIds = new ArrayList<Integer>();
		// lists to initialize childDataKeys and childDataTextViewIds
		ArrayList<String> _childDataKeys = new ArrayList<String>();
		ArrayList<Integer> _childDataTextViewIds = new ArrayList<Integer>();
		for (CertDesc.AdapterDataMapping i : EnumSet
				.allOf(CertDesc.AdapterDataMapping.class))
		{
			if (i.isGroupDataMapping)
			{
				_groupDataKeys.add(i.name());
				_groupDataTextViewIds.add(i.textViewId);
			} else
			{
				_childDataKeys.add(i.name());
				_childDataTextViewIds.add(i.textViewId);
			}
		}
		groupDataKeys = _groupDataKeys
				.toArray(new String[_groupDataKeys.size()]);
		// The loop unboxes the Integer list into the primitive array the getter returns.
		groupDataTextViewIds = new int[_groupDataTextViewIds.size()];
		for (int i = 0; i < _groupDataTextViewIds.size(); ++i)
		{
			groupDataTextViewIds[i] = _groupDataTextViewIds.get(i);
		}

		childDataKeys = _childDataKeys
				.toArray(new String[_childDataKeys.size()]);
		childDataTextViewIds = new int[_childDataTextViewIds.size()];
		for (int i = 0; i < _childDataTextViewIds.size(); ++i)
		{
			childDataTextViewIds[i] = _childDataTextViewIds.get(i);
		}
	}

	/**
	 * These getters return the shared static arrays themselves, not copies, so a caller that
	 * writes into one changes it for every CertDesc.
	 */
	public static String[] getGroupDataKeys()
	{
		return groupDataKeys;
	}

	public static int[] getGroupDataTextViewIds()
	{
		return groupDataTextViewIds;
	}

	public static String[] getChildDataKeys()
	{
		return childDataKeys;
	}

	public static int[] getChildDataTextViewIds()
	{
		return childDataTextViewIds;
	}
	}
}
