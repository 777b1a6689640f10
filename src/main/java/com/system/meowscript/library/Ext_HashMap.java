/*
 * Exposes hash map operations to scripts through HashedCall_Library, in the same way Ext_Array
 * does for lists. registerClass binds each HashMap-prefixed name to a case number, and call casts
 * par[0]'s object to a HashMap and acts on it. Keys and values are the objects unwrapped from the
 * Variable arguments.
 */
package com.system.meowscript.library;

import com.system.meowscript.syntax.Variable;

import java.util.HashMap;

public class Ext_HashMap implements HashCallAble  {
	public Ext_HashMap() {
		registerClass();
	}

	public Object call(int number, Object[] par) {
		switch(number) {
			case 0: //HashMap create
				return new HashMap<Object, Object>();
				
			case 1: //Hashmap put
				((HashMap<Object, Object>) (((Variable)par[0]).getObject())).put(((Variable)par[1]).getObject(), ((Variable)par[2]).getObject());
				break;
				
			case 2: //HashMap get
				// Returns null both for an absent key and for a key stored with null; hasKey tells
				// the two apart.
				return ((HashMap<Object, Object>) (((Variable)par[0]).getObject())).get(((Variable)par[1]).getObject());
				
			case 3: //HashMap containsKey
				return ((HashMap<Object, Object>) (((Variable)par[0]).getObject())).containsKey(((Variable)par[1]).getObject());
				
			case 4: //HashMap isEmpty
				return ((HashMap<Object, Object>) (((Variable)par[0]).getObject())).isEmpty();
				
			case 5: //HashMap size
				return ((HashMap<Object, Object>) (((Variable)par[0]).getObject())).size();
	
			default: break;
		}
		
		return null;
	}
	

	@Override
	public void registerClass() {
		HashedCall_Library.addProcedur("HashMap.create", new HashConnect(0, this));
		HashedCall_Library.addProcedur("HashMap.put", new HashConnect(1, this));
		HashedCall_Library.addProcedur("HashMap.get", new HashConnect(2, this));
		// The script name hasKey maps to case 3, which is containsKey.
		HashedCall_Library.addProcedur("HashMap.hasKey", new HashConnect(3, this));
		HashedCall_Library.addProcedur("HashMap.isEmpty", new HashConnect(4, this));
		HashedCall_Library.addProcedur("HashMap.size", new HashConnect(5, this));
	}

}
