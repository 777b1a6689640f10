/*
 * Holds a loop block. parse builds it from a while line: the comparison comes from the text before
 * the colon, and any executions after the colon are added to the body. doAction checks the
 * condition again before each pass over the body. A non-null result from an execution is a return
 * and leaves the loop and the block at once; otherwise the loop runs until the condition is false.
 */
package com.system.meowscript.syntax.block;

import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.parser.Parser;
import com.system.meowscript.parser.Parser_Library;
import com.system.meowscript.syntax.Block;
import com.system.meowscript.syntax.Condition;
import com.system.meowscript.syntax.Execution;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.condition.Compare;

import java.util.ArrayList;

public class While implements Block, Execution{

	private ArrayList<Execution> executions = new ArrayList<>();
	/**
	 * doAction calls this without a null check, so it must be set before execution.
	 */
	private Condition condition;
	
	@Override
	public void addExecution(Execution e) {
		executions.add(e);
	}
	
	/**
	 * Sets the {@link Condition}
	 * @param newCondition Condition
	 */
	public void setCondition(Condition newCondition) {
		condition = newCondition;
	}
	
	public Variable doAction(Script_Instance if_ins, Thread_RAM ram) {
		
		if(Script_Engine.isTrace())
			Script_Engine.printTrace("execute while block");
		
		Variable obj = null;
		// The condition is checked before the first pass, so the body may run zero times; nothing
		// here limits the number of passes.
		while(condition.isTrue(if_ins, ram)) {
			for(int i = 0; i < executions.size(); i++) {
				obj = executions.get(i).doAction(if_ins, ram);
				if(obj != null) {
					return obj;
				}
			}
		}
		// Always null here: either the loop never ran, or every execution in each pass returned
		// null.
		return obj;
	}
	
	/**
	 * Reads while expressions/statements and creates them into a {@link Block}
	 * The returning object is the newly created {@link While}
	 * @param condition Condition to parse
	 * @param f Enclosing {@link Function}
	 * @return The newly created While
	 */
	public static While parse(String condition, Function f) {
		
		if(Script_Engine.isTrace())
			Script_Engine.printParserTrace("try parsing while expression");
		
		While w = new While();
		// Removes the first occurrence of the keyword, so only the condition and any same-line
		// executions remain.
		condition = condition.replaceFirst("while", "");
		w.setCondition(Compare.parse(Parser_Library.getContentBeforeSplitter(condition, ':'), f));
		if(Parser_Library.hasContentAfterSplitter(condition, ':')) {
		
			if(Script_Engine.isTrace())
				Script_Engine.printParserTrace("found executions after :");
			
			// The executions go into the loop body, while f is still used to resolve variable
			// names.
			Parser.parseExecutions(Parser_Library.getContentAfterSplitter(condition, ':'), w, f);
		}
		return w;
	}

	public static boolean fits(String terms) {
		// parse expects text that this test accepts.
		return Parser_Library.startWith_haveSplitter(terms, ':', "while");
	}
}
