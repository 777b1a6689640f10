/*
 * Represents an else branch, and parses both elif and else lines. An elif becomes an If holding a
 * parsed comparison, while an else becomes an Else whose executions run with no condition. Either
 * way, executions written after the colon on the same line are parsed into the new block. Both
 * results are ConditionalBranch, so they can be passed to If.setElseBlock.
 */
package com.system.meowscript.syntax.block;

import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.parser.Parser;
import com.system.meowscript.parser.Parser_Library;
import com.system.meowscript.syntax.Block;
import com.system.meowscript.syntax.ConditionalBranch;
import com.system.meowscript.syntax.Execution;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.condition.Compare;

import java.util.ArrayList;

public class Else implements ConditionalBranch, Block, Execution{
	
	private ArrayList<Execution> list = new ArrayList<>();

	@Override
	public Variable doAction(Script_Instance if_ins, Thread_RAM ram) {
		
		if(Script_Engine.isTrace())
			Script_Engine.printTrace("execute else block");
		
		// Runs the executions in order and stops at the first non-null result, which is a return
		// value passed up; an empty block yields null.
		Variable obj = null;
		for(int i = 0; i < list.size(); i++) {
			obj = list.get(i).doAction(if_ins, ram);
			if(obj != null) {
				break;
			}
		}
		return obj;
	}

	@Override
	public void addExecution(Execution e) {
		list.add(e);
	}
	
	/**
	 * Reads elif/else expressions/statements and creates them into a Block
	 * The returning object can be an {@link If} or {@link Else}
	 * @param condition Condition to parse
	 * @param f Enclosing {@link Function}
	 * @return {@link If} or {@link Else}
	 */
	public static ConditionalBranch parse(String condition, Function f) {
				
		if(Script_Engine.isTrace())
			Script_Engine.printParserTrace("try parsing elif/else block");
		
		// Typed as Block so that either branch kind can take the same-line executions below.
		Block i = null;
		// Only an elif prefix is tested, so any other text takes the else path.
		if(condition.startsWith("elif")) {
		
			if(Script_Engine.isTrace())
				Script_Engine.printParserTrace("parsed elif block");
			
			// Removes the first keyword occurrence, so "elif x==1: ..." becomes " x==1: ...", and
			// only the text before the colon is parsed as the comparison.
			condition = condition.replaceFirst("elif", "");
			// An elif is a nested If, so a later elif or else can be chained onto it with
			// setElseBlock.
			i = new If();
			((If)i).setCondition(Compare.parse(Parser_Library.getContentBeforeSplitter(condition, ':'), f));
		}
		else {
		
			if(Script_Engine.isTrace())
				Script_Engine.printParserTrace("parsed else bock");
			
			condition = condition.replaceFirst("else", "");
			i = new Else();
		}
		if(Parser_Library.hasContentAfterSplitter(condition, ':')) {
		
			if(Script_Engine.isTrace())
				Script_Engine.printParserTrace("found execution(s) after :");
			
			Parser.parseExecutions(Parser_Library.getContentAfterSplitter(condition, ':'), i, f);
		}
		
		// The cast holds for both branches because If and Else both implement ConditionalBranch.
		return (ConditionalBranch)i;
	}
	
	public static boolean fits(String terms) {
		return Parser_Library.startWith_haveSplitter(terms, ':', "elif", "else");
	}

}
