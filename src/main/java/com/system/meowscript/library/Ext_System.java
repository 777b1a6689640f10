package com.system.meowscript.library;

import com.system.meowscript.syntax.Variable;

import java.util.Scanner;

/**
 * Built-in console and process procedures.
 */
public class Ext_System implements HashCallAble {
	// Opened on the first read and kept, so input it has buffered is not lost between reads.
	private Scanner sc;
	
	public Ext_System() {
		registerClass();
	}
	
	public Object call(int number, Object[] par) {
		switch (number) {
		case 0: //print to standard output
			// Prints par[0] without unwrapping it, so its toString decides the output.
			System.out.println(par[0]);
			break;

		case 1: //print to error output
			System.err.println(par[0]);
			break;

		case 2: //exit
			// System.exit does not return, so control never falls into the next case.
			System.exit(0);

		case 3: //exit with error message
			System.err.println(par[0]);
			// Exits with status 1, so callers can tell the failure.
			System.exit(1);

		case 4: //read next token from standard input
			if(sc == null) {
				sc = new Scanner(System.in);
			}
			return sc.next();
			
		case 5: //compare two strings
			String str0 = ((Variable)par[0]).getString();
			String str1 = ((Variable)par[1]).getString();
			
			// Throws if the first string is null.
			return str0.equals(str1);
		}
		
		return null;
	}
	
	@Override
	public void registerClass() {
		HashedCall_Library.addProcedur("print", new HashConnect(0, this));
		HashedCall_Library.addProcedur("eprint", new HashConnect(1, this));
		HashedCall_Library.addProcedur("exit", new HashConnect(2, this));
		HashedCall_Library.addProcedur("messageExit", new HashConnect(3, this));
		HashedCall_Library.addProcedur("read", new HashConnect(4, this));
		HashedCall_Library.addProcedur("stringEquals", new HashConnect(5, this));
	}
}
