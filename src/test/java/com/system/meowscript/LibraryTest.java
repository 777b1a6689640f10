/*
 * Runs functions of the Library test script, each on a new instance, with console input and output
 * redirected where needed. It covers string comparison, array and hash map procedures, standard
 * classes used from script, and a procedure added from Java.
 */
package com.system.meowscript;

import static org.junit.Assert.assertEquals;

import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.variable.IntegerVariable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

public class LibraryTest {

	private static Variable call(String function, Variable... args) {
		Meow.load("Library");
		return Script_Engine.doFunction(Script_Engine.createScript("Library", new Variable[0]), function, args);
	}

	@Test
	public void readsPrintsAndComparesStrings() {
		InputStream in = System.in;
		// Standard input is replaced with a fixed line and restored in finally, so later tests get
		// the real stream.
		System.setIn(new ByteArrayInputStream("meow purr\n".getBytes()));
		try {
			Variable[] result = new Variable[1];
			// The inner capture collects standard output and the outer collects standard error:
			// echo must print meow to output and purr, prefixed with err_, to error.
			String err = Meow.capture(true, () -> assertEquals("meow\n", Meow.capture(false, () -> result[0] = call("echo"))));
			assertEquals("err_purr\n", err);
			assertEquals(Boolean.TRUE, result[0].getObject());
		}
		finally {
			System.setIn(in);
		}
	}

	@Test
	public void runsArrayAndHashMapProcedures() {
		assertEquals("1 6", call("arrays").getString());
		assertEquals("true 1 false 1", call("maps").getString());
	}

	@Test
	public void usesStandardClassesFromScript() {
		assertEquals("true 7 1 2 true false false", call("standard").getString());
	}

	@Test
	public void importsCallerSuppliedExtension() {
		// 21 comes back as 42, the value Ext_Twice's procedure gives by doubling its first
		// argument.
		assertEquals(42, call("extension", new IntegerVariable(21)).getInteger());
	}
}
