/*
 * Turns a list of source lines into a tree of blocks: indentation decides nesting, and each line
 * is matched against the syntax classes in a fixed order. parse_List keeps two stacks, one of
 * minimum indents and one of open blocks, plus the current class and function. A class line sets
 * the class, a function line opens a new root block, and while, if and else lines open child
 * blocks. Plain lines go through parseExecutions and parseExecution, while getObjectReturner and
 * parseParam parse expressions and parameter lists for other callers. The private helpers
 * normalise each line before it is classified.
 */
package com.system.meowscript.parser;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Class;
import com.system.meowscript.syntax.Block;
import com.system.meowscript.syntax.ConditionalBranch;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.block.Clazz;
import com.system.meowscript.syntax.block.Else;
import com.system.meowscript.syntax.block.Function;
import com.system.meowscript.syntax.block.If;
import com.system.meowscript.syntax.block.While;
import com.system.meowscript.syntax.execution.Create;
import com.system.meowscript.syntax.execution.GetVariable;
import com.system.meowscript.syntax.execution.Import;
import com.system.meowscript.syntax.execution.None;
import com.system.meowscript.syntax.execution.Register;
import com.system.meowscript.syntax.execution.RegisterObject;
import com.system.meowscript.syntax.execution.Return;
import com.system.meowscript.syntax.execution.Self;
import com.system.meowscript.syntax.execution.SetVariable;
import com.system.meowscript.syntax.execution.Super;
import com.system.meowscript.syntax.execution.TypeOf;
import com.system.meowscript.syntax.execution.Value;
import com.system.meowscript.syntax.operation.Operation_Execution;
import com.system.meowscript.syntax.operation.Short_Operation;
import com.system.meowscript.syntax.operation.String_Operation;
import com.system.meowscript.syntax.procedur.FunctionExecution;
import com.system.meowscript.syntax.procedur.HashCall;

import java.util.ArrayList;
import java.util.Stack;

