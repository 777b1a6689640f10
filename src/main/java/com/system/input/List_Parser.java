/*
 * Loads a whole file into memory as a list of lines, with each tab replaced by four spaces and
 * empty lines left out.
 */
package com.system.input;

import com.system.error.Parser_Exception;

import java.util.ArrayList;

public class List_Parser {
	private ArrayList<String> content;
	private String blanks = "    ";
	private String tabs = "\t";
	private File_Parser parser;
	private boolean done;
	
	public List_Parser(String file) {
		if(file == null) {
			throw new NullPointerException("Filename is null");
		}
		
		parser = new File_Parser(file);
		content = new ArrayList<String>();
		
		done = false;
	}
	
	/**
	 * Only one pass is allowed, because the File_Parser behind it throws once it has reached the
	 * end; a line holding only spaces is kept.
	 */
	public void parserFile() {
		if(done) {
			throw new Parser_Exception("File is allready parsed!");
		}
		else {
			done = true;
			
			String line = null;
			
			while((line = parser.getNextLine()) != null) {
				//replace all tabs with blanks
				line = line.replace(tabs, blanks);
				
				//dont store empty lines
				if(!line.equals("")) {
					content.add(line);
				}
			}
		}
	}
	
	/**
	 * Parses on first use and returns the list held here, not a copy.
	 */
	public ArrayList<String> getContent() {
		if(!done) {
			parserFile();
		}
		
		return content;
	}

}
