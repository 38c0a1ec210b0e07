package org.alrania.util.collections;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * String map with all access through a synchronized map. Empty or null keys are ignored on put,
 * and a null value removes the key, so no null value is ever stored.
 */
public class StringKeyValuePairs {

	/**
	 * Internal structure containing the object's data.
	 */
	private Map<String,String> m_data;
	
	/**
	 * Default constructor
	 */
	public StringKeyValuePairs() {
		m_data = Collections.synchronizedMap(new HashMap<String, String>());
	}
	
	/**
	 * Creates a new object based on an existing one.
	 * 
	 * @param original The original object
	 */
	public StringKeyValuePairs(StringKeyValuePairs original) {
		
		if( original == null ) {
			throw new IllegalArgumentException("original can't be null.");
		}
		
		// The lock of the synchronized map guards its puts, so it is held while the map is iterated.
		synchronized(original.m_data) {
			Map<String,String> data = new HashMap<String, String>(original.m_data.size());
			for( String key : original.m_data.keySet() ) {
				data.put(key, original.m_data.get(key));
			}
			m_data = Collections.synchronizedMap(data);
		}
	}
	
	/**
	 * Constructor that takes in an array of keys and and an array of values and populates key/value
	 * pairs based on them. The keys and values have to be ordered and have a one-to-one corespondance.
	 * I.e., if there is a key 'KEY_A' at index 0 of the keys array, then a value for that key
	 * has to be at index 0 of the values array.
	 * 
	 * @param keys The array of keys. Each has to have a "corresponding" value in the 'values' array.
	 * @param values The array of values. Each has to have a "corresponding" key in the 'keys' array. 
	 */
	public StringKeyValuePairs(String[] keys, String[] values) {
		// The map is created before validation, and validation throws on bad input. Pairs go
		// through putString, so an empty key is skipped and a null value leaves no entry.
		m_data = Collections.synchronizedMap(new HashMap<String, String>());
		if( keys == null || values == null ) {
			throw new IllegalArgumentException("Both keys and values have to be non-null" );
		}
		if( keys.length != values.length ) {
			throw new IllegalArgumentException("Both the keys and values arrays have to be of the same size" );
		}
		
		int N = keys.length;
		for( int i = 0; i < N; i++ ) {
			putString(keys[i], values[i]);
		}
	}
	
	/**
	 * @return The size of the internal data set.
	 */
	public int size() {
		return m_data.size();
	}
	
	/**
	 * Retrieves the string value of the specified key/value pair. If the key/value pair does not
	 * exist <code>null</code> is returned. The returned value is either an empty string or 
	 * the actual set value.
	 * 
	 * @param sKey The key to retrieve.
	 * @return The key/value pair. <code>null</code> if non-existent.
	 */
	public String get(String sKey) {
		return getString(sKey);
	}
	
	/**
	 * Retrieves the string value of the specified key/value pair. If the key/value pair does not
	 * exist <code>null</code> is returned. The returned value is either an empty string or 
	 * the actual set value.
	 * 
	 * @param sKey The key to retrieve.
	 * @return The key/value pair. <code>null</code> if non-existent.
	 */
	public String getString( String sKey ) {

		// An empty or null key always reads as absent, matching putString, which never stores one.
		if( sKey == null || sKey.length() == 0 ) {
			return null;
		}
		return m_data.get(sKey);
	}
	
	/**
	 * Same as {@link #get(String)} but will return a default value if the key does not exist.
	 * 
	 * @param sKey The key to retrieve.
	 * @param sDefault The default value to returned if the key does not exist.
	 * @return The key/value pair. The default value if non-existent.
	 */
	public String get(String sKey, String sDefault) {
		
		String val = getString(sKey);
		return val != null ? val : sDefault;
	}
	
	/**
	 * Puts a key/String value pair in the internal data set.
	 * 
	 * @param sKey The key of the pair
	 * @param sValue The value of the pair
	 */
	public void put(String sKey, String sValue) {
		putString(sKey, sValue);
	}
	
