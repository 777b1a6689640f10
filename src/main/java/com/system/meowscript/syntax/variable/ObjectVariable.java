/*
 * Wraps an arbitrary host object, as HashCall does with library results. getInteger succeeds only
 * when the object is an Integer, and getString and toString use the object's own toString.
 * getObject returns the object as is, while boolean and scriptable reads always throw
 * Syntax_Exception.
 */
package com.system.meowscript.syntax.variable;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.syntax.Variable;

public class ObjectVariable implements Variable {

	private Object value;

	public ObjectVariable(Object value){

		this.value = value;
	}

	public void setValue(Object val){
		value = val;
	}

	@Override
	public int getInteger() {

		try{			
			return (Integer) value;
		}catch(ClassCastException e){
			throw new Syntax_Exception("Variable can't return primitive integer, it is an object");
		}
	}

	@Override
	public Object getObject() {
		return value;
	}

	@Override
	public Script_Instance getScritable() {

		throw new Syntax_Exception("Variable can't return scriptable, it is an object");
	}

	@Override
	public boolean getBoolean() {
		throw new Syntax_Exception("Variable can't return boolean, it is an object");
	}

	@Override
	public String getString() {			return value.toString();		}
	
	public String toString(){
		return value.toString();
	}

}
