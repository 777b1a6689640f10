package com.system.meowscript.syntax.block;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Class;
import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.parser.Parser;
import com.system.meowscript.parser.Parser_Library;
import com.system.meowscript.syntax.Block;
import com.system.meowscript.syntax.Execution;
import com.system.meowscript.syntax.Variable;

import java.util.ArrayList;
import java.util.HashMap;

public class Function implements Execution, Block {
	
	private ArrayList<String> parameter = new ArrayList<>();
	/**
	 * Maps each name to its slot in the Thread_RAM frame. Slots are handed out in order 0, 1, 2,
	 * and so on.
	 */
	private HashMap<String, Integer> variableTable = new HashMap<>();
	private ArrayList<Execution> executions = new ArrayList<>();
	private int varPointer = 0;
	
	public boolean hasPar(String name) {
		return parameter.contains(name);
	}
	
	public void addPar(String name) {
		parameter.add(name);
	}
	
	public void addVariable(String name) {
		variableTable.put(name, varPointer);
		varPointer++;
	}
	
	@Override
	public void addExecution(Execution e) {
		executions.add(e);
	}
	
	/**
	 * Tests if the given String is already in this block in his {@link Thread_RAM}
	 * @param var Name of the field
	 * @return If the String is already used within this block
	 */
	public boolean hasRegister(String var) {
		return variableTable.containsKey(var);
	}
	
	/**
	 * Returns the position in the {@link Thread_RAM}'s array of fields
	 * You can assume that you have called {@link #hasRegister(String)} first
	 * @param var Name of the field
	 * @return Position in the {@link Thread_RAM}
	 */
	public int getRegisterPos(String var) {
		// The name must be registered. Otherwise the null map value fails to unbox and throws
		// NullPointerException.
		return variableTable.get(var);
	}
	
	public Variable execute(Script_Instance if_ins, Thread_RAM ram, Variable[] field) {
		// The frame gets one slot per name in variableTable.
		ram.enterFunction(variableTable.size());
		Variable obj = null;
		// The argument count must match the declared parameter count exactly.
		if(field.length != parameter.size())
			throw new Syntax_Exception("Method called with wrong parameters");
		for(int i = 0; i < field.length; i++) {
			// Arguments are matched by position. Argument i goes to the slot of the i-th declared
			// parameter.
			ram.setVariable(getRegisterPos(parameter.get(i)), field[i]);
		}
		// Stops at the first return. The result is null if no execution returns.
		for(int i = 0; i < executions.size(); i++) {
			obj = executions.get(i).doAction(if_ins, ram);
			if(obj != null)
				break;
		}
		
		// Releases this frame before handing back the result.
		ram.releaseFunction();
		return obj;
	}
	
	@Override
	public Variable doAction(Script_Instance obj, Thread_RAM ram) {
		// Functions run only through execute with arguments, never as a plain statement.
		throw new Syntax_Exception("this isn't allowed");
	}

	/**
	 * Reads function header expressions/statements and creates them into a {@link Block}
	 * The returning object is the newly created {@link Function}. The given {@link Script_Class}
	 * will have the function added
	 * Executions following the ":" on the same line are parsed into the function
	 * @param c Class which should contain the Function
	 * @param header Header to parse
	 * @return The newly created {@link Function}
	 */
	public static Function parse(Script_Class c, String header) {
		
		if(Script_Engine.isTrace())
			Script_Engine.printParserTrace("try parsing function header expression");
		
		header = header.replaceFirst("def", "");
		
		Function f = new Function();
		
		String name = Parser_Library.getContent_BeforeBracketBlock(header), parameterBlock = Parser_Library.getContent_InBracketBlock(header);
		
		if(Script_Engine.isTrace())
			Script_Engine.printParserTrace("function name is " + name);
				
		// For "a,b" this gives ["a","b"]. Empty brackets give [""], one empty entry.
		String[] paras = parameterBlock.split(",");
		
		for(int i = 0; i < paras.length; i++) {
			
			// Skips empty entries, so "()" means zero parameters and "a,,b" still gives two.
			if(paras[i].equals(""))
				continue;
			
			if(Script_Engine.isTrace())
				Script_Engine.printParserTrace("found parameter " + paras[i]);
			
			// Duplicate parameter names are rejected.
			if(f.hasPar(paras[i]) || f.hasRegister(paras[i]))
				throw new Syntax_Exception("error in parameter block");
			f.addPar(paras[i]);
			// Parameters take the first slots in declaration order, and execute relies on this.
			f.addVariable(paras[i]);
		}
		
		c.add_Function(name, f);
		
		if(Parser_Library.hasContentAfterSplitter(header, ':')) {
		
			if(Script_Engine.isTrace())
				Script_Engine.printParserTrace("found executions after :");
			
			// f is both the block receiving the execution and the enclosing function.
			Parser.parseExecution(Parser_Library.getContentAfterSplitter(header, ':'), f, f);
		}
		
		return f;
	}
	
	public static boolean fits(String terms) {
		return Parser_Library.startWith_haveSplitter(terms, ':', "def");
	}

}