	/**
	 * Puts a key/String value pair in the internal data set.
	 * 
	 * @param sKey The key of the pair
	 * @param sValue The value of the pair
	 */
	public void putString(String sKey, String sValue) {		
		// An empty key is dropped silently and not rejected.
		if( sKey == null || sKey.length() == 0 ) {
			return;
		}
		if( sValue == null ) {
			remove(sKey);
			return;
		}
		m_data.put(sKey, sValue);
	}
	
	/**
	 * Puts an int value in the internal data set.
	 * 
	 * @param sKey The key of the pair.
	 * @param iValue The value of the pair.
	 */
	public void putInt( String sKey, int iValue ) {
		putString(sKey, String.valueOf(iValue));
	}
	
	/**
	 * Retrieves a int value from the internal data set.
	 * 
	 * @param sKey The key of the pair.
	 * @return The int value
	 * @throws NumberFormatException if a non-formatted value is specified.
	 */
	public int getInt( String sKey ) throws NumberFormatException {
		// A missing key passes null to parseInt, which throws NumberFormatException, the same as
		// for an unparsable value.
		return Integer.parseInt(getString(sKey));
	}
	
	/**
	 * Retrieves a int value from the internal data set.
	 * 
	 * @param sKey The key of the pair.
	 * @param defValue A default value to be returned in case the value cannot be parsed to an int.
	 * @return The int value
	 */
	public int getInt( String sKey, int defValue ) {
		// Falls back to defValue both when the key is missing and when the value is not an int.
		try {
			return Integer.parseInt(getString(sKey));
		} catch( NumberFormatException e ) {
			return defValue;
		}
	}
	
	/**
	 * Puts an long value in the internal data set.
	 * 
	 * @param sKey The key of the pair.
	 * @param lValue The value of the pair.
	 */
	public void putLong( String sKey, long lValue ) {
		putString(sKey, String.valueOf(lValue));
	}
	
	/**
	 * Retrieves a long value from the internal data set.
	 * 
	 * @param sKey The key of the pair.
	 * @return The long value
	 * @throws NumberFormatException if a non-formatted value is specified.
	 */
	public long getLong( String sKey ) throws NumberFormatException {
		return Long.parseLong(getString(sKey));
	}
	
	/**
	 * Retrieves a long value from the internal data set. A default value is returned in case the value for the
	 * specified key does not exist. This method should be used when one expects that a value does not exist
	 * in order to avoid exceptions and clutter.
	 * 
	 * @param sKey The key of the pair.
	 * @param defValue A default value to be returned in case the value cannot be parsed to a long.
	 * @return The long value
	 */
	public long getLong( String sKey, long defValue ) {
		try {
			return Long.parseLong(getString(sKey));
		} catch( NumberFormatException e ) {
			return defValue;
		}
	}
	
	/**
	 * Puts a boolean value in the internal data set.
	 * 
	 * @param sKey The key of the pair.
	 * @param bValue The value of the pair.
	 */
	public void putBoolean( String sKey, boolean bValue ) {
		// Booleans are stored as "1"/"0"; the getters treat any other text as false.
		putString( sKey, bValue ? "1" : "0" );
	}
	
	/**
	 * Retrieves a boolean value from the internal data set.
	 * 
	 * @param sKey The key of the pair.
	 * @return The boolean value
	 */
	public boolean getBoolean( String sKey ) {
		String s = getString(sKey);
		// Missing keys read as false.
		return "1".equals(s);
	}
	
	/**
	 * Retrieves a boolean value from the internal data set.
	 * 
	 * @param sKey The key of the pair.
	 * @param defValue The value returned if the key has no value.
	 * @return The boolean value
	 */
	public boolean getBoolean( String sKey, boolean defValue ) {
		String s = getString(sKey);
		// Only a missing value falls back to defValue; "true" or any other text still reads as
		// false.
		if( s == null || s.length() == 0 ) {
			return defValue;
		}
		return s.equals("1");
	}

	/**
	 * Puts an object value in the internal data set.
	 * 
	 * @param sKey The key of the pair.
	 * @param value The value of the pair.
	 */
	public void putObject(String sKey, Object value) {
		putString(sKey, value != null ? value.toString() : null );
	}
	
