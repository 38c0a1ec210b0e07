package org.alrania.util.lang;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A base class for enumeration-like types whose instances keep their identity when
 * they are deserialized.
 * <p>
 * This class is abstract; a subclass must be created to represent the actual enum.
 * 
 */
public abstract class KongaEnum implements Serializable {

	/**
	 * These static maps are not synchronized, so enum instances are expected to be constructed
	 * during class initialization and not concurrently.
	 */
	private static final Map<Class, ClassSpecificInfo> s_classInfo = new HashMap<Class, ClassSpecificInfo>();
	private static final Map<Class, Class> s_classTranslator = new HashMap<Class, Class>();

	private int m_iIndex;

	/**
	 * The protected constructor for use by subclasses. The derived class must be specified for the
	 * sake of serialization. 
	 * 
	 * @param derivedClass the Class object representing the subclass under which the instances
	 * of this enum are registered.
	 */
	protected KongaEnum(Class derivedClass) {
		// Both the runtime class and the declared class map to derivedClass, so an anonymous or
		// nested subclass instance shares one registry and one index sequence with its declared
		// enum class.
		s_classTranslator.put(getClass(), derivedClass);
		s_classTranslator.put(derivedClass, derivedClass);
		// The translator entries above must already exist here, because getClassInfo looks up the
		// registry key through them.
		ClassSpecificInfo info = getClassInfo();
		// Indexes follow construction order per registered class, starting at 0, so they line up
		// with positions in the instance list that addInstance appends to.
		m_iIndex = info.getNextIndex();
		info.addInstance(this);
	}

	/**
	 * Returns a ClassSpecificInfo object holding information about the actual class of which
	 * this instance reflects a single occurrence.
	 * 
	 * @return the ClassSpecificInfo about the actual class of which this instance is representing 
	 * an occurrence.
	 */
	protected final ClassSpecificInfo getClassInfo() {
		return getClassInfo(getClass());
	}

	/**
	 * Returns a ClassSpecificInfo object holding information about the specified class.
	 * 
	 * @param type the Class object for which we want to obtain the required information object.
	 * @return  a ClassSpecificInfo object holding information about the specified class.
	 */
	private static ClassSpecificInfo getClassInfo(Class type) {
		if (type == null) {
			throw new IllegalArgumentException("The specified class can't be null.");
		}

		if (!KongaEnum.class.isAssignableFrom(type)) {
			throw new IllegalArgumentException("The specified class must be an instanceof KongaEnum. " +
				"The submitted class was: " + type.toString());
		}

		// For a class that has never constructed an instance the translator gives null, and all
		// such classes then share the info stored under a null key.
		Class cls = s_classTranslator.get(type);
		ClassSpecificInfo info = s_classInfo.get(cls);
		if (info == null) {
			info = new ClassSpecificInfo();
			s_classInfo.put(cls, info);
		}

		return info;
	}

	/**
	 * Returns the array of instances of the class and only the class represented by this 
	 * instance. For example, if this instance represents an instance of FontStyle, only 
	 * values of FontStyle will be returned.
	 * 
	 * @return the array of created instances of the reflected KongaEnum subclass.
	 */
	public final KongaEnum[] getAllValues() {
		ClassSpecificInfo info = getClassInfo();
		return info.getAllValues();
	}

	/**
	 * Returns the array of instances created for the specified KongaEnum subclass.
	 * 
	 * @param cls the KongaEnum subclass whose values are requested.
	 * @return the array of created instances of the specified class.
	 */
	public static final KongaEnum[] getAllValues(Class cls) {
		ClassSpecificInfo info = getClassInfo(cls);
		return info.getAllValues();
	}

