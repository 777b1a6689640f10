/*
 * Runs the example's main method and checks that standard output contains the line for the
 * inherited call.
 */
package com.test;

import static org.junit.Assert.assertTrue;

import com.system.meowscript.Meow;

import org.junit.Test;

public class StartTest {

	@Test
	public void exampleCallsInheritedFunctionWithItsArgument() {
		String out = Meow.capture(false, () -> TriggerEngine_Test.main(new String[0]));
		assertTrue(out, out.contains("Test.test got 1, inherited double gives 2"));
	}
}
