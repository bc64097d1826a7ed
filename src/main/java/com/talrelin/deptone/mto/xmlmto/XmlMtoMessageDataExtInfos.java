/*
 * Enum declared with no constants, so it has no values.
 */
package com.talrelin.deptone.mto.xmlmto;

public enum XmlMtoMessageDataExtInfos {	
}
