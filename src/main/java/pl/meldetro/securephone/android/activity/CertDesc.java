package pl.meldetro.securephone.android.activity;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import lib.org.bouncycastle.cert.X509CertificateHolder;

/**
 * Holds the display strings for one certificate in two maps keyed by AdapterDataMapping names.
 * Every key starts as "-", so a field that is never set shows a dash instead of null.
 */
class CertDesc
{
	private Context context;
	private X509CertificateHolder certificate;
	private HashMap<String, String> groupData = new HashMap<String, String>();
	private HashMap<String, String> childData = new HashMap<String, String>();
	
	private CertDescAppearance appearance;
	private boolean validating = false; 


	public CertDesc(Context context, X509CertificateHolder certificate)
	{
		this.context = context;
		this.certificate = certificate;
		String[] groupDataKeys = CertDesc$AdapterDataMapping.getGroupDataKeys();
		HashMap<String, String> groupDataMap = new HashMap<String, String>();
		for (int i = 0; i < groupDataKeys.length; i++)
		{
			groupDataMap.put(groupDataKeys[i], new String("-"));
		}
		this.groupData = groupDataMap;
		String[] childDataKeys = CertDesc$AdapterDataMapping.getChildDataKeys();
		HashMap<String, String> childDataMap = new HashMap<String, String>();
		for (int i = 0; i < childDataKeys.length; i++)
		{
			childDataMap.put(childDataKeys[i], new String("-"));
		}
		this.childData = childDataMap;
		// Called only after both maps are filled, because setAppearance writes the brief status
		// into groupData. A new description starts in the validating state.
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

	public X509CertificateHolder getCertificate()
	{
		return certificate;
	}

	/**
	 * Copies source into target only while target still equals equalsValue, for example "-" for a
	 * field that was never set. getValue(target) must not return null here.
	 */
	public void copyWhenEquals(CertDesc$AdapterDataMapping target,
			CertDesc$AdapterDataMapping source, String equalsValue)
	{
		if (getValue(target).equals(equalsValue))
		{
			setValue(target, getValue(source));
		}
	}

	public void setAppearance(CertDescAppearance appearance)
	{
		this.appearance = appearance;
		setValue(CertDesc$AdapterDataMapping.ISSUED_TO_CERT_STATUS_BRIEF_DESC,
				appearance.getStatusBriefDescription(context));
	}

	public CertDescAppearance getAppearance()
	{
		return appearance;
	}

	/**
	 * The isGroupDataMapping flag picks the map, so setValue and getValue always use the same map
	 * for a given type.
	 */
	public void setValue(CertDesc$AdapterDataMapping type, String value)
	{
		if (type.isGroupDataMapping)
		{
			groupData.put(type.name(), value);
		} else
		{
			childData.put(type.name(), value);
		}
	}

	public String getValue(CertDesc$AdapterDataMapping type)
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
	 * Returns a copy, so changes to the result do not reach this object.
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
	 * Returns a one-element list holding a copy of the child map, in the list-of-maps shape an
	 * expandable list adapter expects for a single child.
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
}
