package com.system.meowscript;

import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.variable.IntegerVariable;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;

/**
 * Test helper: parses each test script of src/test/mew once per JVM, as the engine allows, and
 * captures what a run prints.
 */
public class Meow {
	private static HashSet<String> parsed = new HashSet<String>();

	public static void load(String... classNames) {
		for(String name : classNames) {
			if(parsed.add(name)) {
				Script_Engine.parse_Class("src/test/mew/" + name + ".mew");
			}
		}
	}

	public static Variable[] ints(int... values) {
		Variable[] vars = new Variable[values.length];
		for(int i = 0; i < values.length; i++) {
			vars[i] = new IntegerVariable(values[i]);
		}
		return vars;
	}

	/**
	 * Runs the action with standard output, or standard error if err is set, written to a buffer,
	 * and returns what it printed.
	 */
	public static String capture(boolean err, Runnable action) {
		PrintStream old = err ? System.err : System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream stream = new PrintStream(buffer, true);
		if(err) System.setErr(stream); else System.setOut(stream);
		try {
			action.run();
		}
		finally {
			if(err) System.setErr(old); else System.setOut(old);
		}
		return buffer.toString();
	}
}
