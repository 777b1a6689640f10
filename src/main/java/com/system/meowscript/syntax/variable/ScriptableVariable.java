/*
 * Holds a reference to a script instance. Its getScritable is the only one among these variable
 * types that returns a value, which FunctionExecution needs to call a method on a receiver.
 * getObject returns the same reference, and setValue swaps the instance in place. Integer,
 * boolean, string and array reads all throw Syntax_Exception.
 */
package com.system.meowscript.syntax.variable;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.syntax.Variable;

public class ScriptableVariable implements Variable {

	private Script_Instance value;

	public ScriptableVariable(Script_Instance value){
		this.value = value;
	}

	public void setValue(Script_Instance val){
		value = val;
	}

	@Override
	public int getInteger(){
		throw new Syntax_Exception("Variable can't return primitive integer, it is a scriptable object");
	}

	@Override
	public Object getObject() {
		return value;
	}

	@Override
	public Script_Instance getScritable() {
		return value;
	}

	@Override
	public boolean getBoolean() {
		throw new Syntax_Exception("Variable can't return boolean, it is a scriptable object");
	}

	@Override
	public String getString() {
		throw new Syntax_Exception("Variable can't return string, it is a scriptable object");
	}

	public Variable[] getArray() {
		throw new Syntax_Exception("Variable can't return string, it is a scriptable object");
	}

}
