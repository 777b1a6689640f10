/*
 * Holds text, such as the joined result String_Operation builds. getString, getObject and toString
 * all return the same stored reference, and setValue replaces it. Boolean and scriptable reads
 * throw Syntax_Exception, so "true" is not treated as a boolean.
 */
package com.system.meowscript.syntax.variable;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.syntax.Variable;

/**
 * Mutable string. Numeric text isn't converted: getInteger always throws.
 */
public class StringVariable implements Variable {

	private String str;

	public StringVariable(String str) {

		this.str = str;
	}

	public void setValue(String str) {
		this.str = str;
	}

	@Override
	public int getInteger() {
		throw new Syntax_Exception("Variable can't return integer, it is a string");
	}

	@Override
	public Object getObject() {
		return str;
	}

	@Override
	public Script_Instance getScritable() {

		throw new Syntax_Exception("Variable can't return scriptable, it is a string");
	}

	@Override
	public boolean getBoolean() {
		
		throw new Syntax_Exception("Variable can't return boolean, it is a string");		
	}

	@Override
	public String getString() {
		return str;
	}
	
	public String toString(){
		return getString();
	}

}
