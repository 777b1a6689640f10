/*
 * Exercises Script_Engine with .mew test classes loaded through Meow.load, which skips names
 * already parsed. It checks that standard classes and library procedures exist and that each
 * created instance keeps its own state. It checks functions reached through self, super, plain
 * calls and named instances in the engine's register. It also checks that trace mode writes parse
 * and run steps to standard error. The engine is used only through static calls, so classes and
 * registrations made in one test stay visible to later tests in the same JVM.
 */
package com.system.meowscript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.library.HashedCall_Library;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.variable.StringVariable;

import org.junit.Test;

public class EngineTest {

	/**
	 * Returns a new Counter instance whose constructor gets start as its only integer argument.
	 */
	private static Script_Instance counter(int start) {
		Meow.load("Counter");
		return Script_Engine.createScript("Counter", Meow.ints(start));
	}

	@Test
	public void prepareRegistersProceduresAndStandardClasses() {
		for(String name : new String[]{"MeoWArray", "MeoWStack", "MeoWHashMap"}) {
			assertNotNull(Script_Engine.get_Class(name));
		}
		assertEquals(Boolean.TRUE, HashedCall_Library.call("stringEquals", new Object[]{new StringVariable("a"), new StringVariable("a")}));
	}

	@Test
	public void createsInstancesThatKeepTheirOwnVariables() {
		Script_Instance first = counter(5);
		Script_Instance second = counter(100);
		// Worked numbers: first starts at 5, so add 2 gives 7 and add 3 then gives 10, carrying
		// state across calls; second starts at 100 and gives 101, unaffected by first.
		assertEquals(7, Script_Engine.doFunction(first, "add", Meow.ints(2)).getInteger());
		assertEquals(10, Script_Engine.doFunction(first, "add", Meow.ints(3)).getInteger());
		assertEquals(101, Script_Engine.doFunction(second, "add", Meow.ints(1)).getInteger());
		assertEquals(11, Script_Engine.doFunction(first, "spawn", Meow.ints(10)).getInteger());
		Meow.load("Pair");
		assertEquals(3, Script_Engine.doFunction(Script_Engine.createScript("Pair", Meow.ints(0, 0)), "nest", Meow.ints(3)).getInteger());
	}

	@Test
	public void callsFunctionsInEveryForm() {
		Meow.load("ParseBase", "ParseChild");
		Script_Instance child = Script_Engine.createScript("ParseChild", new Variable[0]);
		assertEquals("child", Script_Engine.doFunction(child, "who", new Variable[0]).getString());
		assertEquals("base", Script_Engine.doFunction(child, "viaSuper", new Variable[0]).getString());
		assertEquals(8, Script_Engine.doFunction(child, "viaSelf", Meow.ints(4)).getInteger());
		assertEquals(6, Script_Engine.doFunction(child, "viaPlain", Meow.ints(3)).getInteger());
		// ParserTest calls sum with two arguments, so one argument here must raise
		// Syntax_Exception, as must a function name the class lacks.
		assertThrows(Syntax_Exception.class, () -> Script_Engine.doFunction(child, "sum", Meow.ints(1)));
		assertThrows(Syntax_Exception.class, () -> Script_Engine.doFunction(child, "missing", new Variable[0]));
	}

	@Test
	public void registersInstancesFromScriptAndJava() {
		Script_Instance shared = counter(0);
		Script_Engine.doFunction(shared, "share", new Variable[0]);
		// assertSame proves the script's share function registered this exact instance, not a
		// copy.
		assertSame(shared, Script_Engine.get_Register("CounterShared"));
		assertEquals(4, Script_Engine.doFunction(counter(50), "viaRegister", Meow.ints(4)).getInteger());

		Script_Engine.add_Register("CounterJava", counter(20));
		// doFunction also takes a registered name in place of an instance: 20 plus 1 gives 21.
		assertEquals(21, Script_Engine.doFunction("CounterJava", "add", Meow.ints(1)).getInteger());
		Script_Engine.doFunction(shared, "shareNew", Meow.ints(8));
		assertEquals(9, Script_Engine.doFunction("CounterNew", "add", Meow.ints(1)).getInteger());
		assertThrows(Syntax_Exception.class, () -> Script_Engine.doFunction("CounterNone", "add", Meow.ints(1)));
	}

	@Test
	public void tracesParserAndRunToStandardError() {
		String parse = Meow.capture(true, () -> {
			// Trace is switched off in finally, so a failing parse cannot leave tracing on for
			// later tests.
			Script_Engine.set_Trace(true);
			try {
				Meow.load("Traced");
			}
			finally {
				Script_Engine.set_Trace(false);
			}
		});
		assertTrue(parse, parse.contains("parser.meow.trace") && parse.contains("parsed class expression with name Traced"));

		Script_Instance traced = Script_Engine.createScript("Traced", new Variable[0]);
		String run = Meow.capture(true, () -> assertEquals(3, Script_Engine.doFunction(traced, "run", new Variable[0]).getInteger()));
		assertTrue(run, run.contains("set local variable x"));
		assertFalse(run, run.contains("set local variable y"));
	}
}
