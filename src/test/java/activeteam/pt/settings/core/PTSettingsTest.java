/*
 * JUnit tests of PTSettings covering several cases: saving under XStream aliases and loading back,
 * reading an older file with retired elements, falling back to defaults on a missing or truncated
 * file, loading relative to an applet code base, and the password and VAT rules. Each test writes
 * its files in a TemporaryFolder, which removes them afterwards.
 */
package activeteam.pt.settings.core;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.nio.file.Files;

import javax.swing.JApplet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objenesis.ObjenesisStd;

public class PTSettingsTest {
	@Rule
	public TemporaryFolder _tmp = new TemporaryFolder();
	
	/** An applet whose code base is the temp folder; built without its constructor, which needs a display. */
	public static class CodeBaseApplet extends JApplet{
		/**
		 * A file URL of the folder; conversion errors become unchecked because the override cannot
		 * throw checked exceptions.
		 */
		public URL getCodeBase(){
			try{
				return _codeBase.toURI().toURL();
			}catch(Exception e){
				throw new RuntimeException(e);
			}
		}
		/**
		 * Static, so the test can set the folder before the applet exists; getCodeBase reads it on
		 * each call.
		 */
		static File _codeBase;
	}
	
	/**
	 * Creates a new file in the temp folder holding the text and returns its path; newFile fails
	 * if the name is already used.
	 */
	private String write(String name, String text) throws Exception{
		File file = _tmp.newFile(name);
		FileWriter fw = new FileWriter(file);
		fw.write(text);
		fw.close();
		return file.getPath();
	}
	
	@Test
	public void savesUnderAliasesAndLoadsBack() throws Exception{
		// Filled in advance so the test can check that save replaces the content rather than
		// appending to it.
		String path = write("settings.xml", "old content that is overwritten");
		PTSettings settings = new PTSettings();
		settings._nextPrjNo = 42;
		settings._adminPsw = "secret";
		settings._offerIntro = "Hello";
		settings.save(path);
		String xml = new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
		// The root element and the nextPrjNr and producer names are the aliased forms, not the
		// Java field names.
		assertTrue(xml.startsWith("<PTSettings>"));
		assertTrue(xml.contains("<nextPrjNr>42</nextPrjNr>"));
		assertTrue(xml.contains("<producer>"));
		assertFalse(xml.contains("old content"));
		
		PTSettings loaded = PTSettings.load(path, null);
		assertEquals(42, loaded._nextPrjNo);
		assertEquals("secret", loaded._adminPsw);
		assertEquals("Hello", loaded._offerIntro);
		assertFalse(loaded._producer._isClient);
	}
	
	@Test
	public void loadsOlderFileWithRetiredNames() throws Exception{
		// Holds elements the test treats as retired next to current ones; load must skip them and
		// still read nextPrjNr 7 and vat 24.0.
		String path = write("old.xml", "<PTSettings><adminPsw>admin</adminPsw><updateOnExit>true</updateOnExit>"
			+ "<exchange>4.2</exchange><secondCurrency>EUR</secondCurrency><nextPrjNr>7</nextPrjNr><vat>24.0</vat></PTSettings>");
		PTSettings loaded = PTSettings.load(path, null);
		assertEquals(7, loaded._nextPrjNo);
		assertEquals(24.0F, loaded._vat, 0);
	}
	
	@Test
	public void missingOrBrokenFileGivesDefaults() throws Exception{
		PTSettings missing = PTSettings.load(new File(_tmp.getRoot(), "none.xml").getPath(), null);
		// The XML is cut off, so parsing fails, and the test expects the same defaults as for a
		// missing file.
		PTSettings broken = PTSettings.load(write("broken.xml", "<PTSettings><nextPrjNr>"), null);
		for(PTSettings settings : new PTSettings[]{ missing, broken }){
			assertEquals(1, settings._nextPrjNo);
			assertEquals(19.0F, settings._vat, 0);
			assertEquals("We are pleased to send you our offer for the following windows and doors.", settings._offerIntro);
			assertEquals("We look forward to your order.", settings._offerFinish);
		}
	}
	
	@Test
	public void loadsRelativeToAppletCodeBase() throws Exception{
		PTSettings settings = new PTSettings();
		settings._nextPrjNo = 5;
		// Saved in a subfolder, so the relative path conf/pt.xml can only be found through the
		// applet's code base.
		settings.save(new File(_tmp.newFolder("conf"), "pt.xml").getPath());
		CodeBaseApplet._codeBase = _tmp.getRoot();
		JApplet applet = new ObjenesisStd().newInstance(CodeBaseApplet.class);
		assertEquals(5, PTSettings.load("conf/pt.xml", applet)._nextPrjNo);
	}
	
	@Test
	public void passwordAndVatRules(){
		PTSettings settings = new PTSettings();
		// A new settings object starts with the default admin password.
		assertTrue(settings.isDefaultPsw());
		settings._adminPsw = "other";
		assertFalse(settings.isDefaultPsw());
		settings.setVATValue("20.5");
		assertEquals(20.5F, settings._vat, 0);
		// Unparsable text gives a VAT of 1.0; the earlier 20.5 is not kept.
		settings.setVATValue("twenty");
		assertEquals(1.0F, settings._vat, 0);
	}
}
