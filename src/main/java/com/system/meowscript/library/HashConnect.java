/*
 * Pairs a handler with the case number it switches on; a null handler throws at construction.
 */
package com.system.meowscript.library;

public class HashConnect {
	private int number;
	private HashCallAble clazz;
	
	public HashConnect(int number, HashCallAble clazz) {
		if(clazz == null) {
			throw new NullPointerException();
		}
		else {
			this.number = number;
			this.clazz = clazz;
		}
	}
	
	public int getNumber() {
		return number;
	}
	
	public HashCallAble getClazz() {
		return clazz;
	}
}
