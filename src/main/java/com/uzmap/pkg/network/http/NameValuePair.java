/*
 * Name/value pair with a required name and a value that reads as an empty string when null.
 * Equality and hashing compare both the name and the raw value.
 */
package com.uzmap.pkg.network.http;

public class NameValuePair implements Cloneable {

	private final String name;
	private final Object value;

	public NameValuePair(final String name, final String value) {
		if (name == null) {
			throw new IllegalArgumentException("Name may not be null");
		}
		this.name = name;
		this.value = value;
	}

	static int combineHash(final int hash, final Object value) {
		return hash * 37 + ((value != null) ? value.hashCode() : 0);
	}

	static boolean equalsNullable(final Object a, final Object b) {
		return (a == null) ? (b == null) : a.equals(b);
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		if (value != null) {
			return value.toString();
		}
		return "";
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public boolean equals(final Object o) {
		if (o == null) {
			return false;
		}
		if (this == o) {
			return true;
		}
		if (o instanceof NameValuePair) {
			final NameValuePair nameValuePair = (NameValuePair) o;
			// A null value equals only another null value, even though getValue reports both null
			// and empty values as an empty string.
			if (this.name.equals(nameValuePair.name) && equalsNullable(this.value, nameValuePair.value)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// e.g. name a (hash 97) with a null value gives (17 * 37 + 97) * 37 = 26,862.
		return combineHash(combineHash(17, this.name), this.value);
	}
}
