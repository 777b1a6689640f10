/*
 * Process-wide table from procedure name to HashConnect. Handlers fill it through addProcedur, and
 * call forwards the argument array to the handler's call together with the stored number.
 */
package com.system.meowscript.library;

import com.system.error.Syntax_Exception;

import java.util.HashMap;

public class HashedCall_Library {

	private static HashMap<String, HashConnect> map = new HashMap<String, HashConnect>();
	
	
	/**
	 * Names are unique, so registering the same name twice throws IllegalArgumentException.
	 */
	public static void addProcedur(String name, HashConnect connector) {
		if(name == null) {
			throw new NullPointerException("procedur name is null");
		}
		else if(connector == null) {
			throw new NullPointerException("procedur connector is null");
		}
		else if(map.containsKey(name)) {
			throw new IllegalArgumentException("library contains already produce with name " + name);
		}
		else {
			map.put(name, connector);
		}
	}
	

	/**
	 * Unknown names throw Syntax_Exception.
	 */
	public static Object call(String name, Object[] par) {
		if(!map.containsKey(name)) {
			throw new Syntax_Exception("No procedur with name " + name);
		}
		else {
			//look up procedur
			HashConnect connector = map.get(name);
			
			//call connector
			return connector.getClazz().call(connector.getNumber(), par);
		}
	}

}
