/*
 * Holds a conditional block. parse builds it from an if line: the comparison comes from the text
 * before the colon, and any executions after the colon are added to the block. doAction runs the
 * block's executions when the condition holds, and otherwise hands control to an optional else
 * branch. A non-null result from any execution counts as a return and is passed straight up,
 * ending the block.
 */
package com.system.meowscript.syntax.block;

import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.parser.Parser;
import com.system.meowscript.parser.Parser_Library;
import com.system.meowscript.syntax.Block;
import com.system.meowscript.syntax.Condition;
import com.system.meowscript.syntax.ConditionalBranch;
import com.system.meowscript.syntax.Execution;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.condition.Compare;

import java.util.ArrayList;

public class If implements ConditionalBranch, Execution, Block{
		
	/**
	 * doAction does not check this for null, so parse or setCondition must run before the block
	 * executes.
	 */
	private Condition condition;
	private ArrayList<Execution> list = new ArrayList<>();
	/**
	 * Null means there is no else; it may hold an Else or another If built from an elif, which
	 * forms a chain.
	 */
	private ConditionalBranch elseBlock;
	
	public void setCondition(Condition c) {
		condition = c;
	}
	
	public void setElseBlock(ConditionalBranch block) {
		elseBlock = block;
	}

	@Override
	public void addExecution(Execution e) {
		list.add(e);
	}

	@Override
	public Variable doAction(Script_Instance if_ins, Thread_RAM ram) {
		
		if(Script_Engine.isTrace())
			Script_Engine.printTrace("execute if block");
		
		Variable obj = null;
		// The else below binds to this if, because the for loop is its whole then-statement. A
		// true condition skips the else branch even when the body returns null.
		if(condition.isTrue(if_ins, ram))
			for(int i = 0; i < list.size(); i++) {
				obj = list.get(i).doAction(if_ins, ram);
				if(obj != null)
					return obj;
			}
		else
			if(elseBlock != null)
				obj = elseBlock.doAction(if_ins, ram);
		// Null unless the else branch returned a value.
		return obj;
	}
	
	/**
	 * Reads if expressions/statements and creates them into a {@link Block}
	 * The returning object is the newly created {@link If}
	 * @param condition Condition to parse
	 * @param f Enclosing {@link Function}
	 * @return The newly created If
	 */
	public static If parse(String condition, Function f) {
				
		if(Script_Engine.isTrace())
			Script_Engine.printParserTrace("try parsing if block");
		
		If i = new If();
		
		condition = condition.replaceFirst("if", "");
		
		// The comparison is parsed with f so that its names resolve against the enclosing
		// function's variables.
		i.setCondition(Compare.parse(Parser_Library.getContentBeforeSplitter(condition, ':'), f));

		if(Parser_Library.hasContentAfterSplitter(condition, ':')) {
		
			if(Script_Engine.isTrace())
				Script_Engine.printParserTrace("found execution(s) after :");
			
			Parser.parseExecutions(Parser_Library.getContentAfterSplitter(condition, ':'), i, f);
		}
		
		return i;
	}
	
	public static boolean fits(String terms) {
		return Parser_Library.startWith_haveSplitter(terms, ':', "if");
	}

}
