/*
 * Checks parsing and evaluation of .mew sources. It covers class files with a superclass,
 * comments, tabs and one-line bodies, and it rejects malformed sources written to temporary files.
 * It also checks expression, comparison, control-flow and literal results from functions of the
 * Expr script. Each call runs on a new instance created with no constructor arguments.
 */
package com.system.meowscript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.variable.StringVariable;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParserTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static Variable call(String className, String function, Variable... args) {
		Meow.load(className);
		return Script_Engine.doFunction(Script_Engine.createScript(className, new Variable[0]), function, args);
	}

	/**
	 * Every int is wrapped as an IntegerVariable, and the call always goes to the Expr class.
	 */
	private static Variable call(String function, int... args) {
		return call("Expr", function, Meow.ints(args));
	}

	@Test
	public void parsesClassFileWithSuperclassCommentsTabsAndOneLineBodies() {
		Meow.load("ParseBase", "ParseChild");
		Script_Instance child = Script_Engine.createScript("ParseChild", new Variable[0]);
		assertEquals(5, Script_Engine.doFunction(child, "sum", Meow.ints(2, 3)).getInteger());
		assertEquals(2, Script_Engine.doFunction(child, "nested", Meow.ints(5)).getInteger());
		assertEquals(-1, Script_Engine.doFunction(child, "nested", Meow.ints(0)).getInteger());
		assertEquals("#cat", Script_Engine.doFunction(child, "tag", new Variable[0]).getString());
	}

	@Test
	public void refusesBadInput() throws IOException {
		// Each source must fail to parse: a def outside any class, a two-space indent among tab
		// indents, an else with no if, an unknown statement, a superclass never parsed, and a
		// repeated parameter name.
		String[] bad = {
			"def f():\n\treturn 1\n",
			"class BadIndent:\n\tdef f():\n\t\tx = 1\n  y = 2\n",
			"class BadElse:\n\tdef f():\n\t\telse: return 1\n",
			"class BadStatement:\n\tdef f():\n\t\tfoo bar\n",
			"class BadSuper(NoSuchClass):\n",
			"class BadParameter:\n\tdef f(a, a): return a\n",
		};
		for(String text : bad) {
			File file = folder.newFile();
			Files.writeString(file.toPath(), text);
			// The source text is the assertion message, so a failure shows which input was wrongly
			// accepted.
			assertThrows(text, Syntax_Exception.class, () -> Script_Engine.parse_Class(file.getPath()));
		}
	}

	@Test
	public void calculatesLeftToRightWithBracketsStepsAndConcatenation() {
		assertEquals(18, call("arith").getInteger());
		assertEquals(4, call("step", 3).getInteger());
		assertEquals("n=7!", call("concat", 7).getString());
		assertEquals(-5, call("negative").getInteger());
		assertEquals("return IntegerVariable", call("keywords").getString());
		assertEquals("((x)", call("Expr", "brackets", new StringVariable("x")).getString());
		assertEquals(6, call("bracketSum").getInteger());
	}

	@Test
	public void comparesValuesOfAnySize() {
		// Each result joins the operators that hold for the pair: 1 and 2 give !=, < and <=; 200
		// and 200 give ==, <= and >=; 300 and 200 give !=, > and >=.
		assertEquals("!=<<=", call("cmp", 1, 2).getString());
		assertEquals("==<=>=", call("cmp", 200, 200).getString());
		assertEquals("!=>>=", call("cmp", 300, 200).getString());
	}

	@Test
	public void joinsConditionsAndFollowsIfElifElseAndWhile() {
		assertEquals("yes", call("logic", 1, 1).getString());
		assertEquals("no", call("logic", 1, 0).getString());
		assertEquals("yes", call("logic", 9, 0).getString());
		assertEquals("small", call("flow", 2).getString());
		assertEquals("mid", call("flow", 4).getString());
		assertEquals("big", call("flow", 7).getString());
		assertEquals(6, call("sumTo", 3).getInteger());
	}

	@Test
	public void readsLiterals() {
		// The five type names are the same for both calls; only the last word differs: cat for
		// "cat" and other for "dog".
		String types = "BooleanVariable BooleanVariable NoneVariable IntegerVariable StringVariable none";
		assertEquals(types + " cat", call("Expr", "literals", new StringVariable("cat")).getString());
		assertEquals(types + " other", call("Expr", "literals", new StringVariable("dog")).getString());
	}
}
