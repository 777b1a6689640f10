/*
 * A script object: a reference to its Script_Class plus its own variables by name. execute
 * resolves a function through the class chain and hands this instance and the caller's Thread_RAM
 * to it.
 */
package com.system.meowscript.factory;

import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.block.Function;

import java.util.HashMap;

public class Script_Instance {
	//the class which this script is reference
	private Script_Class scriptBody;
	
	//variables which this instance of class own
	private HashMap<String, Variable> variables;
	
	public Script_Instance(Script_Class scriptBody) {
		this.scriptBody = scriptBody;
		variables = new HashMap<String, Variable>();
	}
	
	public Script_Class getBody() {
		return scriptBody;
	}

	public void setVariable(String name, Variable obj) {
		if(name == null) {
			throw new NullPointerException("name is null");
		}
		
		//system save
		if(variables.containsKey(name)) {
			variables.remove(name);
		}
		variables.put(name, obj);
	}
	
	/**
	 * A missing name throws NullPointerException; a name stored with a null value returns null.
	 */
	public Variable getVariable(String name) {
		if(!variables.containsKey(name)) {
			throw new NullPointerException("No Variable " + name + " exist");
		}
		else {
			return variables.get(name);
		}
	}
	
	public Variable execute(Thread_RAM mem, String name, Variable[] par) {
		Function function = scriptBody.get_Function(name);

		return function.execute(this, mem, par);
	}

}
