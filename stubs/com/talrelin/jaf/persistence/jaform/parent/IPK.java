/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * the primary key of a data transfer object.
 */
package com.talrelin.jaf.persistence.jaform.parent;

public interface IPK {
}
