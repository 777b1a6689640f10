/*
 * Contract for library handlers: register names, then handle calls by number.
 */
package com.system.meowscript.library;

public interface HashCallAble {
	public abstract void registerClass();
	public abstract Object call(int number, Object[] par);
}
