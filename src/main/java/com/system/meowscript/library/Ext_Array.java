/*
 * Exposes list operations to scripts. The constructor registers six names under the Array prefix,
 * each tied to a case number, and call switches on that number. Arguments arrive as Variable
 * objects, and par[0]'s getObject must hold an ArrayList, or the cast throws ClassCastException.
 * add and both removes return null.
 */
package com.system.meowscript.library;

import com.system.meowscript.syntax.Variable;

import java.util.ArrayList;

public class Ext_Array implements HashCallAble {
	public Ext_Array() {
		registerClass();
	}

	@Override
	public Object call(int number, Object[] par) {
		switch (number) {
		case 0: //Array -> create Array()
			return new ArrayList<Variable>();

		case 1: //ArrayList -> add
			((ArrayList<Object>) (((Variable) par[0]).getObject())).add(((Variable) par[1]).getObject());
			break;
			
		case 2: //ArrayList -> removeObj
			((ArrayList<Object>) (((Variable) par[0]).getObject())).remove(((Variable) par[1]).getObject());
			break;
			
		case 3: //ArrayList -> removePos
			((ArrayList<Object>) (((Variable) par[0]).getObject())).remove(((Variable) par[1]).getInteger());
			break;
			
		case 4: //ArrayList -> size
			return ((ArrayList<Object>) (((Variable) par[0]).getObject())).size();
			
		case 5: //ArrayList get
			// add stores the object unwrapped from the Variable, so get returns that object rather
			// than a Variable.
			return ((ArrayList<Object>) (((Variable) par[0]).getObject())).get(((Variable) par[1]).getInteger());
			
		// An unknown number falls through to return null.
		default:break;
		}
		
		
		return null;
	}

	@Override
	public void registerClass() {
		HashedCall_Library.addProcedur("Array.create", new HashConnect(0, this));
		HashedCall_Library.addProcedur("Array.add", new HashConnect(1, this));
		HashedCall_Library.addProcedur("Array.removeObj", new HashConnect(2, this));
		HashedCall_Library.addProcedur("Array.removePos", new HashConnect(3, this));
		HashedCall_Library.addProcedur("Array.size", new HashConnect(4, this));
		HashedCall_Library.addProcedur("Array.get", new HashConnect(5, this));
	}

}
