/*
 * Holds a script class: its functions by name, an ordered list of variable names and an optional
 * superclass. have and get_Function walk the superclass chain, checking this class first, so a
 * function defined here hides one of the same name further up.
 */
package com.system.meowscript.factory;

import com.system.error.Syntax_Exception;
import com.system.meowscript.syntax.block.Function;

import java.util.ArrayList;
import java.util.HashMap;

public class Script_Class {
	
	//actions and functions list.
	private HashMap<String,  Function> actions_functions;
	private ArrayList<String> variables;
	
	//the overclass which this class extends
	private Script_Class superClass;

	
	public Script_Class() {
		actions_functions = new HashMap<String,  Function>();
		variables = new ArrayList<String>();
	}

	public void setSuperClass(Script_Class clazz) {
		if(clazz == null) {
			throw new NullPointerException("clazz is null");
		}
		
		superClass = clazz;
	}
	
	public void addVariable(String name) {
		if(name == null) {
			throw new NullPointerException("name is null");
		}
		
		variables.add(name);
	}
	
	/**
	 * Returns the names added by addVariable in insertion order, duplicates included.
	 */
	public ArrayList<String> getParams() {
		return variables;
	}

	/**
	 * Duplicates are rejected only within this class; a superclass may hold the same name, which
	 * this class then overrides.
	 */
	public void add_Function(String name, Function function) {
		if(name == null) {
			throw new NullPointerException("name is null");
		}
		else if(function == null) {
			throw new NullPointerException("fucntion is null");
		}
		else if(actions_functions.containsKey(name)) {
			throw new IllegalArgumentException("function " + name + " already exist");
		}
		else {
			actions_functions.put(name, function);
		}
	}
	
	public boolean have(String name) {
		return actions_functions.containsKey(name) || (superClass != null && superClass.have(name));
	}
	
	/**
	 * Example: if only the superclass defines run, have succeeds through the chain, the local map
	 * misses, and the lookup recurses into the superclass.
	 */
	public Function get_Function(String name) {
		if(name == null) {
			throw new NullPointerException("name is null");
		}
		else if(!have(name)) {
			throw new Syntax_Exception("No action/function with name " + name);
		}
		else if(actions_functions.containsKey(name)) {
			return actions_functions.get(name);
		}
		else if(superClass != null) { //ask superclass to get method.
			return get_SuperClass_Method(name);
		}
		
		//this line should un-reachable.
		throw new Syntax_Exception("should have function " + name + " but not exist");
	}
	
	public Function get_SuperClass_Method(String name) {
		return superClass.get_Function(name);
	}

}
