/*
 * Provides the string helpers that the parser and the syntax classes use to take apart a line of
 * script. Most scans flip an inString flag at every '"' so quoted text is passed over, and the
 * split and hasChar-style helpers also count '(' and ')' so that only characters at bracket depth
 * zero count. The position helpers throw IllegalArgumentException when the character is absent,
 * and their has- variants turn that into false; hasBracketBlock does the same with
 * Syntax_Exception. createBranckContentArray ties these to Parser, parsing each comma-separated
 * argument with getObjectReturner.
 */
package com.system.meowscript.parser;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.block.Function;

import java.util.ArrayList;

public class Parser_Library 
{
	/**
	 * Both ends are checked separately, so they may overlap: "a" is surrounded by "a" and "a".
	 */
	public static boolean surroundedBy(String word,String startWith,String endWith)
	{
		if(word.startsWith(startWith)==true && word.endsWith(endWith)==true)
		{
			return true;
		}
		else 
		{
			return false;
		}
	}
	
	
	/**
	 * Strips exactly one start and one end marker, so "(x)" with "(" and ")" gives "x"; a word
	 * without both markers throws Syntax_Exception.
	 */
	public static String clearSurrounder(String word,String startWith,String endWith)
	{
		if(surroundedBy(word, startWith, endWith)==false)
		{
			throw new Syntax_Exception("error, "+word+" should be surrounded by "+startWith+" and "+endWith);
		}
		
		int l1=startWith.length();
		int l2=endWith.length();
		
		return word.substring(l1, word.length()-l2);
	}
	
	
	/**
	 * Tries each prefix in order; for one that matches, scans only the rest of the word, with
	 * quote tracking starting fresh after the prefix, for the splitter outside quotes. Brackets
	 * are not counted, so "if(a=b)" with '=' and prefix "if" gives true.
	 */
	public static boolean startWith_haveSplitter(String word, char splitter,String ... startWith)
	{
		for(String startWord : startWith)
		{
			if(word.startsWith(startWord)==true)
			{
				boolean inString=false;
				
				for(int i=startWord.length();i<word.length();i++)
				{
					if(word.charAt(i)=='"')
					{
						inString=!inString;
					}
					
					if(inString==false && word.charAt(i)==splitter)
					{
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	
	/**
	 * Finds the first splitter outside quotes without tracking brackets, so "a(b=c)" with '='
	 * gives 3.
	 */
	public static int getPosOfsplitter(String word,char splitter)
	{
		boolean inString=false;
		
		for(int i=0;i<word.length();i++)
		{
			if(word.charAt(i)=='"')
			{
				inString=!inString;
			}
			
			if(inString==false && word.charAt(i)==splitter)
			{
				return i;
			}
		}
		
		throw new IllegalArgumentException(word+" hasn't the splitter '"+splitter+"'");
	}
	
	/**
	 * True only if the splitter exists and is not the last character: "a=b" is true, while "a="
	 * and "ab" are false.
	 */
	public static boolean hasContentAfterSplitter(String word, char splitter)
	{
		try 
		{	
			if(getPosOfsplitter(word, splitter)<word.length()-1)
			{		
				return true;
			}
			else
			{
				return false;
			}
		} 
		catch (IllegalArgumentException e)
		{
			return false;
		}
	}
	
	
	/**
	 * Both this and the before-variant exclude the splitter and throw IllegalArgumentException
	 * when it is absent; "a=b=c" on '=' gives "b=c" after and "a" before.
	 */
	public static String getContentAfterSplitter(String word,char splitter)
	{
		int sp=getPosOfsplitter(word, splitter);
		
		return word.substring(sp+1, word.length());
	}
	
	
	public static String getContentBeforeSplitter(String word, char splitter)
	{
		int sp=getPosOfsplitter(word, splitter);
		
		return word.substring(0, sp);
	}
	
	
	/**
	 * Same scan from the end, so it finds the last splitter outside quotes; quotes still pair up
	 * because the closing quote is met first.
	 */
	public static int getPosOfsplitterBackwards(String word,char splitter)
	{
		boolean inString=false;
		
		for(int i=word.length()-1;i>=0;i--)
		{
			if(word.charAt(i)=='"')
			{
				inString=!inString;
			}
			
			if(inString==false && word.charAt(i)==splitter)
			{
				return i;
			}
		}
		
		throw new IllegalArgumentException(word+" hasn't the splitter '"+splitter+"'");
	}
	
	
	public static boolean hasContentAfterSplitterBackwards(String word,char splitter)
	{
		try 
		{	
			if(getPosOfsplitterBackwards(word, splitter)<word.length()-1)
			{		
				return true;
			}
			else
			{
				return false;
			}
		} 
		catch (IllegalArgumentException e)
		{
			return false;
		}
	}
	

	/**
	 * "a.b.c" on '.' gives "c" here and "a.b" from the before-variant.
	 */
	public static String getContentAfterSplitterBackwards(String word, char splitter)
	{
		int sp=getPosOfsplitterBackwards(word, splitter);
		
		return word.substring(sp+1, word.length());
	}
	

	public static String getContentBeforeSplitterBackwards(String word, char splitter)
	{
		int sp=getPosOfsplitterBackwards(word, splitter);
		
		return word.substring(0, sp);
	}
	
	
	
	/**
	 * True when getContent_InBracketBlock finds a closed top-level pair, false when it throws.
	 */
	public static boolean hasBracketBlock(String word)
	{
		try
		{
			getContent_InBracketBlock(word);
		}
		catch(Syntax_Exception e)
		{
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Like Parser.parseParam, but parentheses inside quotes are ignored: f(a,"(") gives a,"(".
	 * Throws Syntax_Exception when there is no '(' or the first top-level '(' never closes.
	 */
	public static String getContent_InBracketBlock(String word)
	{
		boolean inString=false;
		int open=0;
		int pos=0;
		
		for(int i=0;i<word.length();i++)
		{
			if(word.charAt(i)=='"')
			{
				inString=!inString;
			}
			else 
			{
				if(inString==false && word.charAt(i)=='(')
				{
					if(open==0)
					{
						pos=i+1;
					}
					
					open++;
				}
				else 
				{
					if(inString==false && word.charAt(i)==')')
					{
						open--;
						
						if(open==0)
						{
							return word.substring(pos, i);
						}
					}
				}
			}
		}
		
		throw new Syntax_Exception("No correct bracked block");
	}
	
	
	/**
	 * Returns the text before the first top-level '(', but only once that bracket closes:
	 * "foo(x)(y)" gives "foo", while "foo(x" throws.
	 */
	public static String getContent_BeforeBracketBlock(String word)
	{
		boolean inString=false;
		int open=0;
		int pos=0;
		
		for(int i=0;i<word.length();i++)
		{
			if(word.charAt(i)=='"')
			{
				inString=!inString;
			}
			else 
			{
				if(inString==false && word.charAt(i)=='(')
				{
					if(open==0)
					{
						pos=i;
					}
					
					open++;
				}
				else 
				{
					if(inString==false && word.charAt(i)==')')
					{
						open--;
						
						if(open==0)
						{
							return word.substring(0 , pos);
						}
					}
				}
			}
		}
		
		throw new Syntax_Exception("No correct bracked block");
	}
	
	
	// splits at the given characters, ignoring those inside strings or brackets
	public static ArrayList<String> split(String word,char ... splitter)
	{
		// The last piece is always added, so "" gives [""] and a trailing splitter gives a
		// trailing "". Brackets inside quotes are not counted. a,f(b,c) on ',' gives
		// ["a","f(b,c)"].
		ArrayList<String> list=new ArrayList<String>();
		
		boolean inString=false;
		int blocks=0;
		int pos=0;
		
		for(int i=0;i<word.length();i++)
		{
			if(word.charAt(i)=='"')
			{
				inString=!inString;
			}
			
			if(inString==false && word.charAt(i)=='(')
			{
				blocks++;
			}
			
			if(inString==false && word.charAt(i)==')')
			{
				blocks--;
			}
			
			if(inString==false && blocks==0 && isIn(word.charAt(i),splitter)==true)
			{
				list.add(word.substring(pos, i));
				pos=i+1;
			}
		}
		
		list.add(word.substring(pos, word.length()));
		
		return list;
	}
	
	
	// like split, but each following part keeps its leading splitter
	public static ArrayList<String> splitWithSplitter(String word, char ... splitter)
	{
		// "a+b-c" on '+','-' gives ["a","+b","-c"]. A splitter at the start only opens the first
		// part, so "-5" gives ["-5"].
		ArrayList<String> list=new ArrayList<String>();
		
		boolean inString=false;
		int blocks=0;
		int pos=0;
		
		for(int i=0;i<word.length();i++)
		{
			if(word.charAt(i)=='"')
			{
				inString=!inString;
			}
			
			if(inString==false && word.charAt(i)=='(')
			{
				blocks++;
			}
			
			if(inString==false && word.charAt(i)==')')
			{
				blocks--;
			}
			
			if(inString==false && blocks==0 && i>0 && isIn(word.charAt(i),splitter)==true)
			{
				list.add(word.substring(pos, i));
				pos=i;
			}
		}
		
		list.add(word.substring(pos, word.length()));
		
		return list;
	}
	
	
	/**
	 * Like split's test, but returns at the first given character found outside quotes at bracket
	 * depth zero: "f(a+b)" with '+' is false, "a+b" is true.
	 */
	public static boolean hasChar(String word,char ... signs)
	{
		boolean inString=false;
		int blocks=0;
		
		for(int i=0;i<word.length();i++)
		{
			if(word.charAt(i)=='"')
			{
				inString=!inString;
			}
			
			if(inString==false && word.charAt(i)=='(')
			{
				blocks++;
			}
			
			if(inString==false && word.charAt(i)==')')
			{
				blocks--;
			}
			
			if(inString==false && blocks==0 && isIn(word.charAt(i),signs)==true)
			{
				return true;
			}
			
		}
		
		return false;
	}
	
	
	/**
	 * Linear scan; an empty array gives false.
	 */
	public static boolean isIn(char obj,char[] array)
	{
		for(int i=0;i<array.length;i++)
		{
			if(obj==array[i])
			{
				return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Tracks brackets outside quotes; the splitter itself also counts inside quotes. "a(b=c)" with
	 * '=' is false; "a=b" is true.
	 */
	public static boolean hasFreeChar(String word, char splitter)
	{
		boolean inString=false;
		int blocks=0;
	
		for(int i=0;i<word.length();i++)
		{
			if(word.charAt(i)=='"')
			{
				inString=!inString;
			}
			
			if(inString==false && word.charAt(i)=='(')
			{
				blocks++;
			}
			
			if(inString==false && word.charAt(i)==')')
			{
				blocks--;
			}
			
			if(blocks==0)
			{
				if(word.charAt(i)==splitter)
				{
					return true;
				}
			}
			
		}
		
		return false;
	}
	
	
	/**
	 * An empty string gives a zero-length array, because split would return [""] and that one
	 * empty part would otherwise reach getObjectReturner. Otherwise each top-level comma-separated
	 * part becomes one entry, so "a,f(b,c)" gives two.
	 */
	public static ReturnsObject [] createBranckContentArray(String str, Function function)
	{
		// Trace lines are printed only while Script_Engine.isTrace() is true.
		if(Script_Engine.isTrace()==true)
		{
			Script_Engine.printParserTrace("try to parsing branck block");
		}
		
		if(str.equals("")==true)
		{
			return new ReturnsObject[0];
		}
		else 
		{
			ArrayList<String> parts=Parser_Library.split(str, ',');
			
			ReturnsObject [] list=new ReturnsObject[parts.size()];
			
			for(int i=0;i<list.length;i++)
			{
				if(Script_Engine.isTrace()==true)
				{
					Script_Engine.printParserTrace("try to parsing branck parameter "+parts.get(i));
				}
				
				list[i]=Parser.getObjectReturner(parts.get(i), function);
			}
			
			return list;
		}
	}
}