	/**
	 * Puts all the key/String value pairs in the internal data set.
	 * 
	 * @param keyValues The key/string set of pairs tha are to e added to the list.
	 */
	public void putAll(StringKeyValuePairs keyValues) {
		// Iterates over a copy of the keys, so the source can change meanwhile. A key removed in
		// between yields null, which removes that key here.
		for( String sKey : keyValues.getKeys() ) {
			putString(sKey, keyValues.getString(sKey));
		}
	}
	
	/**
	 * Removes the specified key/value pair
	 * 
	 * @param sKey The key of the pair
	 */
	public void remove(String sKey) {
		m_data.remove(sKey);
	}
	
	/**
	 * Retrieves the set of keys contained in the current object. If the object contains no
	 * data an empty set is returned.
	 * 
	 * @return	The set of keys contained in the object.
	 */
	public Set<String> getKeys() {
		// A snapshot copy, so iterating it needs no lock and won't be affected by later changes.
		return new HashSet<String>(m_data.keySet());
	}
	
	/**
	 * Puts a key-value pair in the list of key-value pairs. The pair is in
	 * the form <Key>=<Value>
	 * 
	 * For example:
	 *  
	 * 	 Assume sKeyValuePair = "PRODUCT_NAME=Konga"
	 *
	 * 		After the call to putKeyValuePair the keys might and will contain:
	 * 		   
	 * 		   key = "PRODUCT_NAME"
	 * 		   value = "Konga"
	 * 
	 * @param sKeyValuePair The key-value pair Key=Value. 
	 */
	public void putKeyValuePair(String sKeyValuePair) {
		putKeyValuePair(sKeyValuePair, "=");
	}
	
	/**
	 * Puts a key-value pair in the list of key-value pairs. The pair is in the form
	 *  <Key><Separator><Value>
	 * 
	 * For example:
	 *  
	 * 	 Assume sKeyValuePair = "PRODUCT_NAME:Konga" and 
	 * 		sKeyValueSeparator = ":"
	 *
	 * 		After the call to putKeyValuePair the keys might and will contain:
	 * 		   
	 * 		   key = "PRODUCT_NAME"
	 * 		   value = "Konga"
	 * 
	 * @param sKeyValuePair The key-value pair <Key><Separator><Value>. 
	 */
	public void putKeyValuePair(String sKeyValuePair, String sKeyValueSeparator) {
		
		if( sKeyValuePair == null || sKeyValueSeparator == null ) {
			return;
		}
		int index = sKeyValuePair.indexOf(sKeyValueSeparator);
		// Only the first separator splits the pair, so "a=b=c" gives key "a" and value "b=c".
		// Index 0 (empty key) and a missing separator are ignored.
		if( index > 0 ) {
			String sKey = sKeyValuePair.substring(0, index);
			String sValue = sKeyValuePair.substring(index + sKeyValueSeparator.length());
			putString(sKey, sValue);
		}
	}
	
	/**
	 * A convenience method to determine whether or not a specified key is contained
	 * within the key/value pair set.
	 *  
	 * @param key The key to look for.
	 * @return True if the key is contained in the set.
	 */
	public boolean containsKey(String key) {
		return m_data.containsKey(key);
	}

	@Override
	public String toString() {
		
		// Example: {a=1, b=2} gives "a=1;b=2" with no trailing ';'. The order follows the hash
		// set.
		StringBuilder sb = new StringBuilder(m_data.size() * 10);
		for( String sKey : getKeys() ) {
			sb.append(sKey);
			sb.append("=");
			sb.append(getString(sKey));
			sb.append(";");
		}
		if( sb.length() > 0 ) {
			sb.deleteCharAt(sb.length() - 1);
		}
		
		return sb.toString();
	}
	
	@Override
	public boolean equals(Object obj) {
		
		if( obj == this ) {
			return true;
		}
		
		if( obj instanceof StringKeyValuePairs ) {
			// Compares map contents, so two objects with the same pairs are equal.
			return m_data.equals(((StringKeyValuePairs)obj).m_data);
		}
		
		return false;
	}
	
	@Override
	public int hashCode() {
		return m_data.hashCode();
	}
	
	
	
}
