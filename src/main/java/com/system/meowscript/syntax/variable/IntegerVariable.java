/*
 * Holds a mutable int, the value type Operation_Execution returns. getInteger, getString and
 * toString read it directly, and getObject boxes it to an Integer. Boolean and scriptable reads
 * throw Syntax_Exception instead of converting, so 0 is not read as false.
 */
package com.system.meowscript.syntax.variable;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.syntax.Variable;

public class IntegerVariable implements Variable {

	private int value;

	public IntegerVariable(int value){

		this.value = value;
	}

	public void setInt(int val){
		this.value = val;
	}
	
	@Override
	public int getInteger() {
		return value;
	}

	@Override
	public Object getObject() {
		return value;
	}

	@Override
	public Script_Instance getScritable() {
		
		throw new Syntax_Exception("Variable can't return scriptable, it is primitive integer");
	}

	@Override
	public boolean getBoolean() {
		throw new Syntax_Exception("Variable can't return boolean, it is primitive integer");
	}

	@Override
	public String getString() {
		return value + "";
	}
	
	public String toString(){
		return getString();
	}

}
