/*
 * Evaluates integer arithmetic built from expression text. parse splits the text at the four
 * operator characters and turns each piece into a part holding its leading operator plus either a
 * literal, a nested bracketed expression or any other expression. getObject then folds the parts
 * in order into a running int that starts at 0. No precedence is applied, so each operator acts on
 * the whole result to its left, while a bracket group is computed first as one part.
 */
package com.system.meowscript.syntax.operation;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.parser.Parser;
import com.system.meowscript.parser.Parser_Library;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.block.Function;
import com.system.meowscript.syntax.variable.IntegerVariable;

import java.util.ArrayList;

public class Operation_Execution implements ReturnsObject{

	/**
	 * Part whose value comes from evaluating obj each time getResult runs; sign picks the operator
	 * applied to the running result.
	 */
	private static class OperatorPart{
				
		public ReturnsObject obj;
		public char sign;
		
		public OperatorPart(ReturnsObject obj, char sign){
			            
            this.obj = obj;
			this.sign = sign;
			
		}
		
		/**
		 * result is the left operand: with result 10 and a part worth 3, '-' gives 7 and '/' gives
		 * 3 by int division. A zero divisor raises ArithmeticException, which isn't caught here.
		 */
		public int getResult(Script_Instance loc, final Thread_RAM mem,int result){
			
			try{
				if(sign == '+'){
					return result + obj.getObject(loc, mem).getInteger();
				}else if(sign == '-'){
					return  result - obj.getObject(loc, mem).getInteger();
				}else if(sign == '*'){
					return result * obj.getObject(loc, mem).getInteger();
				}else if(sign == '/'){
					return result / obj.getObject(loc, mem).getInteger();
				}else{
					// Any other sign, including the ' ' that parse gives a piece with no leading
					// operator, adds, so the first piece lands on the starting 0 unchanged.
					return result + obj.getObject(loc, mem).getInteger();
				}
			}catch(ClassCastException c){
				throw new Syntax_Exception("Operation has a wrong parameter");
			}
		}		
								      
	}
	
	/**
	 * Literal part: the number is parsed once at parse time, so no expression is evaluated at run
	 * time.
	 */
	private static class OperatorConstantPart extends OperatorPart{
		
		public int num;
				
		public OperatorConstantPart(int num , char sign){

			// obj stays null; the overriding getResult uses num and never reads it.
			super(null, sign);
			this.num = num;
						
		}
		
		@Override
		public int getResult(Script_Instance loc, final Thread_RAM mem,int result){
			
			try{
				if(sign == '+'){
					return result + num;
				}else if(sign == '-'){
					return  result - num;
				}else if(sign == '*'){
					return result * num;
				}else if(sign == '/'){
					return result / num;
				}else{
					return result + num;
				}
			}catch(ClassCastException c){
				throw new Syntax_Exception("Operation has a wrong parameter");
			}
		}
		
	}
	
	private OperatorPart oper[];
	
	public Operation_Execution(OperatorPart oper[]){		
		this.oper = oper;		
	}
	
	@Override
	public Variable getObject(Script_Instance loc,final Thread_RAM mem) {
		
        if(Script_Engine.isTrace()) Script_Engine.printTrace("calculate operation");
		
		// Starting at 0 lets the unsigned first piece join by addition: parts ' '2, '+'3, '*'4
		// give ((0+2)+3)*4 = 20, not 14. Sums wrap on int overflow.
		int result = 0;
		
		for(int i = 0; i < oper.length; i++){
			
			result = oper[i].getResult(loc,mem,result);
								
		}
		
		
		return new IntegerVariable(result);
	}
	
	public static Operation_Execution parse(String expr, Function caller){
		
		if(Script_Engine.isTrace()) Script_Engine.printParserTrace("parsing operation expression");
		
        ArrayList<String> inner = Parser_Library.splitWithSplitter(expr, '+','-','*','/');
		
		OperatorPart oper[] = new OperatorPart[inner.size()];
		
		for(int x = 0; x < inner.size(); x++){
						
			String exp = inner.get(x);
			char sign = exp.charAt(0);
			
			if(sign == '+' || sign == '*' || sign == '-' || sign == '/'){
				exp = exp.substring(1, exp.length());
			}else{
				sign = ' ';
			}
			
			// A piece opening with a bracket is parsed recursively from its bracket content and
			// becomes one value before the outer fold uses it.
			if(exp.startsWith("(")){				
				oper[x] = new OperatorPart(Operation_Execution.parse(Parser_Library.getContent_InBracketBlock(exp), caller), sign);				
			}else{

				try{
					
					// Integer text becomes a constant part; any exception from parseInt sends the
					// piece to the general expression parser instead.
					int i = Integer.parseInt(exp);					
					oper[x] = new OperatorConstantPart(i, sign);
					
				}catch(Exception e){
					oper[x] = new OperatorPart(Parser.getObjectReturner(exp, caller), sign);					
				}
			}
			
		}
		
		return new Operation_Execution(oper);
	}
	
	/**
	 * True when the text has at least one of the four operator characters and no double quote.
	 */
	public static boolean fits(String expr){
		
		if(!Parser_Library.hasChar(expr, '"') && Parser_Library.hasChar(expr, '+','-','*','/')){
			return true;
		}else{
			return false;
		}
	}
		
}
