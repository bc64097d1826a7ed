package com.talrelin.deptone.common.util.zip;

/**
 * Holds an unsigned 32-bit value that converts to and from four little-endian bytes.
 */
public final class ZipLong implements Cloneable {
	/**
	 * 定义和保存数据的属性
	 */
	private long value;

	/**
	 * 构造函数
	 * 
	 * @param value
	 *            Value as long to store as a ZipLong.
	 */
	public ZipLong(long value) {
		this.value = value;
	}

	/**
	 * 构造函数
	 * 
	 * @param bytes
	 *            the value as a four-byte array information. Byte array must
	 *            have a length of at least 4 bytes.
	 */
	public ZipLong(byte[] bytes) {
		this(bytes, 0);
	}

	/**
	 * Reads the bytes at offset to offset+3. A shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public ZipLong(byte[] bytes, int offset) {
		value = getValue(bytes, offset);
	}

	/**
	 * 把一个long值转换成正规的4字节数组长度的字节数组
	 * 
	 * @return the value as a four-byte array information.
	 */
	public byte[] getBytes() {
		return getBytes(value);
	}

	/**
	 * Returns the value as a long.
	 * 
	 * @return Value as long.
	 */
	public long getValue() {
		return value;
	}

	/**
	 * Helper method that does the real work for {@link #getBytes getBytes()}
	 * 
	 * @param value
	 *            long The value to be converted to a byte array.
	 * @return byte[] The converted value.
	 */
	public static byte[] getBytes(long value) {
		// Only the low 32 bits are kept, low byte first. For example, 0x12345678 gives {0x78,
		// 0x56, 0x34, 0x12}.
		byte[] result = new byte[4];
		result[0] = (byte) (value & 0xFF);
		result[1] = (byte) ((value & 0xFF00) >> 8 );
		result[2] = (byte) ((value & 0xFF0000) >> 16);
		result[3] = (byte) ((value & 0xFF000000l) >> 24);
		return result;
	}

	/**
	 * Helper method to get the value as a long from four little-endian bytes
	 * of an array, starting at the given offset.
	 * 
	 * @param bytes
	 *            byte[]
	 * @param offset
	 *            int
	 * @return long
	 */
	public static long getValue(byte[] bytes, int offset) {
		// Shifting a byte sign-extends it to int, so each term is masked. The long mask on the top
		// byte keeps the result unsigned, from 0 to 4294967295.
		long value = (bytes[offset + 3] << 24) & 0xFF000000l;
		value += (bytes[offset + 2] << 16) & 0xFF0000;
		value += (bytes[offset + 1] << 8) & 0xFF00;
		value += (bytes[offset] & 0xFF);
		return value;
	}

	/**
	 * 
	 * Helper method to get the value as a long from a byte array.
	 * 
	 * @param bytes
	 *            the array of bytes
	 * 
	 * @return the value represented by the first four bytes as a long.
	 * 
	 */
	public static long getValue(byte[] bytes) {
		return getValue(bytes, 0);
	}

	/**
	 * 
	 * Overwrite Object.equals
	 * 
	 * @param o
	 *            the object to compare.
	 * 
	 * @return '<em>true</em>' if the Objects are equal, 'false' otherwise.
	 * 
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof ZipLong))
			return false;
		if (value == ((ZipLong) o).getValue())
			return true;
		return false;
	}

	/**
	 * 
	 * Overwrite Object.hashCode
	 * 
	 * @return hashCode of this Object.
	 * 
	 */
	@Override
	public int hashCode() {
		// Bits above 32 are dropped here. Equal values still hash alike.
		return (int) value;
	}
}