	/**
	 * Returns the KongaEnum value whose index is the one that has been specified. We must
	 * use the same index as the one returned by the {@link #getIndex()} method.<br>
	 * This will return null if the index specified is invalid.
	 * 
	 * @param iIndex the index of the value to return, as obtained by a call to 
	 *        {@link #getIndex()}.
	 * @return the KongaEnum value represented by the specified index.
	 */
	public KongaEnum fromIndex(int iIndex) {
		ClassSpecificInfo info = getClassInfo();
		return info.getInstance(iIndex);
	}

	/**
	 * Returns the KongaEnum instance corresponding to the submitted index for the specified type.<br>
	 * This will return null if the index specified is invalid.
	 * 
	 * @param cls the KongaEnum subclass that you wish to handle.
	 * @param iIndex the index of the instance that needs to be retrieved.
	 * @return the KongaEnum instance.
	 */
	public static KongaEnum fromIndex(Class cls, int iIndex) {
		ClassSpecificInfo info = getClassInfo(cls);
		return info.getInstance(iIndex);
	}

	/**
	 * Returns the index of this instance. This is NOT the ordinal value.<br>
	 * On top of that, this value should be considered an internal detail and should
	 * not be exposed to the end user or anyone else.
	 * 
	 * @return the index of this instance.
	 */
	public final int getIndex() {
		return m_iIndex;
	}

	/**
	 * The serialization method. We use this method to ensure that we are not creating a new 
	 * instance when we deserialize an KongaEnum. We always need the same instance back, otherwise 
	 * we might mess up compare operations by addressing.
	 * 
	 * @return the registered instance with the same index. 
	 */
	protected final Object readResolve() throws ObjectStreamException {
		ClassSpecificInfo info = getClassInfo();
		// Deserialization returns the instance registered in this JVM at the same index, so
		// identity comparisons keep working; this relies on instances being created in the same
		// order in every run.
		return info.getInstance(m_iIndex);
	}

	/**
	 * Pretty much just a structure to hold class-specific information about the number of
	 * enum values and to keep track of them in a more handy manner too.
	 *
	 */
	private static class ClassSpecificInfo {
		private List<KongaEnum> m_instances = new ArrayList<KongaEnum>();
		private int m_nextIndex = 0;

		/**
		 * Returns the next available index and increments it internally.
		 * 
		 * @return the next available index.
		 */
		int getNextIndex() {
			return m_nextIndex++;
		}

		/**
		 * Adds the specified instance to the list of instances for the corresponding
		 * class.
		 * 
		 * @param ewEnum the instance to add.
		 */
		void addInstance(KongaEnum ewEnum) {
			m_instances.add(ewEnum);
		}

		/**
		 * Returns the instance of the specified index, or null if no such instance exists.
		 * 
		 * @param iIndex the index of the requested instance.
		 * @return the instance of the specified index, or null if no such index exists for this class.
		 */
		KongaEnum getInstance(int iIndex) {
			// An index outside 0 to size-1 gives null instead of throwing.
			return (iIndex >= 0 && iIndex < m_instances.size()) ? m_instances.get(iIndex) : null;
		}

		/**
		 * Returns an array of all the values for this KongaEnum.
		 * 
		 * @return an array of all the values for this KongaEnum.
		 */
		KongaEnum[] getAllValues() {
			return m_instances.toArray(new KongaEnum[0]);
		}

		/**
		 * Returns the instance at the specified index, or null if no such instanced exists.
		 * 
		 * @param iIndex the index.
		 * @return the instance at the specified index, or null if no such instanced exists.
		 */
		KongaEnum fromIndex(int iIndex) {
			return (iIndex >= 0 && iIndex < m_instances.size()) ? m_instances.get(iIndex) : null;
		}
	}

	/**
	 * Returns the hash code of this object, which is 10K times its index.
	 * 
	 * @return the hash code of this object.
	 */
	@Override public int hashCode() {
		// Multiplying by 10000 keeps equal indexes equal; index 3 gives 30000. Large indexes can
		// overflow int, which hashCode tolerates.
		return 10000 * getIndex();
	}
}
