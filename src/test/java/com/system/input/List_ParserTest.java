/*
 * Tests two line readers against temporary files. List_Parser reads a whole file on construction,
 * turns each tab into four spaces, drops empty lines and throws on a second parserFile call.
 * File_Parser throws for a missing path and returns one line per call, then null, then throws.
 */
package com.system.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.system.error.Parser_Exception;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class List_ParserTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each call makes a new file in the per-test folder and returns its path, so no two tests
	 * share content.
	 */
	private String write(String text) throws IOException {
		File file = folder.newFile();
		Files.writeString(file.toPath(), text);
		return file.getPath();
	}

	@Test
	public void readsOnceWithTabsAsBlanksAndWithoutEmptyLines() throws IOException {
		List_Parser parser = new List_Parser(write("a\tb\n\n\tc\n"));
		assertEquals(Arrays.asList("a    b", "    c"), parser.getContent());
		assertThrows(Parser_Exception.class, () -> parser.parserFile());
	}

	@Test(expected = Parser_Exception.class)
	public void fileParserRefusesMissingFilesAndReadsAfterTheEnd() throws IOException {
		assertThrows(Parser_Exception.class, () -> new File_Parser(folder.getRoot().getPath() + "/missing.mew"));
		File_Parser parser = new File_Parser(write("x\n"));
		assertEquals("x", parser.getNextLine());
		assertNull(parser.getNextLine());
		// This third read, after null, raises the exception the annotation expects.
		parser.getNextLine();
	}
}