public class Parser 
{
	/**
	 * A class line must come before any other content line, and a function line must be open
	 * before a while, if or statement line, because those are added to stack.peek().
	 */
	public static void parse_List(ArrayList<String> args)
	{
		// Each entry is the least indent a line needs to stay inside the innermost open construct;
		// the base 0 and the entry pushed by a class line have no matching block on stack.
		Stack<Integer>minSpace=new Stack<Integer>();
		Script_Class clazz=null;
		// The function being parsed, handed to every statement and expression parse below its
		// function line.
		Function active=null;
		
		Stack<Block>stack=new Stack<Block>();
		
		minSpace.push(0);
		
		for(int i=0;i<args.size();i++)
		{
			String str=args.get(i);
			// dis is measured on the raw line, while cur drops the indent, any # comment and all
			// blanks outside quotes, so "  x = 1 # c" gives dis 2 and cur "x=1".
			int dis=getDistance(str);
			String cur=cutBlanks(cutIgnores(getContent(str)));
			
			// Blank and comment-only lines are skipped before the indent check, so they never
			// close a block.
			if(!cur.equals(""))
			{
				// close every block whose indentation is no longer reached
				while(dis<minSpace.peek())
				{
					// A function line closes every open block above its own indent, including a
					// previous function, without the stack-size check used for other lines.
					if(Function.fits(cur)==true)
					{
						minSpace.pop();
						stack.pop();
					}
					else 
					{
						// An else line closes only the blocks nested deeper than it. Its If must
						// then be the innermost open block, as checked below.
						if(Else.fits(cur)==true && dis>=minSpace.peek()-1)
						{
							break;
						}
						else 
						{
							// Other lines may close nested blocks but not the outermost one, the
							// function. Example: a function at indent 1 pushes 2 and an if at
							// indent 2 pushes 3; a line at indent 2 pops the if and stops, while a
							// line at indent 1 throws.
							if(stack.size()>1)
							{
								minSpace.pop();
								stack.pop();
							}
							else 
							{
								throw new Syntax_Exception("wrong number of leading spaces, minimum "+minSpace.peek()+" expected ==> '"+str+"'");
							}
						}
					}
				}
				
				// The checks run in this order, so a line that fits two forms is taken by the
				// first one.
				if(Clazz.fits(cur)==true)
				{
					clazz=Clazz.parse(cur);
					// The class body must be indented deeper than the class line.
					minSpace.push(dis+1);
				}
				else
				{	
					if(clazz==null)
					{
						throw new Syntax_Exception("no class expression found");
					}
					else
					{	
						if(Function.fits(cur)==true)
						{
							// The function becomes the new root of stack; it is not added to any
							// enclosing block here.
							Function f=Function.parse(clazz, cur);
							stack.push(f);
							active=f;
							minSpace.push(dis+1);
						}
						else
						{	
							if(While.fits(cur)==true)
							{
								While w=While.parse(cur,active);
								// The loop is first added to its parent, then pushed so that the
								// following deeper lines fill its body.
								stack.peek().addExecution(w);
								stack.push(w);
								minSpace.push(dis+1);
							}
							else
							{
								if(If.fits(cur)==true)
								{
									If ifB=If.parse(cur,active);
									stack.peek().addExecution(ifB);
									stack.push(ifB);
									minSpace.push(dis+1);
								}
								else 
								{	
									if(Else.fits(cur)==true)
									{
										// Only an If directly on top can take the branch; the If
										// is replaced on both stacks by the branch, which is
										// attached through setElseBlock, not addExecution.
										if(stack.peek() instanceof If)
										{
											minSpace.pop();
											If ifBlock=(If)stack.pop();
											
											ConditionalBranch branch=Else.parse(cur, active);
											ifBlock.setElseBlock(branch);
										
											// An elif parses to an If, so a further elif or else
											// attaches to it and forms a chain.
											if(branch instanceof If)
											{
												stack.push((If)branch);
											}
											else 
											{
												stack.push((Else)branch);
											}
											
											minSpace.push(dis+1);
										}
										else 
										{
											throw new Syntax_Exception("elif/else without if");
										}
									}
									else
									{
										// Any other line holds one or more statements for the
										// innermost open block.
										parseExecutions(cur,stack.peek(),active);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Semicolons inside quotes or brackets do not split, and empty pieces, as from a trailing ';'
	 * or ';;', are skipped.
	 */
	public static void parseExecutions(String str,Block block, Function function)
	{
		ArrayList<String> list=Parser_Library.split(str, ';');
		
		for(int i=0;i<list.size();i++)
		{
			if(list.get(i).equals("")==false)
			{
				parseExecution(list.get(i),block,function);
			}
		}
	}
	
	
	/**
	 * Short_Operation rewrites the text first; then the first matching form wins, with
	 * FunctionExecution last, and text that fits none throws Syntax_Exception.
	 */
	public static void parseExecution(String str,Block block, Function function)
	{
		if(Short_Operation.fits(str)==true)
		{
			str=Short_Operation.replace(str);
		}
		
		if(SetVariable.fits(str)==true)
		{
			block.addExecution(SetVariable.parse(str, function));
		}
		else 
		{	
			if(Import.fits(str)==true)
			{
				block.addExecution(Import.parse(str));
			}
			else 
			{
				if(RegisterObject.fits(str)==true)
				{
					block.addExecution(RegisterObject.parse(str, function));
				}
				else 
				{
					if(Return.fits(str)==true)
					{
						block.addExecution(Return.parse(str,function));
					}
					else 
					{
						if(HashCall.fits(str)==true)
						{
							block.addExecution(HashCall.parse(str, function));
						}
						else 
						{
							if(FunctionExecution.fits(str)==true)
							{
								block.addExecution(FunctionExecution.parse(str, function));
							}
							else 
							{
								throw new Syntax_Exception("unkown execution => "+str);
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Returns the first matching expression form, Operation_Execution first; text that fits
	 * nothing else is read as a variable by GetVariable, so this method never rejects input
	 * itself.
	 */
	public static ReturnsObject getObjectReturner(String text, Function function)
	{
		if(Operation_Execution.fits(text)==true)
		{
			return Operation_Execution.parse(text, function);
		}
		else
		{
			if(Self.fits(text)==true)
			{
				return new Self();
			}
			else
			{	
				if(Super.fits(text)==true)
				{
					return Super.parse();
				}
				else
				{	
					if(TypeOf.fits(text)==true)
					{
						return TypeOf.parse(text, function);
					}
					else
					{	
						if(Create.fits(text)==true)
						{
							return Create.parse(text, function);
						}
						else 
						{	
							 // True, False and None are capitalised too, but they are literals.
							 if(Register.fits(text)==true && Value.fits(text)==false)
							 {
								 // Among register names, None is returned as the shared
								 // None.instance instead of a new Register.
								 return None.fits(text)==true ? None.instance : Register.parse(text);
							 }
							 else 
							 {	
								 if(String_Operation.fits(text)==true)
								 {
									 return String_Operation.parse(text, function);
								 }
								 else
								 {
									 if(HashCall.fits(text)==true)
									 {
										return HashCall.parse(text, function); 
									 }
									 else 
									 {
									   if(FunctionExecution.fits(text)==true)
									   {
										   return FunctionExecution.parse(text, function);
									   }
									   else 
									   {
										   if(Value.fits(text)==true)
										   {
											   return Value.parse(text);
										   }
										   else
										   {	
												return GetVariable.parse(text, function);
										   }
									   }
									}
								 }
							 }
						}
					}
				}
			}
		} 
	}
	
	
	/**
	 * Returns the text inside the first top-level parentheses, not skipping quotes: "f(a,(b))x"
	 * gives "a,(b)". With no '(' or no matching ')' it throws.
	 */
	public static String parseParam(String str)
	{
		int open=0;
		int pos=-1;
		
		for(int i=0;i<str.length();i++)
		{
			if(str.charAt(i)=='(')
			{
				if(open==0)
				{
					pos=i+1;
				}
				
				open++;
			}
			else
			{
				if(str.charAt(i)==')')
				{
					open--;
					
					if(open==0)
					{
						return str.substring(pos, i);
					}
				}
			}
		}
		
		throw new Syntax_Exception("no parameterblock found");
	}
	
	
	// removes all blanks outside of string literals
	private static String cutBlanks(String str)
	{
		// Spaces inside quotes survive, so 'x = "a b"' becomes 'x="a b"'.
		boolean inString=false;
		
		StringBuffer bf=new StringBuffer();
		
		for(int i=0;i<str.length();i++)
		{
			if(inString==true || str.charAt(i)!=' ')
			{
				if(str.charAt(i)=='"')
				{
					inString=!inString;
				}
				
				bf.append(str.charAt(i));
			}
		}
		
		return bf.toString();
	}
	
	
	// cuts everything from the first '#' outside of string literals on
	private static String cutIgnores(String str)
	{
		// null comes from getContent for a line of only spaces and becomes "", so that line is
		// skipped. A '#' inside quotes is kept: 'a="#"#c' gives 'a="#"'.
		if(str==null)
		{
			return "";
		}
		else 
		{
			boolean inString=false;
			
			for(int i=0;i<str.length();i++)
			{
				if(str.charAt(i)=='"')
				{
					inString=!inString;
				}
				
				if(inString==false && str.charAt(i)=='#')
				{
					return str.substring(0, i);
				}
			}
			
			return str;
		}
	}
	
	
	/**
	 * Returns the line from its first non-space character, or null if there is none; only ' '
	 * counts as indent, so a tab starts the content.
	 */
	private static String getContent(String str)
	{
		for(int i=0;i<str.length();i++)
		{
			if(str.charAt(i)!=' ')
			{
				return str.substring(i, str.length());
			}
		}
		
		return null;
	}
	
	
	/**
	 * Counts leading ' ' characters only; a line of n spaces gives n.
	 */
	private static int getDistance(String str)
	{
		int l=0;
		
		for(int i=0;i<str.length();i++)
		{
			if(str.charAt(i)==' ')
			{
				l++;
			}
			else
			{
				return l;
			}
		}
		
		return l;
	}
}
