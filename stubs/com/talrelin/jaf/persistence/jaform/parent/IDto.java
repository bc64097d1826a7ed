/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * a data transfer object that SQLExecutor fills from query rows.
 */
package com.talrelin.jaf.persistence.jaform.parent;

public interface IDto {
}
