/*
 * Keeps the static, process-wide state of the script runtime: script classes by name, named script
 * instances, and trace settings. get_Class runs prepare on first use. prepare registers the
 * built-in library procedures and parses the bundled script files. createScript builds an instance
 * and runs its constructor, and doFunction runs a function with a fresh Thread_RAM on each call.
 */
package com.system.meowscript.factory;

import com.system.error.Syntax_Exception;
import com.system.input.List_Parser;
import com.system.meowscript.library.Ext_Array;
import com.system.meowscript.library.Ext_HashMap;
import com.system.meowscript.library.Ext_ScriptEngine;
import com.system.meowscript.library.Ext_System;
import com.system.meowscript.parser.Parser;
import com.system.meowscript.syntax.Variable;

import java.util.HashMap;

public class Script_Engine {
	//register of scripts 
	private static HashMap<String, Script_Instance> registers = new HashMap<String, Script_Instance>();
	private static HashMap<String, Script_Class> scriptBodies = new HashMap<String, Script_Class>();

	//enable for tracing the mews
	private static boolean traceMode = false;
	private static int traceCount = 1;
	private static boolean started = false;
	
	public Script_Engine() {
		;
	}
	
	/**
	 * Must run at most once: each Ext_ constructor registers its procedure names in
	 * HashedCall_Library, which rejects duplicates, so a second call throws
	 * IllegalArgumentException.
	 */
	public static void prepare() {
		System.out.println("Setup standart imports");
		new Ext_System();
		new Ext_Array();
		new Ext_ScriptEngine();
		new Ext_HashMap();
		
		System.out.println("Setup standart script classes");
		parse_Class("scripts/MeoWArray.mew");
		parse_Class("scripts/MeoWStack.mew");
		parse_Class("scripts/MeoWHashMap.mew");
		
		started = true;
	}
	
	public static void set_Trace(boolean value) {
		traceMode = value;	
	}
	
	/**
	 * 
	 * @return if the parser ist running in trace mode
	 */
	public static boolean isTrace() {
		return traceMode;
	}
	
	public static void printParserTrace(String message) {
		System.err.print("parser.");	
		printTrace(message);
	}
	
	public static void printTrace(String message) {
		System.err.print("meow.trace ");
		System.err.print(traceCount);
		System.err.print(" => ");
		System.err.println(message);

		traceCount++;

		//wrap the counter before it gets too large
		if (traceCount > 2000000000) {
			traceCount = 1;
		}
	}

	/**
	 * Reads the whole file through List_Parser, with tabs expanded and empty lines dropped, and
	 * hands the line list to Parser.parse_List.
	 */
	public static void parse_Class(String file) {
		if (file == null) {
			throw new NullPointerException("file is null");
		}

		List_Parser parser = new List_Parser(file);
		
		parser.parserFile();
		Parser.parse_List(parser.getContent());
	}

	public static Script_Instance createScript(String scriptClass, Variable[] par) {
		return createScript(get_Class(scriptClass), par);
	}
	
	public static Script_Instance createScript(Script_Class scriptClass, Variable[] parameter) {
		if (scriptClass == null) {
			throw new NullPointerException("script class is null");
		}
		else if(parameter == null) {
			throw new NullPointerException("arguments array is null");
		}
		
		Script_Instance instance = new Script_Instance(scriptClass);
		
		//initial prepare class variables
		if(scriptClass.have("constructor")) {
			doFunction(instance, "constructor", parameter);
		}
		
		return instance;		
		
	}

	/**
	 * Triggers prepare lazily so the built-ins exist before the first lookup; an unknown name
	 * throws Syntax_Exception instead of returning null.
	 */
	public static Script_Class get_Class(String className) {
		if(!started) {
			prepare();
		}
		
		if (!scriptBodies.containsKey(className)) {
			throw new Syntax_Exception("register " + className + " dont exist");
		}

		return scriptBodies.get(className);
	}

	/**
	 * Class names are unique: a second registration under the same name throws and keeps the first
	 * class.
	 */
	public static void register_Class(String register, Script_Class clazz) {
		if (register == null) {
			throw new NullPointerException("register is null");
		}
		else if (clazz == null) {
			throw new NullPointerException("class is null");
		}
		else if (scriptBodies.containsKey(register)) { // class with this
															// name already
															// exists
			throw new IllegalArgumentException("class with name " + register +" exist already");
		}
		else {
			scriptBodies.put(register, clazz);
		}
	}

	/**
	 * Returns null for an unknown name; doFunction(String, ...) turns that into a
	 * Syntax_Exception.
	 */
	public static Script_Instance get_Register(String register) {
		if (register == null) {
			throw new NullPointerException("register is null");
		}

		return registers.get(register);
	}

	public static void add_Register(String name, Script_Instance script) {
		if (name == null) {
			throw new NullPointerException("name is null");
		}
		else if (script == null) {
			throw new NullPointerException("script instance is null");
		}
		else if (registers.containsKey(name)) { // register with this name already
											// exists
			throw new IllegalArgumentException("register " + name + " already exist.");
		}
		else {
			registers.put(name, script);
		}
	}

	public static Variable doFunction(String register, String function, Variable[] par) {
		Script_Instance script = get_Register(register);
		if (script == null) {
			throw new Syntax_Exception("register " + register + " dont exist");
		}
		return doFunction(script, function, par);
	}
	
	/**
	 * Each top-level call gets its own empty Thread_RAM, so no frame state carries over between
	 * calls.
	 */
	public static Variable doFunction(Script_Instance script, String function, Variable[] par) {
		Thread_RAM memory = new Thread_RAM();
		
		return script.execute(memory, function, par);
	}
}
